/*
 * Runs a scripted tutorial auction game in which each congratulation dialog moves a progress state
 * forward. That state lives in mGuideType as three counters: type picks the lesson (20 to 23),
 * turn picks the auction mode within it, and round counts steps inside a turn. Between stages the
 * code resets GameData and the room, and sets GuideUtil.mGameStart, which is shared static state,
 * before the next stage starts. settlementPlayDarkFalse replays fixed opponent actions through
 * mHandler on a timer, so mHandler must be set before either method runs.
 */
package com.belvetra.sfb.activity.guide

import android.os.Handler
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.dialog.guide.CongratulationDialog
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.util.guide.SettlementUtil

class GuideGameActivity : BaseActivity() {
    //引导化类型
    var mGuideType: GuideType? = null
    /**
     * Nullable: if it is unset, offerPrice() is skipped and onGmSothebysOfferPrice receives null.
     */
    var mSettlementUtil: SettlementUtil? = null
    /**
     * Lateinit: touching it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mHandler: Handler

    /**
     * Sets turn 2, then shows a tip. Only once the player moves past the tip does it schedule the
     * scripted card play, its result and an offer, at 500, 1500 and 2500 ms after that moment.
     */
    private fun settlementPlayDarkFalse(){
        mGuideType?.turn = 2
        GuideUtil.showGuide(mBinding.H0,this,
                GuideTipsComponent(0, "小tips：越高星的卡牌在后期价值越高，1张三星卡牌的价值要超过2张1星卡牌，尽量把高星卡牌留在后面的回合哦", 30, 0, 5, 32), true,callNext = {
            mHandler.postDelayed({ this.onUserPlayerCard(GuideUtil.mPlayCard.apply {
                // apply changes the shared GuideUtil object in place. If mPlayCard is null,
                // nothing is set and null is passed on.
                this?.seq=18//将挂牌数据序号更改为18
                // The !! throws if mUserMap has no entry for key 2.
                this?.userId=GuideUtil.mUserMap[2]!!
            }) }, 500)

            mHandler.postDelayed({ this.onGmSothebysPlayCardsRet(GuideUtil.mPlayCardRet.apply {
                this?.seq=19//将序号更改为19
                this?.brands=mutableListOf("4442")
                this?.userId=GuideUtil.mUserMap[2]!!
            }) }, 1500)
            //出价
            mHandler.postDelayed({
                // This and the next post share a 2500 ms delay. The handler runs them in posting
                // order, so the offer comes before the fake-card tip.
                this.onGmSothebysOfferPrice(mSettlementUtil?.offerPrice()?.apply {
                    this.seq=20//将序号更改为20
                })
            }, 2500)

            mHandler.postDelayed({
                GuideUtil.showGuide(mBinding.U0,this,
                        GuideTipsComponent(0, "进阶玩法2:【赝品卡牌】,以黑色条纹表示，仅能暗标拍卖", 0, 0, 5, 32),
                        true, callNext = {
                        }
                )
            }, 2500)
        })
    }

