/*
 * Plays one scripted bidding turn of the guide. Three handler messages are posted together: a card
 * at 500 ms, its result at 1500 ms and a tip at 2500 ms. Clicking the tip hands control to
 * outPriceFree.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

class OutPriceGameStep(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        // The delays all count from this call rather than from each other, so the gaps between
        // steps are exactly 1000 ms. mUserMap must hold key 2 when this runs, since !! throws
        // otherwise.
        activity.mHandler.postDelayed({
            val playCard = GuideUtil.mPlayCard
            // 设置这个牌的拥有者的 userId
            playCard?.userId = GuideUtil.mUserMap[2]!!
            // 设置出贝序号
            playCard?.seq = 3
            // 更新玩家出牌信息
            activity.onUserPlayerCard(playCard)
        }, 500)

        // Overwrites the shared GuideUtil result object, so the seat that played at 500 ms
        // (mUserMap key 2) is shown winning with seq 4.
        activity.mHandler.postDelayed({
            val gmSothebysPlayCardsRet = GuideUtil.mPlayCardRet
            // 设置出贝序号
            gmSothebysPlayCardsRet?.seq = 4
            // 设置获胜的品牌
            gmSothebysPlayCardsRet?.brands = mutableListOf("3312")
            // 设置赢家 userId
            gmSothebysPlayCardsRet?.userId = GuideUtil.mUserMap[2]!!
            // 显示赢的牌
            activity.onGmSothebysPlayCardsRet(gmSothebysPlayCardsRet)
        }, 1500)

        activity.mHandler.postDelayed({
            GuideUtil.showGuide(
                activity.mBinding.tvCardDownRemindText, activity, GuideTipsComponent(
                    0, "前期局势不明朗，可略微超出第三名预估价进行竞价。", 0, 0, 5, 32
                ), true, click = {
                    activity.outPriceFree()
                }
            )
        }, 2500)
    }
}
