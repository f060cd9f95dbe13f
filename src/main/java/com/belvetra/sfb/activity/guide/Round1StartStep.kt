/*
 * Scripts the start of round one in the guide as nested callbacks. First comes a tip on the seat-2
 * money text. Clicking it leads to a tip on the ready button, whose centre tap fakes a game start.
 * Four seconds later a tip appears on the score list, and clicking it plays a card and opens the
 * popup. Each stage can only begin from the previous stage's click, so the nesting fixes the
 * order. Seat ids come from the logged-in user and GuideUtil.mUserMap keys 2 to 6, which must be
 * filled before the ready tap.
 */
package com.belvetra.sfb.activity.guide

import android.text.Html
import android.view.View
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.activity.guide.component.GuideHandComponent
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.guide.GuideUtil

class Round1StartStep(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        // Made visible here so it can be one of the highlighted views; the first tip's click hides
        // it again.
        activity.mBinding.txvNextStage.setVisible(true)
        // Posted so that the sound and guide run only after the visibility change above has been
        // queued to the view.
        activity.mBinding.txvNextStage.post {
            activity.mSoundUtil.playRound1SoundEffect(SoundUtil.ROUND1_SOUND.GAME_START_INTRO)
            val guideViews = ArrayList<View>()
            guideViews.add(activity.mBinding.seat2.avatarImage)
            guideViews.add(activity.mBinding.txvNextStage)
            // The click hides the stage text and opens the ready button tip. Its centerClick puts
            // the logged-in user's id in users[0] and mUserMap keys 2 to 6 in users[1] to
            // users[5], then calls onGameStart. Each !! throws if mGameStart or an id is null.
            GuideUtil.showGuideOther(
                activity.mBinding.seat2.myMoneyText,
                guideViews,
                activity,
                GuideHandComponent(
                    activity.applicationContext,
                    1,
                    Html.fromHtml("回合中需要不断买别人牌和卖自己的牌积累财富"),
                    62,
                    20
                ),
                isControl = true,
                click = {
                    activity.mBinding.txvNextStage.setVisible(false)
                    GuideUtil.showGuide(
                        activity.mBinding.btnReady,
                        activity,
                        GuideHandComponent(
                            activity.applicationContext,
                            1,
                            Html.fromHtml("<font color='#6958FF'>请点击</font>开始对局"),
                            60,
                            -50,
                            4,
                            m_layout = GuideHandComponent.LAYOUT_TYPE.UP,
                            fingerOrientation = GuideHandComponent.FINGER_ORIENTATiON.TOP_LEFT,
                        ),
                        isControl = false,
                        centerClick = {
                            val gameStart = GuideUtil.mGameStart!!
                            gameStart.users[0].userId =
                                UserUtil.mUserInfo?.user_id!!
                            gameStart.users[1].userId =
                                GuideUtil.mUserMap[2]!!
                            gameStart.users[2].userId =
                                GuideUtil.mUserMap[3]!!
                            gameStart.users[3].userId =
                                GuideUtil.mUserMap[4]!!
                            gameStart.users[4].userId =
                                GuideUtil.mUserMap[5]!!
                            gameStart.users[5].userId =
                                GuideUtil.mUserMap[6]!!
                            activity.onGameStart(gameStart)
                            activity.mHandler.postDelayed({
                                // Runs as a separate message 4000 ms after onGameStart has been
                                // called, so the score tip follows the faked start.
                                activity.mSoundUtil.playRound1SoundEffect(SoundUtil.ROUND1_SOUND.IMPORTANCE)
                                // The click hides the ready button and gives the shared mPlayCard
                                // the owner mUserMap key 1, not the logged-in id used for
                                // users[0]. It then passes the card to onUserPlayerCard before
                                // showPopupWindow. A null card is still passed on, because ?. only
                                // skips the assignment.
                                GuideUtil.showGuide(
                                    activity.mBinding.rvScore,
                                    activity,
                                    GuideHandComponent(
                                        activity.applicationContext,
                                        1,
                                        Html.fromHtml("这很重要，<font color='#000000'>数量前三</font>的卡牌才有价值哦"),
                                        40,
                                        -30,
                                        4,
                                        m_layout = GuideHandComponent.LAYOUT_TYPE.UP,
                                        fingerOrientation = GuideHandComponent.FINGER_ORIENTATiON.TOP_RIGHT,
                                    ),
                                    isControl = true,
                                    click = {
                                        activity.mBinding.btnReady.setVisible(false)
                                        val playCard = GuideUtil.mPlayCard
                                        playCard?.userId =
                                            GuideUtil.mUserMap[1]!!
                                        activity.onUserPlayerCard(playCard)
                                        activity.showPopupWindow()
                                    }
                                )
                            }, 4000)
                        }
                    )
                }
            )
        }
    }
}
