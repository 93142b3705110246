/*
 * Shows week days as toggle chips. Each tap flips the day's selected flag in the WeekDayItem
 * itself, reports the item and its new state to OnSelectAccount, and redraws that chip. Several
 * days can be selected at once because no other item is cleared.
 */
package com.fenravo.fenravo.Adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.Model.Plan.WeekDayItem;
import com.fenravo.fenravo.R;

import java.util.ArrayList;

public class WeekDaysAdapter extends RecyclerView.Adapter<WeekDaysAdapter.ViewHolder> {
    OnSelectAccount onSelectDay;
    private ArrayList<WeekDayItem> weeksDay;

    public WeekDaysAdapter(OnSelectAccount onSelectDay, ArrayList<WeekDayItem> weeksDay) {
        this.onSelectDay = onSelectDay;
        this.weeksDay = weeksDay;
        // A null list becomes an empty one, so getItemCount and binding work when there are no
        // days.
        if (weeksDay == null) {
            this.weeksDay = new ArrayList<>();
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.weekday_item, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextViewCalibriBold weekDayTv;

        public ViewHolder(View view) {
            super(view);
            weekDayTv = view.findViewById(R.id.weekDay_tv);

        }
    }

    @Override
    public void onBindViewHolder(WeekDaysAdapter.ViewHolder holder, int position) {
        holder.weekDayTv.setText(weeksDay.get(position).getName());

        // Selected days get a distinct text colour and a blue-bordered background; other days get
        // black text with a black border.
        if (weeksDay.get(position).getSelected()) {
            holder.weekDayTv.setTextColor(Color.parseColor("#40BFB4"));
            holder.weekDayTv.setBackgroundResource(R.drawable.bg_white_blue_border);
        } else {
            holder.weekDayTv.setTextColor(Color.parseColor("#000000"));
            holder.weekDayTv.setBackgroundResource(R.drawable.bg_white_black_border);
        }

        holder.weekDayTv.setOnClickListener(v -> {
            // Flips the flag, passes the item with its new value to the listener, and redraws only
            // this row. For example, an unselected day is reported with true.
            weeksDay.get(position).setSelected(!weeksDay.get(position).getSelected());
            onSelectDay.OnSelect(weeksDay.get(position), weeksDay.get(position).getSelected());
            notifyItemChanged(position);
        });

    }


    @Override
    public int getItemCount() {
        return weeksDay.size();
    }


    public interface OnSelectAccount {
        void OnSelect(WeekDayItem item, Boolean status);
    }

}
