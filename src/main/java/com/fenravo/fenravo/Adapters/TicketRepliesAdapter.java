/*
 * Inflates ticket_reply_item rows and fills each from the Reply at its position. The date goes
 * through Utils.getDateFromStart, and the row's alignment is reset on every bind, so a recycled
 * row never keeps the side of an earlier reply.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.Model.SendReply.Reply;
import com.fenravo.common.Utils;
import com.fenravo.fenravo.R;

import java.util.List;

/**
 * The replies of one support ticket (HistoryDetailsActivity): each row shows the text and when it
 * was written; the support team's replies sit at the start, the student's at the end. The list is
 * the screen's own, so it shows the screen's changes after notifyDataSetChanged().
 */
public class TicketRepliesAdapter extends RecyclerView.Adapter<TicketRepliesAdapter.ViewHolder> {
    private final Context context;
    private final List<Reply> replies;

    public TicketRepliesAdapter(Context context, List<Reply> replies) {
        this.context = context;
        this.replies = replies;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ticket_reply_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Reply reply = replies.get(position);
        holder.text.setText(reply.getText());
        // A null date shows an empty string rather than reaching the formatter. The cast below
        // needs the layout's root to be a LinearLayout. START and END follow layout direction, so
        // under a right-to-left locale the support team's replies appear on the right.
        holder.date.setText(reply.getDate() == null ? "" : Utils.getDateFromStart(context, reply.getDate()));
        ((LinearLayout) holder.itemView).setGravity(reply.isFromAdmin() ? Gravity.START : Gravity.END);
    }

    @Override
    public int getItemCount() {
        return replies.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final TextView date;

        /**
         * Finds the two text views once per inflated row, not on every bind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.reply_text);
            date = itemView.findViewById(R.id.reply_date);
        }
    }
}
