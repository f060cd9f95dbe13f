/*
 * Teaches settlement scoring as a chain of guide overlays, each started from the previous one's
 * completion callback: first the tie rule between blue and green, then their point values, then
 * the cumulative value in the score list. Only after the last overlay is the settlement dialog
 * rendered, with the given model changed so the current user ranks first. When the dialog reports
 * back, that model's six slots are reset to the tutorial players and incomes. The board then
 * animates, the table is cleared, money is shown and the reward is claimed two seconds later.
 */
package com.belvetra.sfb.activity.guide

import android.text.Html
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.activity.guide.component.GuideHandComponent
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.guide.GuideUtil

class SettleScoreFlow(private val activity: GuideGameActivity, private val it: GmSothebysSettleModel) : () -> Unit {

    override fun invoke() {
        //讲解颜色数量相同时的排名规则
        GuideUtil.showGuideOther(activity.mRoomViewRender.viewBlue1_2!!, mutableListOf(activity.mRoomViewRender.viewGreen1_3!!),
                activity, GuideHandComponent(activity.applicationContext, 1,
                Html.fromHtml("蓝色和绿色数量相同，<font color='#000000'>按颜色优先级（黑>蓝>绿>黄>红）</font>排名"),
                -20, -20, 4, 0,
                GuideHandComponent.LAYOUT_TYPE.UP, GuideHandComponent.FINGER_ORIENTATiON.TOP_RIGHT), true, {
            //讲解蓝色和绿色的计分
            GuideUtil.showGuideOther(activity.mRoomViewRender.viewBlue1_2!!, mutableListOf(activity.mRoomViewRender.viewGreen1_3!!),
                    activity, GuideHandComponent(activity.applicationContext, 1,
                    Html.fromHtml("蓝色记20w，绿色记10w"),
                    -20, -20, 4, 0,
                    GuideHandComponent.LAYOUT_TYPE.UP, GuideHandComponent.FINGER_ORIENTATiON.TOP_RIGHT), true, {
                //讲解累计价值
                GuideUtil.showGuide(activity.mBinding.rvScore, activity, GuideHandComponent(activity.applicationContext, 1,
                        Html.fromHtml("累计价值=所有回合价值之和<br/><br/>tips：每一轮的颜色排名都会对下一轮的卡牌价值产生影响哟"),
                        0, 0, 2, 0,
                        GuideHandComponent.LAYOUT_TYPE.DOWN, GuideHandComponent.FINGER_ORIENTATiON.BOTTOM_LEFT, GuideHandComponent.GRAVITY.CENTER), true, 0, 0, {
                    //结算弹窗中第一名显示为当前用户
                    val model = it
                    // model refers to the same object as it, so this overwrites the first entry of
                    // the settlement handed to renderSettleDialog; a null UserUtil.mUserInfo makes
                    // the !! throw.
                    model.scores[0].userId = UserUtil.mUserInfo?.user_id!!
                    // The lambda's it shadows the outer model; it receives the settled model, the
                    // bonus flag and the stage.
                    activity.mRoomViewRender.renderSettleDialog(it, activity, activity.mHandler, activity.mGuideType!!) { it, runBonus, stage ->
                        //换回引导中各位置的用户和收益
                        it.scores[0].userId = GuideUtil.mUserMap[1]!!
                        // Incomes are fixed per slot: 300, then 150, then zero for the other four;
                        // scores needs at least six entries and mUserMap needs keys 1 to 6, or
                        // these lines throw.
                        it.scores[0].incrFunds = 300
                        it.scores[1].userId = GuideUtil.mUserMap[2]!!
                        it.scores[1].incrFunds = 150
                        it.scores[2].userId = GuideUtil.mUserMap[3]!!
                        it.scores[2].incrFunds = 0
                        it.scores[3].userId = GuideUtil.mUserMap[4]!!
                        it.scores[3].incrFunds = 0
                        it.scores[4].userId = GuideUtil.mUserMap[5]!!
                        it.scores[4].incrFunds = 0
                        it.scores[5].userId = GuideUtil.mUserMap[6]!!
                        it.scores[5].incrFunds = 0
                        // The same board animation call with false and 500 as in
                        // SettleBoardCallback; the cleanup below waits for it to complete.
                        activity.mGameViewEvent.boardAnimation(activity, false, 500, activity.mBinding) {
                            activity.mRoomViewRender.renderHideSettle()

                            // A stage of 0 or less leaves the table info untouched.
                            if (stage > 0) {
                                activity.mRoomViewRender.renderClearTableInfo(stage)
                            }

                            //查找本人（观战时为一号位玩家）的结算信息
                            if (!GameData.isAudience) {
                                val score = it.scores.find { info ->
                                    info.userId == UserUtil.mUserInfo!!.user_id
                                }
                            } else {
                                val score = it.scores.find { info ->
                                    activity.mRoomDetail!!.posInfo[0].userInfo?.user_id == info.userId
                                }
                            }
                            // This draws the restored values, so the money shown is 300, 150 and
                            // zeros.
                            activity.mRoomViewRender.renderUserSettleMoney(activity, it)
                            //两秒后关闭结算并领取新手奖励
                            activity.mHandler.postDelayed({
                                activity.mRoomViewRender.closeResultView()
                                activity.getNewerReward()
                            }, 2000)
                        }
                    }
                })
            })
        })
    }

}
