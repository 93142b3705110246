/*
 * Shows a list of numbered parts, labelling each row by formatting the juz string resource with
 * the number, and tints each row's selection icon by whether the number is in the caller's
 * selected set. Tapping a row's title reports three things to SelectedITemClicks: the row's
 * current position, the search type stored by setSearchType and the shown label. Because the set
 * is the caller's object, selection changes appear only after rows rebind or swapData redraws the
 * whole list.
 */
package com.fenravo.fenravo.Adapters;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.fenravo.R;

import java.util.ArrayList;
import java.util.Set;

public class PartsAdapter extends RecyclerView.Adapter<PartsAdapter.ItemViewHolder> {

    ArrayList<Integer> parts;
    SelectedITemClicks selectedITemClicks;
    Set<Integer> selectedParts;
    /**
     * Empty until setSearchType runs, so early taps pass an empty string, not null.
     */
    String searchType=   "";

    public PartsAdapter(ArrayList<Integer> parts, SelectedITemClicks selectedITemClicks , Set<Integer> selectedParts){
        this.parts = parts;
        this.selectedITemClicks = selectedITemClicks;
        this.selectedParts = selectedParts;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.title_divider_layout,
                parent,
                false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(parts.get(position));
        // getBindingAdapterPosition is evaluated at click time, keeping the reported index right
        // after insertions or removals above this row.
        holder.titleTv.setOnClickListener(view -> selectedITemClicks.onItemSelectedPart(holder.getBindingAdapterPosition() , searchType ,holder.titleTv.getText().toString()));
    }

    @Override
    public int getItemCount() {
        return parts.size();
    }

    public void swapData(ArrayList<Integer> parts){
        // The list is kept by reference, so later edits by the caller change what rows show on the
        // next redraw.
        this.parts = parts;
        notifyDataSetChanged();
    }

    public void setSearchType(String searchType){
        this.searchType = searchType;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder{
        TextView titleTv;
        ImageView selectionIv;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            selectionIv = itemView.findViewById(R.id.selection_iv);
        }

        public void bind(Integer part){
            // The number is passed as a format argument to the juz string rather than appended, so
            // the resource decides where it appears.
            titleTv.setText( itemView.getContext().getString(R.string.juz ,part.toString()));
            // Both tint cases are set explicitly because holders are reused across rows.
            ImageViewCompat.setImageTintList(selectionIv,
                     ColorStateList.valueOf(selectedParts.contains(part)?ContextCompat.getColor(itemView.getContext(),R.color.colorPrimary ):
                             ContextCompat.getColor(itemView.getContext() ,R.color.white)));

        }
    }

    public interface SelectedITemClicks{
        void onItemSelectedPart(int position ,String type , String part);
    }

}
