/*
 * Shows the plan paths as toggleable rows and keeps plansViewModel.normalPaths in step with the
 * selected rows. A click adds or removes the row's plan value in that list based on the old
 * selected flag. It then flips the flag, repaints the row and reports the position to
 * PlanClickListener. Each of the four rows toggles on its own, so any mix of paths can be chosen.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.Model.NormalPathModel;
import com.fenravo.common.utils.PlanEnums;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.viewModel.PlansViewModel;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class NormalPlanAdapter extends RecyclerView.Adapter<NormalPlanAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, so flags written here persist in the caller's models and drive every
     * bind; the click switch covers positions 0 to 3.
     */
    private final List<NormalPathModel> normalPathModels;
    private PlanClickListener planClickListener;
    private PlansViewModel plansViewModel;

    public NormalPlanAdapter(Context context, List<NormalPathModel> normalPathModels, PlansViewModel plansViewModel, PlanClickListener planClickListener) {
        this.context = context;
        this.normalPathModels = normalPathModels;
        this.plansViewModel = plansViewModel;
        this.planClickListener = planClickListener;
    }

    /**
     * Called once per click, after the row's flag and the view model's list have been updated.
     */
    public interface PlanClickListener {
        void onPlanClicked(int position);
    }

    /**
     * Caches the row's name label and check image so binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private ImageView checkName;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            checkName = itemView.findViewById(R.id.checkName);


        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(context).inflate(R.layout.with_out_plan_row, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final NormalPathModel modelPath = normalPathModels.get(position);

        holder.name.setText(modelPath.getName());
        // A selected row gets white text on the selected background with a visible check; an
        // unselected row gets black text on the plain background.
        holder.name.setTextColor(modelPath.isSelected() ? holder.itemView.getContext().getResources().getColor(R.color.colorWhite) : holder.itemView.getContext().getResources().getColor(R.color.colorBlack));
        holder.name.setBackgroundResource(modelPath.isSelected() ? R.drawable.selected_shape_rectangle : R.drawable.un_selected_shape_rectangle);
        holder.checkName.setVisibility(modelPath.isSelected() ? View.VISIBLE : View.INVISIBLE);

        // The listener is set again on each bind and captures this bind's position and model, so
        // the switch keys on that position.
        holder.itemView.setOnClickListener(v -> {
            String str = "";
            switch (position) {
                case 0:
                    //مسار التأسيس
                    str = PlanEnums.PlanTypeStatus.initiation.value;
                    // The old flag decides the change: selected means the value is removed,
                    // unselected means it is added. Example: row 1 unselected with an empty list
                    // adds the recitation value, and the toggle below then marks the row selected.
                    if (modelPath.isSelected()) {
                        plansViewModel.normalPaths.remove(str);

                    } else {
                        // The list is an ArrayList, so one entry per selected row is kept only
                        // because adds happen while unselected and removes while selected, with
                        // remove taking the first match.
                        plansViewModel.normalPaths.add(str);

                    }
                    break;
                case 1:
                    //مسار التلاوة
                    str = PlanEnums.PlanTypeStatus.recitation.value;
                    if (modelPath.isSelected()) {
                        plansViewModel.normalPaths.remove(str);

                    } else {
                        plansViewModel.normalPaths.add(str);
                    }
                    break;
                case 2:
                    //مسار التلقى
                    str = PlanEnums.PlanTypeStatus.recite.value;
                    if (modelPath.isSelected()) {
                        plansViewModel.normalPaths.remove(str);
                    } else {
                        plansViewModel.normalPaths.add(str);
                    }
                    break;
                case 3:
                    //مسار الاجازة و التلقي
                    str = PlanEnums.PlanTypeStatus.readAndEjaza.value;
                    if (modelPath.isSelected()) {
                        plansViewModel.normalPaths.remove(str);
                    } else {
                        plansViewModel.normalPaths.add(str);
                    }
                    break;

            }

            // Toggled after the list update so the change above saw the pre-click flag; a position
            // beyond 3 skips the switch and only toggles.
            modelPath.setSelected(!modelPath.isSelected());
            holder.name.setTextColor(modelPath.isSelected() ? holder.itemView.getContext().getResources().getColor(R.color.colorWhite) : holder.itemView.getContext().getResources().getColor(R.color.colorBlack));
            holder.name.setBackgroundResource(modelPath.isSelected() ? R.drawable.selected_shape_rectangle : R.drawable.un_selected_shape_rectangle);
            // INVISIBLE keeps the check's space, so the label does not move when the row toggles.
            holder.checkName.setVisibility(modelPath.isSelected() ? View.VISIBLE : View.INVISIBLE);
            planClickListener.onPlanClicked(position);
            Timber.i("onBindViewHolder: " + plansViewModel.normalPaths);

        });

    }

    /**
     * Deselects rows 0 and 3, removes their values from the view model's list and rebinds all
     * rows. It reads index 3, so the list must hold at least four items.
     */
    private void restFLPosition() {
        normalPathModels.get(0).setSelected(false);
        normalPathModels.get(3).setSelected(false);
        String str = PlanEnums.PlanTypeStatus.initiation.value;
        plansViewModel.normalPaths.remove(str);
        str = PlanEnums.PlanTypeStatus.readAndEjaza.value;
        plansViewModel.normalPaths.remove(str);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return normalPathModels.size();
    }

    /**
     * Points plansViewModel.normalPaths at a new empty ArrayList instead of clearing the old one,
     * then clears every row's flag and rebinds all rows.
     */
    public void resetSelection() {
        plansViewModel.normalPaths = new ArrayList<>();
        for (int i = 0; i < normalPathModels.size(); i++) {
            normalPathModels.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }
}
