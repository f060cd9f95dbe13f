/*
 * Takes a got-card model from mUnionUtil, sets its seq to 14 and passes it to
 * onCmdGmSothebysGotBrand at once. A congratulation dialog follows 4000 ms later on the handler.
 */
package com.belvetra.sfb.activity.guide

import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysGotBrandModel

class ResumeGotCardSeq14Action(
    private val activity: GuideGameActivity,
) : () -> Unit {
    override fun invoke() {
        // When mUnionUtil or its result is null, null is what onCmdGmSothebysGotBrand receives.
        val brandBean: CmdGmSothebysGotBrandModel? = activity.mUnionUtil?.gotCard()
        brandBean?.seq = 14
        activity.onCmdGmSothebysGotBrand(brandBean)
        activity.mHandler.postDelayed(Runnable {
            activity.showCongratulationDialog("恭喜您，以42W的价格出售了两张卡牌")
        }, 4000)
    }
}
