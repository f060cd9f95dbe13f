/*
 * Runs a scripted guide game screen. loadRoomDetail adjusts the incoming room detail and stores it
 * in RoomUtils, BgmUtils and mRoomDetail, then drives mRoomViewRender and binds mGameViewEvent
 * handlers. A LiveDataBus observer keeps remote-user mic states in step with the seats.
 * getNewerReward claims the guide reward, retrying once through mHandler. The small helper methods
 * build a fixed card-play result or attach guide tips to the one-price dialog's views.
 */
package com.belvetra.sfb.activity.guide

import android.os.Handler
import androidx.lifecycle.lifecycleScope
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.checkIsMe
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.api.service.UserApi
import com.belvetra.sfb.databinding.ActivityGuideGameBinding
import com.belvetra.sfb.dialog.TipsDialog
import com.belvetra.sfb.dialog.guide.GuideFinishDialog
import com.belvetra.sfb.util.BgmUtils
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.MicUtil
import com.belvetra.sfb.util.RoomMsgUserJoinOrLeaveModel
import com.belvetra.sfb.util.RoomUtils
import com.belvetra.sfb.util.TaskCenter
import com.belvetra.sfb.util.guide.Constant
import com.belvetra.sfb.util.guide.GuideGameViewEvent
import com.belvetra.sfb.util.guide.GuideRoomViewRender
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.view.guide.GuideOnePriceView
import id.ServiceLocator

/**
 * Several methods dereference mRoomDetail with !!, and it stays null until loadRoomDetail receives
 * a non-null model, so that call must come first.
 */
class GuideGameActivity : BaseActivity() {
    private val scriptRoomService by lazy {
        ServiceLocator.getInstance().create(ScriptRoomApi::class.java)
    }

    var mRoomViewRender: GuideRoomViewRender = GuideRoomViewRender()
    var mGameViewEvent: GuideGameViewEvent = GuideGameViewEvent()

    var mGuideType: GuideType? = null
    var mRoomDetail: RoomDetailModel? = null
    lateinit var mBinding: ActivityGuideGameBinding

    /**
     * Stays null until it is assigned elsewhere; the onResume helpers post nothing while it or its
     * views are null.
     */
    private var onePriceDialog: GuideOnePriceView? = null
    /**
     * Must be assigned before getNewerReward fails for the first time, because the retry posts
     * through it.
     */
    lateinit var mHandler: Handler

    private fun initObserver() {
        // Only a value of 0 resyncs mic states, but every emission re-renders the remote user
        // info.
        LiveDataBus.with("click_to_open_sound", Int::class.java).observe(this) {
            if (it != null && it == 0) {
                // Each seat gets one remoteUser call per remote id, so the last id in the list
                // decides that seat's final state.
                GameData.getListRemouteUser().onEach { id ->
                    mRoomDetail?.posInfo?.onEach { posInfo ->
                        if ((posInfo?.userInfo?.user_id ?: 0L) == id.toLong()) {
                            MicUtil.remoteUser(true, posInfo?.userInfo?.user_id?.toInt() ?: 0)
                        } else {
                            MicUtil.remoteUser(false, posInfo?.userInfo?.user_id?.toInt() ?: 0)
                        }
                    }
                }
            }
            mRoomViewRender.renderUserRemoteInfo()
        }

    }

    private fun micChange() {
        // Room type 6 overrides the mic state. loadRoomDetail forces the type to 2 before storing
        // mRoomDetail, so data that passed through it never shows the ban icon.
        val isBanState =
            mRoomDetail?.info?.roomType == 6
        mRoomViewRender.mGameView.ivVoice.setImageResource(
            if (isBanState) R.mipmap.ic_ban_wheat
            else if (MicUtil.isMicOpen()) R.mipmap.ic_game_voice_open
            else R.mipmap.ic_game_voice_close
        )
    }

