/*
 * Adds swipe-to-delete to a RecyclerView: rows can be swiped in one given direction but never
 * dragged, and while a row moves, a colored background and a white delete icon are painted in the
 * uncovered area. Subclasses supply onSwiped, which ItemTouchHelper calls once a row passes the
 * swipe threshold. The constructor prepares the paint, drawable and icon size once, and
 * onChildDraw reuses them on every frame. It skips drawing for the single position passed as
 * preventedSwipePosition.
 */
package com.fenravo.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.R;

public abstract class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    private Paint mClearPaint;
    private ColorDrawable mBackground;
    @ColorInt
    private int backgroundColor;
    private Drawable deleteDrawable;
    Context mContext;
    private int preventedSwipePosition;
    private int direction;


    private int intrinsicWidth;
    private int intrinsicHeight;


    /**
     * direction is an ItemTouchHelper flag such as LEFT or RIGHT, and the drag directions are 0 so
     * rows never reorder. The icon sizes stay 0 if the drawable is not found.
     */
    public SwipeToDeleteCallback(Context context, int direction, int preventedSwipePosition) {
        super(0, direction);
        mContext = context;

        mBackground = new ColorDrawable();
        backgroundColor = Color.parseColor("#b80f0a");
        mClearPaint = new Paint();
        // CLEAR mode erases pixels instead of painting them; it is used to wipe the uncovered area
        // when a swipe is cancelled.
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        deleteDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_delete_forever_black_24dp);

        if (deleteDrawable != null) {
            DrawableCompat.setTint(DrawableCompat.wrap(deleteDrawable), ContextCompat.getColor(context, R.color.colorWhite));

            intrinsicWidth = deleteDrawable.getIntrinsicWidth();
            intrinsicHeight = deleteDrawable.getIntrinsicHeight();
        }

        this.preventedSwipePosition = preventedSwipePosition;
        this.direction = direction;

    }

    /**
     * Ignores which row is asked about and returns the same flags for every position, including
     * preventedSwipePosition.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, direction);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
        return false;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int viewHolderPosition = viewHolder.getBindingAdapterPosition();
        // For the blocked position the method returns before super.onChildDraw, so neither the row
        // translation nor the background is drawn.
        if (viewHolderPosition == preventedSwipePosition) {
            return;
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        View itemView = viewHolder.itemView;
        int itemHeight = itemView.getHeight();
        // dX back at 0 with no touch active means the row settled back without being swiped.
        boolean isCancelled = dX == 0 && !isCurrentlyActive;

        if (isCancelled) {
            clearCanvas(c, itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }

        mBackground.setColor(backgroundColor);

        // For any direction other than LEFT, the colored area runs from the row's left edge to
        // left + dX; for LEFT it runs from right + dX to the right edge. Example: a row spanning 0
        // to 1080 with dX = -300 gives 780 to 1080.
        int left = itemView.getLeft();
        int right = itemView.getLeft() + (int) dX;
        if (direction == ItemTouchHelper.LEFT) {
            right = itemView.getRight();
            left = itemView.getRight() + (int) dX;
        }
        mBackground.setBounds(left, itemView.getTop(), right, itemView.getBottom());

        mBackground.draw(c);

        // Centers the icon vertically and reuses the same gap as its margin from the right edge.
        // Example: with height 200 and icon height 48 the margin is 76, so for LEFT the icon spans
        // right - 124 to right - 76.
        int deleteIconTop = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
        int deleteIconMargin = (itemHeight - intrinsicHeight) / 2;
        // For RIGHT the horizontal bounds are fixed at 20 and 140 pixels, so the icon is drawn 120
        // wide whatever intrinsicWidth is.
        int deleteIconLeft = direction == ItemTouchHelper.RIGHT ? 20 : itemView.getRight() - deleteIconMargin - intrinsicWidth;
        int deleteIconRight = direction == ItemTouchHelper.RIGHT ? 140 : itemView.getRight() - deleteIconMargin;
        int deleteIconBottom = deleteIconTop + intrinsicHeight;


        deleteDrawable.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
        deleteDrawable.draw(c);


        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    private void clearCanvas(Canvas c, Float left, Float top, Float right, Float bottom) {
        c.drawRect(left, top, right, bottom, mClearPaint);
    }

    /**
     * A row must move 70% of its width before it counts as swiped; on a 1080-pixel row that is 756
     * pixels.
     */
    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return 0.7f;
    }
}
