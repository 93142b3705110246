/*
 * Swipe callback for a RecyclerView ItemTouchHelper. For PlansAdapter.PlanPathViewHolder rows, it
 * moves and draws only each row's viewForeground through the default UI util, so whatever sits
 * behind that view shows while the row slides. A finished swipe goes to the
 * RecyclerItemTouchHelperListener given at construction, along with the row's binding adapter
 * position. Removing the row is left to that listener. Rows of other holder types get no
 * selection, drawing or clearing work from this callback.
 */
package com.fenravo.fenravo.view.plan;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.fenravo.Adapters.PlansAdapter;

public class DeletePlanTouchListener extends ItemTouchHelper.SimpleCallback{

    /**
     * Receives every completed swipe. It is called without a null check, so the constructor must
     * be given a real listener.
     */
    private RecyclerItemTouchHelperListener listener;
    public DeletePlanTouchListener(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }
    /**
     * Reports every move as accepted without touching the adapter, so a drag changes no data.
     */
    @Override    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return true;
    }
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes a null holder when the gesture ends, and this test skips that
        // case.
        if (viewHolder != null && viewHolder instanceof PlansAdapter.PlanPathViewHolder) {
            final View foregroundView = ((PlansAdapter.PlanPathViewHolder) viewHolder).viewForeground;
            getDefaultUIUtil().onSelected(foregroundView);
        }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                int actionState, boolean isCurrentlyActive) {
        if (viewHolder instanceof PlansAdapter.PlanPathViewHolder) {
            // Get the view which represents the foreground of the row
            final View foregroundView = ((PlansAdapter.PlanPathViewHolder)viewHolder).viewForeground;

            getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY,
                    actionState, isCurrentlyActive);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof PlansAdapter.PlanPathViewHolder) {
            final View foregroundView = ((PlansAdapter.PlanPathViewHolder) viewHolder).viewForeground;

            // Resets the translation the swipe left on the foreground view, so a reused row is not
            // drawn still shifted.
            getDefaultUIUtil().clearView(foregroundView);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        if (viewHolder instanceof PlansAdapter.PlanPathViewHolder) {
            // Get the view which represents the foreground of the row
            final View foregroundView = ((PlansAdapter.PlanPathViewHolder)viewHolder).viewForeground;

            // Translates only the foreground by dX. The row's other children stay where they are
            // and show through.
            getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY,
                    actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

       // The binding adapter position is the index in this holder's own adapter. It can be
       // RecyclerView.NO_POSITION (-1) if the row was unbound before the swipe ended, so the
       // listener has to check it before using it as an index.
       listener.onSwiped(viewHolder, direction, viewHolder.getBindingAdapterPosition());
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    public interface RecyclerItemTouchHelperListener {
        /**
         * The position is read when the swipe completes, not when it starts.
         */
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
