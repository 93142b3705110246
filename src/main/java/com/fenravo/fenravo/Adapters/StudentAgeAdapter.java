/*
 * Shows a list of student age options as a single choice list, where one row at a time is drawn as
 * selected. The selected index starts from the constructor value and is kept in the adapter.
 * Tapping a row moves the selection there, redraws the old and new rows, and reports the index to
 * the listener. Rows are bound from the given list in its order, so the list's size and order
 * decide what is shown.
 */
package com.fenravo.fenravo.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.utils.PlanEnums;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.viewModel.PlansViewModel;

import java.util.List;

public class StudentAgeAdapter extends RecyclerView.Adapter<StudentAgeAdapter.ViewHolder> {
    private final List<PlanEnums.StudentAge> studentAgeList;
    /**
     * Index of the highlighted row; a value that matches no row position, such as -1, leaves every
     * row drawn as unselected.
     */
    private int selectedPosition;
    private PlanClickListener planClickListener;
    private PlansViewModel plansViewModel;
    private Context context;

    public StudentAgeAdapter(Context context, List<PlanEnums.StudentAge> studentAgeList, PlansViewModel plansViewModel, PlanClickListener planClickListener, int selectedPosition) {
        this.context = context;
        this.studentAgeList = studentAgeList;
        this.plansViewModel = plansViewModel;
        this.planClickListener = planClickListener;
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.student_age_row, parent, false);
        return new ViewHolder(view);

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PlanEnums.StudentAge studentAge = studentAgeList.get(position);

        holder.name.setText(studentAge.value);

        // The text color, check mark and background all use the same comparison, so a row's three
        // selected looks always change together.
        holder.name.setTextColor(selectedPosition == position ?
                holder.itemView.getContext().getResources().getColor(R.color.colorWhite) :
                holder.itemView.getContext().getResources().getColor(R.color.black));
        // INVISIBLE rather than GONE keeps the check mark's space, so the row layout does not
        // shift when the selection moves.
        holder.checkImageView.setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
        holder.containerLayout.setBackgroundResource(selectedPosition == position ? R.drawable.selected_shape_rectangle : R.drawable.un_selected_shape_rectangle);

        // The position used in this listener is the one captured when this row was last bound.
        holder.itemView.setOnClickListener(view -> {
            if (position == RecyclerView.NO_POSITION) return;
            // The old row is refreshed first, while selectedPosition still names it; with row 2
            // selected and row 4 tapped, rows 2 and 4 are rebound, and row 4 turns white with its
            // check shown.
            notifyItemChanged(selectedPosition);
            selectedPosition = position;
            notifyItemChanged(position);
            if (planClickListener != null){
                planClickListener.onPlanClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return studentAgeList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView checkImageView;
        private ConstraintLayout containerLayout;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            containerLayout = view.findViewById(R.id.container_layout);
            checkImageView = view.findViewById(R.id.checkImageView);
        }
    }

    public void resetSelection() {


    }

    /**
     * Receives the index of the tapped row after the highlight has already moved to it.
     */
    public interface PlanClickListener {
        void onPlanClicked(int position);
    }
}
