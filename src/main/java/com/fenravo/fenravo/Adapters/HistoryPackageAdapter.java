/*
 * Shows a user's packages as RecyclerView rows, each with a name, a status badge, the duration,
 * the start date and the minute balances. The list starts empty and grows only through addNewData,
 * which appends and redraws every row. changePackageRenewStatus flips one package's renewable flag
 * and redraws just that row. A tap on a row hands the package at that row's current position to
 * the PackageHistoryListener. getData returns the live backing list, so the RecyclerView does not
 * see changes made through it until a notify call.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Model.CurrentPackage;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Enums;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class HistoryPackageAdapter extends RecyclerView.Adapter<HistoryPackageAdapter.ViewHolder> {


    private final Context context;
    /**
     * Owned by the adapter and created empty in the constructor; every adapter position indexes
     * into this list.
     */
    private final ArrayList<CurrentPackage> packages;
    private final PackageHistoryListener packageHistoryListener;


    public HistoryPackageAdapter(Context context, PackageHistoryListener packageHistoryListener) {
        this.context = context;
        packages = new ArrayList<>();
        this.packageHistoryListener = packageHistoryListener;
    }


    @NonNull
    @NotNull
    @Override
    public HistoryPackageAdapter.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.package_item_history, parent, false);
        return new HistoryPackageAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull HistoryPackageAdapter.ViewHolder holder, int position) {
        CurrentPackage userCurrentPackage = packages.get(position);

        // Days left until the package expires
        String day = Utils.getCurrentDate("yyyy-MM-dd");
        String expiredDate = userCurrentPackage.getExpiredAt();
        long differentDays = Utils.getDifferentDays(day, expiredDate);

        // Utils.getDifferentDays gives the span from creation to expiry, and it is shown only for
        // packages that are not frozen.
        long packageDuration = Utils.getDifferentDays(userCurrentPackage.getCreatedAt(), userCurrentPackage.getExpiredAt());


        // calculate remaining minutes
        float remainingMinutes = userCurrentPackage.getBalanceMinutes() - userCurrentPackage.getConsumedMinutes();

        holder.tvPackageName.setText(userCurrentPackage.getPackageName());

        // The status string is matched against the enum names by toString. New and Current get the
        // primary tint, and the other four get the dark red tint. A status matching none of the
        // six leaves the badge text and tint as the row last had them.
        if (userCurrentPackage.getStatus().equals(Enums.PackagesTypeEnum.New.toString())) {
            holder.tvPackageStatus.setText(context.getResources().getString(R.string.newP));
            holder.tvPackageStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorPrimary));
        } else if (userCurrentPackage.getStatus().equals(Enums.PackagesTypeEnum.Current.toString())) {
            holder.tvPackageStatus.setText(context.getResources().getString(R.string.currentP));
            holder.tvPackageStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorPrimary));
        } else if (userCurrentPackage.getStatus().equals(Enums.PackagesTypeEnum.Consumed.toString())) {
            holder.tvPackageStatus.setText(context.getResources().getString(R.string.consumedP));
            holder.tvPackageStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.darkRedOpacity));
        } else if (userCurrentPackage.getStatus().equals(Enums.PackagesTypeEnum.Expire.toString())) {
            holder.tvPackageStatus.setText(context.getResources().getString(R.string.expireP));
            holder.tvPackageStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.darkRedOpacity));
        } else if (userCurrentPackage.getStatus().equals(Enums.PackagesTypeEnum.Freezed.toString())) {
            holder.tvPackageStatus.setText(context.getResources().getString(R.string.freezedp));
            holder.tvPackageStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.darkRedOpacity));
        } else if (userCurrentPackage.getStatus().equals(Enums.PackagesTypeEnum.Refunded.toString())) {
            holder.tvPackageStatus.setText(context.getResources().getString(R.string.refundedP));
            holder.tvPackageStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.darkRedOpacity));
        }

        // Frozen packages hide duration and date. The else branch shows them again and restores
        // the duration title, so a recycled row that was once frozen is reset.
        if (userCurrentPackage.isFreezed()) {
            holder.tvDuration.setVisibility(View.GONE);
            holder.tvDate.setVisibility(View.GONE);
            holder.tvDurationTitle.setText(context.getString(R.string.freezed_package));

        } else {
            holder.tvDuration.setVisibility(View.VISIBLE);
            holder.tvDate.setVisibility(View.VISIBLE);
            // The title text saved when the holder was built is put back here, because the frozen
            // branch overwrites it.
            holder.tvDurationTitle.setText(holder.durationTitleText);

            // The number is joined to the localized day word, so a 30-day span reads "30" followed
            // by that word.
            holder.tvDuration.setText(packageDuration + " " + context.getString(R.string.day));

            // Only the text before the first "T" is kept, which drops the time part of a date-time
            // string; a value without "T" is used whole.
            String packageDate = context.getString(R.string.start_from) + " " + userCurrentPackage.getCreatedAt().split("T")[0];
            holder.tvDate.setText(packageDate);
        }

        // Unlimited packages show a label, clear the remaining value and hide its title. The else
        // branch puts all three back, so a recycled row is reset.
        if (userCurrentPackage.isUnlimited()) {
            holder.tvBalance.setText(context.getResources().getString(R.string.Unlimited2));
            holder.tvRemainingBalance.setText("");
            holder.tv_remaining_title.setVisibility(View.GONE);
        } else {
            holder.tvBalance.setText(userCurrentPackage.getBalanceMinutes() + " " + context.getString(R.string.minutes));
            // remainingMinutes is a float, so concatenation prints a decimal: a balance of 120
            // with 45 consumed shows "75.0" before the minutes word.
            holder.tvRemainingBalance.setText(remainingMinutes + " " + context.getString(R.string.minutes));
            holder.tv_remaining_title.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens rather than captured at bind time, so
            // the listener gets the item the row holds now.
            packageHistoryListener.onPackageClicked(packages.get(holder.getBindingAdapterPosition()));
        });


    }

    /**
     * Returns the backing list itself and not a copy.
     */
    public ArrayList<CurrentPackage> getData() {
        return packages;
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    public void addNewData(ArrayList<CurrentPackage> currentPackages) {
        packages.addAll(currentPackages);
        // New items are appended, not swapped in, so passing the same batch twice shows every
        // package twice.
        notifyDataSetChanged();
    }

    public void changePackageRenewStatus(int packageIndex) {
        // -1 is taken to mean "no such package" and is ignored; any other index outside the list
        // throws from ArrayList.get.
        if (packageIndex == -1) return;
        packages.get(packageIndex).setRenewable(!packages.get(packageIndex).isRenewable());
        notifyItemChanged(packageIndex);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * tvRemainingTitle and tv_remaining_title are looked up by the same id; binding uses only
         * tv_remaining_title.
         */
        private final TextViewUniqueLight tvPackageName,
                tvPackageStatus,
                tvDurationTitle,
                tvBalanceTitle,
                tvRemainingTitle,
                tvDate,
                tv_remaining_title;

        private final TextViewCalibriBold tvDuration,
                tvBalance,
                tvRemainingBalance;

        /**
         * The duration title as the layout defines it, read before any bind so it can be restored
         * after a frozen package replaces it.
         */
        private final CharSequence durationTitleText;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvPackageName = (TextViewUniqueLight) itemView.findViewById(R.id.tv_package_name);
            tvPackageStatus = (TextViewUniqueLight) itemView.findViewById(R.id.tv_package_status);

            tvDurationTitle = (TextViewUniqueLight) itemView.findViewById(R.id.tv_duration_title);
            durationTitleText = tvDurationTitle.getText();
            tvBalanceTitle = (TextViewUniqueLight) itemView.findViewById(R.id.tv_balance_title);
            tvRemainingTitle = (TextViewUniqueLight) itemView.findViewById(R.id.tv_remaining_title);

            tvDuration = (TextViewCalibriBold) itemView.findViewById(R.id.tv_duration);
            tvBalance = (TextViewCalibriBold) itemView.findViewById(R.id.tv_balance);
            tvRemainingBalance = (TextViewCalibriBold) itemView.findViewById(R.id.tv_remaining_balance);
            tvDate = (TextViewUniqueLight) itemView.findViewById(R.id.tv_date);
            tv_remaining_title = (TextViewUniqueLight) itemView.findViewById(R.id.tv_remaining_title);


        }
    }

    /**
     * Implemented by the screen that owns the list to react to a tapped package.
     */
    public interface PackageHistoryListener {
        void onPackageClicked(CurrentPackage currentPackage);
    }
}
