/*
 * Runs a scripted guide game by posting timed steps on a Handler. Each step fills one of
 * GuideUtil's shared models with a fixed seat user, sequence number and values, then passes it to
 * the same handler methods used for live game events. Each method posts all its steps at once, so
 * the delays are offsets from the call and set the order of the steps. The user-2 bidding method
 * hands off to user 3 after 6000 ms. Users 3 to 5 each chain to the next seat through the
 * showLeftTips callback.
 */
package com.belvetra.sfb.activity.guide

import android.os.Handler
import android.text.Html
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GotBrandFounds
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.setVisible
import com.belvetra.sfb.activity.guide.component.GuideHandComponent
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.view.guide.GuideOnePriceView

/**
 * Schedules the delayed card-play steps of the round-one guide sequences for
 * users 2 to 6 and builds the tip shown after the last one.
 */
class GuideGameActivity : BaseActivity() {

    /**
     * Every play method sets this to 4, the card-play stage, before it queues its steps.
     */
    private var mGameSep = 0

        /**
         * This must be initialised before any method here runs, or reading it throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var mHandler: Handler

    /**
     * Its views are read with !! in user 6's last step, so it must be set within 3500 ms of
     * round1OutCardByUser6 being called.
     */
    private var onePriceDialog: GuideOnePriceView? = null

        fun round1OutCardByUser2OutPrice(){
        // mUserMap must hold seats 1 and 2 as Long values, or the !! or the cast throws inside the
        // posted block.
        mHandler.postDelayed({
            //一号用户出了一个价格
            val model = GuideUtil.mOfferPriceRet
            model?.userId = (GuideUtil.mUserMap[1]!! as Long).toInt()
            model?.price = 15
            model?.shootType = 2
            onGmSothebysOfferPriceRet(model)
        }, 200L)


        mHandler.postDelayed({
            //二号用户出价状态
            val model = GuideUtil.mOfferPrice
            model?.seq = 12
            model?.userId = GuideUtil.mUserMap[2]!! as Long
            onGmSothebysOfferPrice(model)
        }, 1200L)


        mHandler.postDelayed({
            //二号用户放弃
            val model = GuideUtil.mPass
            model?.seq = 13
            model?.userId = (GuideUtil.mUserMap[2]!! as Long).toInt()
            onCmdGmSothebysPass(model)
        }, 2200L)

        // User 1 wins the card for the 15 just bid, so the fund changes mirror that price: -15 for
        // user 1 and +15 for user 2, which sum to zero.
        mHandler.postDelayed({
            //一号用户获得了牌品
            val model = GuideUtil.mGotCard
            model?.seq = 14
            model?.userId = GuideUtil.mUserMap[1]!! as Long
            model?.chgFunds = mutableListOf(GotBrandFounds((GuideUtil.mUserMap[1]!! as Long), -15), GotBrandFounds((GuideUtil.mUserMap[2]!! as Long), 15))
            model?.brands = mutableListOf("1211")
            onCmdGmSothebysGotBrand(model)
        }, 2500L)

        // The 6000 ms gap leaves the got-card result showing for 3500 ms before user 3's turn
        // starts.
        mHandler.postDelayed({
            //切换到3号出牌阶段
            round1OutCardByUser3()
        }, 6000L)
    }

    private fun round1OutCardByUser3(){//3号出牌
        mGameSep = 4//出牌阶段
        // Every seat reuses the shared mPlayCard and mPlayCardRet objects, so userId, seq and
        // brands are rewritten before each hand-off. Seq 5 and then seq 6, 1000 ms apart, keep the
        // play ahead of its result.
        mHandler.postDelayed({
            //第一个状态是设置成出牌状态
            val model = GuideUtil.mPlayCard
            model?.seq = 5
            model?.userId = GuideUtil.mUserMap[3]!! as Long
            onUserPlayerCard(model)
        }, 500L)
        mHandler.postDelayed({
            //第二个状态是设置成出牌返回状态
            val model = GuideUtil.mPlayCardRet
            model?.userId = GuideUtil.mUserMap[3]!! as Long
            model?.seq = 6
            model?.brands = mutableListOf("4112")
            onGmSothebysPlayCardsRet(model)
        }, 1500L)

        // The next seat's method is the callback, so the chain moves to user 4 only when
        // showLeftTips invokes it.
        mHandler.postDelayed({
            //第三个状态是显示左侧提示
            showLeftTips { round1OutCardByUser4() }
        }, 1800L)
    }

