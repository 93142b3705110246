/*
 * Moves a snapping carousel back by one card from the snapped card, as long as that card is not
 * the first one.
 */
package com.en.botsdk

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.en.botsdk.ui.models.UserMessage

class CarouselPrevClickListener
    (private val recyclerView: RecyclerView,
     private val manager: GridLayoutManager,
     private val holder: MessageListAdapter.SnapCarouselViewHolder,
     params: ViewGroup.LayoutParams,
     message: UserMessage) : View.OnClickListener {

    override fun onClick(v: View?) {
        val carouselRecyclerView =
            holder.containerView.findViewById<RecyclerView>(R.id.bot_response_carousel_recycler_view)
        // The tap is ignored when there is no fling listener, no snap helper, or no snapped view.
        if (carouselRecyclerView.onFlingListener != null) {
            val centerView = holder.snapHelper?.findSnapView(manager)
            if (centerView != null) {
                val position = manager.getPosition(centerView)
                // Position 0 has no previous card; from 2 it scrolls to 1.
                if (position != 0) {
                    recyclerView.smoothScrollToPosition(position - 1)
                }
            }
        }
    }

}
