/*
 * Lists time slots as tappable rows, each labelled from the start and end times with localized
 * from and to words. A tap passes the slot object at that row to the OnSelectSlot listener.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.Model.plan.slotsModel;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

import java.util.ArrayList;

public class PathsAdapter extends RecyclerView.Adapter<PathsAdapter.ViewHolder> {
    Context context;

    private ArrayList<slotsModel> Slot;

    OnSelectSlot onSelectDay;

    public PathsAdapter(OnSelectSlot onSelectDay, ArrayList<slotsModel> slot, Context context) {
        this.context = context;
        this.onSelectDay = onSelectDay;
        this.Slot = slot;
        // A null list becomes an empty one so getItemCount returns 0 instead of failing.
        if (Slot == null) {
            this.Slot = new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weekday_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // For start 09:00 and end 10:00 the text is the from word, " 09:00-", the to word, then "
        // 10:00".
        holder.weekDayTv.setText(context.getString(R.string.from) + " " + Slot.get(position).getStartTime() + "-" + context.getString(R.string.to) + " " + Slot.get(position).getEndTime());
        // The slot is looked up by the position captured at bind time when the tap happens.
        holder.weekDayTv.setOnClickListener(view -> onSelectDay.OnSelect(Slot.get(position)));
    }

    @Override
    public int getItemCount() {
        return Slot.size();
    }


    public interface OnSelectSlot {
        void OnSelect(slotsModel day);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextViewCalibriBold weekDayTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            weekDayTv = itemView.findViewById(R.id.weekDay_tv);
        }

    }
}
