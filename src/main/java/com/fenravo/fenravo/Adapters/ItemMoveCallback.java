/*
 * Lets a user reorder rows by long-press dragging up or down, with swiping turned off. Each time a
 * dragged row passes another, ItemTouchHelper calls onMove. onMove passes both bound positions to
 * the ItemTouchHelperContract, which has to reorder its own data. The callback takes effect once
 * it is wrapped in an ItemTouchHelper attached to the RecyclerView.
 */
package com.fenravo.fenravo.Adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemMoveCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperContract mAdapter;

    public ItemMoveCallback(ItemTouchHelperContract adapter) {
        mAdapter = adapter;
    }


    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drag is allowed only vertically, and the zero swipe flags block swiping in every
        // direction.
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        // Positions are the bound adapter positions of the dragged row and the row it is passing
        // over.
        mAdapter.onRowMoved(source.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        // Returning true tells ItemTouchHelper the move happened, so the drag carries on from the
        // new position.
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press starts a drag without any handle view.
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {


    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof FavoriteTeachersAdapter.ViewHolder) {
                FavoriteTeachersAdapter.ViewHolder myViewHolder = (FavoriteTeachersAdapter.ViewHolder) viewHolder;
            }

        }

        // The base implementation still runs for every state change, so default drag handling is
        // kept.
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Called when a drag ends; the base call resets the row's drag translation and elevation.
        super.clearView(recyclerView, viewHolder);

        if (viewHolder instanceof FavoriteTeachersAdapter.ViewHolder) {
            FavoriteTeachersAdapter.ViewHolder myViewHolder = (FavoriteTeachersAdapter.ViewHolder) viewHolder;
        }
    }

    public interface ItemTouchHelperContract {

        /**
         * Called once for each step of a drag, so dragging a row past three others gives three
         * calls with adjacent positions.
         */
        void onRowMoved(int fromPosition, int toPosition);

    }
}
