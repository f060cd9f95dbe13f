package com.belvetra.sfb.util.guide

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.setInVisible
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.guide.GuideGameActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.databinding.ActivityGuideGameBinding
import com.belvetra.sfb.databinding.ViewRoomUserBinding
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.view.guide.GuideResultView

class GuideRoomViewRender {
    val mListSeats = mutableListOf<ViewRoomUserBinding>()
    lateinit var mGameView: ActivityGuideGameBinding
    lateinit var mRoomData: RoomDetailModel
    lateinit var mSoundUtil: SoundUtil
    // 我所在的位置
    var myPosition = 0
    // 一回合拍卖金额
    var viewFirst: View? = null
    var viewSecond: View? = null
    var viewThird: View? = null
    var viewForth: View? = null
    var viewFifth: View? = null
    // 固定价值
    var viewYellow4_4: View? = null
    var viewYellow3_4: View? = null
    var viewYellow2_4: View? = null
    var viewYellow1_4: View? = null
    var viewGreen4_3: View? = null
    var viewGreen3_3: View? = null
    var viewGreen2_3: View? = null
    var viewGreen1_3: View? = null
    var viewBlack4_1: View? = null
    var viewBlack3_1: View? = null
    var viewBlack2_1: View? = null
    var viewBlack1_1: View? = null
    var viewBlue4_2: View? = null
    var viewBlue3_2: View? = null
    var viewBlue2_2: View? = null
    var viewBlue1_2: View? = null
    // 一回合拍卖拍定价值
    var viewRed4_5: View? = null
    var viewRed3_5: View? = null
    var viewRed2_5: View? = null
    var viewRed1_5: View? = null
    // 拍卖价格说明
    var itemView: View? = null
    // 结算说明
    var itemHonerView: View? = null
    // 点亮任务
    var dot1: View? = null
    var dot2: View? = null
    var dot3: View? = null
    var dot4: View? = null
    var dot5: View? = null
    var viewRound1: View? = null
    var viewRound2: View? = null
    // 左右分布
    var linear: LinearLayout? = null
    // 所有score
    var resultView: GuideResultView? = null

    // 是否首次渲染
    var isFirstRender = true

    /**
     * When hideAll is true, every seat's remote mic icon is hidden, whether or not the viewer is
     * an audience member.
     */
    fun renderUserRemoteInfo(hideAll: Boolean) {
        if (hideAll){
            mListSeats.forEach {
                it.ivMicRemoteClose.setVisible(false)
            }
            return
        }
        // 观众则不显示
        if (GameData.isAudience) {
            mListSeats.forEach {
                it.ivMicRemoteClose.setVisible(false)
            }
        } else {
            // Clear every icon first, so only users now in listRemouteUser keep it. Seats marked
            // by an earlier call would otherwise stay lit.
            mListSeats.forEach {
                it.ivMicRemoteClose.setVisible(false)
            }
            GameData.listRemouteUser.forEach {
                val userId = it.toLong()
                mRoomData.posInfo.forEach { posInfo ->
                    if (posInfo.userInfo?.user_id == userId) {
                        val userSeatById = getUserSeatById(userId, mRoomData)
                        // A miss (-1) falls back to seat 0 instead of indexing out of range. The
                        // first seat then shows the icon for a user whose seat was not found.
                        val findPosition = if (userSeatById == -1) {
                            0
                        } else {
                            userSeatById
                        }
                        mListSeats[findPosition].ivMicRemoteClose.setVisible(true)
                    }
                }
            }
        }
    }

    /**
     * 一轮结算结果渲染
     */
    fun renderUserSettleMoney(context: Context, model: GmSothebysSettleModel) {
        // Each call builds a new result view and replaces the earlier reference.
        resultView = GuideResultView(context, UserSettleMoneyCallback())
        for (scoreModel in model.scores) {
            val findPosition = mRoomData.posInfo.indexOfFirst { posInfo ->
                posInfo.userInfo?.user_id == scoreModel.userId
            }
            // The net change can be negative. For example, 100 - 30 - 5 - 5 = 60.
            var final =
                scoreModel.incrFunds - scoreModel.loanFunds - scoreModel.interest - scoreModel.deductionFunds
            // A score whose user has no seat is skipped. The sound still plays once, even when no
            // seat shows a result.
            if (findPosition >= 0){
                resultView?.showSeatResult(final, getSeatByIndex(findPosition).root)
            }
        }
        mSoundUtil.playGameSoundEffect(SoundUtil.GAME_SOUND.GOLD_CHG)
    }



