/*
 * Binds the user's current packages into cards showing remaining minutes on a circular progress
 * bar, days left or an expiry date, and buttons for balance transfer and auto-renewal. The
 * constructor fixes today's date once and reads the stored user. onBindViewHolder compares each
 * package's expiry against that date to pick a days-left, expires-today or expired layout, then
 * overrides the label for frozen packages. Each visibility a branch changes is set explicitly both
 * ways, because recycled holders keep state from earlier binds. Clicks open
 * PackageDetailsActivity, start TransferBalanceActivity with the package id, or report the package
 * to ActivePackageInterface and flip its renewable flag in place.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fenravo.common.utils.SharedPrefUtil;
import com.fenravo.common.utils.Utils;
import com.fenravo.fenravo.Model.CurrentPackage;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.view.packages.ActivePackageInterface;
import com.fenravo.fenravo.view.packages.PackageDetailsActivity;
import com.fenravo.fenravo.view.transferBalance.TransferBalanceActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ActivePackagesBalanceAdapter extends RecyclerView.Adapter<ActivePackagesBalanceAdapter.ViewHolder> {
    /**
     * Receives the package whose auto-renew button was tapped. The adapter restyles the button and
     * flips the flag itself after this call.
     */
    ActivePackageInterface activePackageInterface;
    private final ArrayList<CurrentPackage> currentPackages;
    /**
     * Today's date as yyyy-MM-dd, captured once at construction. An adapter kept alive past
     * midnight keeps comparing expiry dates against the earlier day.
     */
    private final String currentDate;
    private final Context mContext;
    /**
     * Read once, so every holder in this adapter gets the same parent-based click behaviour.
     */
    private final User user;

    public ActivePackagesBalanceAdapter(Context Context, ArrayList<CurrentPackage> currentPackages, ActivePackageInterface activePackageInterface) {
        this.mContext = Context;
        this.currentPackages = currentPackages;
        this.currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        this.user = AccountPreference.getUser();
        this.activePackageInterface = activePackageInterface;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.active_packages_recycler_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActivePackagesBalanceAdapter.ViewHolder holder, int position) {
        CurrentPackage currentPackage = currentPackages.get(position);
        // Free packages show a fixed string instead of their name.
        holder.package_name.setText(currentPackage.isFree() ? mContext.getString(R.string.free_minutes) : currentPackage.getPackageName());
        // The initial style follows the stored flag: a renewable package shows the red
        // cancel-auto-renew style, otherwise the green auto-renew style.
        if (currentPackage.isRenewable()) {
            btnAutoRenewPackageRed(holder);
        } else {
            btnAutoRenewPackageGreen(holder);
        }
        // Transfer is hidden for invitation-sourced or unlimited packages. getTransactionId must
        // not be null here, since equals is called on its result.
        if (currentPackage.getTransactionId().equals("invitation") || currentPackage.isUnlimited()) {
            holder.btn_transfer_balance.setVisibility(View.GONE);
        } else
            holder.btn_transfer_balance.setVisibility(View.VISIBLE);

        // The auto-renew button is hidden for invitation and free packages, so only the remaining
        // packages can toggle renewal.
        if (currentPackage.getTransactionId().equals("invitation") || currentPackage.isFree()) {
            holder.btn_activePackage.setVisibility(View.GONE);
        } else {
            holder.btn_activePackage.setVisibility(View.VISIBLE);
        }

        //setting radious progress bar depending on unlimited
        if (currentPackage.isUnlimited()) {

            // Writes the isUnlimited preference as true on every bind of an unlimited package; no
            // branch in this adapter sets it back to false.
            SharedPrefUtil.getSharedPref(mContext).write("isUnlimited", true);

            holder.tvMinutes.setText(mContext.getString(R.string.Unlimited2));

            holder.tv_minute_word.setVisibility(View.GONE);
            holder.tv_minute_restof.setVisibility(View.GONE);
            holder.tv_minute_total.setVisibility(View.GONE);
            // Max and progress both take the balance, so the ring is drawn full for unlimited
            // packages.
            holder.minutesProgressBar.setProgressMax(currentPackage.getBalanceMinutes());
            holder.minutesProgressBar.setProgress(currentPackage.getBalanceMinutes());
        } else {
            // setting radious progress bar depending on balance Minutes
            holder.minutesProgressBar.setProgress(currentPackage.getRemmainningMinutes());
            // The ring shows remaining minutes over balance minutes; for example, 30 remaining of
            // a 60 balance fills half.
            holder.minutesProgressBar.setProgressMax(currentPackage.getBalanceMinutes());
            holder.tv_minute_word.setVisibility(View.VISIBLE);
            holder.tv_minute_restof.setVisibility(View.VISIBLE);
            holder.tv_minute_total.setVisibility(View.VISIBLE);
            holder.tv_minute_word.setText(mContext.getString(R.string.minutes));
            // The large figure is the remaining minutes formatted by Utils.parseMinutesToMMss. The
            // total beside it uses packageMinutes, not the balanceMinutes that sets the ring's
            // maximum.
            holder.tvMinutes.setText(Utils.parseMinutesToMMss(currentPackage.getRemmainningMinutes()));
            holder.tv_minute_total.setText(String.valueOf(currentPackage.getPackageMinutes()));

        }
        // validForText is the label's layout text, captured once in the ViewHolder constructor.
        holder.tv_validfor.setText(holder.validForText);
        holder.tv_day.setVisibility(View.VISIBLE);
        holder.tvMinutesRemaining.setVisibility(View.VISIBLE);
        // if days left more than 0 day
        if (Utils.getDifferentDays(currentDate, currentPackage.getExpiredAt()) > 0) {
            // Shows the raw value from Utils.getDifferentDays. That value is recomputed in each
            // branch test, so it can be computed up to three times per bind.
            holder.tvMinutesRemaining.setText(String.valueOf(Utils.getDifferentDays(currentDate, currentPackages.get(position).getExpiredAt())));

        }
        //if the package expires today
        else if (Utils.getDifferentDays(currentDate, currentPackages.get(position).getExpiredAt()) == 0) {
            // A difference of exactly zero shows the text from Utils.RemainTimeOfDay in place of a
            // day count.
            holder.tvMinutesRemaining.setText(Utils.RemainTimeOfDay());

        }
        //if user expired
        else {
            // Views hidden here are made visible again, and the label restored, before the
            // branches above on every bind.
            holder.tv_validfor.setText(mContext.getString(R.string.expiry_at));
            holder.tv_day.setVisibility(View.GONE);
            holder.tvMinutesRemaining.setVisibility(View.GONE);
            // Any negative difference lands here and shows the expiry date formatted by
            // Utils.getDateTimeFormat.
            holder.tv_minutes_expired.setText(Utils.getDateTimeFormat(mContext, currentPackages.get(position).getExpiredAt()));

        }

        // Checked after the expiry branches, so the frozen label and hidden day views override
        // whichever of them ran.
        if (currentPackages.get(position).isFreezed()) {
            holder.tv_validfor.setText(mContext.getString(R.string.freezed));
            holder.tvMinutesRemaining.setVisibility(View.GONE);
            holder.tv_day.setVisibility(View.GONE);

        }
        // Only users with no parent get the progress bar as a shortcut to package details. A null
        // user counts as having no parent, and the card click below works for everyone.
        if (user == null || user.getParent() == null)
            holder.minutesProgressBar.setOnClickListener(v -> PackageDetailsActivity.start(mContext, currentPackage));
        holder.packagesCard.setOnClickListener(v -> PackageDetailsActivity.start(mContext, currentPackage));
        holder.btn_transfer_balance.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, TransferBalanceActivity.class);
            // TransferBalanceActivity receives the package id under the PACKAGE_ID key.
            intent.putExtra("PACKAGE_ID", currentPackage.getId());
            mContext.startActivity(intent);
        });
        holder.btn_activePackage.setOnClickListener(v -> {
            // The callback runs before the local toggle, so it sees the flag as it was when
            // tapped. Afterwards the style switches and the flag flips: a renewable package
            // becomes non-renewable and shows the green auto-renew style.
            activePackageInterface.OnActivePackageItemClicked(currentPackage);
            if (currentPackage.isRenewable()) {
                btnAutoRenewPackageGreen(holder);
                currentPackage.setRenewable(!currentPackage.isRenewable());
            } else {
                btnAutoRenewPackageRed(holder);
                currentPackage.setRenewable(!currentPackage.isRenewable());


            }
        });
    }
    /**
     * Style for a package that currently renews, offering cancellation. Used at bind time and
     * after a tap that turns renewal on.
     */
    public void btnAutoRenewPackageRed(ViewHolder holder){
            holder.btn_activePackage.setText(mContext.getResources().getString(R.string.cancel_auto_renew));
            holder.btn_activePackage.setTextColor(mContext.getResources().getColor(R.color.darkred));
            holder.btn_activePackage.setBackground(mContext.getResources().getDrawable(R.drawable.filter_background_red));
        }

    /**
     * Style for a package that does not renew, offering to enable it. Used at bind time and after
     * a tap that turns renewal off.
     */
    public void btnAutoRenewPackageGreen(ViewHolder holder){
            holder.btn_activePackage.setText(mContext.getResources().getString(R.string.auto_renew));
            holder.btn_activePackage.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            holder.btn_activePackage.setBackground(mContext.getResources().getDrawable(R.drawable.custom_rounded_white_primary_strock));
        }
    @Override
    public int getItemCount() {
        return currentPackages.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout packagesCard;
        CircularProgressBar minutesProgressBar;
        TextView tv_minutes_expired,tvMinutes,tvMinutesRemaining,tv_minute_word,tv_minute_total,package_name,tv_minute_restof,tv_validfor,tv_day;
        AppCompatButton btn_transfer_balance;
        AppCompatButton btn_activePackage;
        CharSequence validForText;


        public ViewHolder(@NonNull View view) {
            super(view);
            tv_minutes_expired = view.findViewById(R.id.tv_minutes_expired);
            tvMinutes = view.findViewById(R.id.tv_minutes);
            tv_minute_word = view.findViewById(R.id.tv_minute_word);
            package_name = view.findViewById(R.id.package_name);
            tvMinutesRemaining = view.findViewById(R.id.tv_minutes_remaining);
            minutesProgressBar = view.findViewById(R.id.minutesProgressBar);
            tv_minute_total = view.findViewById(R.id.tv_minute_total);
            tv_validfor=view.findViewById(R.id.tv_validfor);
            // Saves the label's initial text before any bind changes it, so onBindViewHolder can
            // restore it on recycled holders.
            validForText = tv_validfor.getText();
            tv_day=view.findViewById(R.id.tv_day);
            tv_minute_restof=view.findViewById(R.id.tv_minute_restof);
            packagesCard = view.findViewById(R.id.packagesCard);
            btn_transfer_balance = view.findViewById(R.id.btn_transfer_balance);
            btn_activePackage = view.findViewById(R.id.btn_activePackage);
        }
    }
}
