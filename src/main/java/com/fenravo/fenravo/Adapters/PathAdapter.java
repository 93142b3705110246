/*
 * Renders path names as toggleable pill buttons and reports each tap to OnSelectAccount with a
 * flag saying whether to add or remove. A row draws as selected when its position equals
 * selectedPosition or its item's clicked flag is true, and the view tag records which style was
 * last drawn so the click handler can read it. showSubCategories appends or removes two extra
 * items, which sit at positions 5 and 6 only when the list had five items before the append.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.utils.Constants;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Model.Plan.PathItem;
import com.fenravo.fenravo.R;

import java.util.ArrayList;

public class PathAdapter extends RecyclerView.Adapter<PathAdapter.ViewHolder> {
    Context context;
     /**
      * -1 means no row is chosen by tap; lastSelectedPosition keeps the previous value so both old
      * and new rows can be redrawn.
      */
     int selectedPosition = -1;
     int lastSelectedPosition = -1;
     private ArrayList<PathItem> pathItems;

    OnSelectAccount onSelectDay;

    public PathAdapter(OnSelectAccount onSelectDay, ArrayList<PathItem> pathItems, Context context) {
        this.context=context;
        this.onSelectDay = onSelectDay;
        this.pathItems = pathItems;
        // A null list becomes an empty one, so getItemCount and showSubCategories need no null
        // checks.
        if (pathItems==null){
            this.pathItems=new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.path_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.pathTv.setText(pathItems.get(position).getName());
        // Both branches set background, tag and text colour, so a recycled holder keeps no style
        // from its last row.
        if (selectedPosition != holder.getBindingAdapterPosition() && !pathItems.get(position).getClicked()) {
            holder.pathTv.setTag("unSelected");
            holder.pathTv.setBackgroundResource(R.drawable.custom_rounded_white_primary_strock);
            holder.pathTv.setTextColor(Color.parseColor("#40BFB4"));
        } else {
            holder.pathTv.setBackgroundResource(R.drawable.custom_rounded_primary_sold);
            holder.pathTv.setTag("Selected");
            holder.pathTv.setTextColor(Color.parseColor("#FFFFFF"));
        }


        holder.pathTv.setOnClickListener(view -> {
            // Updating old as well as new positions
            lastSelectedPosition = selectedPosition ;
            selectedPosition = holder.getBindingAdapterPosition();

            // Tapping the tapped row again, e.g. row 2 twice, reports false, resets
            // selectedPosition to -1 and, after the notifications below, redraws row 2 as
            // unselected.
            if (lastSelectedPosition == selectedPosition) {
                onSelectDay.OnSelect(pathItems.get(position), false);
                selectedPosition = -1;
            } else {
                // A row already drawn as selected, other than row 4, is turned off: its clicked
                // flag is cleared and selectedPosition is moved to 4, so row 4 draws as selected.
                if (holder.pathTv.getTag().equals("Selected") && holder.getBindingAdapterPosition() != 4) {
                    onSelectDay.OnSelect(pathItems.get(position), false);
                    holder.pathTv.setTag("unSelected");
                    selectedPosition =4;
                    pathItems.get(position).setClicked(false);
                    notifyItemChanged(position);
                }else {
                    // Rows 5 and 6 keep their own clicked flag, so each stays highlighted
                    // independently, while selectedPosition is set to 4 to keep row 4 highlighted
                    // too.
                    if (holder.getBindingAdapterPosition() == 5 || holder.getBindingAdapterPosition() == 6){
                        onSelectDay.OnSelect(pathItems.get(position), true);
                        selectedPosition =4;
                        holder.pathTv.setTag("Selected");
                        pathItems.get(position).setClicked(true);
                        notifyItemChanged(position);
                    }else {
                        // Any other unselected row reports true and is highlighted only through
                        // selectedPosition, so choosing it moves the highlight off the previous
                        // row.
                        onSelectDay.OnSelect(pathItems.get(position), true);
                    }
                }

            }
            // Redraws both the previously chosen row and the newly chosen one.
            notifyItemChanged(lastSelectedPosition);
            notifyItemChanged(selectedPosition);

        });


    }


    @Override
    public int getItemCount() {
        return pathItems.size();
    }

    public interface OnSelectAccount {
        void OnSelect(PathItem pathItem , Boolean addSubPaths);
    }

   public void showSubCategories(Boolean show){
        if (show){
            pathItems.add(new PathItem(context.getString(R.string.Memorizing), Constants.EducationPath.memorize,true,true));
            pathItems.add(new PathItem(context.getString(R.string.affirmation), Constants.EducationPath.affirmation,true,true));
            notifyDataSetChanged();

        }else {
            // Removal runs only when the size is exactly 7; two true calls in a row give 9 items,
            // and a later false call then removes nothing.
            if (pathItems.size()==7){
                pathItems.remove(pathItems.size()-1);
                pathItems.remove(pathItems.size()-1);
                notifyDataSetChanged();
            }

        }
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextViewUniqueLight pathTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            pathTv = itemView.findViewById(R.id.path_name_tv);
        }

    }



}
