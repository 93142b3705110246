/*
 * Keeps the marked option positions in a set owned by the adapter, shows them as the check icon
 * when binding, and redraws the whole list after each tap. The listener receives the option's
 * getCallOption value rather than its position.
 */
package com.fenravo.common.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.Model.CallOptionModel;
import com.fenravo.common.R;
import com.fenravo.common.callBacks.OnCallOptionClickListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The options offered during a call (Quran, plan details...). A tap toggles the option's mark and
 * tells the listener the option and its new state; with singleChoice, turning one on turns the
 * others off.
 */
public class CallOptionsAdapter extends RecyclerView.Adapter<CallOptionsAdapter.ViewHolder> {

    private final List<CallOptionModel> options;
    private final OnCallOptionClickListener listener;
    private final boolean singleChoice;
    /**
     * Adapter positions of the marked options; the set starts empty, so nothing is checked at
     * first.
     */
    private final Set<Integer> selected = new HashSet<>();

    public CallOptionsAdapter(List<CallOptionModel> options, OnCallOptionClickListener listener, boolean singleChoice) {
        this.options = options;
        this.listener = listener;
        this.singleChoice = singleChoice;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.call_option_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CallOptionModel option = options.get(position);
        holder.name.setText(option.getName());
        holder.check.setVisibility(selected.contains(position) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            // The new state is the opposite of the row's old state, read before singleChoice
            // clears the set. With singleChoice, {1} plus a tap on 3 gives {3} and true; a second
            // tap on 3 gives {} and false.
            boolean isSelected = !selected.contains(at);
            if (singleChoice) {
                selected.clear();
            }
            if (isSelected) {
                selected.add(at);
            } else {
                selected.remove(at);
            }
            // The whole list is redrawn because, with singleChoice, any other row may have lost
            // its mark.
            notifyDataSetChanged();
            listener.onOptionClicked(options.get(at).getCallOption(), isSelected);
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView check;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.optionName);
            check = itemView.findViewById(R.id.optionCheck);
        }
    }
}