    /**
     * 记录并刷新用户名性别信息
     */
    fun renderUsersInfo(context: Context) {
        // mListSeats must hold at least as many bindings as posInfo has entries, or indexing
        // throws.
        for (i in 0 until mRoomData.posInfo.size) {
            mListSeats[i].rlUserNameSex.setVisible(true)
            mListSeats[i].tvNum.setInVisible(true)
            // pos is zero-based and is shown one-based. The !! throws if the entry is null.
            mListSeats[i].tvNum.text = "${mRoomData.posInfo[i]!!.pos + 1}"
            // 刷新用户信息
            renderOneUserSeatById(context, i)
            // 刷新标记
            mListSeats[i].avatarImage.setTag(R.id.seat_user, null)
            val userInfo = mRoomData.posInfo[i].userInfo
            if (userInfo != null) {
                mListSeats[i].avatarImage.setTag(R.id.seat_user, userInfo.user_id)

            }
        }
    }


    fun resetRenderData() {
        // Only myPosition is reset. isFirstRender keeps its value.
        myPosition = 0
    }

    fun setSoundUtil(soundUtil: SoundUtil) {
        mSoundUtil = soundUtil
    }

    fun showGuideValue(handler: Handler, myContext: Activity, call: () -> Unit) {
        // Posting to viewFirst defers the guide until that view's queue runs, after pending
        // layout. If viewFirst is null, nothing is shown and call never runs.
        viewFirst?.post {
            showGuideValueDelayed(this, myContext, call)
        }
    }

    fun showGuideSettlement(handler: Handler, myContext: Activity, call: () -> Unit) {
        viewFirst?.post {
            showGuideSettlementDelayed(this, myContext, call)
        }
    }

    fun showGuideRound1Value1(activity: GuideGameActivity) {
        // Same deferral on viewRed1_5. A null view skips this step of the guide.
        viewRed1_5?.post {
            showGuideRound1Value1Delayed(this, activity)
        }
    }

    fun showGuideMyWinCard(activity: GuideGameActivity) {
        GuideUtil.showGuide(mGameView.seatCard2.liCardGet, activity, GuideTipsComponent(
            1,
            "我购买的红色卡牌数量最多，所以红色卡牌名次越高越好",
            30,
            0,
            2,
            16,
        ), true, 0,  0,object : ShowGuideCallback{
            override fun onShowGuide() {

            }

            override fun onHandlerAction() {
                // Closing this tip moves on to the next guide step.
                showGuideMultiTargetValue1(activity)
            }
        })

    }

    fun showGuideMultiTargetValue1(activity: GuideGameActivity) {
        // dot2, dot3 and dot5 must already be assigned, or the !! throws.
        GuideUtil.showGuideOther(dot2!!, mutableListOf(dot3!!, dot5!!), activity, GuideTipsComponent(
            1,
            "当任意一个颜色卡牌数量出现6张时，回合结束",
            0,
            0,
            4,
            16,
            fingerOrientation = GuideTipsComponent.FINGER_ORIENTATiON.UP,
            arrowOrientation = GuideTipsComponent.FINGER_ORIENTATiON.UP,
        ), true, object :ShowGuideCallback{
            override fun onShowGuide() {

            }

            override fun onHandlerAction() {
                // This is the last step of the chain, so it passes an empty callback.
                showGuideAdvanced(activity, {})
            }
        })
    }

    fun showGuideAdvanced(myContext: Activity,call: () -> Unit) {
        GuideUtil.showGuide(mGameView.llFinally, myContext, GuideTipsComponent(
            1,
            "金额结算:（绿：30*7=210,黄：3*10=30；总共240w）",
            0,
            0,
            2,
            16,
        ), true, 0, 0, ShowGuideAdvancedCallback(call))
    }

    fun showGuideValue2(remindText: TextView,activity: GuideGameActivity, call: () -> Unit) {
        // The value views must be assigned before this call. viewYellow4_4 is both the anchor and
        // in the target list.
        GuideUtil.showGuideOther(viewYellow4_4!!, mutableListOf( viewBlack4_1!!, viewGreen4_3!!, viewYellow4_4!!),activity, GuideTipsComponent(
            0,
            "本回合黄色第一名，价值30W\n本回合黑色第二名，价值20W\n本回合绿色第三名，价值10W\n本回合蓝色和红色未上榜，不计算价值",
            0,
            0,
            3,
            16,
        ), true,ShowGuideValue2Callback(this,activity, call) )
    }

    fun showGuideSettle(activity: GuideGameActivity, call: () -> Unit) {
        GuideUtil.showGuideOther(dot2!!,  mutableListOf(dot4!!, dot5!!),activity, GuideTipsComponent(
            0,
            "本回合卡牌最终价值=已完成的3个回合价值之和\n红色第一名：0W+0W+30W=30W\n蓝色第二名：30W+10W+20W=60W\n黄色第三名：0W+20W+10W=30W",
            -10,
            -30,
            1,
            16,
        ), true, ShowGuideSettleCallback(call))
    }
}
