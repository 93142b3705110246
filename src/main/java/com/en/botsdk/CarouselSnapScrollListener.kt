/*
 * Updates a snapping carousel's arrows after each scroll, based on the card the holder's snap
 * helper treats as centred. It stores the item count on the holder. It passes the first and last
 * fully visible positions to the holder's clearScrollState and clearOffset, then finds the snapped
 * position. That position decides whether each arrow is shown.
 */
package com.en.botsdk

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.en.botsdk.ui.models.UserMessage
import com.en.botsdk.util.hideView
import com.en.botsdk.util.showView

class CarouselSnapScrollListener
    (private val manager: GridLayoutManager,
     private val holder: MessageListAdapter.SnapCarouselViewHolder,
     params: ViewGroup.LayoutParams,
     message: UserMessage) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        holder.scrollOffset = manager.itemCount
        // Each holder call is made first with -1 and then again with the newly read visible
        // position.
        holder.clearScrollState(-1)
        holder.clearOffset(-1)
        // position stays at -1 when there is no snap helper or no snapped view, and the arrow
        // block below is then skipped.
        holder.position = -1
        holder.clearScrollState(manager.findFirstCompletelyVisibleItemPosition())
        holder.clearOffset(manager.findLastCompletelyVisibleItemPosition())
        if (holder.snapHelper != null) {
            val centerView = holder.snapHelper?.findSnapView(manager)
            if (centerView != null) {
                holder.position = manager.getPosition(centerView)
            }
        }
        // Arrows are shown only when a neighbouring card exists on that side of the snapped one
        if (holder.position != -1) {
            // With 4 cards, snapping to index 3 equals scrollOffset - 1, so the right arrow is
            // hidden.
            if (holder.position == holder.scrollOffset - 1) {
                holder.containerView.findViewById<ImageView>(R.id.carousel_view_right_arrow).hideView()
            } else {
                holder.containerView.findViewById<ImageView>(R.id.carousel_view_right_arrow).showView()
            }
            if (holder.position != 0) {
                holder.containerView.findViewById<ImageView>(R.id.carousel_view_left_arrow).showView()
            } else {
                holder.containerView.findViewById<ImageView>(R.id.carousel_view_left_arrow).hideView()
            }
        }
        super.onScrolled(recyclerView, dx, dy)
    }

}
