/*
 * Shows a growing list of call log entries, each as a date and a line saying how many minutes were
 * transferred or consumed. Entries are appended with addNewData, which notifies only the inserted
 * range. The lang value given at construction decides word order: Arabic puts the label before the
 * duration, and other languages put it after.
 */
package com.fenravo.fenravo.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Model.CallLog;
import com.fenravo.fenravo.R;

import java.util.ArrayList;

public class ConsumedLogAdapter extends RecyclerView.Adapter<ConsumedLogAdapter.ViewHolder> {
    private final ArrayList<CallLog> callLogsList;
    /**
     * Language code. Only "ar" switches the word order, and null is treated as non-Arabic.
     */
    String lang ;

    public ConsumedLogAdapter(String lang) {
        callLogsList = new ArrayList<>();
        this.lang =lang;
    }

    @NonNull
    @Override
    public ConsumedLogAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())

                .inflate(R.layout.consumed_mintues_log, parent, false);
        return new ConsumedLogAdapter.ViewHolder(view);
    }

    /**
     * Appends without clearing, so earlier entries stay. For example, adding 5 entries to a list
     * of 10 notifies an insert of 5 items starting at position 10.
     */
    public void addNewData(ArrayList<CallLog> callLogs) {

        // The insert starts at the previous item count, the index of the first new item
        // (0 when the list was empty).
        int position = getItemCount();
        callLogsList.addAll(callLogs);
        notifyItemRangeInserted(position, callLogs.size());
    }

    @Override
    public void onBindViewHolder(@NonNull ConsumedLogAdapter.ViewHolder holder, int position) {
        holder.bind(callLogsList.get(position));
    }

    @Override
    public int getItemCount() {
        return callLogsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextViewUniqueLight tvDate;
        private final TextViewUniqueLight tvMinutesConsumed;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvMinutesConsumed = itemView.findViewById(R.id.tv_minutes_consumed);
        }

        public void bind(CallLog callLog) {
            int label;
            // Only the exact type "Transfer" uses the transferred label. Any other type, including
            // different letter case, counts as consumed.
            if(callLog.getType().equals("Transfer")){
                label = R.string.transferred;
            }else{
                label = R.string.consumed;
            }

            // The duration string is parsed as a float before formatting, so a non-numeric
            // duration throws NumberFormatException. Non-Arabic order is duration, then the
            // minutes word, then the label.
            if (lang == null || !lang.equals("ar")) {
                tvMinutesConsumed.setText(Utils.parseMinutesToMMss(Float.parseFloat(callLog.getDuration())) + " " +
                        itemView.getContext().getResources().getString(R.string.minutes) + " " +
                        itemView.getContext().getResources().getString(label));
            } else {
                // Arabic order is label, then duration, then the minutes word.
                tvMinutesConsumed.setText( itemView.getContext().getResources().getString(label) +" "+
                        Utils.parseMinutesToMMss(Float.parseFloat(callLog.getDuration())) + " " +
                        itemView.getContext().getResources().getString(R.string.minutes));
            }
            tvDate.setText(Utils.getDateFromStart(itemView.getContext(),callLog.getDate()));
        }
    }
}
