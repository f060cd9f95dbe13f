/*
 * Chooses what follows a settlement in the guide game from mGuideType.type. Type 22 shows the
 * round-1 value hint at once. Type 23 renders the settle dialog for the given model after 2500 ms,
 * with a SettleBoardCallback. Type 100 opens a mascot dialog after 2500 ms whose next action
 * starts SettleGuideOtherAction. Any other type, or a null mGuideType, does nothing.
 */
package com.belvetra.sfb.activity.guide

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.belvetra.sfb.R
import com.belvetra.sfb.dialog.guide.GuideMascotDialog
import org.libpag.PAGView

class SettleGuideAction(
    private val activity: GuideGameActivity,
    private val model: GmSothebysSettleModel,
) : () -> Unit {
    override fun invoke() {
        if (activity.mGuideType?.type == 22) {
            activity.mRoomViewRender.showGuideRound1Value1(activity)
        } else if (activity.mGuideType?.type == 23) {
            activity.mHandler.postDelayed({
                // The !! reads mGuideType again when the delayed block runs, 2500 ms after the
                // check above.
                activity.mRoomViewRender.renderSettleDialog(model, activity, activity.mHandler, activity.mGuideType!!,
                    SettleBoardCallback(activity))
            }, 2500)
        } else if (activity.mGuideType?.type == 100) {
            activity.mHandler.postDelayed({
                val guideView = LayoutInflater.from(activity.applicationContext).inflate(R.layout.view_guide_hand_down, null)
                val handView = guideView.findViewById<PAGView>(R.id.pag_hand)
                // The hand animation is hidden, so the dialog shows only the HTML hint text.
                handView.visibility = View.GONE
                val tvContent = guideView.findViewById<TextView>(R.id.txv_content)
                tvContent.text = Html.fromHtml("按照打出卡牌数量进行排名，<font color='#000000'>数量前三名才有价值哦</font>")
                // The next action carries the same settle model on to the hand-guide step, and the
                // cancel action does nothing.
                val nextAction = SettleGuideOtherAction(activity, model)
                val cancelAction = SettleGuideOtherCancelAction
                GuideMascotDialog(activity, guideView, false, null, true, nextAction, cancelAction).showDialog()
            }, 2500)
        }
    }
}
