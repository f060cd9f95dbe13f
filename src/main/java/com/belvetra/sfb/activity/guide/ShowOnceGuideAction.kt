/*
 * Asks the activity to show its guide value hint with a fixed text about two cards' summed maximum
 * value.
 */
package com.belvetra.sfb.activity.guide

/**
 * 展示两张卡牌最大价值之和的提示
 */
class ShowOnceGuideAction(val activity : GuideGameActivity) : () -> Unit {

    override fun invoke() {
        activity.showOnceGuideValue("回合结束时，这两张卡牌在对应名次可获得的最大价值之和")
    }
}
