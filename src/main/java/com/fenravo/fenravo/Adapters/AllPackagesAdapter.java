/*
 * Binds a list of PackageModel entries into package cards for a RecyclerView, each showing an
 * image, a price with an optional discount, a duration in days, minutes and a currency.
 * onBindViewHolder reads the item at the position and works out the shown price and day count. It
 * picks currency labels from the user held by AccountPreference and wires the card click to the
 * AllPackgesInterface callback with that item. The list is kept by reference, so the caller
 * changes it and notifies the adapter. numberNearToTwo supplies the two-decimal figures for the
 * discount badge and the reduced price.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenravo.fenravo.Model.PackageModel;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.view.packages.AllPackgesInterface;

import java.math.BigDecimal;
import java.util.ArrayList;

public class AllPackagesAdapter extends RecyclerView.Adapter<AllPackagesAdapter.ViewHolder> {


    /**
     * Holds the last inflated row; each onCreateViewHolder call overwrites it, while every
     * ViewHolder keeps its own reference.
     */
    private View view;
    private Context context;
    private ArrayList<PackageModel> packagesList;
    AllPackgesInterface allPackgesInterface;


    public AllPackagesAdapter(Context context, ArrayList<PackageModel> packages, AllPackgesInterface allPackgesInterface) {
        this.context = context;
        this.packagesList = packages;
        this.allPackgesInterface = allPackgesInterface;
    }

    @NonNull
    @Override
    public AllPackagesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_all_packages, parent, false);
        return new AllPackagesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AllPackagesAdapter.ViewHolder holder, final int position) {
        PackageModel packageModel = packagesList.get(position);

        // Holders are recycled, so both branches set the visibility of all three discount views;
        // otherwise a previous row's discount state would stay visible. With no discount the price
        // is the plain double text, e.g. 100.0, not rounded.
        if (packageModel.getDiscountPercent()==0) {
            holder.tvDiscount.setVisibility(View.GONE);
            holder.clBeforeDiscount.setVisibility(View.GONE);
            holder.spaceBeforeDiscount.setVisibility(View.GONE);
            holder.tvPrice.setText(String.valueOf(packageModel.getSubPrice()));
        } else {
            holder.tvDiscount.setVisibility(View.VISIBLE);
            holder.clBeforeDiscount.setVisibility(View.VISIBLE);
            holder.spaceBeforeDiscount.setVisibility(View.VISIBLE);

            holder.tvDiscount.setText(context.getString(R.string.discount)+" " + numberNearToTwo(packageModel.getDiscountPercent())+"%");

            holder.tvBeforeDiscount.setText(String.valueOf(packageModel.getSubPrice()));
            // The discount amount is a share of the sub price: with subPrice 200 and 15 percent,
            // price is 30.0 and the shown total is 170.00, while tvBeforeDiscount keeps 200.0.
            double price = packageModel.getDiscountPercent() * packageModel.getSubPrice() / 100;
            holder.tvPrice.setText(String.valueOf(numberNearToTwo(packageModel.getSubPrice() - price)));

            // Discounts of 20 percent or more get the red badge tint; 19.99 still gets
            // colorDiscount.
            holder.tvDiscount.setBackgroundTintList(AppCompatResources.getColorStateList(
                    holder.itemView.getContext(),
                    packageModel.getDiscountPercent()>=20? R.color.red : R.color.colorDiscount));     }

        Glide.with(context)
                .load(packageModel.getImage())
                .placeholder(R.drawable.logo1)
                .into(holder.ivPackageImage);

        // Months become days at 30 per month, rounded, so 1.5 months shows 45 and 0.5 shows 15.
        holder.tvDays.setText(String.valueOf((int) Math.round(packageModel.getDurationMonths().doubleValue() * 30)));

        // Unlimited packages hide the whole minutes row and clear the number, so a recycled row
        // shows no stale count.
        holder.tvMinutes.setText(packageModel.isUnlimited()? "" :  String.valueOf(packageModel.getBalanceMinutes()));
        holder.lnMinutes.setVisibility(packageModel.isUnlimited()? View.GONE : View.VISIBLE);

        User user = AccountPreference.getUser();

        // With no stored user the currency labels are left as they are. SAR, KWD and USD map to
        // localized strings, and any other code is shown as is; getCurrency must be non-null
        // because equals is called on it.
        if (user!=null){

            if (user.getCurrency().equals("SAR")) {
                holder.tvCurrency1.setText(context.getResources().getString(R.string.sar));
                holder.tvCurrency2.setText(context.getResources().getString(R.string.sar));
            } else  if (user.getCurrency().equals("KWD")) {
                holder.tvCurrency1.setText(context.getResources().getString(R.string.kwd));
                holder.tvCurrency2.setText(context.getResources().getString(R.string.kwd));
            } else if (user.getCurrency().equals("USD")) {
                holder.tvCurrency1.setText(context.getResources().getString(R.string.usd));
                holder.tvCurrency2.setText(context.getResources().getString(R.string.usd));
            }else {
                holder.tvCurrency1.setText(user.getCurrency());
                holder.tvCurrency2.setText(user.getCurrency());
            }
        }

        // The lambda captures this bind's packageModel, so a click reports the item bound at that
        // time.
        holder.packageCard.setOnClickListener(view -> allPackgesInterface.OnPackageItemSelected(packageModel));
    }

    @Override
    public int getItemCount() {
        return packagesList.size();
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding avoids repeated
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPackageImage;
        private TextView tvMinutes, tvDays, tvDiscount , tvPrice, tvCurrency1, tvBeforeDiscount, tvCurrency2;
        private ConstraintLayout clBeforeDiscount;
        private Space spaceBeforeDiscount;
        CardView packageCard;
        private LinearLayout lnMinutes;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            packageCard = itemView.findViewById(R.id.packageCard);
            ivPackageImage = itemView.findViewById(R.id.iv_package_image);
            tvMinutes = itemView.findViewById(R.id.tv_minutes);
            tvDays = itemView.findViewById(R.id.tv_days);
            tvDiscount = itemView.findViewById(R.id.tv_discount);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvCurrency1 = itemView.findViewById(R.id.tv_currency_1);
            tvBeforeDiscount = itemView.findViewById(R.id.tv_before_discount);
            tvCurrency2 = itemView.findViewById(R.id.tv_currency_2);
            clBeforeDiscount = itemView.findViewById(R.id.cl_before_discount);
            spaceBeforeDiscount = itemView.findViewById(R.id.space_before_discount);
            lnMinutes = itemView.findViewById(R.id.ln_minutes);
        }
    }

    /**
     * new BigDecimal(double) takes the exact binary value, so only values stored exactly hit a
     * true tie: 0.125 gives 0.12 under half-even, while 0.375 gives 0.38.
     */
    private BigDecimal numberNearToTwo(double number){
        BigDecimal bd = new BigDecimal(number);
        //now set the scale to two decimal places with half-even rounding
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd;
    }

}
