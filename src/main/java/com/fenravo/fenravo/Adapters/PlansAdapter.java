/*
 * Shows a user's plans as one flat scrolling list in which each plan header row is followed by
 * rows for that plan's paths. Items arrive through addNewData and are appended to
 * planAdapterItems. getItemViewType maps each item's type to a layout, and onBindViewHolder passes
 * the item to the matching holder's bind. The holders read the shared list again when clicked, so
 * that clicks report the item at its current position. Deleting a header's icon or tapping a
 * path's foreground is forwarded to the PlanClicks callback. deletePlan then removes every row
 * that belongs to a given plan id.
 */
package com.fenravo.fenravo.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.Model.Surah;
import com.fenravo.common.Model.plan.PlanPath;
import com.fenravo.common.base.BaseViewHolder;
import com.fenravo.common.utils.Constants;
import com.fenravo.common.utils.PlanEnums;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Model.PlanAdapterItem;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import timber.log.Timber;

public class PlansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds header and path items together, in display order. deletePlan replaces this reference
     * with a new list, so a list returned earlier by getData no longer matches the adapter.
     */
    ArrayList<PlanAdapterItem> planAdapterItems = new ArrayList<>();
    /**
     * Surah list that path rows use to turn surah indices into names in the current language.
     */
    ArrayList<Surah>surahs;
    public PlanClicks planClicks;
    /**
     * Overwritten from AccountPreference on every header bind, so the rows always follow the
     * account that is stored at that moment.
     */
    User user;
    public PlansAdapter(ArrayList<Surah>surahs, PlanClicks planClicks) {
        this.planClicks = planClicks;
        this.surahs = surahs;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 is the header layout and any other value is the path layout. This must stay
        // in step with getItemViewType, which returns only 0 or 1.
        if(viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_item_header, parent, false);
            return new PlanHeaderViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_path_layout, parent, false);
            return new PlanPathViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both holder classes created above extend BaseViewHolder, so every holder from this
        // adapter passes the check and is bound.
        if(holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).bind(planAdapterItems.get(position));
        }
    }

    /**
     * Appends items and notifies from the old end. For an empty list the start is 0; with 5 items
     * it is 5.
     */
    public void addNewData(ArrayList<PlanAdapterItem>items){
        int position = planAdapterItems.size();
        planAdapterItems.addAll(items);
        notifyItemRangeInserted(position, items.size());
    }
    @Override
    public int getItemViewType(int position) {
        // PATH items get type 1 and every other item type gets 0. For example, the sequence
        // header, path, path produces types 0, 1, 1.
        return planAdapterItems.get(position).getItemType() == PlanAdapterItem.ItemType.PATH ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return planAdapterItems.size();
    }


    /**
     * Returns the backing list itself rather than a copy, so changes made through it send no
     * notify call.
     */
    public ArrayList<PlanAdapterItem> getData() {
        return planAdapterItems;
    }

    /**
     * Removes only the one row at that position. A header and its paths are not linked here, so
     * removing a header leaves its path rows in place.
     */
    public void deletePosition(int position) {
        planAdapterItems.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Keeps a header when its id differs from planId, and keeps a path when its plan id differs.
     * For example, with rows H(a), P(a), H(b), P(b) and planId a, only H(b) and P(b) remain.
     * Objects.equals also lets null ids compare without an exception.
     */
    public void deletePlan(String planId) {
        ArrayList<PlanAdapterItem> planAdapterItems1  = new ArrayList<>();
        for(int i=0;i<planAdapterItems.size();i++){
            if(planAdapterItems.get(i).getItemType() == PlanAdapterItem.ItemType.HEADER && !Objects.equals(planAdapterItems.get(i).getPlanHeader().getId(), planId)){
                planAdapterItems1.add(planAdapterItems.get(i));
            }else if(planAdapterItems.get(i).getItemType() == PlanAdapterItem.ItemType.PATH && !Objects.equals(planAdapterItems.get(i).getPlanPath().getPlanId(), planId)){
                planAdapterItems1.add(planAdapterItems.get(i));
            }
        }
        // The removed rows can be spread across the list, so the whole data set is refreshed
        // instead of sending ranged removals.
        planAdapterItems = planAdapterItems1;
        notifyDataSetChanged();
    }

    /**
     * Header row that shows the plan title and a delete icon for that plan.
     */
    public class PlanHeaderViewHolder extends BaseViewHolder<PlanAdapterItem> {
        TextViewCalibriBold tvPlanTitle;
        ImageView ivDeletePlan;

        public PlanHeaderViewHolder(View itemView) {
            super(itemView);
            tvPlanTitle = itemView.findViewById(R.id.plan_title_tv);
            ivDeletePlan = itemView.findViewById(R.id.delete_plan_iv);
        }

        @Override
        public void bind(PlanAdapterItem item) {
            user = AccountPreference.getUser();
            tvPlanTitle.setText(item.getPlanHeader().getTitle());
            // The position is read when the click happens, not at bind time, so the id stays
            // correct after rows above this one are inserted or removed.
            ivDeletePlan.setOnClickListener(view -> {
                planClicks.onDeletePlanClicked(planAdapterItems.get(getBindingAdapterPosition()).getPlanHeader().getId());
            });
            // When no user is stored, the delete icon and the title keep whatever state the
            // recycled view already had.
            if(user != null) {
                // For a child-dependent account, both the delete icon and the plan title are
                // hidden, and the icon is disabled so it cannot be clicked.
                if (user.isChildDependent()) {
                    ivDeletePlan.setEnabled(false);
                    ivDeletePlan.setVisibility(View.GONE);
                    tvPlanTitle.setVisibility(View.GONE);
                } else {
                    ivDeletePlan.setEnabled(true);
                    ivDeletePlan.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Path row that shows the range, schedule, pages per session, order and progress of one plan
     * path.
     */
    public class PlanPathViewHolder extends BaseViewHolder<PlanAdapterItem> {
        TextViewUniqueLight tvPathFromValue, tvPathFrom, tvPathToValue, tvPathTo, tvPathPaged, tvPathTitle,
                tvPathPercentage,tvOrder, slotTv, dateTv ,     to_surah_value_tv1;
        TextViewUniqueLight plan_path_to_surah_tv1;
        public ConstraintLayout viewForeground;

        public PlanPathViewHolder(View itemView) {
            super(itemView);

            tvPathFromValue = itemView.findViewById(R.id.from_surah_value_tv);
            tvPathFrom = itemView.findViewById(R.id.plan_path_from_surah_tv);
            tvPathToValue = itemView.findViewById(R.id.to_surah_value_tv);
            tvPathTo = itemView.findViewById(R.id.plan_path_to_surah_tv);
            dateTv = itemView.findViewById(R.id.date_tv);
            slotTv = itemView.findViewById(R.id.slot_time_tv);
            tvPathPercentage = itemView.findViewById(R.id.plan_path_completion_percentage_tv);
            tvPathTitle = itemView.findViewById(R.id.plan_path_title_tv);
            tvOrder = itemView.findViewById(R.id.order_value_tv);
            tvPathPaged = itemView.findViewById(R.id.plan_path_pages_value_tv);
            viewForeground = itemView.findViewById(R.id.view_foreground);
            to_surah_value_tv1 = itemView.findViewById(R.id.to_surah_value_tv1);
            plan_path_to_surah_tv1 = itemView.findViewById(R.id.plan_path_to_surah_tv1);

        }

        @Override
        public void bind(PlanAdapterItem item) {

            // The reading-type label and its value are shown only when the reading type is
            // non-null and non-empty; otherwise both are removed from the layout.
            if(item.getPlanPath().getReadingType()!=null &&!item.getPlanPath().getReadingType().isEmpty()){
                to_surah_value_tv1.setVisibility(View.VISIBLE);
                plan_path_to_surah_tv1.setVisibility(View.VISIBLE);

                // The leading space separates the translated value from the label next to it.
                to_surah_value_tv1.setText(" "+PlanEnums.getReadingType(to_surah_value_tv1.getContext(),item.getPlanPath().getReadingType()));
            }else {
                to_surah_value_tv1.setVisibility(View.GONE);
                plan_path_to_surah_tv1.setVisibility(View.GONE);
            }
            Timber.i("bind: " + item.getPlanPath().getReadingType());
            dateTv.setText(item.getPlanPath().getBeginningDate());
            // When days is null, slotTv keeps the text from the previous binding. A list of two
            // entries a and b is shown as "[a, b]".
            if (item.getPlanPath().getDays() != null) {
                slotTv.setText(Arrays.toString(item.getPlanPath().getDays().toArray()));
            }
            // getTranslatedEducationPathID is passed to getString, so it must be a valid string
            // resource id.
            tvPathTitle.setText(itemView.getContext().getString(item.getPlanPath().getTranslatedEducationPathID()));
            tvPathPercentage.setText(item.getPlanPath().getProgress() + "%");
            // Exact double comparison: 0.25 shows the quarter string and 0.50 shows the half
            // string. Any other value, such as 2.0, shows getPagesPerSession instead.
            if(item.getPlanPath().getPagesNum() == 0.25)
                tvPathPaged.setText(itemView.getContext().getString(R.string.quarter));
            else if(item.getPlanPath().getPagesNum() == 0.50)
                tvPathPaged.setText(itemView.getContext().getString(R.string.haf));
            else
                tvPathPaged.setText(String.valueOf(item.getPlanPath().getPagesPerSession()));
            tvOrder.setText(item.getPlanPath().getOrder());
            // For each plan type, the row shows the first and last elements of the matching list,
            // and shows blanks when the list is null or empty. For example, parts [3, 4, 5] show 3
            // to 5. If the type matches none of the three branches, the from and to texts keep
            // their earlier values.
            if (item.getPlanPath().getType() == Constants.PlanType.surah) {
                tvPathFrom.setText(itemView.getContext().getString(R.string.fromsoura));
                tvPathTo.setText(itemView.getContext().getString(R.string.tosoura));
                if(item.getPlanPath().getSurahArray() != null && !item.getPlanPath().getSurahArray().isEmpty()) {
                    // Each index is translated through Surah.getSurahNameByIndex, using the saved
                    // language and the surah list passed to the constructor.
                    tvPathFromValue.setText(Surah.getSurahNameByIndex(Perference.getLang(itemView.getContext()), item.getPlanPath().getSurahArray().get(0), surahs));      //Translate the surah.

                    tvPathToValue.setText(Surah.getSurahNameByIndex(Perference.getLang(itemView.getContext()), item.getPlanPath().getSurahArray().get(item.getPlanPath().getSurahArray().size() - 1), surahs));
                }else{
                    tvPathFromValue.setText("");
                    tvPathToValue.setText("");
                }
            } else if (item.getPlanPath().getType() == Constants.PlanType.part){
                if(item.getPlanPath().getParts() != null && !item.getPlanPath().getParts().isEmpty()) {
                    tvPathFromValue.setText(String.valueOf(item.getPlanPath().getParts().get(0)));
                    tvPathToValue.setText(String.valueOf((item.getPlanPath().getParts().get(item.getPlanPath().getParts().size() - 1))));
                }else{
                    tvPathFromValue.setText("");
                    tvPathToValue.setText("");
                }
                tvPathFrom.setText(itemView.getContext().getString(R.string.from_juz));
                tvPathTo.setText(itemView.getContext().getString(R.string.to_juz));
            } else if (item.getPlanPath().getType() == Constants.PlanType.page){
                if(item.getPlanPath().getPages() != null && !item.getPlanPath().getPages().isEmpty()) {
                    tvPathFromValue.setText(String.valueOf(item.getPlanPath().getPages().get(0)));
                    tvPathToValue.setText(String.valueOf(item.getPlanPath().getPages().get(item.getPlanPath().getPages().size() - 1)));
                }else{
                    tvPathFromValue.setText("");
                    tvPathToValue.setText("");
                }
                tvPathFrom.setText(itemView.getContext().getString(R.string.from_page));
                tvPathTo.setText(itemView.getContext().getString(R.string.to_page));
            }

            // As with the delete icon, the path is looked up at click time from the current
            // binding position.
            viewForeground.setOnClickListener(view -> {
                planClicks.onPlanPathClicked(planAdapterItems.get(getBindingAdapterPosition()).getPlanPath());
            });

        }

    }

    /**
     * Callbacks to the screen that owns the list. The delete callback receives the header's plan
     * id, and the path callback receives the full PlanPath.
     */
    public interface PlanClicks {
        void onDeletePlanClicked(String planId);
        void onPlanPathClicked(PlanPath planPath);
    }

}
