/*
 * Shows weekly session options as selectable cards, with one selected at a time, and reports
 * clicks to an OnChildDependentEducationSessionsItemSelected listener. The chosen id is held in
 * educationalSessionSelected, and binding marks the matching model selected before styling the
 * row. A click stores the id and calls resetSelection, which empties the shared
 * MyPreferenceFragment.normalPaths set, clears all flags and redraws the list. The click then
 * selects and styles the clicked row and notifies the listener. Binding itself never calls the
 * listener.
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

import com.fenravo.fenravo.Model.Child.SessionPerWeek;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.view.dependents.child.OnChildDependentEducationSessionsItemSelected;
import com.fenravo.fenravo.view.plan.MyPreferenceFragment;

import java.util.List;

import timber.log.Timber;

public class ChildEducationalPreferncesSessionsAdapter extends RecyclerView.Adapter<ChildEducationalPreferncesSessionsAdapter.ViewHolder> {
    /**
     * Starts as an empty string so the equals call in binding works before setSelectedItem is
     * called.
     */
    String educationalSessionSelected = "";

    private final List<SessionPerWeek> normalPathModels;
    private Context context;
    OnChildDependentEducationSessionsItemSelected selectListener;


    public ChildEducationalPreferncesSessionsAdapter(Context context, List<SessionPerWeek> normalPathModels, OnChildDependentEducationSessionsItemSelected selectListener) {
        this.context = context;
        this.normalPathModels = normalPathModels;
        this.selectListener = selectListener;
    }

    /**
     * Takes effect on the next bind, since no redraw is requested here.
     */
    public void setSelectedItem(String id) {
        educationalSessionSelected = id;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_educational_child_sessions, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SessionPerWeek session = normalPathModels.get(position);

        // Runs before any styling, so a matching row is drawn as selected in the same pass. A
        // non-matching row keeps whatever flag its model already has.
        if(educationalSessionSelected.equals(session.getId())){
            session.setSelected(true);
        }


        if (session.getSelected()) {
            holder.containerLayout.setBackgroundResource(session.getSelected() ? R.drawable.selected_shape_rectangle : R.drawable.un_selected_shape_rectangle);
            holder.name.setTextColor(session.getSelected() ?
                    holder.itemView.getContext().getResources().getColor(R.color.colorWhite) :
                    holder.itemView.getContext().getResources().getColor(R.color.colorBlack));
        }
        holder.name.setText(session.getName());


        // Text color, check icon and background all follow the model's flag: white, visible and
        // selected shape when set; black, invisible and unselected shape otherwise.
        holder.name.setTextColor(session.getSelected() ?
                holder.itemView.getContext().getResources().getColor(R.color.colorWhite) :
                holder.itemView.getContext().getResources().getColor(R.color.colorBlack));

        holder.checkImageView.setVisibility(session.getSelected() ? View.VISIBLE : View.INVISIBLE);

        holder.containerLayout.setBackgroundResource(session.getSelected() ? R.drawable.selected_shape_rectangle : R.drawable.un_selected_shape_rectangle);


        holder.itemView.setOnClickListener(v -> {
            // Storing the id keeps this row selected when the redraw in resetSelection rebinds the
            // list.
            educationalSessionSelected = session.getId();

            resetSelection();
            // The reset just cleared the flag, so this always selects the clicked row, even one
            // that was already selected.
            session.setSelected(!session.getSelected());
            holder.name.setTextColor(session.getSelected() ?
                    holder.itemView.getContext().getResources().getColor(R.color.colorWhite) :
                    holder.itemView.getContext().getResources().getColor(R.color.colorBlack));


            holder.checkImageView.setVisibility(session.getSelected() ? View.VISIBLE : View.INVISIBLE);

            holder.containerLayout.setBackgroundResource(session.getSelected() ? R.drawable.selected_shape_rectangle : R.drawable.un_selected_shape_rectangle);


            Timber.i("onBindViewHolder: " + MyPreferenceFragment.normalPaths);


            // Reports the clicked session after its row has been restyled.
            selectListener.OnChildDependentEducationSessionsItemSelected(session);
        });
    }

    @Override
    public int getItemCount() {
        return normalPathModels.size();
    }


    /**
     * Empties the shared MyPreferenceFragment.normalPaths, clears every session's flag and redraws
     * all rows. educationalSessionSelected is not changed.
     */
    public void resetSelection() {
        MyPreferenceFragment.normalPaths = new ArraySet<>();
        for (int i = 0; i < normalPathModels.size(); i++) {
            normalPathModels.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the name text, container and check icon looked up from
     * item_educational_child_sessions.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name, number;
        private ConstraintLayout containerLayout;
        private ImageView checkImageView;

        public ViewHolder(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.name);
            containerLayout = itemView.findViewById(R.id.container_layout);
            checkImageView = itemView.findViewById(R.id.checkImageView);

        }
    }


}
