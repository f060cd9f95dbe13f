/*
 * Runs a scripted tutorial game: it shows guide dialogs and card animations at fixed delays on one
 * main-thread Handler, and feeds each seat of the room detail through UserChangeEvent into the
 * seat list of the room renderer. The observer matches each seat event to a seat by user id,
 * copies the user info and pushes the seat to the renderer. mRoomDetail, mGuideType and mHandler
 * are shared by every step. initPageBusiness must run before any turn method, because those
 * methods post to the lateinit handler and dereference the guide type with !!.
 */
package com.belvetra.sfb.activity.guide

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.tencent.qcloud.tim.uikit.im.util.bean.room.PosInfoModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.util.guide.GuideRoomViewRender
import com.belvetra.sfb.util.guide.GuideUtil

import id.ServiceLocator
import java.util.ArrayList

import log.LogUtils
import org.greenrobot.eventbus.EventBus

/**
 * 引导类
 */
class GuideGameActivity : BaseActivity() {
    /**
     * 是否是在后台引导
     */
    var isBackgroundGuide = false

    /**
     * 获取引导流程
     */
    private var mGuideType: GuideType? = null
    /**
     * Written to and read from the instance bundle under "room_id".
     */
    var mRoomId = 0

    /**
     * 是否是重连, 默认为 false
     */
    var mIsReconn = false
    /**
     * Created in initPageBusiness; calling any scheduling method before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mHandler: Handler

    /**
     * Receives the same handler in initPageBusiness and holds the list of seats being rendered.
     */
    private var mRoomViewRender: GuideRoomViewRender = GuideRoomViewRender()

    /**
     * 房间详细信息
     */
    private var mRoomDetail: RoomDetailModel? = null

    /**
     * Registration is guarded because EventBus throws when the same subscriber registers twice.
     * All field and page setup below runs only when a saved bundle is present.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        savedInstanceState?.let {
            LogUtils.log("重新触发实例")
            mRoomId = it.getInt("room_id")
            // Falls back to the current value of the field when the key is missing.
            mIsReconn = it.getBoolean("is_reconn", mIsReconn);
            initPageBusiness(savedInstanceState)
            initPageUI(it)
        }
    }

    /**
     * Marks the guide as running in the background, since the framework saves state when the
     * activity may be stopped or destroyed, and passes the same bundle to GuideUtil.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("room_id", mRoomId)
        outState.putBoolean("is_reconn", mIsReconn)
        outState.putSerializable("guideInfo", mGuideType)
        isBackgroundGuide = true
        GuideUtil.setOutState(outState)
        LogUtils.log("触发保存实例")
        super.onSaveInstanceState(outState)
    }

    /**
     * The non-null casts require the bundle to hold both serialized entries; a missing key throws
     * instead of leaving the field null.
     */
    override fun initPageBusiness(savedInstanceState: Bundle?) {
        savedInstanceState?.apply {
            mGuideType = savedInstanceState.getSerializable("guideType") as GuideType
            mRoomDetail = savedInstanceState.getSerializable("roomDetail") as RoomDetailModel
            mRoomId = savedInstanceState.getInt("room_id")
        }
        // Binds to the calling thread's looper; the !! holds here because this runs from onCreate
        // on the main thread.
        mHandler = Handler(Looper.myLooper()!!)
        // 用户加入默认模拟的房间信息
        mRoomDetail!!.posInfo.forEach {
            // Each seat is wrapped and posted as a kind _1 event, which the observer below turns
            // into a seat update.
            val roomUserInfo = RoomUserInfo()
            roomUserInfo.posInfoModel = it
            UserChangeEvent.getInstance().postSequence(UserChangeEvent.CallBackRoomInfoDataInfo.CallBackUserInfoChangeRoomControl, UserChangeEvent.CallBackUserKindValue.CallBackUserKindValue_1, roomUserInfo)
        }

        // Handles an event only when its setter asks to notify and its key is non-null, then
        // branches on what; only kind _1 changes state.
        ServiceLocator.getInstance().get(UserChangeEvent::class.java).observe(this) {
            if (it.setter.notify) {
                it.value.key?.run {
                    LogUtils.log("执行序列化操作 $it")
                    when (it.what) {
                        UserChangeEvent.CallBackUserKindValue.CallBackUserKindValue_1 -> {
                            val roomUserInfo = it.anyValue as RoomUserInfo
                            var isNewUser = false
                            // The seat count is the room's maximum number of players.
                            val posSize = mRoomDetail!!.posInfo.size // 最大玩家数量
                            val newUser = roomUserInfo.posInfoModel
                            val joinUserId = newUser!!.userId

                            // 有效加入用户数量
                            var joinUserSize = 0
                            // 用户更新如果房间位置没有设置默认值
                            // 当前房间没有人在线不需要进行更新操作
                            for (i in 0 until posSize) {
                                // The scan counts occupied seats and stops at the first seat whose
                                // user id equals the joining id. An empty seat counts as id 0.
                                // Example: seats [A, empty, B] and an event for B give counts 1,
                                // 1, 2 and a match at index 2. The match adds one more, for 3, and
                                // clears isNewUser.
                                val posInfoModel: PosInfoModel = mRoomDetail!!.posInfo.get(i) as PosInfoModel
                                if (posInfoModel.userInfo != null) {
                                    ++joinUserSize
                                }
                                val userInfo = posInfoModel.userInfo
                                val userId = userInfo?.userId ?: 0
                                if (userId == joinUserId) {
                                    //更新信息操作
                                    posInfoModel.userInfo = newUser.userInfo
                                    posInfoModel.userId = joinUserId
                                    // While cards are shown, the current user's own seat is not
                                    // inserted into the render list.
                                    if (!(mRoomDetail!!.isShowCard && joinUserId == UserUtil.mUserInfo!!.user_id)) {
                                        mRoomViewRender!!.posInfoListLiveData.add(i, posInfoModel)
                                    }
                                    joinUserSize++
                                    isNewUser = false
                                    break
                                } else {
                                    isNewUser = true
                                }
                            }
                            // With cards shown, the seat list is reordered so that it starts at
                            // the current user.
                            var isShowCard: Boolean = mRoomDetail!!.isShowCard
                            if (isShowCard) {
                                updateResetUserList()
                                val posInfoModels = ArrayList<PosInfoModel?>()
                                posInfoModels.addAll(mRoomDetail!!.posInfo)
                            }
                            if (isNewUser && joinUserSize < posSize) {
                                //新用户加入

                            }
                        }
                        UserChangeEvent.CallBackUserKindValue.CallBackUserKindValue_2 -> {}
                        UserChangeEvent.CallBackUserKindValue.CallBackUserKindValue_3 -> {}
                        UserChangeEvent.CallBackUserKindValue.CallBackUserKindValue_4 -> {}
                        UserChangeEvent.CallBackUserKindValue.CallBackUserKindValue_5 -> {}
                    }
                }
            }
            // Release runs for every emission, whether or not it was handled, and it needs a
            // non-null eventId that is an Int.
            UserChangeEvent.getInstance().release(it.value.key, it.value.eventId !! as Int);
        }
        // Sharing the handler keeps the renderer's posted work in the same queue as the guide
        // steps.
        mRoomViewRender.setInsHandler(mHandler);
        // Guide data is applied only when a guide type was restored.
        mGuideType?.let { setGuideData(it) }
    }

