/*
 * Shows four fixed choices built from position alone, with no backing list, and reports the tapped
 * row's current position to the SelectedITemClicks listener. The labels come from string resources
 * for the quarter, haf and other choices, and the literal "1" for the third, so the listener must
 * map position 0 to 3 to the same meanings.
 */
package com.fenravo.fenravo.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.fenravo.R;

public class PathPagesAdapter extends RecyclerView.Adapter<PathPagesAdapter.ItemViewHolder> {

    SelectedITemClicks selectedITemClicks;

    public PathPagesAdapter( SelectedITemClicks selectedITemClicks  ) {
        this.selectedITemClicks = selectedITemClicks;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.page_item,
                parent,
                false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(position);
        // The position is read at tap time; with a fixed count it matches the bound position.
        holder.titleTv.setOnClickListener(view -> selectedITemClicks.onItemSelected(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // The count is fixed, so bind must cover positions 0 to 3 and no more.
        return 4;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        ImageView selectionIv;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            selectionIv = itemView.findViewById(R.id.selection_iv);
        }

        public void bind(int position) {
            if (position==0){
                titleTv.setText(itemView.getContext().getString(R.string.quarter));
            }else if (position==1){
                titleTv.setText(itemView.getContext().getString(R.string.haf));
            }else if (position==2){
                titleTv.setText("1");
            }else{
                titleTv.setText(itemView.getContext().getString(R.string.other));
            }
        }
    }

    public interface SelectedITemClicks {
        void onItemSelected(int position);
    }

}
