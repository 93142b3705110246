/*
 * Shows a row of toggle buttons, one per FilterModel, whose selected flag lives in the model
 * itself. Each bind paints a button from that flag in one of two colour schemes, purple when the
 * stored user is a child dependent and primary otherwise. A tap flips the model flag and repaints
 * only that view without notifying the adapter. Callers read the selection back through getData.
 */
package com.fenravo.fenravo.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.Model.FilterModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    ArrayList<FilterModel> filterList;
    private final Context context;

    public FilterAdapter(Context context, ArrayList<FilterModel> filterList) {
        this.context = context;
        this.filterList = filterList;
    }

    /**
     * Replaces the list without notifying, so rows already shown are not rebound by this call,
     * unlike setData.
     */
    public void setList(ArrayList<FilterModel> filterList) {
        this.filterList = filterList;


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_filter_button, parent, false);
        return new ViewHolder(itemView);
    }

    public void setData(ArrayList<FilterModel> filterList) {
        this.filterList = filterList;
        notifyDataSetChanged();
    }
    public ArrayList<FilterModel> getData(){
        // Returns the adapter's own list, including flags changed by taps.
        return filterList;
    }
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FilterModel model = filterList.get(position);

        holder.tvFilter.setText(model.getName());
        // Four looks in total: selected or not, crossed with child dependent or not. Filled
        // buttons take white text, and outlined ones take the scheme colour.
        if (model.isSelected()) {
            if (AccountPreference.getUser() != null && AccountPreference.getUser().isChildDependent())
               holder.tvFilter.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.custom_purple_button));
            else
                holder.tvFilter.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.custom_primary_active_button));
            holder.tvFilter.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));

        } else {
            if (AccountPreference.getUser() != null && AccountPreference.getUser().isChildDependent()) {
                holder.tvFilter.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.button_purble_stroke));
                holder.tvFilter.setTextColor(ContextCompat.getColor(context, R.color.purple));
            }
                 else {
                holder.tvFilter.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.custom_white_button));
                holder.tvFilter.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));

            }
        }
        holder.tvFilter.setOnClickListener(view -> {

            // The flag is read at tap time, so repeated taps alternate between selected and
            // unselected.
            if (!model.isSelected()) {
                if (AccountPreference.getUser() != null && AccountPreference.getUser().isChildDependent())
                    holder.tvFilter.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.custom_purple_button));
                else
                    holder.tvFilter.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.custom_primary_active_button));
                holder.tvFilter.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                // Only the model and this view change. No notify call is made, so other rows are
                // not repainted.
                model.setSelected(true);
            }
            else {
                if (AccountPreference.getUser() != null && AccountPreference.getUser().isChildDependent()) {
                    holder.tvFilter.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.button_purble_stroke));
                    holder.tvFilter.setTextColor(ContextCompat.getColor(context, R.color.purple));
                }
                else{
                    holder.tvFilter.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.custom_white_button));
                    holder.tvFilter.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                }
                // Unselected buttons go back to the outlined look for the user's scheme.
                model.setSelected(false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextViewCalibriBold tvFilter;

        public ViewHolder(View itemView) {
            super(itemView);
            tvFilter = itemView.findViewById(R.id.tv_filter);
        }
    }
}
