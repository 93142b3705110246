/*
 * Binds a list of current packages into full-page items of a RecyclerView. Each page shows the
 * package name, a circular progress ring of minutes and a validity label. Today's date, as a
 * yyyy-MM-dd string, and the stored user are read once in the constructor and stay fixed for the
 * adapter's lifetime. Each bind takes the same steps in order. It first fills the minutes block
 * for an unlimited or a metered package. It then picks the validity label by comparing today with
 * the expiry date, lets a freeze override that label, and finally attaches click handlers that
 * open the balance report.
 */
package com.fenravo.fenravo.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fenravo.common.utils.SharedPrefUtil;
import com.fenravo.common.utils.Utils;
import com.fenravo.fenravo.Model.CurrentPackage;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.view.packages.BalanceReportActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CurrentPackagesHomePagerAdapter extends RecyclerView.Adapter<CurrentPackagesHomePagerAdapter.ViewHolder> {



    private final Context mContext;
    private final ArrayList<CurrentPackage> currentPackages;
    /**
     * Computed once, so day counts are measured from the day the adapter was built, not from when
     * a row is bound.
     */
    private final String currentDate ;
    private final User user;

    public CurrentPackagesHomePagerAdapter(Context context, ArrayList<CurrentPackage> currentPackages) {
        this.mContext = context;
        this.currentPackages = currentPackages;
        currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        this.user= AccountPreference.getUser();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.current_package_home_item, parent, false);
        // Forces each item to fill its parent in both directions, so one package takes a whole
        // page.
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CurrentPackage currentPackage = currentPackages.get(position);
        holder.package_name.setText( currentPackage.isFree() ? mContext.getString(R.string.free_minutes) :  currentPackage.getPackageName());
        if (currentPackage.isUnlimited()) { // check if the user buy unlimited package
            // Binding an unlimited package writes this flag as true as a side effect. This method
            // never writes it back to false.
            SharedPrefUtil.getSharedPref(mContext).write("isUnlimited", true);
            holder.tvMinutes.setText(mContext.getString(R.string.Unlimited2));
            holder.tv_minute_word.setVisibility(View.GONE);
            holder.tv_minute_restof.setVisibility(View.GONE);
            holder.tv_minute_total.setVisibility(View.GONE);

            // Both max and progress are the balance minutes, so the ring is always drawn full
            // however many minutes were used.
            holder.minutesProgressBar.setProgressMax( currentPackage.getBalanceMinutes()); // set the progress with the total minutes
            holder.minutesProgressBar.setProgress(currentPackage.getBalanceMinutes()); // set the progress to full circle
        }
        else {
            // The ring's fraction is remaining over balance minutes. For example, 30 remaining of
            // 120 draws a quarter ring. The total label below shows package minutes, not the
            // balance used as the ring's max.
            holder.minutesProgressBar.setProgress(currentPackage.getRemmainningMinutes()); // set the progress with the remaining minutes
            holder.minutesProgressBar.setProgressMax(currentPackage.getBalanceMinutes()); // set the progress with the total minutes
            // These views are made visible again because a recycled holder may come from an
            // unlimited package, which hid them.
            holder.tv_minute_word.setVisibility(View.VISIBLE);
            holder.tv_minute_restof.setVisibility(View.VISIBLE);
            holder.tv_minute_total.setVisibility(View.VISIBLE);
            holder.tv_minute_word.setText(mContext.getString(R.string.minutes));
            holder.tvMinutes.setText(Utils.parseMinutesToMMss(currentPackage.getRemmainningMinutes()));
            holder.tv_minute_total.setText(String.valueOf(currentPackage.getPackageMinutes()));
        }

        // Restores the layout's own label text, captured in the holder, because the expired and
        // freeze cases below overwrite it.
        holder.tv_validfor.setText(holder.validForDefault);
        holder.tv_day.setVisibility(View.VISIBLE);
        holder.tvMinutesRemaining.setVisibility(View.VISIBLE);

        // if expiry with days
        if (Utils.getDifferentDays(currentDate, currentPackage.getExpiredAt()) > 0 ){
            // A positive difference is shown as a day count. For example, expiry five days after
            // the stored date shows 5.
            holder.tvMinutesRemaining.setText( String.valueOf(Utils.getDifferentDays(currentDate, currentPackages.get(position).getExpiredAt())) );

        }
        // if expired today
        else if (Utils.getDifferentDays(currentDate, currentPackages.get(position).getExpiredAt()) == 0) {
            // When expiry falls on the stored date, the label shows the time left in the day as
            // Utils formats it.
            holder.tvMinutesRemaining.setText(Utils.RemainTimeOfDay());

        }
        // if expired , will show the expiry date .
        else {
            // Views hidden in the expired branch are made visible again before these branches
            // on every bind, so a recycled holder does not keep them hidden.
            holder.tv_validfor.setText(mContext.getString(R.string.expiry_at));
            // Past expiry, the day counter is hidden and the formatted expiry date goes into a
            // separate text view instead.
            holder.tv_day.setVisibility(View.GONE);
            holder.tvMinutesRemaining.setVisibility(View.GONE);

            holder.tv_minutes_expired.setText(Utils.getDateTimeFormat(mContext,currentPackages.get(position).getExpiredAt()));

        }
        //  if the package freezed , will show freeze text without another label
        if (currentPackages.get(position).isFreezed()) {
            // This check runs after the expiry branches, so a frozen package replaces whichever
            // label they chose and hides the counters.
            holder.tv_validfor.setText(mContext.getString(R.string.freezed));
            holder.tvMinutesRemaining.setVisibility(View.GONE);
            holder.tv_day.setVisibility(View.GONE);

        }
        // if the user is parent or Single, when click on progress, the app will redirect in to balance report activity
        if ( user == null || user.getParent() == null) {
            // Only users with no stored user or no parent get a ring click handler from this bind.
            holder.minutesProgressBar.setOnClickListener(view -> {
                BalanceReportActivity.start(mContext);
            });

        }

        // The whole card opens the balance report for every user, whatever the parent check above
        // decided.
        holder.packagesCard.setOnClickListener(view -> {
            BalanceReportActivity.start(mContext);
        });

    }

    @Override
    public int getItemCount() {
        return currentPackages.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_minutes_expired;
        TextView tvMinutes;
        TextView tv_minute_word;
        TextView tvMinutesRemaining;
        CircularProgressBar minutesProgressBar;
        TextView tv_minute_total;
        TextView tv_validfor;
        TextView tv_day;
        TextView package_name;

        TextView tv_minute_restof;
        ConstraintLayout packagesCard;
        /**
         * Text that tv_validfor has in the inflated layout, kept so each bind can reset the label.
         */
        CharSequence validForDefault;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_minutes_expired = itemView.findViewById(R.id.tv_minutes_expired);
            tvMinutes = itemView.findViewById(R.id.tv_minutes);
            tv_minute_word = itemView.findViewById(R.id.tv_minute_word);
            package_name = itemView.findViewById(R.id.package_name);
            tvMinutesRemaining = itemView.findViewById(R.id.tv_minutes_remaining);
            minutesProgressBar = itemView.findViewById(R.id.minutesProgressBar);
            tv_minute_total = itemView.findViewById(R.id.tv_minute_total);
            tv_validfor = itemView.findViewById(R.id.tv_validfor);
            // Read right after lookup, before any bind has changed the text.
            validForDefault = tv_validfor.getText();
            tv_day = itemView.findViewById(R.id.tv_day);
            tv_minute_restof = itemView.findViewById(R.id.tv_minute_restof);
            packagesCard = itemView.findViewById(R.id.packagesCard);

        }
    }
}
