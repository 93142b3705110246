/*
 * Lists surahs as tappable rows, showing the transliterated or the native name depending on the
 * language. An icon tint marks the surahs whose index is in the given selected set. Each tap
 * reports the row position, the surah and the current search type to the callback. swapData
 * replaces the whole list and redraws it. The selected set is read on each bind, so changes to it
 * appear once the rows are bound again.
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

import com.fenravo.common.Model.Surah;
import com.fenravo.fenravo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SurahAdapter extends RecyclerView.Adapter<SurahAdapter.ItemViewHolder> {
    SelectedITemClicks selectedITemClicks;
    List<Surah> surahsList;
    String lang;
    /**
     * Holds surah index values, matched against Surah.getIndex(), not adapter positions.
     */
    Set<Integer> selectedSurahs;

    /**
     * Set through setSearchType and passed unchanged to every click callback; it is null until
     * set.
     */
    String searchType;

    public SurahAdapter(List<Surah> surahsList, Set<Integer> selectedSurahs, SelectedITemClicks selectedITemClicks, String lang) {
        this.surahsList = surahsList;
        this.selectedITemClicks = selectedITemClicks;
        this.lang = lang;
        this.selectedSurahs = selectedSurahs;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.title_divider_layout, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(surahsList.get(position));
        // The position is read at tap time, so both the reported index and the looked-up surah
        // match the row's current place.
        holder.titleTv.setOnClickListener(view -> {
            selectedITemClicks.onItemSelected(holder.getBindingAdapterPosition(), surahsList.get(holder.getBindingAdapterPosition()), searchType);
        });
    }

    @Override
    public int getItemCount() {
        return surahsList.size();
    }

    /**
     * Keeps the given list object itself and redraws every row.
     */
    public void swapData(ArrayList<Surah> articlesArrayList) {
        this.surahsList = articlesArrayList;
        notifyDataSetChanged();
    }

    public interface SelectedITemClicks {
        void onItemSelected(int position, Surah items, String searchBy);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        ImageView selectionIv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            selectionIv = itemView.findViewById(R.id.selection_iv);
        }

        public void bind(Surah surah) {
            // Only the exact value "en" picks getTname; any other value, including null, shows
            // getName.
            titleTv.setText("en".equals(lang) ? surah.getTname() : surah.getName());
            // A selected surah tints the icon with the primary color, and any other surah tints it
            // white.
            ImageViewCompat.setImageTintList(selectionIv, ColorStateList.valueOf(selectedSurahs.contains(surah.getIndex()) ? ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary) : ContextCompat.getColor(itemView.getContext(), R.color.white)));
        }
    }
}
