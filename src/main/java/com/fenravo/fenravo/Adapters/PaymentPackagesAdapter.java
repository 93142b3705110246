/*
 * Binds a list of PackageModel entries to radio-button rows and keeps one package selected at a
 * time. The click handler and a one-time preset match (PackageID) both check a row, record it in
 * rdPreviousPackage, update the models' selected flags and report the row to the listener.
 * rdPreviousPackage and PackageID are shared by every bound row, so state set while binding or
 * clicking one row affects the others.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.callBacks.CustomRadioButtonClickListener;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Model.PackageModel;
import com.fenravo.fenravo.R;

import java.util.ArrayList;

public class PaymentPackagesAdapter extends RecyclerView.Adapter<PaymentPackagesAdapter.ViewHolder> {

    private Context context;
    private View view;
    /**
     * Radio button checked most recently, by a click or by the preset match, so a later click can
     * uncheck it; because holders are recycled, the view it points to may now be showing a
     * different package.
     */
    private RadioButton rdPreviousPackage;
    private ArrayList<PackageModel> packagesList;
    private CustomRadioButtonClickListener clicklistener;
    /**
     * Preset package id; it is set to null after its first match or after any click, so the preset
     * is applied at most once.
     */
    private String PackageID;

    public PaymentPackagesAdapter(Context context, ArrayList<PackageModel> packagesList, String packageID, CustomRadioButtonClickListener clicklistener) {
        this.context = context;
        this.packagesList = packagesList;
        this.clicklistener = clicklistener;
        PackageID = packageID;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_payment_package_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PackageModel package1 = packagesList.get(position);
        holder.rdPackage.setText(package1.getName());
        holder.rdPackage.setChecked(package1.isSelected());

        // Zero hides the badge; for example 25 shows "25%" plus the discount string with a red
        // tint (25 >= 20), while 10 gets colorDiscount.
        if (package1.getDiscountPercent() == 0) {
            holder.tvDiscount.setVisibility(View.GONE);
        } else {
            holder.tvDiscount.setVisibility(View.VISIBLE);
            holder.tvDiscount.setText(package1.getDiscountPercent() + "%\n" + context.getResources().getString(R.string.discount));
            if (package1.getDiscountPercent() >= 20)
                holder.tvDiscount.setBackgroundTintList(AppCompatResources.getColorStateList(holder.itemView.getContext(), R.color.red));
            else
                holder.tvDiscount.setBackgroundTintList(AppCompatResources.getColorStateList(holder.itemView.getContext(), R.color.colorDiscount));
        }
        // Unlimited packages show empty time text; otherwise, for example, 120 becomes "120 "
        // followed by the minutes string.
        if (package1.isUnlimited())
            holder.time.setText("");
        else
            holder.time.setText(package1.getBalanceMinutes() + " " + context.getResources().getString(R.string.minutes));

        // The captured position is the one from this bind; the handler swaps the checked radio,
        // then makes this the only selected model before notifying the listener.
        holder.rdPackage.setOnClickListener(view -> {
            if (holder.rdPackage != rdPreviousPackage) {
                if (rdPreviousPackage != null)
                    rdPreviousPackage.setChecked(false);
                holder.rdPackage.setChecked(true);
                rdPreviousPackage = holder.rdPackage;
            }
            // Clearing the preset here keeps a later rebind of the preset row from overriding the
            // user's choice.
            PackageID = null;
            // Clearing every flag first means that, after this click, only the clicked model
            // reports isSelected when rows are rebound.
            for (PackageModel item : packagesList) item.setSelected(false);
            packagesList.get(position).setSelected(holder.rdPackage.isChecked());
            clicklistener.onItemClick(holder.rdPackage, position);
        });

        // When the preset package ID matches, the listener fires once, on the first bind of this
        // row, unless the user has already chosen a package. The string for getId() must not be
        // null, or equals throws.
        if (package1.getId().equals(PackageID)) {
            PackageID = null;
            holder.rdPackage.setChecked(true);
            rdPreviousPackage = holder.rdPackage;
            packagesList.get(position).setSelected(holder.rdPackage.isChecked());
            clicklistener.onItemClick(holder.rdPackage, position);
        } else
            holder.rdPackage.setChecked(package1.isSelected());


    }

    @Override
    public int getItemCount() {
        return packagesList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextViewUniqueLight tvDiscount, time;
        private RadioButton rdPackage;

        public CardView containerLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDiscount = itemView.findViewById(R.id.tv_discount);
            time = itemView.findViewById(R.id.time);
            rdPackage = itemView.findViewById(R.id.rd_package);
            containerLayout = itemView.findViewById(R.id.cv_package);
        }


    }


}
