/*
 * Keeps a grid carousel's left and right arrows in step with its scroll position. On each scroll
 * it records the item count and the first and last fully visible positions on the holder, then
 * shows or hides each arrow. The click listeners reset and reuse these same fields.
 */
package com.en.botsdk

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.en.botsdk.ui.models.UserMessage
import com.en.botsdk.util.hideView
import com.en.botsdk.util.showView

internal class CarouselGridScrollListener
    (private val manager: GridLayoutManager,
     private val holder: MessageListAdapter.CarouselViewHolder,
     carouselAdapter: CarouselAdapter,
     message: UserMessage) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // scrollOffset holds the total card count, not a pixel offset.
        holder.scrollOffset = manager.itemCount
        holder.position = -1
        holder.previousPosition = -1
        holder.position = manager.findFirstCompletelyVisibleItemPosition()
        holder.previousPosition = manager.findLastCompletelyVisibleItemPosition()
        // Arrows are left as they are while either end position is unknown, for example during a
        // partial scroll.
        if (holder.previousPosition != -1 && holder.position != -1) {
            // With 5 cards, the last fully visible index 4 equals 5 - 1, so the right arrow is
            // hidden.
            if (holder.previousPosition == holder.scrollOffset - 1) {
                holder.containerView.findViewById<ImageView>(R.id.carousel_view_right_arrow).hideView()
            } else {
                holder.containerView.findViewById<ImageView>(R.id.carousel_view_right_arrow).showView()
            }
            // The left arrow shows only when the first fully visible card is not the first card.
            if (holder.position != 0) {
                holder.containerView.findViewById<ImageView>(R.id.carousel_view_left_arrow).showView()
            } else {
                holder.containerView.findViewById<ImageView>(R.id.carousel_view_left_arrow).hideView()
            }
        }
        super.onScrolled(recyclerView, dx, dy)
    }

}
