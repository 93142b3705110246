/*
 * Shows a list of child education paths as selectable cards, with one path selected at a time, and
 * reports that path to an OnChildDependentEducationPathItemSelected listener. The selected id
 * lives in educationalPathSelected. onBindViewHolder compares each row's id with it, marks the
 * match selected, notifies the listener and styles the row. A click stores the row's id, calls
 * resetSelection to clear every model's flag and redraw the list, then selects the clicked row.
 * resetSelection also replaces the shared MyPreferenceFragment.normalPaths set with an empty one.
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

import com.fenravo.fenravo.Model.Child.ChildEducationData;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.view.dependents.child.OnChildDependentEducationPathItemSelected;
import com.fenravo.fenravo.view.plan.MyPreferenceFragment;

import java.util.List;

import timber.log.Timber;

public class ChildEducationalPreferncesPathAdapter  extends RecyclerView.Adapter<ChildEducationalPreferncesPathAdapter.ViewHolder>  {

    /**
     * Id of the selected path. It starts as null and binding calls equals on it, so
     * setSelectedItem must give it a value before the first row is bound.
     */
    String educationalPathSelected;

    /**
     * List owned by the caller. Binding and clicks change each model's selected flag in place.
     */
    private final List<ChildEducationData> normalPathModels;
    private Context context;
    OnChildDependentEducationPathItemSelected selectListener;


    public ChildEducationalPreferncesPathAdapter(Context context, List<ChildEducationData> normalPathModels,
                                                 OnChildDependentEducationPathItemSelected selectListener) {

        this.context = context;
        this.normalPathModels = normalPathModels;
        this.selectListener = selectListener;



    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_educational_child_path, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        ChildEducationData path = normalPathModels.get(position);
        holder.name.setText(path.getName());
        holder.description.setText(path.getDiscription());

        // Styles the row from the model's current flag: white text, visible check icon and the
        // selected background when set; black text, hidden icon and the unselected background
        // otherwise.
        holder.name.setTextColor(path.getSelected() ?
                holder.itemView.getContext().getResources().getColor(R.color.colorWhite) :
                holder.itemView.getContext().getResources().getColor(R.color.colorBlack));

        holder.description.setTextColor(path.getSelected() ?
                holder.itemView.getContext().getResources().getColor(R.color.colorWhite) :
                holder.itemView.getContext().getResources().getColor(R.color.colorBlack));

        holder.checkImageView.setVisibility(path.getSelected()? View.VISIBLE : View.INVISIBLE);

        holder.containerLayout.setBackgroundResource(path.getSelected() ? R.drawable.selected_shape_rectangle : R.drawable.un_selected_shape_rectangle);

        // A matching id forces the model selected and fires the listener. The listener is
        // therefore called again each time the selected row is bound, including after the redraw
        // that a click triggers.
        if(educationalPathSelected.equals(path.getId())){
            path.setSelected(true);
            selectListener.OnChildDependentEducationPathItemSelected(path);
        }




        // Re-applies background and text colors because the id match above may have just turned
        // the flag on after the first styling pass.
        if (path.getSelected()) {
            holder.containerLayout.setBackgroundResource(!path.getSelected() ? R.drawable.un_selected_shape_rectangle : R.drawable.selected_shape_rectangle);
            holder.description.setTextColor(path.getSelected() ?
                    holder.itemView.getContext().getResources().getColor(R.color.colorWhite) :
                    holder.itemView.getContext().getResources().getColor(R.color.colorBlack));
            holder.name.setTextColor(path.getSelected() ?
                    holder.itemView.getContext().getResources().getColor(R.color.colorWhite) :
                    holder.itemView.getContext().getResources().getColor(R.color.colorBlack));

        }



        holder.itemView.setOnClickListener(v -> {
            // Stores the id first so that rows rebound after notifyDataSetChanged select this item
            // again through the id match.
            educationalPathSelected = path.getId();
            // Clears every model's flag before the toggle, so at most one model stays selected.
            resetSelection();
            // After the reset the flag is always false, so this toggle always selects the clicked
            // row. For example, clicking an already selected row leaves it selected.
            path.setSelected(!path.getSelected());

            holder.name.setTextColor(path.getSelected() ?
                    holder.itemView.getContext().getResources().getColor(R.color.colorWhite) :
                    holder.itemView.getContext().getResources().getColor(R.color.colorBlack));
            holder.description.setTextColor(path.getSelected() ?
                    holder.itemView.getContext().getResources().getColor(R.color.colorWhite) :
                    holder.itemView.getContext().getResources().getColor(R.color.colorBlack));

            holder.checkImageView.setVisibility(path.getSelected() ? View.VISIBLE : View.INVISIBLE);

            holder.containerLayout.setBackgroundResource(path.getSelected() ? R.drawable.selected_shape_rectangle : R.drawable.un_selected_shape_rectangle);


            Timber.i("onBindViewHolder: " + MyPreferenceFragment.normalPaths);

            // Reports the now selected path. The redraw queued by resetSelection can report it
            // again through the id match in binding.
            selectListener.OnChildDependentEducationPathItemSelected(path);
        });
    }

    @Override
    public int getItemCount() {
        return normalPathModels.size();
    }
    /**
     * Sets the id to pre-select. It takes effect on the next bind, since no redraw is requested
     * here.
     */
    public void setSelectedItem(String id){
        educationalPathSelected = id;
    }





    /**
     * Replaces the shared MyPreferenceFragment.normalPaths with an empty set, clears every model's
     * selected flag and redraws the whole list. educationalPathSelected is left unchanged.
     */
    public void resetSelection() {
        MyPreferenceFragment.normalPaths = new ArraySet<>();
        for (int i = 0; i < normalPathModels.size(); i++) {
            normalPathModels.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the name and description texts, check icon and container looked up from
     * item_educational_child_path.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name , description;
        private ConstraintLayout containerLayout;

        private ImageView checkImageView;

        public ViewHolder(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.name);
            containerLayout = (ConstraintLayout) itemView.findViewById(R.id.container_layout);
            description = itemView.findViewById(R.id.description);
            checkImageView = itemView.findViewById(R.id.checkImageView);

        }
    }


}