    private fun getNewerReward() {
        val userApi = ServiceLocator.getInstance().create(UserApi::class.java)
        // The request is tied to lifecycleScope, so it ends with the activity.
        ApiManager.request(lifecycleScope, userApi.newerReward("newbie_guide_first"),
            applicationContext,
            errorBlock = {
                // Retry once after a short delay before reporting the failure
                if (!retryGetReward) {
                    // The flag is never cleared, so after one retry every later failure goes
                    // straight to the toast.
                    retryGetReward = true
                    mHandler.postDelayed({
                        getNewerReward()
                    }, 500)
                } else {
                    ToastUtils.show("获取奖励失败， 请稍后重试")
                }
            }) { newerReward ->
            if (newerReward != null) {
                // A status of 2 only shows a tips dialog. Any other status completes the task,
                // records the learn state and shows the reward dialog.
                if (newerReward.finish_status==2) {
                    TipsDialog(this, "系统提示", "恭喜您完成新手指引!", sureText = "继续体验",
                        sureBlock = GetNewerRewardDialogAction(this)).showDialog()
                } else {
                    TaskCenter.completeTask(
                        "newbie_guide_first", true, true,
                        false, GetNewerRewardTaskAction
                    )

                    val constant: Constant = Constant
                    val learnState = constant.getLearnState("learned_stage_1")
                    // The stage is saved only when nothing is recorded yet, so repeated rewards do
                    // not rewrite it.
                    if (learnState == 0) {
                        constant.saveLearnState("learned_stage_1")
                    }
                    GuideFinishDialog(
                        this,
                        newerReward.rewards, "恭喜您完成新手指引", "初次见面， 略表心意~",
                        "继续体验", GetNewerRewardFinishAction(this)
                    ).showDialog()
                }
            }
        }
    }

    private var retryGetReward = false

    private fun loadRoomDetail(roomDetailModel: RoomDetailModel?, isReJoinRoom: Boolean = false) {
        val showTipsAll =
            if (mGuideType == null || mGuideType?.type != 100) false else true
        if (!showTipsAll) {
            // For every other type, the seat of mGuideUserId takes the current user's avatar and
            // nickname. The !! calls throw if either field is null.
            roomDetailModel?.posInfo?.find { it?.userInfo?.user_id == mGuideUserId }?.userInfo?.let {
                it.avatar = UserUtil.mUserInfo?.avatar!!
                it.nickname = UserUtil.mUserInfo?.nickname!!
            }
        }
        // These are set before updateRoomData, so RoomUtils and everything else that reads this
        // model see these values.
        roomDetailModel?.info?.roomType = 2
        roomDetailModel?.info?.rounds = 4
        RoomUtils.updateRoomData(roomDetailModel)
        // A null model still reaches updateRoomData, but nothing is stored or rendered.
        roomDetailModel?.let {
            if (mGuideType != null && mGuideType?.type == 23) {
                mGameViewEvent.setGuideType(mGuideType)
            }
            GameData.initScoreInfo()
            mRoomDetail = it
            BgmUtils.mRoomDetailModel = mRoomDetail
            updateResetUserList()
            mSep = it.seq
            // When rejoining, the ready, play-card and voice events are all bound, and the method
            // returns early. The normal path binds only the ready event.
            if (isReJoinRoom) {
                if (mRoomDetail != null) {
                    mGameViewEvent.bindReadyEvent(this, mBinding, mRoomDetail!!)
                }
                mRoomDetail?.let { detail ->
                    mGameViewEvent.bindPlayCardBtnEvent(this, mBinding, detail)
                    mGameViewEvent.bindVoiceActionEvent(this, mBinding, detail)
                }

                RoomMsgUserJoinOrLeaveModel(
                    UserUtil.mUserInfo!!.nickname, getString(R.string.join_room)
                )
                renderView()
                micChange()

                // When gameStatus is 1, mIsReconn is cleared and no pop button is shown.
                if (mRoomDetail!!.info.gameStatus == 1) {
                    mIsReconn = false
                } else {
                    var enableBtn = true
                    mRoomDetail!!.posInfo.onEach { posInfoModel ->
                        if (posInfoModel.userInfo == null) {
                            enableBtn = false
                        }
                    }
                    // The argument is true when any seat is empty. For example, four seats with
                    // one userInfo missing pass true.
                    mRoomViewRender.renderPopBtn(
                        this,
                        !enableBtn
                    ) {
                        reJoinRoom()
                    }
                }
                return
            } else {
                renderView()
                mGameViewEvent.bindReadyEvent(this, mBinding, mRoomDetail!!)
            }
            // This repeats the empty-seat check for the first-join path.
            var top = true
            mRoomDetail!!.posInfo.onEach { pos ->
                if (pos.userInfo == null) {
                    top = false
                }
            }
            mRoomViewRender.renderPopBtn(
                this,
                !top
            ) {
                reJoinRoom()
            }
        }
    }

