/*
 * Plays back the third turn of the dark bid guide on the activity's handler. It changes the shared
 * stored card and result for the user at key 3, then asks the activity to show the false value.
 * Unlike the second turn, it leaves the game step unchanged.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.util.guide.GuideUtil

/**
 * 暗标游戏第3回合的延时展示流程
 */
class DarkThirdTurnTask(val activity: GuideGameActivity) : () -> Unit
{

    /**
     * 获取拍卖品
     */
    private fun showPlayCardForSeq8(activity: GuideGameActivity)
    {
        val playCard = GuideUtil.mPlayCard
        if (playCard != null)
        {
            playCard.seq = 8
        }

        if (playCard != null) {
            // Throws if mUserMap has no entry for key 3.
            playCard.userId = GuideUtil.mUserMap[3]!!.toLong()
        }
        activity.onUserPlayerCard(playCard)
    }

    /**
     * 展示拍卖品结果界面
     */
    private fun showPlayCardRetForUser3(activity: GuideGameActivity) {
        val playRet = GuideUtil.mPlayCardRet
        if (playRet != null) {
            playRet.userId = GuideUtil.mUserMap[3]!!.toLong()
        }
        if (playRet != null) {
            playRet.brands = mutableListOf<String>("4442")
        }
        activity.onGmSothebysPlayCardsRet(playRet)
    }

    /**
     * 展示假的拍卖品
     */
    private fun showFalseValue(activity: GuideGameActivity) {
        activity.darkShowFalseValue()
    }


    override fun invoke() {
        // The delays all count from this call, so the steps run at 1000, 3000 and 5000 ms.
        activity.mHandler.postDelayed({
            showPlayCardForSeq8(activity)
        }, 1000)


        activity.mHandler.postDelayed({
            showPlayCardRetForUser3(activity)
        }, 3000)

        activity.mHandler.postDelayed({
            showFalseValue(activity)
        }, 5000)

    }
}
