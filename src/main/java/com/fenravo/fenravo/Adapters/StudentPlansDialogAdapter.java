/*
 * Shows plans and their paths in one flat list, where each item is either a plan header or a path
 * row, and lets the user pick paths from one plan at a time. Both row types share the selection
 * state: the selected plan id, that plan's header position, and a set of selected path positions.
 * Tapping a header toggles all paths of that plan, while tapping a path adds or removes it. A path
 * can start a new plan's selection only when no plan is selected; otherwise an error toast is
 * shown. Callers read the result through getSelectedPaths and getSelectedPlanId, and new items are
 * added through addNewData.
 */
package com.fenravo.fenravo.Adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.Model.plan.PlanPath;
import com.fenravo.common.base.BaseViewHolder;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Model.PlanAdapterItem;
import com.fenravo.fenravo.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class StudentPlansDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * View type codes returned by getItemViewType; any item whose type is not PATH is drawn as a
     * plan header.
     */
    private static final int PATH_ITEM_TYPE = 1;
    private static final int PLAN_ITEM_TYPE = 0;
    ArrayList<PlanAdapterItem> planAdapterItems = new ArrayList<>();
    /**
     * Adapter positions of selected path rows, used as indexes into planAdapterItems; addNewData
     * only appends, so it does not shift existing indexes.
     */
    private final Set<Integer> selectedPathsPositions = new HashSet<>();
    /**
     * The value -1 here and an empty selectedPlanId together mean no plan is selected, and every
     * reset sets both.
     */
    int selectedPlanPosition = -1;
    private String selectedPlanId = "";

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == PLAN_ITEM_TYPE){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_header_item, parent, false);
            return new PlanHeaderViewHolder(view);

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.path_header_item, parent, false);
            return new PlanPathViewHolder(view);
        }
    }

    /**
     * Returns the field itself, so changes made by the caller also change which rows draw as
     * selected.
     */
    public Set<Integer> getSelectedPathsPositions() {
        return selectedPathsPositions;
    }
    public String getSelectedPlanId() {
        return selectedPlanId;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both holder classes here extend BaseViewHolder, so this guard skips only holders of
        // other types.
        if (!(holder instanceof BaseViewHolder)) return;
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        baseViewHolder.bind(planAdapterItems.get(position));
    }

    public void addNewData(ArrayList<PlanAdapterItem> planAdapterItems) {
        // Notification starts at the old end, where the new items are placed. With 5 existing
        // items and 3 added, rows 5 to 7 are reported.
        int nextStartPoint = this.planAdapterItems.size();
        this.planAdapterItems.addAll(planAdapterItems);
        notifyItemRangeInserted(nextStartPoint, planAdapterItems.size());
    }

    @Override
    public int getItemViewType(int position) {
        return planAdapterItems.get(position).getItemType() == PlanAdapterItem.ItemType.PATH ? PATH_ITEM_TYPE :  PLAN_ITEM_TYPE;
    }

    @Override
    public int getItemCount() {

        return planAdapterItems.size();
    }

    public ArrayList<PlanAdapterItem> getData() {

        return planAdapterItems;
    }

    /**
     * Clears the plan and every path selection and redraws all rows, because any header or path
     * may have been showing a check.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void resetSelection() {
        this.selectedPlanId = "";
        selectedPathsPositions.clear();
        selectedPlanPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Turns the selected positions into path ids and skips any position whose item has no path.
     * The result follows HashSet iteration order, not list order.
     */
    public ArrayList<String> getSelectedPaths() {
        ArrayList<String> selectedPaths = new ArrayList<>();
        for (Integer pathPosition : selectedPathsPositions) {
            if (planAdapterItems.get(pathPosition).getPlanPath() != null)
                selectedPaths.add(planAdapterItems.get(pathPosition).getPlanPath().getId());
        }
        return selectedPaths;
    }

    /**
     * Handles header taps. Tapping the selected plan's header again clears everything. Tapping
     * another header replaces any selection with every path whose planId matches; with plan A's
     * paths at 1 and 2 and plan B's at 4 and 5, tapping B's header leaves {4, 5}.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void selectAllPathsOfPlan(String planId, int planPosition)
    {
        if (Objects.equals(planId, selectedPlanId))
        {// This condition means the user wants to de-select all paths of this plan
            selectedPathsPositions.clear();
            selectedPlanId = "";
            selectedPlanPosition = -1;
        }
        else
        {// This condition means the user wants to select all paths of this selected plan
            selectedPlanId = planId;
            selectedPathsPositions.clear();
            selectedPlanPosition = planPosition;

            for (int i = 0; i < planAdapterItems.size(); i++)
            {
                if (planAdapterItems.get(i).getPlanPath() != null && Objects.equals(planAdapterItems.get(i).getPlanPath().getPlanId(), planId))
                    selectedPathsPositions.add(i);
            }
        }
        // A full refresh is used because both headers and any number of path rows may change their
        // check marks.
        notifyDataSetChanged();
    }

    public class PlanHeaderViewHolder extends BaseViewHolder<PlanAdapterItem>{
        TextViewCalibriBold tvPlanTitle;
        LinearLayout pathContainer;
        ImageView selectedImage;
        public PlanHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPlanTitle = itemView.findViewById(R.id.plan_header_tv);
            pathContainer = itemView.findViewById(R.id.container_layout);
            selectedImage = itemView.findViewById(R.id.checked_image);
        }

        @Override
        public void bind(PlanAdapterItem planAdapterItem) {
            tvPlanTitle.setText(planAdapterItem.getPlanHeader().getTitle());
            // The header position is read when the header is tapped, not when it is bound.
            pathContainer.setOnClickListener(view -> selectAllPathsOfPlan(planAdapterItem.getPlanHeader().getId(), getBindingAdapterPosition()));
            // The header shows as checked when its plan is the selected one, whether that plan was
            // chosen through the header or through a single path.
            selectedImage.setImageResource(Objects.equals(selectedPlanId, planAdapterItem.getPlanHeader().id) ? R.drawable.checked_box : R.drawable.unchecked_box);
        }
    }

    public class PlanPathViewHolder extends BaseViewHolder<PlanAdapterItem>{
        public ConstraintLayout pathContainer;
        TextViewUniqueLight tvPathTitle;
        ImageView selectedImage;

        public PlanPathViewHolder(@NonNull View itemView) {
            super(itemView);
            pathContainer = itemView.findViewById(R.id.path_container);
            tvPathTitle = itemView.findViewById(R.id.path_title_tv);
            selectedImage = itemView.findViewById(R.id.checked_image);

        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void bind(PlanAdapterItem planAdapterItem) {
            // The path's title is a string resource id, resolved here against the row's context.
            tvPathTitle.setText(itemView.getContext().getString(planAdapterItem.getPlanPath().getTranslatedEducationPathID()));
            pathContainer.setOnClickListener(view -> {
                // The position is read at tap time, so the lookup matches the row's current place
                // in the list.
                PlanPath planPath = planAdapterItems.get(getBindingAdapterPosition()).getPlanPath();
                // Tapping a selected path deselects it. If it was the last one, the plan is
                // cleared too and every row is redrawn so the header loses its check.
                if (selectedPathsPositions.contains(getBindingAdapterPosition())){
                    selectedPathsPositions.remove(getBindingAdapterPosition());
                    // Checks if the removed path was the last one before notifying the adapter specific item change or the whole data set changed
                    if (selectedPathsPositions.isEmpty()) {
                        selectedPlanId = "";
                        selectedPlanPosition = -1;
                        notifyDataSetChanged();
                    }
                    else {
                        notifyItemChanged(getBindingAdapterPosition());
                    }
                    return;
                }
                // A further path of the plan that is already selected is simply added to the set.
                if (selectedPlanId.equals(planPath.getPlanId())) {
                    selectedPathsPositions.add(getBindingAdapterPosition());
                    notifyItemChanged(getBindingAdapterPosition());
                    return;
                }
                // A path of a different plan is refused while a plan is selected; that plan must
                // be cleared first.
                if (!selectedPlanId.isEmpty()){
                    Toast.makeText(itemView.getContext(), itemView.getContext().getString(R.string.path_selection_error), Toast.LENGTH_LONG).show();
                } else {
                    // When no plan is selected, this path starts a new selection for its own plan.
                    selectedPlanId = planPath.getPlanId();
                    selectedPathsPositions.clear();
                    selectedPathsPositions.add(getBindingAdapterPosition());
                    notifyItemChanged(getBindingAdapterPosition());
                    // The header position is looked up only when none is tracked; with a value
                    // already set, that position is kept.
                    if (selectedPlanPosition == -1) {
                        // Find the header of the newly selected plan so its check box gets refreshed
                        getPlanPositionById();
                        if (selectedPlanPosition != -1) {
                            notifyItemChanged(selectedPlanPosition);
                        }
                    }
                }
            });
            // GONE hides the check mark completely on paths that are not selected.
            selectedImage.setVisibility(selectedPathsPositions.contains(getBindingAdapterPosition()) ? View.VISIBLE : View.GONE);
        }

        /**
         * Stores the index of the first header whose id equals selectedPlanId in
         * selectedPlanPosition, and leaves the field unchanged when no header matches.
         */
        private void getPlanPositionById() {
            for (int i = 0;i < planAdapterItems.size(); i++)
            {
                if (planAdapterItems.get(i).getPlanHeader() != null && Objects.equals(planAdapterItems.get(i).getPlanHeader().getId(), selectedPlanId)) {
                    selectedPlanPosition = i;
                    return;
                }
            }
        }
    }

    public interface PathClicks {
        void onPathClicked(PlanPath planPath);
    }
}
