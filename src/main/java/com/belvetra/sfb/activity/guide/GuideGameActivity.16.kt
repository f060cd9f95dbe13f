/*
 * Scripts a tutorial bidding round by replaying fake game events on a timer. Each scripted step
 * takes a shared template object held by GuideUtil, overwrites its seq, userId and price fields,
 * and passes it to an event handler: onUserPlayerCard, onGmSothebysPlayCardsRet,
 * onGmSothebysOfferPrice or onCmdGmSothebysPass. The steps are spaced about a second apart through
 * mHandler. Guide overlays pause the script until the user finishes them, and their onDone
 * callbacks start the next stage. Player 3's turn is launched only from the overlay that ends
 * player 2's turn, so the two turns always run in that order.
 */
package com.belvetra.sfb.activity.guide

import android.os.Handler
import android.text.Html
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.sfb.activity.guide.component.GuideHandComponent
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.view.guide.GuideOnePriceView
import com.belvetra.sfb.view.guide.GuideSetPriceDialogView

/**
 * 新手引导
 */
class GuideGameActivity : BaseActivity() {

    /**
     * Posts every scripted step. It must be assigned before either round function runs, because a
     * lateinit property throws on first access otherwise. All delays in one call count from that
     * call, not from the previous step.
     */
    internal lateinit var mHandler: Handler
    /**
     * Supplies the give-up and content views for the pricing hint. Both are read with !!, so that
     * hint may only be shown while this is non-null.
     */
    private var setPriceDialog: GuideSetPriceDialogView? = null
    /**
     * Targeted by the final hint of player 2's turn and dismissed at the end of both turns. The
     * hint uses !! on it, while the delayed dismiss in player 3's turn uses a safe call and does
     * nothing when it is null.
     */
    private var onePriceDialog: GuideOnePriceView? = null

    // 当前引导步骤
    private var mGameSep = 0

    //定价弹窗中提示不要购买自己出售的卡牌
    private fun round1_2OutCardByUser1ClickGiveUpGuide(model: GmSothebysOfferPriceModel?) {
        // Highlights the give-up view inside the pricing dialog and shows the hand hint over it.
        // The offer model is not processed here; it is handed to onGmSothebysOfferPrice only from
        // onDone, after the user finishes the hint.
        GuideUtil.showGuideOther(
            setPriceDialog?.giveUpView()!!,
            mutableListOf(setPriceDialog?.getContentView()!!),
            this@GuideGameActivity,
            GuideHandComponent(
                applicationContext,
                1,
                Html.fromHtml("尽量<font color='#000000'>不要购买</font>自己出售的卡牌"),
                20, 20, 2, 16
            ),
            false,
            guideHandListener = object : GuideOnListener {
                override fun onDone() {
                    onGmSothebysOfferPrice(model)
                }
            }
        )
    }