    fun round1OutCardByUser4(){//4号出牌
        mGameSep = 4//出牌阶段
        mHandler.postDelayed({
            //第一个状态是设置成出牌状态
            val model = GuideUtil.mPlayCard
            model?.seq = 5
            model?.userId = GuideUtil.mUserMap[4]!! as Long
            onUserPlayerCard(model)
        }, 500L)
        mHandler.postDelayed({
            //第二个状态是设置成出牌返回状态
            val model = GuideUtil.mPlayCardRet
            model?.userId = GuideUtil.mUserMap[4]!! as Long
            model?.seq = 6
            model?.brands = mutableListOf("3411")
            onGmSothebysPlayCardsRet(model)
        }, 1500L)

        // Passing round1OutCardByUser5 carries the chain one seat further, again only through
        // showLeftTips.
        mHandler.postDelayed({
            //第三个状态是显示左侧提示
            showLeftTips { round1OutCardByUser5() }
        }, 1800L)
    }

    fun round1OutCardByUser5(){//5号出牌
        mGameSep = 4//出牌阶段
        mHandler.postDelayed({
            //第一个状态是设置成出牌状态
            val model = GuideUtil.mPlayCard
            model?.seq = 5
            model?.userId = GuideUtil.mUserMap[5]!! as Long
            onUserPlayerCard(model)
        }, 500L)
        mHandler.postDelayed({
            //第二个状态是设置成出牌返回状态
            val model = GuideUtil.mPlayCardRet
            model?.userId = GuideUtil.mUserMap[5]!! as Long
            model?.seq = 6
            model?.brands = mutableListOf("5412")
            onGmSothebysPlayCardsRet(model)
        }, 1500L)

        mHandler.postDelayed({
            //第三个状态是显示左侧提示
            showLeftTips { round1OutCardByUser6() }
        }, 1800L)
    }

    fun round1OutCardByUser6(){//6号出牌
        mGameSep = 4//出牌阶段
        mHandler.postDelayed({
            //第一个状态是设置成出牌状态
            val model = GuideUtil.mPlayCard
            model?.seq = 5
            model?.userId = GuideUtil.mUserMap[6]!! as Long
            onUserPlayerCard(model)
        }, 500L)
        mHandler.postDelayed({
            //第二个状态是设置成出牌返回状态
            val model = GuideUtil.mPlayCardRet
            model?.userId = GuideUtil.mUserMap[6]!! as Long
            model?.seq = 6
            model?.brands = mutableListOf("1131")
            onGmSothebysPlayCardsRet(model)
        }, 1500L)

        // User 6's turn ends with a bid state instead of a left tip. Seq 7 follows the play's seq
        // 6, curPrice is 45 and seat 1 bids. The rule-reminder icon is shown at the same moment.
        mHandler.postDelayed({
            //第三个状态是出价状态
            val model = GuideUtil.mOfferPrice
            model?.seq = 7
            model?.shootType = 1
            model?.curPrice = 45
            model?.userId = GuideUtil.mUserMap[1]!! as Long
            mBinding.ivRemindRule.setVisible(true)
            onGmSothebysOfferPrice(model)
        }, 2500L)

        // One second after the bid state, a hand pointer targets the dialog's buy view and also
        // lists its content view. touchOut is false, and callBack clicks the buy view, so that
        // view's own click handling runs.
        mHandler.postDelayed({
            //开始用户6出黑卡操作
            mSoundUtil.playRound1SoundEffect(SoundUtil.ROUND1_SOUND.USER6_OUT_BLACK)

            GuideUtil.showGuideOther(
                onePriceDialog?.buyView()!!,
                mutableListOf(onePriceDialog?.contentView()!!),
                this,
                GuideHandComponent(
                    applicationContext,
                    type = 1,
                    content = Html.fromHtml("又来一张黑色，黑色数量肯定前三啦。买它！"),
                    top = -20,
                    delay = 10,
                    step = 2,
                    maxWidth = 48,
                    finger = GuideHandComponent.FINGER_ORIENTATiON.BOTTOM_RIGHT,
                    gravity = GuideHandComponent.GRAVITY.END
                ),
                touchOut = false,
                callBack = { onePriceDialog?.buyView()?.performClick() }
            )
        }, 3500L)
    }
}
