/*
 * Adds drag and swipe handling to RecyclerView rows through ItemTouchHelper. A swipe is passed to
 * a listener together with the row's current position. For notification and stored-account rows,
 * the selection, drawing and reset calls are applied to the holder's viewForeground instead of the
 * whole row. This lets the foreground slide while whatever lies behind it stays in place. For any
 * other holder type, a null view is passed to the default UI helper.
 */
package com.fenravo.fenravo.Adapters;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    /**
     * Receives every completed swipe; it is required, since onSwiped calls it without a null
     * check.
     */
    private RecyclerItemTouchHelperListener listener;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Reports every move as accepted. Whether dragging starts at all depends on the dragDirs
        // given to the constructor.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Passes the binding position as it is at the moment the swipe completes, so the listener
        // can remove that row from its adapter.
        listener.onSwiped(viewHolder, direction, viewHolder.getBindingAdapterPosition());
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper calls this with a null holder when the action state returns to idle, so
        // nothing is selected in that case.
        if (viewHolder != null) {
            View foregroundView = null;
            // Only these two holder types expose a foreground. For other holders, foregroundView
            // stays null.
            if(viewHolder instanceof NotificationsAdapter.NotificationsViewHolder){
                foregroundView = ((NotificationsAdapter.NotificationsViewHolder) viewHolder).viewForeground;
            }else if(viewHolder instanceof StoredAccountsAdapter.StoredAccountsViewHolder){
                foregroundView = ((StoredAccountsAdapter.StoredAccountsViewHolder) viewHolder).viewForeground;
            }
            getDefaultUIUtil().onSelected(foregroundView);
        }
    }

    @Override
    public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View foregroundView = null;
        if(viewHolder instanceof NotificationsAdapter.NotificationsViewHolder){
            foregroundView = ((NotificationsAdapter.NotificationsViewHolder) viewHolder).viewForeground;
        }else if(viewHolder instanceof StoredAccountsAdapter.StoredAccountsViewHolder){
            foregroundView = ((StoredAccountsAdapter.StoredAccountsViewHolder) viewHolder).viewForeground;
        }
        // The default helper draws the foreground offset by dX and dY. The rest of the row is not
        // moved, so anything behind the foreground becomes visible during the swipe.
        getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        View foregroundView = null;
        if(viewHolder instanceof NotificationsAdapter.NotificationsViewHolder){
            foregroundView = ((NotificationsAdapter.NotificationsViewHolder) viewHolder).viewForeground;
        }else if(viewHolder instanceof StoredAccountsAdapter.StoredAccountsViewHolder){
            foregroundView = ((StoredAccountsAdapter.StoredAccountsViewHolder) viewHolder).viewForeground;
        }
        // Resets the foreground view after the gesture ends or is cancelled, so a recycled row
        // does not keep its offset.
        getDefaultUIUtil().clearView(foregroundView);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View foregroundView = null;
        if(viewHolder instanceof NotificationsAdapter.NotificationsViewHolder){
            foregroundView = ((NotificationsAdapter.NotificationsViewHolder) viewHolder).viewForeground;
        }else if(viewHolder instanceof StoredAccountsAdapter.StoredAccountsViewHolder){
            foregroundView = ((StoredAccountsAdapter.StoredAccountsViewHolder) viewHolder).viewForeground;
        }
        getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        // Only delegates to the superclass, so swipe directions resolve against the layout
        // direction in the standard way.
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
