/*
 * Starts the settlement chain: the guide prompt calls GmSothebysSettleAction, which opens the
 * settle dialog, which in turn calls GmSothebysEndAction. The prompt is drawn into
 * tvCardDownRemindText, and both models pass unchanged down the chain.
 */
package com.belvetra.sfb.activity.guide

import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysEndModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel

/**
 * 延迟500毫秒展示引导，之后打开结算弹窗
 */
class GmSothebysSettleDelayAction(private val activity: GuideGameActivity,
                                  private val settleModel: GmSothebysSettleModel,
                                  private val model: GmSothebysEndModel) : () -> Unit {
    override fun invoke() {
        // invoke returns at once, and the prompt appears only when the posted runnable runs.
        activity.mHandler.postDelayed({
            activity.mRoomViewRender.showGuideValue2(
                activity.mBinding.tvCardDownRemindText,
                activity,
                GmSothebysSettleAction(activity,settleModel,model)
            )
        }, 500)
    }

}
