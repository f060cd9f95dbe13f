/*
 * Removes the price dialog and rewrites the shared GuideUtil.mGotCard for user 2 with seq 14. It
 * copies the offered prices when a model is given and dispatches the card at once. After 4 s it
 * plays a sound and starts user 2's turn.
 */
package com.belvetra.sfb.activity.guide

import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GotBrandFounds
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.guide.GuideUtil

class Round1OutPriceByMePutCardAction(
    val activity: GuideGameActivity,
    val offerPriceAll: GmSothebysOfferPriceModel?
) : () -> Unit {
    override fun invoke() {
        activity.setPriceDialog?.removeSelf()
        GuideUtil.apply {
            mGotCard?.apply {
                this.seq = 14
                userId = mUserMap[2]!!.toLong()
                // User 2 pays 15 and user 1 receives 15, so the pair sums to zero.
                this.chgFunds = mutableListOf(
                    GotBrandFounds(
                        mUserMap[2]!!.toLong(),
                        -15
                    ),
                    GotBrandFounds(
                        mUserMap[1]!!.toLong(), 15
                    )
                )
                brands = mutableListOf("1311")
            }
        }
        // With a null model, userOfferPrices keeps whatever value the shared object already held.
        offerPriceAll?.let { model ->
            GuideUtil.mGotCard?.userOfferPrices = model.shootUserPrice
        }
        activity.onCmdGmSothebysGotBrand(GuideUtil.mGotCard)
        activity.mHandler.postDelayed({ //轮到用户二出牌
            activity.mSoundUtil.playRound1SoundEffect(SoundUtil.ROUND1_SOUND.EARNED_MUCH)
            activity.round1OutCardByUser2()
        }, 4000)
    }
}