    /**
     * Player 2 plays a card, then players 3 to 6 each raise to 61 and pass. Player 1 then bids 61,
     * and at 11000 ms the user is prompted to give up pricing.
     */
    internal fun round1_2OutCardByUser2() {
        // Both scripted turns store the same step value 4.
        mGameSep = 4
        //2号玩家出牌
        mHandler.postDelayed({
            // GuideUtil.mPlayCard is one shared instance, so its fields are overwritten right
            // before each dispatch. A null template still reaches the handler through the safe
            // calls. mUserMap must hold seats 1 to 6, or the !! throws inside the runnable.
            val mPlayCard = GuideUtil.mPlayCard
            mPlayCard?.seq = 5
            mPlayCard?.userId = GuideUtil.mUserMap[2]!!.toLong()
            onUserPlayerCard(mPlayCard)
        }, 500)

        mHandler.postDelayed({
            val mPlayCardRet = GuideUtil.mPlayCardRet
            mPlayCardRet?.userId = GuideUtil.mUserMap[2]!!.toLong()
            mPlayCardRet?.seq = 6
            // The result carries a single fixed card entry.
            mPlayCardRet?.brands = mutableListOf("3131")
            onGmSothebysPlayCardsRet(mPlayCardRet)
        }, 1500)

        //3号加价
        mHandler.postDelayed({
            // seq climbs by one per event, from 5 to 15 in this turn. Every raise uses shootType 1
            // and curPrice 61.
            val mOfferPrice = GuideUtil.mOfferPrice
            mOfferPrice?.seq = 7
            mOfferPrice?.shootType = 1
            mOfferPrice?.curPrice = 61
            mOfferPrice?.userId = GuideUtil.mUserMap[3]!!.toLong()
            onGmSothebysOfferPrice(mOfferPrice)
        }, 2500)

        //3号放弃
        mHandler.postDelayed({
            val mPass = GuideUtil.mPass
            mPass?.seq = 8
            // Pass models take the id as Int, while play and offer models take Long.
            mPass?.userId = GuideUtil.mUserMap[3]!!.toInt()
            onCmdGmSothebysPass(mPass)
        }, 3500)

        //4号加价
        mHandler.postDelayed({
            val mOfferPrice = GuideUtil.mOfferPrice
            mOfferPrice?.seq = 9
            mOfferPrice?.shootType = 1
            mOfferPrice?.curPrice = 61
            mOfferPrice?.userId = GuideUtil.mUserMap[4]!!.toLong()
            onGmSothebysOfferPrice(mOfferPrice)
        }, 4500)

        //4号放弃
        mHandler.postDelayed({
            val mPass = GuideUtil.mPass
            mPass?.seq = 10
            mPass?.userId = GuideUtil.mUserMap[4]!!.toInt()
            onCmdGmSothebysPass(mPass)
        }, 5500)

        //5号加价
        mHandler.postDelayed({
            val mOfferPrice = GuideUtil.mOfferPrice
            mOfferPrice?.seq = 11
            mOfferPrice?.userId = GuideUtil.mUserMap[5]!!.toLong()
            mOfferPrice?.shootType = 1
            mOfferPrice?.curPrice = 61
            onGmSothebysOfferPrice(mOfferPrice)
        }, 6500)

        //5号放弃
        mHandler.postDelayed({
            val mPass = GuideUtil.mPass
            mPass?.seq = 12
            mPass?.userId = GuideUtil.mUserMap[5]!!.toInt()
            onCmdGmSothebysPass(mPass)
        }, 7500)

        //6号出价
        mHandler.postDelayed({
            val mOfferPrice = GuideUtil.mOfferPrice
            mOfferPrice?.seq = 13
            mOfferPrice?.shootType = 1
            mOfferPrice?.curPrice = 61
            mOfferPrice?.userId = GuideUtil.mUserMap[6]!!.toLong()
            onGmSothebysOfferPrice(mOfferPrice)
        }, 8500)

        //6号放弃
        mHandler.postDelayed({
            val mPass = GuideUtil.mPass
            mPass?.seq = 14
            mPass?.userId = GuideUtil.mUserMap[6]!!.toInt()
            onCmdGmSothebysPass(mPass)
        }, 9500)

        //1号出价
        mHandler.postDelayed({
            val mOfferPrice = GuideUtil.mOfferPrice
            mOfferPrice?.seq = 15
            mOfferPrice?.shootType = 1
            mOfferPrice?.curPrice = 61
            mOfferPrice?.userId = GuideUtil.mUserMap[1]!!.toLong()
            onGmSothebysOfferPrice(mOfferPrice)
        }, 10500)

        //提示放弃定价
        mHandler.postDelayed({
            // Plays the round-one voice line just before the overlay, 500 ms after player 1's bid
            // at 10500.
            mSoundUtil.playRound1SoundEffect(SoundUtil.ROUND1_SOUND.OUT_GREEN_DONT_BUY)
            // Dereferences onePriceDialog with !!, so that dialog must still exist when this
            // fires.
            GuideUtil.showGuideOther(
                onePriceDialog?.giveUpView()!!,
                mutableListOf(onePriceDialog?.contentView()!!),
                this@GuideGameActivity,
                GuideHandComponent(
                    applicationContext,
                    1,
                    Html.fromHtml("目前绿色数量很少，定价高于第二名<font color='#000000'>风险太大</font>。放弃"),
                    10, 20
                ),
                false,
                guideHandListener = object : GuideOnListener {
                    override fun onDone() {
                        // Closes the dialog before starting the next turn. Player 3's delays count
                        // from this tap, so their card appears 500 ms after it.
                        onePriceDialog!!.dismiss()
                        round1_2OutCardByUser3()

                    }
                }
            )

        }, 11000)
    }

