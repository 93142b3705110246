/*
 * Lets agent text messages in the chat list be swiped right so that releasing the row reports its
 * position to the listener, without the row ever being removed. getMovementFlags picks which rows
 * may move and stores the row's view. onChildDraw moves the row, caps it near 130dp and installs a
 * touch listener on the RecyclerView. drawSwipe tracks progress and fires one haptic tap at 100dp.
 * A release past 100dp calls onMessagesLoaded, and convertToAbsoluteDirection then voids the swipe
 * so the row springs back.
 */
package com.en.botsdk.ui

import android.content.Context
import android.graphics.Canvas
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.en.botsdk.MessageListAdapter
import com.en.botsdk.MessagesListener
import com.en.botsdk.util.DensityUtils
import kotlin.math.min

class SwipeReplyCallback(
    private val context: Context?,
    private val swipeControllerActions: MessagesListener
) : ItemTouchHelper.Callback() {

    /**
     * Row view read by drawSwipe and the touch listener; it is assigned in getMovementFlags, which
     * must run before any draw.
     */
    private lateinit var mView: View
    /**
     * dX of the last frame handed to super; onChildDraw compares against it to tell pulling
     * further right from pulling back.
     */
    private var lastDx: Float = 0f
    /**
     * True only while the latest touch event is UP or CANCEL; convertToAbsoluteDirection resets
     * it.
     */
    private var swipeFinished: Boolean = false
    private var lastFrameTime: Long = 0
    private var selectedViewHolder: ViewHolder? = null
    /**
     * Ramps from 0 to 1 while the row is held past 30dp; it decides whether another frame is
     * requested.
     */
    private var swipeProgress: Float = 0f
    /**
     * Limits haptic feedback to once per swipe; cleared when the row returns to 0.
     */
    private var hapticFired: Boolean = false
    private var swipeActive: Boolean = false

    private fun dpToPixels(value: Int) = DensityUtils.INSTANCE.dpToPx(value.toFloat(), context)

    private fun drawSwipe(canvas: Canvas) {
        if (selectedViewHolder == null) {
            return
        }

        val viewLeftDisplacement = mView.translationX

        val now = System.currentTimeMillis()
        // The frame delta is capped at 17ms, and the first frame (lastFrameTime 0) is capped too.
        // At 17ms a frame, progress rises 17/180 ≈ 0.094 per frame, so about 11 frames reach 1.
        val dT = min(17L, now - lastFrameTime)

        lastFrameTime = now

        if (viewLeftDisplacement >= dpToPixels(30)) {
            if (swipeProgress < 1f) {
                swipeProgress += dT / 180f
                if (swipeProgress > 1f) {
                    swipeProgress = 1f
                } else {

                    // Invalidating schedules another draw, which keeps the ramp advancing until it
                    // saturates.
                    mView.invalidate()
                }
            }
        } else if (viewLeftDisplacement <= 0) {
            swipeProgress = 0f
            swipeActive = false
            hapticFired = false
        } else {
            if (swipeProgress > 0f) {
                swipeProgress -= dT / 180f
                // Snapping to 0 below 0.1 ends the invalidate loop instead of creeping toward
                // zero.
                if (swipeProgress < 0.1f) {
                    swipeProgress = 0f

                } else {

                    mView.invalidate()
                }
            }
        }
        if (swipeActive && !hapticFired) {
            if (mView.translationX >= dpToPixels(100)) {
                mView.performHapticFeedback(
                    HapticFeedbackConstants.KEYBOARD_TAP,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
                hapticFired = true
            }

        }

    }

    private fun attachTouchListener(recyclerView: RecyclerView, viewHolder: ViewHolder) =
        recyclerView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val recyclerViewAdapter = recyclerView.adapter as MessageListAdapter
                val messages = recyclerViewAdapter.getMessageList()

                // Every touch event rewrites the flag. The 100dp threshold uses absolute
                // displacement.
                swipeFinished = event.action == MotionEvent.ACTION_CANCEL ||
                        event.action == MotionEvent.ACTION_UP
                if (swipeFinished &&
                    Math.abs(mView.translationX) >= dpToPixels(100)
                ) {

                    swipeControllerActions.onMessagesLoaded(viewHolder.adapterPosition, messages)
                }
                // Returning false leaves the event for the RecyclerView and ItemTouchHelper to
                // keep handling.
                return false
            }
        })

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        target: ViewHolder
    ): Boolean {

        return false
    }


    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {

    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
        val recyclerViewAdapter = recyclerView.adapter as MessageListAdapter
        val msgList = recyclerViewAdapter.getMessageList()
        val agentParticipationFile = msgList[viewHolder.adapterPosition].agentParticipationMessage?.agentMessage
        val botParticipationFile = msgList[viewHolder.adapterPosition].botResponseTypeFile?.data
        val botParticipationMessage = msgList[viewHolder.adapterPosition].imageMessage
        val senderType = msgList[viewHolder.adapterPosition].senderType


        mView = viewHolder.itemView

        // A row is swipeable, and only to the right, when its senderType is "agent" and it has no
        // agent file, bot file data or image; every other row gets 0 flags.
        if (senderType == "agent" && agentParticipationFile == null && botParticipationFile == null && botParticipationMessage == null) { //only agent text msgs will pop
            return makeMovementFlags(0, ItemTouchHelper.RIGHT)
        } else {

            return 0
        }

    }

    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        // After a release, returning 0 once tells ItemTouchHelper the direction is not allowed, so
        // the row animates back instead of being swiped out. Clearing the flag lets later gestures
        // work.
        if (swipeFinished) {
            swipeFinished = false
            return 0
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection)
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // The listener is reinstalled on each swipe frame, replacing the previous one, and
            // captures this viewHolder for the release callback.
            attachTouchListener(recyclerView, viewHolder)
        }
        // Caps the drag: once the row is at least 130dp right and dX is not shrinking, super is
        // skipped and the view stays put. For example, pulling from 130dp to 150dp is ignored,
        // while pulling back to 120dp moves the row again.
        if (!(mView.translationX >= dpToPixels(130) && dX >= lastDx)) {
            super.onChildDraw(
                canvas,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
            lastDx = dX
            swipeActive = true
        }
        // drawSwipe returns early without a selected holder, so this is set before it runs, even
        // on frames where super was skipped.
        selectedViewHolder = viewHolder
        drawSwipe(canvas)
    }

}
