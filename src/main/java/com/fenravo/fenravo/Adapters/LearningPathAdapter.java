/*
 * Shows the learning paths as selectable cards in a RecyclerView and keeps the static
 * MyPreferenceFragment.normalPaths set in step with which cards are selected. A click first
 * updates that set based on the row's old selected flag. It then flips the flag on the
 * NormalPathModel, repaints the row and reports the position to the PlanClickListener. Rows 0 and
 * 3 are exclusive, because choosing either clears every other choice through resetSelection, while
 * rows 1 and 2 may be combined and clicking either clears rows 0 and 3 through restFLPosition.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArraySet;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.Model.NormalPathModel;
import com.fenravo.common.utils.PlanEnums;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.view.plan.MyPreferenceFragment;
import com.fenravo.fenravo.viewModel.PlansViewModel;

import java.util.List;

import timber.log.Timber;

public class LearningPathAdapter extends RecyclerView.Adapter<LearningPathAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, so the selected flags written here stay in the caller's models and drive
     * every bind; the click switch and restFLPosition expect rows 0 to 3 to exist.
     */
    private final List<NormalPathModel> normalPathModels;
    private PlanClickListener planClickListener;
    private PlansViewModel plansViewModel;

    public LearningPathAdapter(Context context, List<NormalPathModel> normalPathModels, PlansViewModel plansViewModel, PlanClickListener planClickListener) {
        this.context = context;
        this.normalPathModels = normalPathModels;
        this.plansViewModel = plansViewModel;
        this.planClickListener = planClickListener;
    }

    /**
     * Called once per click, after the row's flag and the shared set have already been updated.
     */
    public interface PlanClickListener {
        void onPlanClicked(int position);
    }

    /**
     * Caches the row's view lookups so binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name, description;
        private ConstraintLayout containerLayout;
        private ImageView checkImageView;


        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            containerLayout = itemView.findViewById(R.id.container_layout);
            description = itemView.findViewById(R.id.description);
            checkImageView = itemView.findViewById(R.id.checkImageView);


        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(context).inflate(R.layout.learning_path_row, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final NormalPathModel modelPath = normalPathModels.get(position);

        holder.name.setText(modelPath.getName());
        holder.description.setText(modelPath.getDescriptions());

        // Selected rows get white text, a visible check and the selected background; unselected
        // rows get black text and the plain background. INVISIBLE keeps the check's space, so the
        // text does not shift when it toggles.
        holder.name.setTextColor(modelPath.isSelected() ? holder.itemView.getContext().getResources().getColor(R.color.colorWhite) : holder.itemView.getContext().getResources().getColor(R.color.colorBlack));
        holder.description.setTextColor(modelPath.isSelected() ? holder.itemView.getContext().getResources().getColor(R.color.colorWhite) : holder.itemView.getContext().getResources().getColor(R.color.colorBlack));

        holder.checkImageView.setVisibility(modelPath.isSelected() ? View.VISIBLE : View.INVISIBLE);
        holder.containerLayout.setBackgroundResource(modelPath.isSelected() ? R.drawable.selected_shape_rectangle : R.drawable.un_selected_shape_rectangle);

        // The listener is set again on every bind and captures this bind's position and model, so
        // the switch below keys on that position.
        holder.itemView.setOnClickListener(v -> {
            String str = "";
            // Saved because resetSelection below clears every flag, including this row's own.
            final boolean wasSelected = modelPath.isSelected();
            switch (position) {

                case 0:
                    //مسار التأسيس
                    resetSelection();
                    // Restores this row's flag so the set change and the toggle below still see
                    // its state from before the click. Example: row 0 unselected gives an emptied
                    // set, then initiation is added and the row toggles to selected, so the set
                    // holds only initiation; row 0 selected gives an emptied set, a removal that
                    // finds nothing, and a toggle to unselected.
                    modelPath.setSelected(wasSelected);
                    str = PlanEnums.PlanTypeStatus.initiation.value;
                    if (modelPath.isSelected()) {
                        MyPreferenceFragment.normalPaths.remove(str);

                    } else {
                        MyPreferenceFragment.normalPaths.add(str);
                    }
                    break;
                case 1:
                    //مسار التلاوة
                    str = PlanEnums.PlanTypeStatus.recitation.value;
                    // Rows 1 and 2 only add or remove their own value, leaving other choices in
                    // the set.
                    if (modelPath.isSelected()) {
                        MyPreferenceFragment.normalPaths.remove(str);

                    } else {
                        MyPreferenceFragment.normalPaths.add(str);
                    }
                    break;
                case 2:
                    //مسار التلقى
                    str = PlanEnums.PlanTypeStatus.recite.value;
                    if (modelPath.isSelected()) {
                        MyPreferenceFragment.normalPaths.remove(str);

                    } else {
                        MyPreferenceFragment.normalPaths.add(str);
                    }
                    break;
                case 3:
                    //مسار الاجازة و التلقي
                    resetSelection();
                    modelPath.setSelected(wasSelected);
                    str = PlanEnums.PlanTypeStatus.readAndEjaza.value;
                    if (modelPath.isSelected()) {
                        MyPreferenceFragment.normalPaths.remove(str);
                    } else {
                        MyPreferenceFragment.normalPaths.add(str);
                    }
                    break;

            }


            // Flipped only after the set update, so every decision above used the pre-click flag;
            // a position outside 0 to 3 skips the switch and only toggles.
            modelPath.setSelected(!modelPath.isSelected());
            // Clicking row 1 or 2, whether selecting or deselecting, drops rows 0 and 3 from both
            // the models and the set.
            if (position == 1 || position == 2) {
                restFLPosition();
            }
            // Repaints this holder directly so the row shows its new state at once.
            holder.name.setTextColor(modelPath.isSelected() ? holder.itemView.getContext().getResources().getColor(R.color.colorWhite) : holder.itemView.getContext().getResources().getColor(R.color.colorBlack));
            holder.description.setTextColor(modelPath.isSelected() ? holder.itemView.getContext().getResources().getColor(R.color.colorWhite) : holder.itemView.getContext().getResources().getColor(R.color.colorBlack));
            holder.checkImageView.setVisibility(modelPath.isSelected() ? View.VISIBLE : View.INVISIBLE);
            holder.containerLayout.setBackgroundResource(modelPath.isSelected() ? R.drawable.selected_shape_rectangle : R.drawable.un_selected_shape_rectangle);
            planClickListener.onPlanClicked(position);
            Timber.i("onBindViewHolder: " + MyPreferenceFragment.normalPaths);

        });

    }

    /**
     * Deselects rows 0 and 3, removes their two values from the shared set, then rebinds every
     * row. It reads index 3, so the list must hold at least four items.
     */
    private void restFLPosition() {
        normalPathModels.get(0).setSelected(false);
        normalPathModels.get(3).setSelected(false);
        String str = PlanEnums.PlanTypeStatus.initiation.value;
        MyPreferenceFragment.normalPaths.remove(str);
        str = PlanEnums.PlanTypeStatus.readAndEjaza.value;
        MyPreferenceFragment.normalPaths.remove(str);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return normalPathModels.size();
    }

    /**
     * Points the static set at a new empty ArraySet instead of clearing the old one, so any other
     * reference to the old set keeps its contents; then clears every row's flag and rebinds all
     * rows.
     */
    public void resetSelection() {
        MyPreferenceFragment.normalPaths = new ArraySet<>();
        for (int i = 0; i < normalPathModels.size(); i++) {
            normalPathModels.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }
}
