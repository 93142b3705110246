/*
 * Lists country entries from FilterCountryLanguageResponseModel with text search. The
 * constructor's list is kept as the full list, and a second field holds the entries shown now. A
 * filter matches names against the full list, then publishResults swaps in the result and redraws.
 * A tap on a row or on its text sends that entry to the context's ItemClick, so the context has to
 * be a LanguagesListDialog or the cast throws.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Model.FilterCountryLanguageResponseModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.view.teachers.LanguagesListDialog;

import java.util.ArrayList;
import java.util.List;

public class LanguagesAdapter extends RecyclerView.Adapter<LanguagesAdapter.ViewHolder> implements Filterable {
    private Context context;
    /**
     * The entries on screen; each filter result replaces it, and positions and the count come from
     * it.
     */
    private List<FilterCountryLanguageResponseModel.Countries> filterList;
    /**
     * The full list from the constructor, never changed here; every search starts from it, so
     * widening a query brings entries back.
     */
    private List<FilterCountryLanguageResponseModel.Countries> afterFilterList;
    /**
     * Holds only the row inflated most recently.
     */
    private View view;


    public LanguagesAdapter(Context context, List<FilterCountryLanguageResponseModel.Countries> filterList) {
        this.context = context;
        this.filterList = filterList;
        this.afterFilterList = filterList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lang_item, parent, false);
        return new LanguagesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.tvFilter.setText(filterList.get(position).getName());
        // The position is captured at bind time, but filterList is read at click time, so the
        // lookup uses the list current when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((LanguagesListDialog) context).ItemClick(filterList.get(position));
            }
        });
        // The text view gets the same action too, so a tap on the text also reaches the dialog.
        holder.tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((LanguagesListDialog) context).ItemClick(filterList.get(position));
            }
        });



    }

    @Override
    public int getItemCount() {
        // Follows the filtered list, so a search with no matches shows zero rows.
        return filterList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();

                List<FilterCountryLanguageResponseModel.Countries> result;
                if (charString.isEmpty()) {
                    // An empty query shows the full list again, as the same list object.
                    result = afterFilterList;
                } else {
                    List<FilterCountryLanguageResponseModel.Countries> filteredList = new ArrayList<>();
                    for (FilterCountryLanguageResponseModel.Countries i : afterFilterList) {
                        // The match is a case-insensitive substring test, so "an" matches both
                        // "France" and "Japan".
                        if (i.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(i);
                        }
                    }

                    result = filteredList;

                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The result is applied on the UI thread, because performFiltering runs on a
                // background thread.
                filterList = (List<FilterCountryLanguageResponseModel.Countries>) filterResults.values;

                // The whole list is redrawn, because a filter can add or remove rows anywhere.
                notifyDataSetChanged();
            }
        };
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextViewUniqueLight tvFilter;

        public ViewHolder(View itemView) {
            super(itemView);
            // The row's only view, which shows the entry name and takes taps as well.
            tvFilter = (TextViewUniqueLight) itemView.findViewById(R.id.item);
        }


    }



}
