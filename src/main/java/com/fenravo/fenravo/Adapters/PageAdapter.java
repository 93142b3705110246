/*
 * Shows a list of page numbers, each row labelled with the localized page word plus the number,
 * with a selection icon tinted by whether that number is in the caller's selected set. Tapping a
 * row's title sends three things to the SelectedITemClicks listener: the row's position, the
 * search type last set and the row's label. The set is the caller's own object, so its changes
 * appear only when rows are rebound.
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

public class PageAdapter extends RecyclerView.Adapter<PageAdapter.ItemViewHolder> {

    ArrayList<Integer> parts;
    SelectedITemClicks selectedITemClicks;
    Set<Integer> selectedParts;
    /**
     * Starts empty, so a tap before setSearchType reports an empty string rather than null.
     */
    String searchType=   "";

    public PageAdapter(ArrayList<Integer> parts, SelectedITemClicks selectedITemClicks , Set<Integer> selectedParts){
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
        // The position is read when the tap happens, not captured here, so it stays correct if
        // rows shift after this bind.
        holder.titleTv.setOnClickListener(view -> selectedITemClicks.onItemSelectedPage(holder.getBindingAdapterPosition() , searchType ,holder.titleTv.getText().toString()));
    }

    @Override
    public int getItemCount() {
        return parts.size();
    }

    public void swapData(ArrayList<Integer> pages){
        // Stores the given list itself and redraws every row, since no per-item changes are
        // computed.
        this.parts = pages;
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

        public void bind(Integer page){
            titleTv.setText(itemView.getContext().getString(R.string.page)+ " "+ page.toString());
            // The tint is set on every bind, colorPrimary if the page is selected and white
            // otherwise, so a recycled holder never keeps the previous row's tint.
            ImageViewCompat.setImageTintList(selectionIv,
                     ColorStateList.valueOf(selectedParts.contains(page)?ContextCompat.getColor(itemView.getContext(),R.color.colorPrimary ):
                             ContextCompat.getColor(itemView.getContext() ,R.color.white)));

        }
    }

    public interface SelectedITemClicks{
        void onItemSelectedPage(int position ,String type , String part);
    }

}
