/*
 * Scrolls a grid carousel back by one card when its "previous" control is tapped, based on the
 * first fully visible position. It resets the same holder fields as the forward listener.
 */
package com.en.botsdk

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.en.botsdk.ui.models.UserMessage

internal class CarouselGridPrevListener
    (private val recyclerView: RecyclerView,
     private val manager: GridLayoutManager,
     private val holder : MessageListAdapter.CarouselViewHolder,
     carouselAdapter: CarouselAdapter,
     message: UserMessage):
    View.OnClickListener {

    override fun onClick(v: View?) {
        holder.position = -1
        holder.previousPosition = -1
        holder.scrollOffset = manager.itemCount
        holder.position = manager.findFirstCompletelyVisibleItemPosition()
        // -1 means no card is fully visible; at index 0 there is no earlier card, so nothing
        // scrolls. From index 3 it scrolls to 2.
        if (holder.position != -1) {
            if (holder.position != 0) {
                recyclerView.smoothScrollToPosition(holder.position - 1)
            }
        }
    }
}
