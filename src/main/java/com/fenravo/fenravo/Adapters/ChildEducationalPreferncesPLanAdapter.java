/*
 * Lists education plans as rows the user picks one at a time. The chosen id lives in
 * educationalPlanSelected and a selected flag lives on each EducationPlan. Binding turns the flag
 * on for the plan whose id matches and styles the row from that flag. A click records the id and
 * clears every flag plus the shared static MyPreferenceFragment.normalPaths through
 * resetSelection. It then marks the clicked plan and reports it to the
 * OnChildDependentEducationPlanItemSelected listener.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.fenravo.Model.Child.EducationPlan;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.view.dependents.child.OnChildDependentEducationPlanItemSelected;
import com.fenravo.fenravo.view.plan.MyPreferenceFragment;

import java.util.List;

import timber.log.Timber;

public class ChildEducationalPreferncesPLanAdapter extends RecyclerView.Adapter<ChildEducationalPreferncesPLanAdapter.ViewHolder> {

    private  Context context;
    private final List<EducationPlan> normalPathModels;

    OnChildDependentEducationPlanItemSelected selectListener;


    /**
     * Id of the chosen plan; it starts empty, so no plan matches until setSelectedItem or a click
     * sets it.
     */
    String educationalPlanSelected = "";
    public ChildEducationalPreferncesPLanAdapter(Context context, List<EducationPlan> normalPathModels , OnChildDependentEducationPlanItemSelected selectListener) {
        this.context = context;
        this.normalPathModels = normalPathModels;
        this.selectListener = selectListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_educational_child_plan, parent, false);

        return new ViewHolder(view);
    }


    /**
     * Only stores the id; rows restyle on their next bind, so call it before the list shows or
     * follow it with a notify call. The id must be non-null because onBindViewHolder calls equals
     * on it.
     */
    public void setSelectedItem(String educationPlanId){
        this.educationalPlanSelected = educationPlanId;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EducationPlan entity = normalPathModels.get(position);
        // A match sets the model's flag and it stays set; binding never clears it, only
        // resetSelection does.
        if (educationalPlanSelected.equals(entity.getId())){
            entity.setSelected(true);
        }
        if (entity.getSelected()){
            holder.containerLayout.setBackgroundResource(entity.getSelected() ? R.drawable.selected_shape_rectangle : R.drawable.un_selected_shape_rectangle);
            holder.name.setTextColor(entity.getSelected() ? holder.itemView.getContext().getResources().getColor(R.color.colorWhite) : holder.itemView.getContext().getResources().getColor(R.color.colorBlack)
            );
        }

        holder.name.setText(entity.getName());
        // Styling runs for every row, selected or not, since a recycled holder would otherwise
        // keep another plan's colour, check mark and background.
        holder.name.setTextColor(entity.getSelected() ?
                holder.itemView.getContext().getResources().getColor(R.color.colorWhite) : holder.itemView.getContext().getResources().getColor(R.color.colorBlack)
        );
        holder.checkImageView.setVisibility(entity.getSelected() ? View.VISIBLE : View.INVISIBLE);
        holder.containerLayout.setBackgroundResource(entity.getSelected() ? R.drawable.selected_shape_rectangle : R.drawable.un_selected_shape_rectangle);
        // Order matters here: resetSelection clears all flags first, so the toggle below always
        // turns the clicked plan on, never off. The notifyDataSetChanged inside it rebinds the
        // rows, and the stored id keeps this plan selected there.
        holder.itemView.setOnClickListener(view -> {
            educationalPlanSelected = entity.getId();
            resetSelection();
            entity.setSelected(!entity.getSelected());
            holder.name.setTextColor(entity.getSelected() ? holder.itemView.getContext().getResources().getColor(R.color.colorWhite) : holder.itemView.getContext().getResources().getColor(R.color.colorBlack)
            );
            holder.checkImageView.setVisibility(entity.getSelected() ? View.VISIBLE : View.INVISIBLE);
            holder.containerLayout.setBackgroundResource(entity.getSelected() ? R.drawable.selected_shape_rectangle : R.drawable.un_selected_shape_rectangle);
            Timber.i("onBindViewHolder: " + MyPreferenceFragment.normalPaths);
            selectListener.OnChildDependentEducationPlanItemSelected(entity);
        });
    }
    @Override
    public int getItemCount() {
        return normalPathModels.size();
    }

    /**
     * Replaces the static normalPaths set in MyPreferenceFragment with a new empty one, clears the
     * flag on every plan and redraws all rows.
     */
    public void resetSelection() {
        MyPreferenceFragment.normalPaths = new ArraySet<>();
        for (int i = 0; i < normalPathModels.size(); i++) {
            normalPathModels.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }


  /**
   * Holds the name label, container and check mark, looked up once per inflated row.
   */
  class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name, description;
        private ConstraintLayout containerLayout;
        private ImageView checkImageView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            containerLayout = itemView.findViewById(R.id.container_layout);
            checkImageView = itemView.findViewById(R.id.checkImageView);
        }
    }

    }
