/*
 * Guide step that opens the activity's congratulation dialog with a fixed message.
 */
package com.belvetra.sfb.activity.guide

class PutThirdCardAction(private val activity: GuideGameActivity) : () -> Unit {


    override fun invoke(){

        activity.showCongratulationDialog("在了解策略技巧之前，我们先来学习基础的拍卖方式")

    }
}
