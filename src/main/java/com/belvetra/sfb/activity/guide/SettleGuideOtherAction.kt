/*
 * Points a hand component at the render's viewBlack1_1 with a text hint, offset by -20 and -20 and
 * facing the top right. It then hands the activity's recycler view and SettleScoreFlow, built from
 * the same model, to GuideUtil.showGuideOther.
 */
package com.belvetra.sfb.activity.guide

import android.text.Html
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.belvetra.sfb.activity.guide.component.GuideHandComponent
import com.belvetra.sfb.util.guide.GuideUtil

class SettleGuideOtherAction(
    private val activity: GuideGameActivity,
    private val model: GmSothebysSettleModel,
) : () -> Unit {
    override fun invoke() {
        // The !! throws if the render has not yet created viewBlack1_1 when this step runs.
        val view = activity.mRoomViewRender.viewBlack1_1!!
        val handComponent = GuideHandComponent(activity.applicationContext, 1, Html.fromHtml("本回合结束时黑色6张第一名，记30w"), -20, -20, 4, 0,
            GuideHandComponent.LAYOUT_TYPE.UP, GuideHandComponent.FINGER_ORIENTATiON.TOP_RIGHT
        )
        // Second step after the type-100 mascot dialog; the hand guide continues with
        // SettleScoreFlow.
        GuideUtil.showGuideOther(view, mutableListOf(activity.mBinding.recyclerView), activity, handComponent, true, SettleScoreFlow(activity, model))
    }
}