    /**
     * 以当前用户的座位为起点重新排列座位列表
     */
    fun updateResetUserList() {
        // Once the current user's seat is found, it and every later seat are appended, and the
        // earlier seats are then added to fill the list. Example: [A, B, Me, C] gives [Me, C]
        // after the loop, subSize 2, and the result [Me, C, A, B]. If the user is absent, the
        // original order is kept.
        val resetUsers = ArrayList<PosInfoModel>()
        val size = mRoomDetail!!.posInfo.size
        for (i in 0 until size) {
            if (resetUsers.size > 0) {
                resetUsers.add(mRoomDetail!!.posInfo.get(i) as PosInfoModel)
            }
            val userInfo = (mRoomDetail!!.posInfo.get(i) as PosInfoModel).getUserInfo()
            if (userInfo != null) {
                if (userInfo.user_id == UserUtil.mUserInfo!!.user_id) {
                    resetUsers.add(mRoomDetail!!.posInfo.get(i) as PosInfoModel)
                }
            }
        }
        if (mRoomDetail!!.posInfo.size != resetUsers.size) {
            val subSize = mRoomDetail!!.posInfo.size - resetUsers.size
            for (i in 0 until subSize) {
                resetUsers.add(mRoomDetail!!.posInfo.get(i) as PosInfoModel)
            }
        }
        // Replaces the room's seat list before checking the audience state.
        mRoomDetail!!.posInfo = resetUsers
        isAudience()
    }

    /**
     * Needs at least two output-lasted entries; both delays count from this call.
     */
    fun value1OutputLasted() {
        mHandler.postDelayed({ setGuideDialog(mGuideType!!.getOutputLasted().get(0)) }, 600)
        mHandler.postDelayed({ setGuideDialog(mGuideType!!.getOutputLasted().get(1)) }, 1400)
    }


