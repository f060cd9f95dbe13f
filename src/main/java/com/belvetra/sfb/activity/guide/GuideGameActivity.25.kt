/*
 * Holds the state of a guided game room: step counters, reconnect and request flags, the room id,
 * user ids, and the helpers and dialogs that the other guide utilities read and write through
 * public fields. finish() tears all of this down in a fixed order. exitRoom() sends the room id to
 * the server and then runs a callback.
 */
package com.belvetra.sfb.activity.guide

import android.os.Handler
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.Logger
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.databinding.ActivityGuideGameBinding
import com.belvetra.sfb.dialog.DaikuanDialog
import com.belvetra.sfb.dialog.HostingDialog
import com.belvetra.sfb.dialog.guide.GuideSettleDialog
import com.belvetra.sfb.service.RoomService
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.ImChatMiddleWare
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.guide.DarkUtil
import com.belvetra.sfb.util.guide.GuideGameViewEvent
import com.belvetra.sfb.util.guide.GuideRoomViewRender
import com.belvetra.sfb.util.guide.PricingUtil
import com.belvetra.sfb.util.guide.PublicUtil
import com.belvetra.sfb.util.guide.SettlementUtil
import com.belvetra.sfb.util.guide.UnionUtil
import com.belvetra.sfb.util.guide.Value1Util
import com.belvetra.sfb.util.guide.Value2Util
import com.belvetra.sfb.view.guide.GuideOnePriceView
import com.belvetra.sfb.view.guide.GuideSetPriceDialogView
import java.util.HashMap
import kotlinx.coroutines.GlobalScope

class GuideGameActivity : BaseActivity() {

    /**
     * Built on first access, so the API service is only created once exitRoom or another caller
     * first uses it.
     */
    val roomApi: ScriptRoomApi by lazy {
        ApiManager.create(ScriptRoomApi::class.java)
    }

    //游戏当前到第几步
    var mGameSep = 0

    var mSep = 0

    //是否是断线重连的房间
    var mIsReconn = false

    //是否正在请求游戏数据
    var mIsRequestGameDataing = false

    //是否已加入声网房间
    var mJoinAgoraRoom = false

    var mRoomId = 0

    //服务
    var mScriptRoomService: RoomService? = null
    var mRoomDetail: RoomDetailModel? = null

    //主持人
    var mGuideType: GuideType? = null

    var mGuideUserId = 10150555L

    /**
     * finish writes this value back into UserUtil.mUserInfo.user_id, so it must hold the user's
     * own id before the activity closes; otherwise the default of 0 is written.
     */
    var mRealUserId: Long = 0

    //是否轮到出牌
    var mPutCardTurn = true

    //页面显示工具
    var mRoomViewRender = GuideRoomViewRender()

    //事件处理
    var mGameViewEvent = GuideGameViewEvent()

    //常用方法
    var mPublicUtil: PublicUtil? = null

    //黑屏
    var mDarkUtil: DarkUtil? = null

    //计时器
    private lateinit var mHandler: Handler

    //声音
    lateinit var mSoundUtil: SoundUtil

    //价值一的方法
    var mValue1Util: Value1Util? = null

    //价值二的方法
    var mValue2Util: Value2Util? = null

    var mUnionUtil: UnionUtil? = null

    //结算对话框
    var mSettleDialog: GuideSettleDialog? = null

    //定价的方法
    var mPricingUtil: PricingUtil? = null

    //结算的方法
    var mSettlementUtil: SettlementUtil? = null

    //贷款对话框
    var mLoanDialog: DaikuanDialog? = null

    //托管对话框
    var hostingDialog: HostingDialog? = null

    //设置价格对话框
    var setPriceDialog: GuideSetPriceDialogView? = null

    var nowPirceCount = 0

    //用户是否已经退出
    private var exit = false

    var mLoadingDialog: LoadingDialog? = null

    //一价的拍卖
    var onePriceDialog: GuideOnePriceView? = null

    lateinit var mBinding: ActivityGuideGameBinding


    override fun finish() {
        // The exit flag and teardown come after super.finish(). The room service is nulled after
        // exitRoom so it is not reused, and mSoundUtil and mHandler are lateinit, so finish throws
        // if it runs before they are assigned.
        super.finish()
        exit = true
        ImChatMiddleWare.stopUnReadCheck()
        // 断开时，清掉内存数据
        GameData.reSetData()
        mScriptRoomService?.exitRoom()
        mScriptRoomService = null
        UserUtil.mUserInfo?.user_id = mRealUserId
        mSoundUtil.release()
        // Passing null removes every pending callback and message, so no timer step fires after
        // the activity has finished.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 打印游戏序列变化，始终返回 true
     */
    fun gameSeqHelper(seq: Int, step: String, isCheck: Boolean): Boolean {
        // For example, step "deal", seq 5 and mGameSep 4 log "deal:新5，旧4" under the tag SEQ.
        Logger.d("SEQ", step + ":新" + seq + "，旧" + mGameSep)
        return true
    }

    fun exitRoom(call: () -> Unit) {
        // The request body has a single entry, room_id, taken from mRoomId.
        val body = HashMap<String, Any>()
        body.put("room_id", mRoomId)
        // The request runs in GlobalScope, so it is not bound to this activity's lifecycle; call
        // runs inside the block that ApiManager.request invokes with the response.
        ApiManager.request(GlobalScope, roomApi.exitScriptRoom(body)) {
            call()
        }
    }
}
