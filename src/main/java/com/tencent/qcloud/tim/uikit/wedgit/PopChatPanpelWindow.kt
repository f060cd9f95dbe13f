/*
 * A popup panel offering copy, delete and recall actions for one chat message at a given list
 * position. Construction inflates the layout, looks up the action rows, and decides which rows are
 * visible from the message's sender, type and age. Each row's click forwards the stored position
 * and message to its listener. All three listeners are lateinit, so the caller must assign each
 * one before the user can tap the matching row, or the click throws.
 */
package com.tencent.qcloud.tim.uikit.wedgit

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import razerdp.basepopup.BasePopupWindow

class PopChatPanpelWindow(
    context: Context,
    val pos: Int,
    val messageInfo: MessageInfo,
) : BasePopupWindow(context) {

    lateinit var liCopy: LinearLayout
    lateinit var liDelete: LinearLayout
    lateinit var liReCall: LinearLayout
    lateinit var sharpView: LinearLayout
    lateinit var onReCallClicklistener: OnReCallClicklistener
    lateinit var onDeleteClicklistener: OnDeleteClicklistener
    lateinit var onCopyClicklistener: OnCopyClicklistener
    lateinit var rootview: View
    var contextnow: Context
    private var mIndicatorView: View? = null

    fun interface OnReCallClicklistener {
        fun onReCall(
            position: Int,
            messageInfo: MessageInfo,
        )
    }

    interface OnDeleteClicklistener {
        fun onDelete(
            position: Int,
            messageInfo: MessageInfo,
        )
    }

    interface OnCopyClicklistener {
        fun onCopy(
            position: Int,
            messageInfo: MessageInfo,
        )
    }

    init {
        // Must run before initview, because createPopupById is what assigns rootview, which
        // initview reads.
        setContentView(createPopupById(R.layout.pop_chat_panpel_window))
        contextnow = context
        initview(context)
    }

    private fun initview(context: Context) {
        setContentView(rootview)
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundColor(Color.TRANSPARENT)
        liCopy = rootview.findViewById(R.id.li_panpel_copy)
        liDelete = rootview.findViewById(R.id.li_panpel_delete)
        liReCall = rootview.findViewById(R.id.li_panpel_recall)
        sharpView = rootview.findViewById<LinearLayout>(R.id.li_panpel_sharp)
        initCallBack(pos, messageInfo)
    }

    /**
     * Inflates the panel layout whatever layoutId is passed and keeps the view in rootview for
     * later lookups.
     */
    override fun createPopupById(layoutId: Int): View {
        rootview =
            LayoutInflater.from(getContext()).inflate(R.layout.pop_chat_panpel_window, null)
        return rootview
    }

    fun initCallBack(
        position: Int,
        messageInfo: MessageInfo,
    ) {
        // Recall is offered only for messages the current user sent; others lose the row here.
        if (messageInfo.isSelf()) {
        } else {
            liReCall.visibility = View.GONE
        }
        // Copy is shown only for message type 0 and hidden for every other type.
        if (messageInfo.getMsgType() == 0) {
            liCopy.visibility = View.VISIBLE
        } else {
            liCopy.visibility = View.GONE
        }
        // Message time is compared in seconds; a message sent 150 seconds ago exceeds the
        // 120-second window, so recall is hidden even for the sender's own message.
        if (System.currentTimeMillis() / 1000 - messageInfo.getMsgTime() > 2 * 60) {
            liReCall.visibility = View.GONE
        }

        liReCall.setOnClickListener {
            onReCallClicklistener.onReCall(position, messageInfo)
        }

        liDelete.setOnClickListener {
            onDeleteClicklistener.onDelete(position, messageInfo)
        }
        liCopy.setOnClickListener {
            onCopyClicklistener.onCopy(position, messageInfo)
        }
    }
}
