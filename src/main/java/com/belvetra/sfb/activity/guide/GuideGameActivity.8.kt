/*
 * Scripts a tutorial auction by filling prepared message models from GuideUtil with fixed sequence
 * numbers and player ids, then feeding them into the activity's handlers as if a server had sent
 * them. Each private step covers one event: bids, passes, a won lot, a played card, a
 * congratulation dialog. Steps are meant to run in order, so their seq values climb within a
 * round. Player ids come from GuideUtil.mUserMap, and every lookup ends in !!, so a missing key
 * throws. Fields a step does not set keep whatever the model already holds.
 */
package com.belvetra.sfb.activity.guide

import android.os.Handler
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GotBrandFounds
import com.tencent.qcloud.tim.uikit.im.util.bean.room.OfferPriceShootPriceModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.view.guide.GuideSetPriceDialogView

class GuideGameActivity : BaseActivity() {

  private lateinit var mHandler: Handler

  private var mGameSep: Int = 0
  private var setPriceDialog: GuideSetPriceDialogView? = null
  /**
   * Base for the round-3 sequence. The round-2 outcome sets it (25 after paying, 26 after
   * passing), and each round-3 step pre-increments it, so the money branch yields 26, 27, 28.
   */
  private var round3Seq: Int = 0

  /**
   * Echoes player 1's own bid of i back as an offer-price result with shootType 2.
   */
  private fun outPriceRound2MoneyProcessLambda175(i: Int, activity: GuideGameActivity) {
    val model = GuideUtil.mOfferPriceRet
    model?.userId = GuideUtil.mUserMap[1]?.toInt()!!
    model?.price = i
    model?.shootType = 2
    activity.onGmSothebysOfferPriceRet(model)
  }
  /**
   * Player 2 bids as seq 23, right after player 1's offer.
   */
  private fun outPriceRound2MoneyProcessLambda176(activity: GuideGameActivity) {
    val model = GuideUtil.mOfferPrice
    model?.seq = 23
    model?.shootType = 2
    model?.userId = GuideUtil.mUserMap[2]?.toLong()!!
    activity.onGmSothebysOfferPrice(model)
  }
  private fun outPriceRound2MoneyProcessLambda177(activity: GuideGameActivity) {
    val model = GuideUtil.mPass
    model?.seq = 24
    model?.userId = GuideUtil.mUserMap[2]?.toInt()!!
    activity.onCmdGmSothebysPass(model)
  }
  private fun outPriceRound2MoneyProcessLambda178(i: Int, activity: GuideGameActivity) {
    // Player 1 wins lot "1211" as seq 25. With i = 30, chgFunds is [-30 for player 1, +30 for
    // player 2], so the two changes sum to zero.
    val model = GuideUtil.mGotCard
    model?.seq = 25
    model?.userId = GuideUtil.mUserMap[1]?.toLong()!!
    // Player 1 pays the price to player 2
    model?.chgFunds = mutableListOf(
        GotBrandFounds(GuideUtil.mUserMap[1]?.toLong()!!, -i),
        GotBrandFounds(GuideUtil.mUserMap[2]?.toLong()!!, i)
    )
    model?.brands = mutableListOf("1211")
    activity.onCmdGmSothebysGotBrand(model)
  }
  /**
   * Sets round3Seq to the last seq used on this branch, so round 3 continues at 26.
   */
  private fun outPriceRound2MoneyProcessLambda179(activity: GuideGameActivity) {
    activity.round3Seq = 25
    activity.showCongratulationDialog("恭喜您，完成出价策略2的学习！")
  }

