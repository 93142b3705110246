/*
 * Shows a history of ticket items as rows with a title and a formatted date, and reports the
 * tapped item to a listener. The click handler is attached once per holder when it is created. It
 * finds the ticket at tap time from the holder's current position, so a recycled holder reports
 * the item it now shows. Rows read directly from the list passed to the constructor.
 */
package com.fenravo.fenravo.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.Model.Tickets.Item;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.view.History.OnHistoryClickListener;

import java.util.List;

import timber.log.Timber;

public class TicketsHistoryAdapter extends RecyclerView.Adapter<TicketsHistoryAdapter.ViewHolder> {
    OnHistoryClickListener mListener;
    /**
     * Holds the most recently inflated row view; each new holder overwrites it.
     */
    private View view;
    private List<Item> tickets;
    private Context context;
    private int type;

    public TicketsHistoryAdapter(Context context, OnHistoryClickListener mListener, List<Item> tickets) {
        this.context = context;
        this.tickets = tickets;
        this.type = type;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // One listener per holder is reused across binds, and the ticket is fetched by adapter
        // position when the tap happens.
        viewHolder.itemView.setOnClickListener(view12 -> {
            Timber.d("position = " + viewHolder.getBindingAdapterPosition());
            mListener.onTicketClicked(tickets.get(viewHolder.getBindingAdapterPosition()));
        });
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(tickets.get(position).getTitle());
        // The date text comes from Utils.getDateTimeFormat, which is given the constructor's
        // context and the item's raw date.
        holder.date.setText(Utils.getDateTimeFormat(context, tickets.get(position).getDate()));

    }

    @Override
    public int getItemCount() {
        // The row count is read from the list each time it is asked, so it follows the list's
        // current size.
        return tickets.size();
    }

    /**
     * The ViewHolder class holds the different views of the row
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView date;
        private TextViewCalibriBold title;

        public ViewHolder(View itemView) {
            super(itemView);

            date = itemView.findViewById(R.id.ticket_date);
            title = itemView.findViewById(R.id.ticket_title);
        }
    }
}
