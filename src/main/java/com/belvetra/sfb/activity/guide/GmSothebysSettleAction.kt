/*
 * Shows the settle dialog for settleModel and passes renderSettleDialog a GmSothebysEndAction
 * wrapping the end model as its callback.
 */
package com.belvetra.sfb.activity.guide

import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysEndModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel

/**
 * 打开结算弹窗
 */
class GmSothebysSettleAction(
    private val activity: GuideGameActivity,
    private val settleModel: GmSothebysSettleModel,
    private val model: GmSothebysEndModel
) : () -> Unit {
    override fun invoke() {
        // Throws a NullPointerException if mGuideType is still null when this runs.
        activity.mRoomViewRender.renderSettleDialog(
            settleModel,
            activity,
            activity.mHandler,
            activity.mGuideType!!,
            GmSothebysEndAction(activity, model)
        )
    }
}