  /**
   * The give-up branch starts at seq 23 like the money branch, but player 1 passes instead of
   * bidding.
   */
  private fun outPriceRound2GiveUpProcessLambda180(activity: GuideGameActivity) {
    val model = GuideUtil.mPass
    model?.seq = 23
    model?.userId = GuideUtil.mUserMap[1]?.toInt()!!
    activity.onCmdGmSothebysPass(model)
  }
  private fun outPriceRound2GiveUpProcessLambda181(activity: GuideGameActivity) {
    val model = GuideUtil.mOfferPrice
    model?.seq = 24
    model?.shootType = 2
    model?.userId = GuideUtil.mUserMap[2]?.toLong()!!
    activity.onGmSothebysOfferPrice(model)
  }
  private fun outPriceRound2GiveUpProcessLambda182(activity: GuideGameActivity) {
    val model = GuideUtil.mPass
    model?.seq = 25
    model?.userId = GuideUtil.mUserMap[2]?.toInt()!!
    activity.onCmdGmSothebysPass(model)
  }
  /**
   * On this branch the lot goes to player 6 for a fixed 25, since player 1 made no offer.
   */
  private fun outPriceRound2GiveUpProcessLambda183(activity: GuideGameActivity) {
    val model = GuideUtil.mGotCard
    model?.seq = 26
    model?.userId = GuideUtil.mUserMap[6]?.toLong()!!
    val n = 25
    // Player 6 pays the price to player 2
    model?.chgFunds = mutableListOf(
        GotBrandFounds(GuideUtil.mUserMap[6]?.toLong()!!, -n),
        GotBrandFounds(GuideUtil.mUserMap[2]?.toLong()!!, n)
    )
    model?.brands = mutableListOf("1211")
    activity.onCmdGmSothebysGotBrand(model)
  }
  /**
   * This branch used one seq more than the money branch, so round 3 resumes from 26.
   */
  private fun outPriceRound2GiveUpProcessLambda184(activity: GuideGameActivity) {
    activity.round3Seq = 26
    activity.showCongratulationDialog("恭喜您，完成出价策略2的学习！")
  }

  /**
   * Player 4 passes as seq 12. The pass is still sent when no matching entry is found in
   * shootUserPrice.
   */
  private fun outPriceMoneyProcessLambda148(model: GmSothebysOfferPriceModel?, activity: GuideGameActivity) {
    val model2 = GuideUtil.mPass
    model2?.seq = 12
    model2?.userId = GuideUtil.mUserMap[4]?.toInt()!!
    val shoots = model?.shootUserPrice
    // Mark the first offer of the passing player as given up
    val find: OfferPriceShootPriceModel? = shoots?.firstOrNull { it.userId == GuideUtil.mUserMap[4] }
    if (find != null) {
      find?.giveUp = true
    }
    activity.onCmdGmSothebysPass(model2)
  }
  /**
   * Same as the seq-12 pass, for player 5 as seq 13.
   */
  private fun outPriceMoneyProcessLambda150(model: GmSothebysOfferPriceModel?, activity: GuideGameActivity) {
    val model2 = GuideUtil.mPass
    model2?.seq = 13
    model2?.userId = GuideUtil.mUserMap[5]?.toInt()!!
    val shoots = model?.shootUserPrice
    val find: OfferPriceShootPriceModel? = shoots?.firstOrNull { it.userId == GuideUtil.mUserMap[5] }
    if (find != null) {
      find?.giveUp = true
    }
    activity.onCmdGmSothebysPass(model2)
  }
  /**
   * Same again for player 6 as seq 14, the last pass before the lot is awarded.
   */
  private fun outPriceMoneyProcessLambda152(model: GmSothebysOfferPriceModel?, activity: GuideGameActivity) {
    val model2 = GuideUtil.mPass
    model2?.seq = 14
    model2?.userId = GuideUtil.mUserMap[6]?.toInt()!!
    val shoots = model?.shootUserPrice
    val find: OfferPriceShootPriceModel? = shoots?.firstOrNull { it.userId == GuideUtil.mUserMap[6] }
    if (find != null) {
      find?.giveUp = true
    }
    activity.onCmdGmSothebysPass(model2)
  }
  /**
   * Player 1 takes lot "3312" as seq 15 and pays i to player 2.
   */
  private fun outPriceMoneyProcessLambda153(i: Int, model: GmSothebysOfferPriceModel?, activity: GuideGameActivity) {
    val model3 = GuideUtil.mGotCard
    model3?.seq = 15
    model3?.userId = GuideUtil.mUserMap[1]?.toLong()!!
    model3?.chgFunds = mutableListOf(
        GotBrandFounds(GuideUtil.mUserMap[1]?.toLong()!!, -i),
        GotBrandFounds(GuideUtil.mUserMap[2]?.toLong()!!, i)
    )
    model3?.brands = mutableListOf("3312")
    // Copies the offer list into the result only when a source model exists, so passes marked
    // giveUp earlier show up in it.
    if (model != null) {
      model3?.userOfferPrices = model.shootUserPrice
    }
    activity.onCmdGmSothebysGotBrand(model3)
  }
  private fun outPriceMoneyProcessLambda154(activity: GuideGameActivity) {
    activity.showCongratulationDialog("恭喜您，完成进阶技巧3的学习！")
  }