    /**
     * The steps span 15.5 s. Each dialog is followed 500 ms later by a card render, and dialogs
     * are spaced 2.5 s apart after the first. Six union-helper entries are required. Every delay
     * is measured from this call, so removing one step does not shift the others.
     */
    fun unionThirdTurn() {
        mHandler.postDelayed({ mRoomViewRender!!.renderOutCard(this@GuideGameActivity, true) }, 1000)

        mHandler.postDelayed({ setGuideDialog(mGuideType!!.getUnionHelper().get(0)) }, 3000)
        mHandler.postDelayed({ mRoomViewRender!!.renderFlOutCard(this@GuideGameActivity,true) }, 3500)

        mHandler.postDelayed({ setGuideDialog(mGuideType!!.getUnionHelper().get(1)) }, 5500)
        mHandler.postDelayed({ mRoomViewRender!!.renderCardValue() }, 6000)

        mHandler.postDelayed({ setGuideDialog(mGuideType!!.getUnionHelper().get(2)) }, 8000)
        mHandler.postDelayed({ mRoomViewRender!!.renderFlOutCard(this@GuideGameActivity,true) }, 8500)

        mHandler.postDelayed({ setGuideDialog(mGuideType!!.getUnionHelper().get(3)) }, 10500)
        mHandler.postDelayed({ mRoomViewRender!!.renderOutCard(this@GuideGameActivity, true) }, 11000)

        mHandler.postDelayed({ setGuideDialog(mGuideType!!.getUnionHelper().get(4)) }, 13000)
        mHandler.postDelayed({ mRoomViewRender!!.renderFlOutCard(this@GuideGameActivity,true) }, 13500)

        mHandler.postDelayed({ setGuideDialog(mGuideType!!.getUnionHelper().get(5)) }, 15500)
    }

    /**
     * 第一回合出牌
     */
    fun value1UnionAtFreeProvider(position: Int) {
        // Sets the turn to 1 before scheduling, so that state is already in place when the dialog
        // at the given index appears after 200 ms.
        mGuideType!!.turn = 1
        mHandler.postDelayed({ setGuideDialog(mGuideType!!.getUnionHelper().get(position)) }, 200)
    }

    fun valueSecondTurn() {
        // The result view is closed and cards are rendered at once; the two dialogs follow at 2 s
        // and 3 s.
        mGuideType?.turn = 2
        mRoomViewRender!!.closeResultView()
        mRoomViewRender!!.renderOutCard(this@GuideGameActivity)

        mHandler.postDelayed({ setGuideDialog(mGuideType!!.getSecondTurn().get(0)) }, 2000)
        mHandler.postDelayed({ setGuideDialog(mGuideType!!.getSecondTurn().get(1)) }, 3000)
    }

    fun valueThridTurn() {
        // The render and the first dialog share a 500 ms delay; the Handler runs messages that are
        // due at the same time in the order they were posted, so the render comes first.
        mHandler.postDelayed({ mRoomViewRender!!.renderOutCard(this@GuideGameActivity, false) }, 500)
        mHandler.postDelayed({ setGuideDialog(mGuideType!!.getThridTurn().get(0)) }, 500)
        mHandler.postDelayed({ setGuideDialog(mGuideType!!.getThridTurn().get(1)) }, 1500)
    }

    /**
     * 第五回合
     */
    fun valueForthTurn() {
        // Sets the turn to 3 while the two forth-turn dialogs show at 500 ms and 1000 ms.
        mGuideType!!.turn = 3
        mHandler.postDelayed({ setGuideDialog(mGuideType!!.getForthTurn().get(0)) }, 500)
        mHandler.postDelayed({ setGuideDialog(mGuideType!!.getForthTurn().get(1)) }, 1000)
    }

    /**
     * 公暗牌
     */
    fun valueFifTurn() {
        // Sets the turn to 4; the two fif-turn dialogs follow at 500 ms and 1000 ms.
        mGuideType!!.turn = 4
        mHandler.postDelayed({ setGuideDialog(mGuideType!!.getFifTurn().get(0)) }, 500)
        mHandler.postDelayed({ setGuideDialog(mGuideType!!.getFifTurn().get(1)) }, 1000)
    }

    /**
     * 购买
     */
    fun valueBuy() {
        // Shows the two buy dialogs 3 s apart.
        mHandler.postDelayed({ setGuideDialog(mGuideType!!.getBuy().get(0)) }, 500)
        mHandler.postDelayed({ setGuideDialog(mGuideType!!.getBuy().get(1)) }, 3500)
    }

    /**
     * Ignores its argument and always returns true.
     */
    fun seqHelper(i: Int): Boolean {
        return true
    }
}
