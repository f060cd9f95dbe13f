/*
 * Plays queued room gifts one at a time as full-screen SVGA overlays on the activity's content
 * root. addGift queues a gift and starts playback if nothing is playing. Each completion removes
 * the head, detaches the view and recurses into the next entry until the queue is empty.
 * removeAndClearView stops playback and empties the queue.
 */
package com.belvetra.sfb.view.gift

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout

import com.belvetra.sfb.util.ScriptRoomGiftParam
import com.belvetra.sfb.view.giftleft.GiftLeftSubWindow

object GiftFullScreenUtil {

    var view: GiftFullScreenView? = null
    var giftlooper =  mutableListOf<ScriptRoomGiftParam>()
    var isAnimation = false
    fun showRoomGift(activity: Activity) {
        // An empty queue ends the chain and leaves isAnimation unchanged.
        if (giftlooper.size == 0) return
        isAnimation = true
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // The view is inserted one position below GiftLeftSubWindow.indexofchild, so 3 gives index
        // 2; -1 appends it on top.
        view = GiftFullScreenView(activity, null).also {
            it.layoutParams = params

        }

        (activity.window.decorView.findViewById(android.R.id.content) as ViewGroup).addView(view,
            if (GiftLeftSubWindow.indexofchild != -1) GiftLeftSubWindow.indexofchild - 1 else -1, params)
        val current = view
        view?.show(giftlooper[0]){
            // Ignores completions from a view that has since been replaced or cleared, so a stale
            // finish cannot pop the queue.
            if (GiftFullScreenUtil.view !== current) return@show
            isAnimation = false
            if (giftlooper.size > 0)
                giftlooper.removeAt(0)
            view?.clearSvga()
            (activity.window.decorView.findViewById(android.R.id.content) as ViewGroup).removeView(this.view)
            showRoomGift(activity)
        }
    }

    var isRemove = true

    fun addGift(aty: Activity, giftMsg: ScriptRoomGiftParam){
        giftlooper.add(giftMsg)
        if (!isAnimation)
            showRoomGift(aty)
    }

    fun removeAndClearView(context: Activity){
        isAnimation = false
        giftlooper.clear()
        val view = view ?: return
        view.clearSvga()
        (context.window.decorView.findViewById(android.R.id.content) as ViewGroup).removeView(this.view)
        this.view = null
    }
}
