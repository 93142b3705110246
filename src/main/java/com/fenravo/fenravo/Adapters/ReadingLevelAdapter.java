/*
 * Shows a list of reading levels in which exactly one row is highlighted, starting from the index
 * the caller supplies. Each bind styles a row as selected or not by comparing its position with
 * selectedPosition. Tapping a row clears the selected flag on every model, moves selectedPosition
 * to that row, rebinds the previous and new rows, and reports the index through PlanClickListener.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.Model.NormalPathModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.viewModel.PlansViewModel;

import java.util.List;

public class ReadingLevelAdapter extends RecyclerView.Adapter<ReadingLevelAdapter.ViewHolder> {

    /**
     * The caller's list, used as is. A click sets selected to false on every entry, so the caller
     * sees that change.
     */
    private final List<NormalPathModel> normalPathModels;
    private Context context;
    private PlanClickListener planClickListener;
    private PlansViewModel plansViewModel;

    public void resetSelection() {
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView description;
        private ImageView checkImageView;
        private ConstraintLayout containerLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            containerLayout = itemView.findViewById(R.id.container_layout);
            description = itemView.findViewById(R.id.description);
            checkImageView = itemView.findViewById(R.id.checkImageView);

        }
    }
    
    /**
     * Index of the highlighted row. A value matching no row leaves every row unhighlighted.
     */
    private int selectedPosition;
    public ReadingLevelAdapter(Context context, List<NormalPathModel> normalPathModels, PlansViewModel
            plansViewModel, ReadingLevelAdapter.PlanClickListener planClickListener, int selectedPosition) {
        this.context = context;
        this.normalPathModels = normalPathModels;
        this.plansViewModel = plansViewModel;
        this.planClickListener = planClickListener;
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.reading_level_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NormalPathModel normalPathModel = normalPathModels.get(position);
        holder.name.setText(normalPathModel.getName());
        holder.description.setText(normalPathModel.getDescriptions());
        // The selected row uses white text, a visible check mark and the selected background.
        // Other rows use black and dark-gray text, a hidden check that still keeps its space, and
        // the unselected background.
        if (selectedPosition == position){
            holder.name.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorWhite));
            holder.description.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorWhite));
            holder.checkImageView.setVisibility(View.VISIBLE);
            holder.containerLayout.setBackgroundResource(R.drawable.selected_shape_rectangle);
        }else {
            holder.name.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
            holder.description.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorDarkGray));
            holder.checkImageView.setVisibility(View.INVISIBLE);
            holder.containerLayout.setBackgroundResource(R.drawable.un_selected_shape_rectangle);
        }
        // The handler captures the position from the time of binding.
        holder.itemView.setOnClickListener(v -> {
            for (int i = 0; i < normalPathModels.size(); i++) {
                normalPathModels.get(i).setSelected(false);
            }
            if (position!= -1) {
                // The old row is notified before selectedPosition changes, so both rows are
                // redrawn. For example, with 2 selected and a tap on 4, rows 2 and 4 rebind, and 4
                // becomes highlighted.
                notifyItemChanged(selectedPosition);
                selectedPosition = position;
                notifyItemChanged(position);
                // The listener is optional. Without one, a tap still moves the highlight.
                if (planClickListener != null) {
                    planClickListener.onPlanClicked(position);
                }
            }
           
        });
    }

    @Override
    public int getItemCount() {
        return normalPathModels.size();
    }

    public interface PlanClickListener {
        void onPlanClicked(int planPosition);
    }
}
