/*
 * Shows a chat bubble beside a seat's avatar and closes it after three seconds. The constructor
 * inflates pop_chat through createPopupById, which fills binding; showByView then picks the side
 * and bubble position from the seat id, sets the text, anchors to the avatar and restarts one
 * shared dismiss timer.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.PopChatBinding
import razerdp.basepopup.BasePopupWindow

class PopChat(context: Context) : BasePopupWindow(context) {
    lateinit var binding: PopChatBinding
    private val dismissHandler = Handler()
    private val dismissRunnable = Runnable { dismiss() }

    init {
        contentView = createPopupById(R.layout.pop_chat)
        height = ViewGroup.LayoutParams.WRAP_CONTENT //高度宽度
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundColor(0x00000000) //popwindow窗口的背景色
        isOutSideDismiss = false
        isOutSideTouchable = true //屏幕其他部分可触摸
    }

    override fun createPopupById(layoutId: Int): View {
        // Ignores layoutId and always inflates pop_chat, assigning binding as a side effect.
        binding = PopChatBinding.bind(View.inflate(context, R.layout.pop_chat, null))
        return binding.root
    }

    /** 弹出 */
    fun showByView(view: View, text: String) {
        // The seat view must contain iv_avatar, and its width is read before showing, so the seat
        // should already be laid out.
        val ivAvatar = view.findViewById<ImageView>(R.id.iv_avatar)
        priority = Priority.HIGH
        setPopupGravityMode(GravityMode.RELATIVE_TO_ANCHOR, GravityMode.ALIGN_TO_ANCHOR_SIDE)
        offsetY = ivAvatar.width / 2  //偏移量

        // Seats 0 to 2 open toward the end with the container position at 0.15, seats 3 to 5
        // toward the start at 0.95; any other id keeps whatever the previous call set.
        when (view.id) {
            R.id.seat_0 -> {
                binding.container.renderProxy.setRelativePosition(0.15f)
                popupGravity = Gravity.END
            }
            R.id.seat_1 -> {
                binding.container.renderProxy.setRelativePosition(0.15f)
                popupGravity = Gravity.END
            }
            R.id.seat_2 -> {
                binding.container.renderProxy.setRelativePosition(0.15f)
                popupGravity = Gravity.END
            }
            R.id.seat_5 -> {
                binding.container.renderProxy.setRelativePosition(0.95f)
                popupGravity = Gravity.START
            }
            R.id.seat_4 -> {
                binding.container.renderProxy.setRelativePosition(0.95f)
                popupGravity = Gravity.START
            }
            R.id.seat_3 -> {
                binding.container.renderProxy.setRelativePosition(0.95f)
                popupGravity = Gravity.START
            }
        }

        binding.tvPopChat.text = text
        showPopupWindow(ivAvatar)
        // Cancelling first leaves only the latest 3000 ms timer; e.g. a second message 2 s after
        // the first closes the bubble 3 s after the second.
        dismissHandler.removeCallbacks(dismissRunnable)
        dismissHandler.postDelayed(dismissRunnable, 3000)
    }


}
