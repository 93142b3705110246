/*
 * Shows session-count options as a single-choice list, with the selected row drawn in a teal
 * border and text and every other row in black. A tap reports the tapped item to the listener and
 * then redraws the old and new selected rows so the highlight moves.
 */
package com.fenravo.fenravo.Adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.Model.Plan.SessionCountItem;
import com.fenravo.fenravo.R;

import java.util.ArrayList;

public class SessionsCountAdapter extends RecyclerView.Adapter<SessionsCountAdapter.ViewHolder> {

    OnSelectAccount onSelectSessionNum;
    /**
     * Held by reference; a null list passed to the constructor becomes an empty list, so
     * getItemCount returns 0.
     */
    private ArrayList<SessionCountItem> sessionCount ;
    /**
     * -1 means nothing is selected, so every row starts in the black style.
     */
    int selectedPosition = -1;
    int lastSelectedPosition = -1;

    public SessionsCountAdapter(OnSelectAccount onSelectSessionNum, ArrayList<SessionCountItem> sessionCount){
        this.onSelectSessionNum = onSelectSessionNum;
        this.sessionCount = sessionCount;

        if(null == sessionCount){
            this.sessionCount = new ArrayList<>();
        }

    }

    @Override
    public SessionsCountAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.session_count_item, parent, false);
        return new SessionsCountAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SessionsCountAdapter.ViewHolder holder, final int position) {
        // The row is styled by comparing the selection with the holder's current binding position.
        if (selectedPosition == holder.getBindingAdapterPosition()) {
            holder.sessionCountTv.setBackgroundResource(R.drawable.bg_white_blue_border);
            holder.sessionCountTv.setTextColor(Color.parseColor("#40BFB4"));
        } else {
            holder.sessionCountTv.setTextColor(Color.parseColor("#000000"));
            holder.sessionCountTv.setBackgroundResource(R.drawable.bg_white_black_border);

        }
        holder.sessionCountTv.setText(sessionCount.get(position).getName());

        holder.sessionCountTv.setOnClickListener(v -> {

            // The item reported to the listener comes from the position captured at bind time,
            // while the highlight uses the position read at click time.
            onSelectSessionNum.OnSelect(sessionCount.get(position));
            // The listener runs before the selection changes; the previous index is saved so that
            // row can be redrawn in the unselected style.
            lastSelectedPosition = selectedPosition;
            selectedPosition = holder.getBindingAdapterPosition();
            // The old row is redrawn first, then the new one; tapping the row that is already
            // selected redraws that same row twice.
            notifyItemChanged(lastSelectedPosition);
            notifyItemChanged(selectedPosition);

        });
    }

    @Override
    public int getItemCount() {
        return sessionCount.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextViewCalibriBold sessionCountTv;

        public ViewHolder(View view) {
            super(view);
            sessionCountTv = view.findViewById(R.id.sessionCount_tv);
        }
    }


    public interface OnSelectAccount{
        void OnSelect(SessionCountItem sessionCount);
    }
}
