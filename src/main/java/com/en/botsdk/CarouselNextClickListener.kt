/*
 * Moves a snapping carousel forward by one card from the card its snap helper currently centres.
 * It reads the snap helper stored on the holder and leaves the holder's fields unchanged.
 */
package com.en.botsdk

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.en.botsdk.ui.models.UserMessage

class CarouselNextClickListener
    (private val recyclerView: RecyclerView,
     private val manager: GridLayoutManager,
     private val holder: MessageListAdapter.SnapCarouselViewHolder,
     params: ViewGroup.LayoutParams,
     private val message: UserMessage) : View.OnClickListener {

    override fun onClick(v: View?) {
        val carouselRecyclerView =
            holder.containerView.findViewById<RecyclerView>(R.id.bot_response_carousel_recycler_view)
        // Acts only when the carousel's RecyclerView has a fling listener installed, which
        // attaching a SnapHelper does.
        if (carouselRecyclerView.onFlingListener != null) {
            val centerView = holder.snapHelper?.findSnapView(manager)
            if (centerView != null) {
                // Converts the snapped view into its adapter position, for example 1, then scrolls
                // to 2.
                val position = manager.getPosition(centerView)
                if (position != message.carouselData.carousalCardModel.size) {
                    recyclerView.smoothScrollToPosition(position + 1)
                }
            }
        }
    }

}
