/*
 * Binds each MyCalenderModel to a calender_day_item view and keeps the selected index itself. The
 * screen supplies the list and the starting selection through the constructor or setData, and
 * learns of taps through CalenderItemClicked. A tap moves the selection, redraws only the old and
 * new rows, then calls back. A null list is replaced by an empty one, so getItemCount returns 0.
 */
package com.fenravo.common.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.Model.calender.MyCalenderModel;
import com.fenravo.common.R;

import java.util.ArrayList;

/**
 * The days of a month in a row: name, number and, when the day has any, how many items (free
 * slots or reservations) it holds. One day is selected; tapping a day selects it and tells the
 * screen.
 */
public class CalenderAdapter extends RecyclerView.Adapter<CalenderAdapter.DayViewHolder> {

    /**
     * Receives the adapter position of the tapped day.
     */
    public interface CalenderItemClicked {
        void OnCalenderItemClicked(int position);
    }

    private ArrayList<MyCalenderModel> days;
    /** When true the item counts are not shown; the screens pass false. */
    private final boolean hideCounters;
    private final CalenderItemClicked calenderItemClicked;
    /**
     * Index into days of the highlighted row; an index outside the list highlights nothing.
     */
    private int selectedPosition;

    public CalenderAdapter(ArrayList<MyCalenderModel> days, boolean hideCounters, CalenderItemClicked calenderItemClicked, int selectedPosition) {
        this.days = days == null ? new ArrayList<>() : days;
        this.hideCounters = hideCounters;
        this.calenderItemClicked = calenderItemClicked;
        this.selectedPosition = selectedPosition;
    }

    /** Shows another list of days (a new month) with the given day selected. */
    public void setData(ArrayList<MyCalenderModel> days, int selectedPosition) {
        // notifyDataSetChanged redraws every row, because the list and the selection may both
        // change.
        this.days = days == null ? new ArrayList<>() : days;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.calender_day_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        MyCalenderModel day = days.get(position);
        holder.dayName.setText(day.getDayName());
        holder.dayNum.setText(String.valueOf(day.getDayNum()));
        // INVISIBLE rather than GONE keeps the counter's space, so rows with and without a count
        // line up; a count of 0 hides it and 3 shows "3".
        if (!hideCounters && day.getSlotsCounter() > 0) {
            holder.counter.setText(String.valueOf(day.getSlotsCounter()));
            holder.counter.setVisibility(View.VISIBLE);
        } else {
            holder.counter.setVisibility(View.INVISIBLE);
        }
        // The background and both text colours are set on every bind, in both branches, because a
        // recycled holder keeps whatever the previous day set.
        boolean selected = position == selectedPosition;
        holder.itemView.setSelected(selected);
        holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(),
                selected ? R.color.colorPrimary : android.R.color.transparent));
        int textColor = ContextCompat.getColor(holder.itemView.getContext(), selected ? R.color.white : R.color.colorPrimary);
        holder.dayName.setTextColor(textColor);
        holder.dayNum.setTextColor(textColor);
        // The listener reads the holder's current position instead of the captured one, which can
        // be stale after inserts or moves; NO_POSITION means the row is no longer bound.
        holder.itemView.setOnClickListener(view -> {
            int clicked = holder.getBindingAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION)
                return;
            // Example: with 2 selected, a tap on 5 sets selectedPosition to 5, rebinds rows 2 and
            // 5 (row 2 loses the highlight and row 5 gains it), then reports 5. Tapping the row
            // that is already selected rebinds it and still reports it.
            int old = selectedPosition;
            selectedPosition = clicked;
            notifyItemChanged(old);
            notifyItemChanged(clicked);
            calenderItemClicked.OnCalenderItemClicked(clicked);
        });
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    static class DayViewHolder extends RecyclerView.ViewHolder {
        final TextView dayName, dayNum, counter;

        DayViewHolder(@NonNull View itemView) {
            super(itemView);
            dayName = itemView.findViewById(R.id.calender_day_name);
            dayNum = itemView.findViewById(R.id.calender_day_num);
            counter = itemView.findViewById(R.id.calender_day_counter);
        }
    }
}