  /**
   * Player 3 plays a card, taking the next round-3 seq.
   */
  private val outPriceRound3Lambda185: (activity: GuideGameActivity) -> Unit = {
    GuideUtil.mPlayCard?.seq = ++it.round3Seq
    GuideUtil.mPlayCard?.userId = GuideUtil.mUserMap[3]?.toLong()!!
    it.onUserPlayerCard(GuideUtil.mPlayCard)
  }

  /**
   * Confirms player 3's play with card "5311" under its own seq, one above the play.
   */
  private val outPriceRound3Lambda186: (activity: GuideGameActivity) -> Unit = {
    GuideUtil.mPlayCardRet?.seq = ++it.round3Seq
    GuideUtil.mPlayCardRet?.userId = GuideUtil.mUserMap[3]?.toLong()!!
    GuideUtil.mPlayCardRet?.brands = mutableListOf("5311")
    it.onGmSothebysPlayCardsRet(GuideUtil.mPlayCardRet)
  }

  /**
   * Bids arrive with their seq overwritten from round3Seq, so they stay after the card steps.
   */
  private val outPriceRound3Lambda187: (model: GmSothebysOfferPriceModel?, activity: GuideGameActivity) -> Unit = { model, it ->
    model?.seq = ++it.round3Seq
    it.onGmSothebysOfferPrice(model)
  }

  /**
   * Points the tip at the dialog's give-up view. setPriceDialog must already be built when this
   * runs, or the !! throws.
   */
  private val outPriceRound3Lambda189Lambda188: (activity: GuideGameActivity) -> Unit = {
    GuideUtil.showGuide(it.setPriceDialog?.giveUpView()!!, it, GuideTipsComponent(
        1,
        "此时可判断红牌大概率不能上榜（前三名），没有价值。不参与竞价",
        0,
        0,
        2,
        16
    ), false, action = OutPriceRound3Action(it))
  }
  /**
   * Opens the offer dialog with 0, then adds the tip 300 ms later on mHandler.
   */
  private val outPriceRound3Lambda189: (activity: GuideGameActivity) -> Unit = {
    it.auctionShowOfferPriceDialog(0)
    it.mHandler.postDelayed({ outPriceRound3Lambda189Lambda188(it) }, 300)
  }

  /**
   * Moves the room to gameStatus 1 and reloads it before the second pricing scene's game detail is
   * loaded.
   */
  private fun outPriceSecondLambda171(activity: GuideGameActivity) {
    val model = GuideUtil.mRoomDetail
    model?.info?.gameStatus = 1
    activity.loadRoomDetail(model, true)
  }

  private fun outPriceSecondLambda172(activity: GuideGameActivity) {
    activity.guideLoadGameDetail(GuideUtil.mOutPrice2)
  }

  /**
   * Sets mGameSep to 3, then sends player 1's card play as seq 4.
   */
  private fun outPriceSecondLambda173(activity: GuideGameActivity) {

    activity.mGameSep = 3
    GuideUtil.mPlayCard?.seq = 4
    GuideUtil.mPlayCard?.userId = GuideUtil.mUserMap[1]?.toLong()!!
    activity.onUserPlayerCard(GuideUtil.mPlayCard)
  }
}