    // Shows the congratulation dialog; its second callback moves the guide on to the next stage
    fun showCongratulationDialog(s: String, i: Int = 0, z: Boolean = false) {
        // The first callback does nothing. Only the second one moves the guide forward.
        val dialog = CongratulationDialog(this, s, i, z, {
        }, {
            // Lesson 20 walks turns 1→2→3→4. For example, closing on turn 2 resets the data, sets
            // turn 3 and loads mGameStartOnce. Turn 4 then needs two closes before switching to
            // lesson 21.
            if (mGuideType?.type == 20) {
                if (mGuideType?.turn == 1) {
                    // The reset runs before mGameStart is swapped, so the next auction mode starts
                    // from cleared data.
                    GameData.reSetData()
                    restRoomState()
                    mGuideType?.turn = 2
                    GuideUtil.mGameStart = GuideUtil.mGameStartPublic
                    GuideUtil.showLabel(mBinding.H0, "公开拍卖", mHandler, this) {
                    }
                } else if (mGuideType?.turn == 2) {
                    GameData.reSetData()
                    restRoomState()
                    mGuideType?.turn = 3
                    GuideUtil.mGameStart = GuideUtil.mGameStartOnce
                    GuideUtil.showLabel(mBinding.H0, "一轮拍卖", mHandler, this) {
                    }
                } else if (mGuideType?.turn == 3) {
                    GameData.reSetData()
                    restRoomState()
                    mGuideType?.turn = 4
                    GuideUtil.mGameStart = GuideUtil.mGameStartPricing
                    GuideUtil.showLabel(mBinding.H0, "定价拍卖", mHandler, this) {
                    }
                } else if (mGuideType?.turn == 4) {
                    if (mGuideType?.round == 0) {
                        mGuideType?.round = 1
                        pricingThirdTurn()
                    } else if (mGuideType?.round == 1) {
                        GameData.reSetData()
                        restRoomState()
                        mGuideType?.turn = 1
                        // Each move to a new lesson sets turn 1 and round 0, so that lesson's
                        // branches start from their first case.
                        mGuideType?.type = 21
                        mGuideType?.round = 0
                        BuriedPointUtil.initClickAction(this, 0L, "新手引导", eventType = "点击", eventLabel = "拍卖方式2")
                        GuideUtil.loadWay2(this)
                    }
                }
            } else if (mGuideType?.type == 21) {
                // On turn 1, round 0 plays a second dark-auction turn. Any other round moves to
                // turn 2 without changing round.
                if (mGuideType?.turn == 1) {
                    if (mGuideType?.round == 0) {
                        mGuideType?.round = 1
                        darkSecondTurn()
                    } else {
                        GameData.reSetData()
                        restRoomState()
                        mGuideType?.turn = 2
                        startUnionGame()
                    }
                } else if (mGuideType?.turn == 2) {
                    if (mGuideType?.round == 0) {
                        mGuideType?.round = 1
                        unionSecondTurn()
                    } else if (mGuideType?.round == 2) {
                        GameData.reSetData()
                        restRoomState()
                        mGuideType?.turn = 1
                        mGuideType?.type = 22
                        mGuideType?.round = 0
                        BuriedPointUtil.initClickAction(this, 0L, "新手引导", eventType = "点击", eventLabel = "结算介绍")
                        GuideUtil.loadSettlement(this)
                    }
                }
            } else if (mGuideType?.type == 22) {
                // On turn 1, only round 0 acts. On any other turn, round 1 starts the second value
                // game, and any other round moves to lesson 23.
                if (mGuideType?.turn == 1) {
                    if (mGuideType?.round == 0) {
                        mGuideType?.round = 1
                        valueSecondTurn()
                    }
                } else {
                    if (mGuideType?.round == 1) {
                        mGuideType?.round = 2
                        startValue2Game()
                    } else {
                        GameData.reSetData()
                        restRoomState()
                        mGuideType?.turn = 1
                        mGuideType?.type = 23
                        mGuideType?.round = 0
                        BuriedPointUtil.initClickAction(this, 0L, "新手引导", eventType = "点击", eventLabel = "进阶引导")
                        GuideUtil.loadAdvanced(this)
                    }
                }
            } else if (mGuideType?.type == 23) {
                // Lesson 23 checks only round, stepping 0→1→2→3, and closing on round 3 ends the
                // activity.
                if (mGuideType?.round == 0) {
                    mGuideType?.round = 1
                    outCardSecondTurn()
                } else if (mGuideType?.round == 1) {
                    mGuideType?.round = 2
                    GameData.reSetData()
                    restRoomState()
                    startOutPriceGame()
                } else if (mGuideType?.round == 2) {
                    mGuideType?.round = 3
                    outPriceSecond()
                } else if (mGuideType?.round == 3) {
                    // RESULT_OK tells the caller that the tutorial reached its end. Type values
                    // outside 20 to 23 close the dialog with no change.
                    setResult(RESULT_OK)
                    finish()
                }
            }
        })
        dialog.showDialog()
    }

}
