/*
 * Writes a preset brand id, two balancing fund changes and six offer prices into
 * GuideUtil.mGotCard, with user ids from GuideUtil.mUserMap keys 1 through 6, and returns that
 * card. Apart from the brand id it sets the same values as Value1Util, and the fields stored by
 * init are not used here.
 */
package com.belvetra.sfb.util.guide

import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysGotBrandModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GotBrandFounds
import com.tencent.qcloud.tim.uikit.im.util.bean.room.OfferPriceShootPriceModel
import com.belvetra.sfb.activity.guide.GuideGameActivity
import com.belvetra.sfb.databinding.ActivityGuideGameBinding

class Value2Util {

  lateinit var mBinding: ActivityGuideGameBinding
  lateinit var mActivity: GuideGameActivity

  fun darkGotCardForMe(): CmdGmSothebysGotBrandModel? {
    // This is the shared card and no copy is made, so the writes below reach every other holder of
    // GuideUtil.mGotCard; a null card makes the method return null unchanged.
    val gotCard = GuideUtil.mGotCard
    GuideUtil.run {
      gotCard?.also {
        it.brands = mutableListOf("543") // 品牌id
      }
      gotCard?.also {
        // Net change is zero: -40 for user 1 and +40 for user 2.
        it.chgFunds = mutableListOf(
          GotBrandFounds(
            userId = mUserMap[1]!!.toLong(),
            incrFunds = -40
          ),
          GotBrandFounds(
            userId = mUserMap[2]!!.toLong(),
            incrFunds = 40
          )
        )
      }
      gotCard?.also {
        // A missing map key makes !! throw NullPointerException; the prices 39 and 38 from users 4
        // and 5 sit below user 1's 40, and users 3 and 6 tie at 37.
        it.userOfferPrices = mutableListOf(
          OfferPriceShootPriceModel(
            userId = mUserMap[1]!!.toLong(),
            isGiveUp = false,
            price = 40
          ),
          OfferPriceShootPriceModel(
            userId = mUserMap[2]!!.toLong(),
            isGiveUp = true,
            price = 0
          ),
          OfferPriceShootPriceModel(
            userId = mUserMap[3]!!.toLong(),
            isGiveUp = false,
            price = 37
          ),
          OfferPriceShootPriceModel(
            userId = mUserMap[4]!!.toLong(),
            isGiveUp = false,
            price = 39
          ),
          OfferPriceShootPriceModel(
            userId = mUserMap[5]!!.toLong(),
            isGiveUp = false,
            price = 38
          ),
          OfferPriceShootPriceModel(
            userId = mUserMap[6]!!.toLong(),
            isGiveUp = false,
            price = 37
          )
        )
      }

    }
    return gotCard
  }

  fun notReadyData() {

  }

  fun init(binding: ActivityGuideGameBinding, activity: GuideGameActivity) {
    mBinding = binding
    mActivity = activity
  }


}
