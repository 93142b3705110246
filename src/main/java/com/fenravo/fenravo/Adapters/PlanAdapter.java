/*
 * Shows plan path preferences as cards that can each be toggled on or off independently, several
 * at a time. Binding fills the name and the first item's surah/ayah range and styles the card from
 * the model's selected flag. A click flips that flag, adds or removes the plan id in the view
 * model's planPaths set, and restyles the card in place without notifying the adapter.
 * resetSelection clears the set and every flag, then rebinds all rows.
 */
package com.fenravo.fenravo.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.Model.Surah;
import com.fenravo.common.Model.plan.PlanPathPreference;
import com.fenravo.common.utils.Constants;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.viewModel.PlansViewModel;

import java.util.ArrayList;

import timber.log.Timber;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero; onBindViewHolder and resetSelection
     * still dereference it directly.
     */
    private ArrayList<PlanPathPreference> planPath;

    /**
     * When null, the surah labels are not set during binding.
     */
    private ArrayList<Surah> quranSurhas;
    private PlansViewModel plansViewModel;
    private final String lang;

    public PlanAdapter(ArrayList<PlanPathPreference> planPath, ArrayList<Surah> quranSurhas,String lang, PlansViewModel plansViewModel) {
        this.planPath = planPath;
        this.quranSurhas = quranSurhas;
        this.lang = lang;
        this.plansViewModel = plansViewModel;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.plan_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PlanPathPreference plan = planPath.get(position);
        holder.name.setText(Constants.EducationPath.getTranslatedEducationPathID(plan.getEducationPath()));

        // Any exception while building the surah labels is swallowed, so those two views keep
        // whatever text the recycled holder last showed.
        if (quranSurhas != null)
            try {
                holder.tvFromSurah.setText(holder.itemView.getContext().getString(R.string.fromsoura) + Surah.getSurahNameByIndex(lang, plan.getItems().get(0).getFromSurah(), quranSurhas));
                holder.tvToSurah.setText(holder.itemView.getContext().getString(R.string.tosoura) + Surah.getSurahNameByIndex(lang, plan.getItems().get(0).getToSurah(), quranSurhas));
            } catch (Exception e) {
            }

        // These lines sit outside the try block, so they are skipped when a plan has an empty items list.
        if (!plan.getItems().isEmpty()) {
            holder.tvFromAya.setText(holder.itemView.getContext().getString(R.string.fromaya) + plan.getItems().get(0).getFromAyah());
            holder.tvToAya.setText(holder.itemView.getContext().getString(R.string.toaya) + plan.getItems().get(0).getToAyah());
        }

        // Selected cards get the selected shape, white text and a visible check; others get the
        // unselected shape, black text and an invisible check, which still keeps its space in the
        // layout.
        holder.parent.setBackgroundResource(plan.isSelected() ? R.drawable.selected_shape_rectangle : R.drawable.un_selected_shape_rectangle);
        holder.name.setTextColor(plan.isSelected() ? holder.itemView.getContext().getResources().getColor(R.color.colorWhite) : holder.itemView.getContext().getResources().getColor(R.color.colorBlack));
        holder.tvFromAya.setTextColor(plan.isSelected() ? holder.itemView.getContext().getResources().getColor(R.color.colorWhite) : holder.itemView.getContext().getResources().getColor(R.color.colorBlack));
        holder.tvToAya.setTextColor(plan.isSelected() ? holder.itemView.getContext().getResources().getColor(R.color.colorWhite) : holder.itemView.getContext().getResources().getColor(R.color.colorBlack));
        holder.tvToSurah.setTextColor(plan.isSelected() ? holder.itemView.getContext().getResources().getColor(R.color.colorWhite) : holder.itemView.getContext().getResources().getColor(R.color.colorBlack));
        holder.tvFromSurah.setTextColor(plan.isSelected() ? holder.itemView.getContext().getResources().getColor(R.color.colorWhite) : holder.itemView.getContext().getResources().getColor(R.color.colorBlack));

        holder.checkImageView.setVisibility(plan.isSelected() ? View.VISIBLE : View.INVISIBLE);


        // The set update reads isSelected before setSelected flips it, so a selected plan's id is
        // removed and an unselected one's is added; swapping these steps would invert the set
        // against the flags.
        holder.itemView.setOnClickListener(view -> {
            if(plan.isSelected()){
                plansViewModel.planPaths.remove(plan.getId());
            }else {
                plansViewModel.planPaths.add(plan.getId());
            }

            Timber.i("onBindViewHolder: "+plansViewModel.planPaths);

            // The model is changed directly and no notify call follows, so the card is restyled
            // here by repeating the bind styling.
            plan.setSelected(!plan.isSelected());
            holder.parent.setBackgroundResource(plan.isSelected() ? R.drawable.selected_shape_rectangle
                    : R.drawable.un_selected_shape_rectangle);

            holder.tvFromAya.setTextColor(plan.isSelected() ? holder.itemView.getContext().getResources().getColor(R.color.colorWhite) : holder.itemView.getContext().getResources().getColor(R.color.colorBlack));
            holder.tvToAya.setTextColor(plan.isSelected() ? holder.itemView.getContext().getResources().getColor(R.color.colorWhite) : holder.itemView.getContext().getResources().getColor(R.color.colorBlack));
            holder.tvToSurah.setTextColor(plan.isSelected() ? holder.itemView.getContext().getResources().getColor(R.color.colorWhite) : holder.itemView.getContext().getResources().getColor(R.color.colorBlack));
            holder.tvFromSurah.setTextColor(plan.isSelected() ? holder.itemView.getContext().getResources().getColor(R.color.colorWhite) : holder.itemView.getContext().getResources().getColor(R.color.colorBlack));
            holder.name.setTextColor(plan.isSelected() ? holder.itemView.getContext().getResources().getColor(R.color.colorWhite) : holder.itemView.getContext().getResources().getColor(R.color.colorBlack));
            holder.checkImageView.setVisibility(plan.isSelected() ? View.VISIBLE : View.INVISIBLE);

        });


    }

    @Override
    public int getItemCount() {
        // Guards against a null list.
        return planPath == null ? 0 : planPath.size();
    }

    /**
     * Assigns a new empty ArraySet instead of clearing the old one, so any other reference to the
     * previous set keeps its ids; the loop then clears every flag and notifyDataSetChanged
     * restyles all rows.
     */
    public void resetSelection() {
        plansViewModel.planPaths = new ArraySet<>();
        for (int i = 0; i < planPath.size() ;i++  ) {
            planPath.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

    public interface PlanClickListener {
        void onPlanClicked(String planId);
    }

    /**
     * Caches the row's views; parent is the container whose background shows the selection.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name, tvFromAya, tvToAya, tvToSurah, tvFromSurah;
        private ImageView checkImageView;
        private ConstraintLayout parent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);


            name = itemView.findViewById(R.id.name);
            checkImageView = itemView.findViewById(R.id.checkImageView);
            parent = itemView.findViewById(R.id.container_layout);
            tvFromAya = itemView.findViewById(R.id.from_aya_tv);
            tvToAya = itemView.findViewById(R.id.to_aya_tv);
            tvToSurah = itemView.findViewById(R.id.to_surah_tv);
            tvFromSurah = itemView.findViewById(R.id.from_surah_tv);


        }
    }
}