    /**
     * Mirrors player 2's turn: players 4 to 6 raise and pass, then player 1 bids. seq restarts at
     * 5 and ends at 13.
     */
    internal fun round1_2OutCardByUser3() {
        mGameSep = 4
        //3号玩家出牌
        mHandler.postDelayed({
            val mPlayCard = GuideUtil.mPlayCard
            mPlayCard?.seq = 5
            mPlayCard?.userId = GuideUtil.mUserMap[3]!!.toLong()
            onUserPlayerCard(mPlayCard)
        }, 500)

        mHandler.postDelayed({
            val mPlayCardRet = GuideUtil.mPlayCardRet
            mPlayCardRet?.userId = GuideUtil.mUserMap[3]!!.toLong()
            mPlayCardRet?.seq = 6
            mPlayCardRet?.brands = mutableListOf("3131")
            onGmSothebysPlayCardsRet(mPlayCardRet)
        }, 1500)

        //4号加价
        mHandler.postDelayed({
            val mOfferPrice = GuideUtil.mOfferPrice
            mOfferPrice?.seq = 7
            mOfferPrice?.shootType = 1
            mOfferPrice?.curPrice = 61
            mOfferPrice?.userId = GuideUtil.mUserMap[4]!!.toLong()
            onGmSothebysOfferPrice(mOfferPrice)
        }, 2500)

        //4号放弃
        mHandler.postDelayed({
            val mPass = GuideUtil.mPass
            mPass?.seq = 8
            mPass?.userId = GuideUtil.mUserMap[4]!!.toInt()
            onCmdGmSothebysPass(mPass)
        }, 3500)

        //5号加价
        mHandler.postDelayed({
            val mOfferPrice = GuideUtil.mOfferPrice
            mOfferPrice?.seq = 9
            mOfferPrice?.shootType = 1
            mOfferPrice?.curPrice = 61
            mOfferPrice?.userId = GuideUtil.mUserMap[5]!!.toLong()
            onGmSothebysOfferPrice(mOfferPrice)
        }, 4500)

        //5号放弃
        mHandler.postDelayed({
            val mPass = GuideUtil.mPass
            mPass?.seq = 10
            mPass?.userId = GuideUtil.mUserMap[5]!!.toInt()
            onCmdGmSothebysPass(mPass)
        }, 5500)

        //6号加价
        mHandler.postDelayed({
            val mOfferPrice = GuideUtil.mOfferPrice
            mOfferPrice?.seq = 11
            mOfferPrice?.shootType = 1
            mOfferPrice?.curPrice = 61
            mOfferPrice?.userId = GuideUtil.mUserMap[6]!!.toLong()
            onGmSothebysOfferPrice(mOfferPrice)
        }, 6500)

        //6号放弃
        mHandler.postDelayed({
            val mPass = GuideUtil.mPass
            mPass?.seq = 12
            mPass?.userId = GuideUtil.mUserMap[6]!!.toInt()
            onCmdGmSothebysPass(mPass)
        }, 7500)

        //1号出价
        mHandler.postDelayed({
            val mOfferPrice = GuideUtil.mOfferPrice
            mOfferPrice?.seq = 13
            mOfferPrice?.shootType = 1
            mOfferPrice?.curPrice = 61
            mOfferPrice?.userId = GuideUtil.mUserMap[1]!!.toLong()
            onGmSothebysOfferPrice(mOfferPrice)
        }, 8500)

        // Closes the price dialog 200 ms after player 1's bid at 8500, with no further hint,
        // ending the scripted sequence.
        mHandler.postDelayed({
            onePriceDialog?.dismiss()
        }, 8700)
    }

}
