/*
 * Shows subscription packages as cards: image, price with an optional discount, duration in days,
 * minute balance and the user's currency. Each bind resets every view whose state depends on the
 * package, because holders are reused across rows. The currency is read from the stored user on
 * each bind. Tapping a card serializes its package into a bundle and starts
 * AllPackageDetailsActivity from the adapter's context.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenravo.fenravo.Model.PackageModel;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.view.paymentPackages.AllPackageDetailsActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PaymentPackages2Adapter extends RecyclerView.Adapter<PaymentPackages2Adapter.ViewHolder> {
    private ArrayList<PackageModel> packagesList;
    private View view;

    private Context context;

    public PaymentPackages2Adapter(Context context, ArrayList<PackageModel> packagesList){
        this.context = context;
        this.packagesList = packagesList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_payment_package_item_2,
                parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PackageModel packageModel = packagesList.get(position);

        // With no discount the badge, the pre-discount price and its spacer are hidden and the
        // base price is shown directly.
        if (packageModel.getDiscountPercent() == 0){
            holder.tvDiscount.setVisibility(View.GONE);
            holder.clBeforeDiscount.setVisibility(View.GONE);
            holder.spaceBeforeDiscount.setVisibility(View.GONE);
            holder.tvPrice.setText(String.valueOf(packageModel.getSubPrice()));

        } else {
            // These views are made visible again because a reused holder may have hidden them for
            // a package with no discount.
            holder.tvDiscount.setVisibility(View.VISIBLE);
            holder.clBeforeDiscount.setVisibility(View.VISIBLE);
            holder.spaceBeforeDiscount.setVisibility(View.VISIBLE);

            holder.tvDiscount.setText(context.getString(R.string.discount)+ " " + packageModel.getDiscountPercent() + "%");

            holder.tvBeforeDiscount.setText(String.valueOf(packageModel.getSubPrice()));

            // For a base price of 200 at 15 percent this gives 3000 / 100 = 30, and the shown
            // price is 170 rounded to "170.00".
            double discount = (packageModel.getDiscountPercent() * packageModel.getSubPrice()) / 100;
            holder.tvPrice.setText(String.valueOf(numberNearToTwo(packageModel.getSubPrice() - discount)));

            // A discount of 20 percent or more gets the red badge tint, and anything lower gets
            // colorDiscount.
            if(packageModel.getDiscountPercent()>=20)
            holder.tvDiscount.setBackgroundTintList(AppCompatResources.getColorStateList(holder.itemView.getContext(),R.color.red));
            else holder.tvDiscount.setBackgroundTintList(AppCompatResources.getColorStateList(holder.itemView.getContext(),R.color.colorDiscount));

        }

        // Glide shows the logo placeholder until the package image has loaded into this row.
        Glide.with(context)
                .load(packageModel.getImage())
                .placeholder(R.drawable.logo1)
                .into(holder.ivPackageImage);

        // Days are counted as 30 per month, so a 3-month package shows 90.
        holder.tvDays.setText(String.valueOf(packageModel.getDurationMonths() * 30));

        // Unlimited packages get empty minute text and a hidden minutes row, so a reused holder
        // shows no stale balance.
        holder.tvMinutes.setText(!packageModel.isUnlimited() ? String.valueOf(packageModel.getBalanceMinutes()) : "");

        holder.lnMinutes.setVisibility(packageModel.isUnlimited() ? View.GONE : View.VISIBLE);


        User user = AccountPreference.getUser();
        // SAR, KWD and USD map to localized strings, and any other code is shown as is; with no
        // user or no currency, both currency views keep whatever text they already had.
        if (user != null && user.getCurrency() != null){
            if (user.getCurrency().equals("SAR")){
                holder.tvCurrency1.setText(context.getResources().getString(R.string.sar));
                holder.tvCurrency2.setText(context.getResources().getString(R.string.sar));
            } else if (user.getCurrency().equals("KWD")){
                holder.tvCurrency1.setText(context.getResources().getString(R.string.kwd));
                holder.tvCurrency2.setText(context.getResources().getString(R.string.kwd));
            } else if (user.getCurrency().equals("USD")){
                holder.tvCurrency1.setText(context.getResources().getString(R.string.usd));
                holder.tvCurrency2.setText(context.getResources().getString(R.string.usd));
            } else {
                holder.tvCurrency1.setText(user.getCurrency());
                holder.tvCurrency2.setText(user.getCurrency());
            }
        }

        holder.packagesCard.setOnClickListener(view -> {
            if (packageModel != null)
                openPackageDetails(packageModel);
        });

    }

    private void openPackageDetails(PackageModel packageModel){
        Intent intent = new Intent(context, AllPackageDetailsActivity.class);
        Bundle bundle = new Bundle();
        // The package goes under the key "packageModel", which the details screen must read with
        // the same key.
        bundle.putSerializable("packageModel", packageModel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return packagesList.size();
    }

    private BigDecimal numberNearToTwo(double number){
        // new BigDecimal(double) takes the double's exact binary value, then rounds half-even to
        // two places, so results always show exactly two decimals.
        return new BigDecimal(number).setScale(2, BigDecimal.ROUND_HALF_EVEN);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPackageImage;
        private TextView tvMinutes, tvDays;
        private TextView tvPrice;
        private TextView tvCurrency1;
        private TextView tvBeforeDiscount, tvCurrency2;
        private TextView tvDiscount;
        private ConstraintLayout clBeforeDiscount;
        private Space spaceBeforeDiscount;
        private LinearLayout lnMinutes;
        ConstraintLayout packagesCard;

        public ViewHolder(View view) {
            super(view);
            ivPackageImage = view.findViewById(R.id.iv_package_image);
            tvMinutes = view.findViewById(R.id.tv_minutes);
            tvDays = view.findViewById(R.id.tv_days);
            tvDiscount = view.findViewById(R.id.tv_discount);
            tvPrice = view.findViewById(R.id.tv_price);
            tvCurrency1 = view.findViewById(R.id.tv_currency_1);
            tvBeforeDiscount = view.findViewById(R.id.tv_before_discount);
            tvCurrency2 = view.findViewById(R.id.tv_currency_2);
            clBeforeDiscount = view.findViewById(R.id.cl_before_discount);
            spaceBeforeDiscount = view.findViewById(R.id.space_before_discount);
            lnMinutes = view.findViewById(R.id.ln_minutes);
            packagesCard = view.findViewById(R.id.packagesCard);

        }
    }
}
