/*
 * Binds each lookup in the list to a check box row. onCreateViewHolder inflates the row layout,
 * and onBindViewHolder shows the model's name and flag. The row's listener writes ticks back into
 * that same model, so the models themselves hold the selection the caller reads later.
 */
package com.fenravo.common.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.Model.CheckBoxModel;
import com.fenravo.common.R;

import java.util.List;

/**
 * Check boxes for a list of lookups; ticking one sets its model's selected flag. The list is the
 * caller's own, which it refills and then calls notifyDataSetChanged.
 */
public class CheckboxsAdapter extends RecyclerView.Adapter<CheckboxsAdapter.ViewHolder> {

    private final Context context;
    private final List<CheckBoxModel> items;

    public CheckboxsAdapter(Context context, List<CheckBoxModel> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.checkbox_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CheckBoxModel item = items.get(position);
        // Clearing the listener first matters on a recycled row: setChecked below would otherwise
        // fire the previous binding's listener and write this item's state into the item the row
        // showed before.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(item.getName());
        holder.checkBox.setChecked(item.isSelected());
        // The lambda captures this position's model, so a tick changes only the item bound now.
        holder.checkBox.setOnCheckedChangeListener((button, checked) -> item.setSelected(checked));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
