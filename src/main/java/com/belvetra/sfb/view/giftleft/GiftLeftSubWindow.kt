/*
 * Keeps one shared GiftLeftAnimationView, laid over the activity's content, together with the
 * latest room message and finish callback that GiftUserAdapter reads when a combo ends. On the
 * first gift, addOneGift hands off to showSubWindowLeft. That method builds and attaches the view,
 * then calls addOneGift again so the gift is queued. Later gifts go straight into the existing
 * view. removeAndCancelView detaches the view and clears the reference, so the next gift starts
 * this cycle again.
 */
package com.belvetra.sfb.view.giftleft

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import com.tencent.qcloud.tim.uikit.bean.GiftLeftAnimationModel
import com.belvetra.lib.setVisible
import com.belvetra.sfb.util.ScriptRoomGiftParam
import util.ScreenUtil as ScreenUtils

object GiftLeftSubWindow {
    /**
     * Null before the first gift and again after removeAndCancelView; addOneGift uses this to
     * choose between queuing and creating.
     */
    var giftLeftAnimationView: GiftLeftAnimationView? = null
    /**
     * GiftUserAdapter removes beans from this list when a combo ends or a row is kicked;
     * removeAndCancelView clears it.
     */
    var listDatas: MutableList<GiftLeftAnimationModel> = arrayListOf()
    var indexofchild = -1


    private fun addViewToWindow(
        activity: Activity,
        roommsg: ScriptRoomGiftParam,
        finishCall: (ScriptRoomGiftParam) -> Unit

    ): GiftLeftAnimationView? {

        val mWindowManager: Window = activity.window
        // Stored here too, so both are set before the first gift is queued and could finish.
        mFinishCall = finishCall
        mRoommsg = roommsg




        giftLeftAnimationView = GiftLeftAnimationView(activity).apply {
            setGiftAdapter(GiftUserAdapter(activity))
        }
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER_VERTICAL
        params.setMargins(0, ScreenUtils.topInset() * 0, 0, 0)
        giftLeftAnimationView?.layoutParams = params

        // addContentView adds the view on top of the activity's existing content instead of
        // replacing it.
        mWindowManager.addContentView(giftLeftAnimationView, params)

        return giftLeftAnimationView
    }

    /**
     * Overwritten on every addOneGift, so a finishing combo reports through the most recent
     * caller's callback and message object.
     */
    var mFinishCall: ((ScriptRoomGiftParam) -> Unit)? = null
    var mRoommsg: ScriptRoomGiftParam? = null

    /**
     * Adds the gift to the existing view, or creates the view first if there is none.
     */
    fun addOneGift(
        context: Activity,
        giftLeftAnimationModel: GiftLeftAnimationModel,
        roommsg: ScriptRoomGiftParam,
        finishCall: (ScriptRoomGiftParam) -> Unit
    ) {






        if (giftLeftAnimationView != null) {

            mFinishCall = finishCall
            mRoommsg = roommsg
            giftLeftAnimationView!!.addGift(giftLeftAnimationModel)
        } else {
            showSubWindowLeft(context, giftLeftAnimationModel, roommsg, finishCall)
        }

    }


    fun removeAndCancelView(context: Activity) {
        if (giftLeftAnimationView != null) {

            // The view is hidden and detached. Clearing the reference makes the next addOneGift
            // build and attach a new view.
            giftLeftAnimationView?.cancelAll()
            giftLeftAnimationView?.setVisible(false)
            (giftLeftAnimationView?.parent as? ViewGroup)?.removeView(giftLeftAnimationView)
            listDatas.clear()

            giftLeftAnimationView = null
        }








    }

    fun showSubWindowLeft(
        context: Activity,
        giftLeftAnimationModel: GiftLeftAnimationModel,
        roommsg: ScriptRoomGiftParam,
        finishCall: (ScriptRoomGiftParam) -> Unit
    ) {


        // Guard keeps a second view from being attached if this is called directly while one
        // already exists.
        if (giftLeftAnimationView == null) {
            giftLeftAnimationView = addViewToWindow(context, roommsg, finishCall)
        }

        // The view is non-null now, so this call takes the queuing branch instead of coming back
        // here.
        addOneGift(context, giftLeftAnimationModel, roommsg, finishCall)


    }


}
