/*
 * Scrolls a grid carousel forward by one card when its "next" control is tapped, using the last
 * fully visible position from the layout manager. It writes position fields on the shared carousel
 * holder that the scroll listener also rewrites.
 */
package com.en.botsdk

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.en.botsdk.ui.models.UserMessage

internal class CarouselGridNextListener
    (private val recyclerView: RecyclerView,
     private val manager: GridLayoutManager,
     private val holder: MessageListAdapter.CarouselViewHolder,
     carouselAdapter: CarouselAdapter,
     private val message: UserMessage):
    View.OnClickListener {

    override fun onClick(v: View?) {
        // Resets the holder's scroll fields and stores the current item count in scrollOffset
        // before the visible position is read.
        holder.position = -1
        holder.previousPosition = -1
        holder.scrollOffset = manager.itemCount
        holder.previousPosition = manager.findLastCompletelyVisibleItemPosition()
        // findLastCompletelyVisibleItemPosition gives -1 when no card is fully visible, so the tap
        // is ignored; with last visible index 2 the list scrolls to 3.
        if (holder.previousPosition != -1) {
            if (holder.previousPosition != message.carouselData.carousalCardModel.size) {
                recyclerView.smoothScrollToPosition(holder.previousPosition + 1)
            }
        }
    }
}