    private fun isAudience() {
        // This only ever sets the flag to true, so a true value left over from earlier stays.
        mRoomDetail!!.obUsers?.onEach {
            if (checkIsMe(it.user_id)) {
                GameData.isAudience = true
            }
        }
        // An audience member follows the first seat's user; everyone else gets 0.
        GameData.lookUserId = if (GameData.isAudience) {
            mRoomDetail?.posInfo?.get(0)?.userInfo?.user_id ?: 0L
        } else {
            0L
        }
        if (GameData.isAudience) {
            BgmUtils.openAudienceModel()
        } else {
            BgmUtils.closeAudienceModel()
        }
    }

    //出牌回调通知
    private fun onMePutCardLambda23() {
        val ret = GuideUtil.mPlayCardRet
        // This overwrites the shared GuideUtil result in place. mUserMap must hold key 1 or the !!
        // throws, and a null result is passed on as null.
        ret?.userId = GuideUtil.mUserMap[1]!!.toLong()
        ret?.brands = mutableListOf("1311")
        onGmSothebysPlayCardsRet(ret)
        // Unlike onPopDismissLambda21, this also hides the ready-button tips.
        mRoomViewRender.renderHideTipsReadyButton()
    }

    private fun onMePutCardLambda24() {
        showLeftTips(OnMePutCardTips(this))
    }

    //出牌回调通知
    private fun onPopDismissLambda21() {
        val ret = GuideUtil.mPlayCardRet
        ret?.userId = GuideUtil.mUserMap[1]!!.toLong()
        ret?.brands = mutableListOf("1311")
        onGmSothebysPlayCardsRet(ret)
    }

    private fun onPopDismissLambda22() {
        showLeftTips(OnPopDismissTips(this))
    }

    private fun onResumeLambda456() {
        showGuideBuy()
    }

    private fun onResumeLambda455() {
        showOnceGuideGiveUp()
    }

    private fun onResumeLambda452() {
        // post runs the guide after the view's queued layout, so the tip is attached to a measured
        // view.
        onePriceDialog?.buyView()?.post {
            onResumeLambda452Lambda451()
        }
    }

    private fun onResumeLambda452Lambda451() {
        // If the dialog is cleared between the post and its run, the !! throws. clickBlock and
        // block receive separate accept and cancel actions.
        GuideUtil.showGuide(onePriceDialog?.buyView()!!, this, GuideTipsComponent(
            1, "叫价很合理，果断出手购买", 0, 0, 2, 16
        ), false, clickBlock = OnResumeBuyAccept(this), block = OnResumeBuyCancel(this))
    }

    private fun onResumeLambda454() {
        // This defers the give-up guide in the same way as the buy guide.
        onePriceDialog?.giveUpView()?.post {
            onResumeLambda454Lambda453()
        }
    }

    private fun onResumeLambda454Lambda453() {
        // This mirrors the buy guide on the give-up view, with its own accept and cancel actions.
        GuideUtil.showGuide(onePriceDialog?.giveUpView()!!, this, GuideTipsComponent(
            1, "这个价格太高了，放弃", 0, 0, 2, 16
        ), false, clickBlock = OnResumeGiveUpAccept(this), block = OnResumeGiveUpCancel(this))
    }
}
