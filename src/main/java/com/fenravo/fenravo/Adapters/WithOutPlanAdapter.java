/*
 * Shows a list of plain string options in which one row at a time is highlighted and checked, and
 * reports taps to a PlanClickListener. The highlighted row is held only in selectedPosition, which
 * the caller sets at construction and taps then change.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.fenravo.R;

import java.util.List;

public class WithOutPlanAdapter extends RecyclerView.Adapter<WithOutPlanAdapter.ViewHolder> {
    private Context context;
    private final List<String> subCategories;
    /**
     * Index of the highlighted row; a value outside 0 to size-1 leaves no row highlighted.
     */
    private int selectedPosition;
    private final PlanClickListener planClickListener;

    public interface PlanClickListener {
        void onPlanClicked(int position);
    }

    public WithOutPlanAdapter(Context context, List<String> subCategories, PlanClickListener planClickListener, int selectedPosition) {
        this.context = context;
        this.subCategories = subCategories;
        this.planClickListener = planClickListener;
        this.selectedPosition = selectedPosition;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.with_out_plan_row, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The marked row gets the filled shape, white text and a visible check. Other rows get the
        // outlined shape, black text and an invisible check that still keeps its space.
        if (selectedPosition == position) {
            holder.name.setText(subCategories.get(position));
            holder.name.setSelected(true);
            holder.name.setBackgroundResource(R.drawable.selected_shape_rectangle);
            holder.name.setTextColor(context.getResources().getColor(R.color.colorWhite));
            holder.checkName.setVisibility(View.VISIBLE);
        } else {
            holder.name.setText(subCategories.get(position));
            holder.name.setSelected(false);
            holder.name.setBackgroundResource(R.drawable.un_selected_shape_rectangle);
            holder.name.setTextColor(context.getResources().getColor(R.color.colorBlack));
            holder.checkName.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(view -> {
            if (position != RecyclerView.NO_POSITION) {
                // Refreshes both the old and the new position, so the previous row loses its
                // highlight and the tapped row gains it. For example, moving from 2 to 5 rebinds
                // only rows 2 and 5.
                notifyItemChanged(selectedPosition);
                selectedPosition = position;
                notifyItemChanged(selectedPosition);
                // The listener is optional; with null, taps still move the highlight.
                if (planClickListener != null) {
                    planClickListener.onPlanClicked(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private ImageView checkName;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            checkName = view.findViewById(R.id.checkName);
        }
    }
}
