/*
 * Plays back the second turn of the dark bid guide as three steps on the activity's handler. The
 * shared GuideUtil.mPlayCard and mPlayCardRet objects are changed in place and then handed to the
 * activity, so their values depend on which turn task ran last. A card play comes first, then its
 * result, then a finger guide over the table card value. Clicking that guide passes control to
 * DarkOfferTipAction.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

/**
 * 暗标游戏第二回合的延时展示流程
 */
class DarkSecondTurnTask(val activity: GuideGameActivity) : () -> Unit
{


    /**
     * 获取拍卖品
     */
    private fun showPlayCardForSeq5(activity: GuideGameActivity)
    {
        val playCard = GuideUtil.mPlayCard
        // The step is set to 4 even when no card is stored, and before the card is handed over.
        activity.mGameSep = 4
        if (playCard != null)
        {
            playCard.seq = 5
        }

        if (playCard != null)
        {
            // Throws if mUserMap has no entry for key 2.
            playCard.userId = GuideUtil.mUserMap[2]!!.toLong()
        }
        // A null card is passed on unchanged.
        activity.onUserPlayerCard(playCard)
    }

    /**
     * 展示拍卖品结果界面
     */
    private fun showPlayCardRetForUser2(activity: GuideGameActivity)
    {
        val playRet = GuideUtil.mPlayCardRet
        if (playRet != null)
        {
            playRet.userId = GuideUtil.mUserMap[2]!!.toLong()
        }
        if (playRet != null)
        {
            // Replaces any earlier brand list with a single entry.
            playRet.brands = mutableListOf<String>("4442")
        }
        activity.onGmSothebysPlayCardsRet(playRet)
    }

    /**
     * 展示手指滑动的guide
     */
    private fun showFingerGuide(activity: GuideGameActivity)
    {
        val onceView = activity.mBinding.rlTableCardValue
        val guideTips1 = GuideTipsComponent(
            1,
            "获得【暗标拍卖-假】的用户，在结算时需要扣除对应财富值（4星对应卡牌*4）\n第一名：-30*4=-120W\n第二名：-20*4=-80W\n第三名：-10*4=-40W",
            0,
            0,
            1,
            16,
            m_layout = GuideTipsComponent.FINGER_ORIENTATiON.RIGHT,
            fingerOrientation = GuideTipsComponent.FINGER_ORIENTATiON.RIGHT
        )
        GuideUtil.showGuide(
            onceView,
            activity,
            guideTips1,
            true,
            click = DarkOfferTipAction(activity)
        )

    }

    override fun invoke()
    {
        // All three delays are counted from this call, not chained, so the steps run at 500, 1500
        // and 2500 ms, each 1000 ms apart.
        activity.mHandler.postDelayed({
            showPlayCardForSeq5(activity)
        }, 500)


        activity.mHandler.postDelayed({
            showPlayCardRetForUser2(activity)
        }, 1500)

        activity.mHandler.postDelayed({
            showFingerGuide(activity)
        }, 2500)
    }

}
