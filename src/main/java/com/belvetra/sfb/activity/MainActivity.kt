/*
 * The home screen after login: it shows the stored user, lets the user reach rooms, dialogs and
 * routed pages, and keeps the IM login and token current. initPageBusiness sets up the error and
 * token-refresh observers, the invite observer and the click handlers, then starts the IM login
 * and the user-status check. Server results come back through small callable classes that hold a
 * MainActivity reference and call back into its methods. Joining by number runs through
 * SearchRoomResult, JoinCheck, then JoinRoomAction or PasswordPrompt and PasswordEntered, and ends
 * in GameActivity. Those steps share one parameter map and a Ref to the number dialog.
 */
package com.belvetra.sfb.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.tencent.qcloud.tim.uikit.bean.RoomInviteBean
import com.tencent.qcloud.tim.uikit.im.TIMLoginUtil
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.base.BaseActivityDialog
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.lib.tools.LiveDataBusKey
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserInfoBean
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.mike.api.bean.scriptroom.JoinRoomModel
import com.belvetra.mike.api.bean.scriptroom.ScriptRoomListModel
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.sfb.activity.game.GameActivity
import com.belvetra.sfb.api.service.CommonService
import com.belvetra.sfb.api.service.InviteService
import com.belvetra.sfb.api.service.LoginService
import com.belvetra.sfb.api.service.UserApi
import com.belvetra.sfb.databinding.ActivityMainBinding
import com.belvetra.sfb.dialog.AnswerDialog
import com.belvetra.sfb.dialog.CommenContentDialog
import com.belvetra.sfb.dialog.CreateRoomDialog
import com.belvetra.sfb.dialog.RankDialog
import com.belvetra.sfb.dialog.SetNumBerDialog
import com.belvetra.sfb.dialog.SettingDialog
import com.belvetra.sfb.dialog.SingleRewardDialog
import com.belvetra.sfb.dialog.TipsDialog
import com.belvetra.sfb.dialog.UserInfoDialog
import com.belvetra.sfb.util.ActivityDialogUtils
import com.belvetra.sfb.util.ImChatMiddleWare
import com.belvetra.sfb.util.RoomUtils
import com.belvetra.sfb.util.RoutUtil
import com.belvetra.sfb.util.UserRefreshUtil
import com.belvetra.sfb.brige.flutter.FlutterUtil
import com.belvetra.sfb.util.guide.DataUtil
import com.belvetra.sfb.view.IDBindView
import id.ServiceLocator
import prefs.PrefsUtil
import startup.AppInitializer
import kotlin.jvm.internal.Ref
import com.belvetra.lib.http.retrofit.NetParseException
import com.belvetra.sfb.activity.login.showNetError
import com.belvetra.lib.toast
import com.belvetra.sfb.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity() {

    /**
     * Assigned only in initLayout; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityMainBinding
    /**
     * Each service is created through ServiceLocator on first use and reused for the life of the
     * activity.
     */
    val scriptRoomService by lazy { ServiceLocator.getInstance().create(ScriptRoomApi::class.java) }
    private val commonService by lazy { ServiceLocator.getInstance().create(CommonService::class.java) }
    private val loginService by lazy { ServiceLocator.getInstance().create(LoginService::class.java) }
    private val inviteService by lazy { ServiceLocator.getInstance().create(InviteService::class.java) }
    private val userApi by lazy { ServiceLocator.getInstance().create(UserApi::class.java) }

    var isImInitDown = false
    var isMustUpdate = false
    var mCheckedConfigInvite = false
    var mFirstLoading = true

    /**
     * Read once, on first access: this keeps the object that UserUtil.mUserInfo held at that
     * moment, not whatever it is set to later.
     */
    private val mUserInfo by lazy { UserUtil.mUserInfo }

    override fun initLayout(): ViewBinding {
        mBinding = ActivityMainBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        // Any HttpErrorModel published to ApiManager is treated as an expired login, and the user
        // is sent to the exit dialog.
        ApiManager.observe(HttpErrorModel::class.java, this
        ) {
            showExitDialog("登录信息已经过期，请重新登录")
        }
        // A refreshed token replaces the token and both expiry fields on the stored user. It is
        // also set on ApiFactory so later requests carry it, and ApiManager's no-token state is
        // switched off.
        ApiManager.observe("UpdataToken", UserInfoBean::class.java, this,
            successFun = {
                it?.let {
                    UserUtil.mUserInfo!!.token = it.token
                    UserUtil.mUserInfo!!.expire = it.expire
                    UserUtil.mUserInfo!!.refresh_expire = it.refresh_expire
                    ApiFactory.token = it.token
                    UserUtil.updataTokenRefreshTime()
                    UserUtil.updataUserInfo { }
                    ApiManager.setNoToken(false)
                    ToastUtils.show("已重新登录")
                }
            })
        initObserver()
        initClick()
        // The IM signature-expiry listeners are registered only when a user is stored; the IM
        // login below runs either way.
        if (mUserInfo != null) {
            TIMLoginUtil.onUserSigExpired(TimSignListenerNoop, TimSignListenerNoop, TimDisconnectedToast, TimReconnectLogger)
        }
        // Both calls only start requests; nothing here waits for one before the other.
        loginIm()
        checkUserStatus()
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        Glide.with(this).load(mUserInfo?.avatar).into(mBinding.imgMainAvator)
        mBinding.tvMainUserName.text = "${mUserInfo?.nickname}"
        mBinding.tvMainPoint.text = "ID: ${mUserInfo?.user_id}"
    }

    fun initObserver() {
        // Every room-invite click posted on the bus is handled by a new RoomInviteObserver tied to
        // this activity.
        LiveDataBus.c(LiveDataBusKey.INSTANCE.getCLICK_ROOM_INVITE(), RoomInviteBean::class.java)
            .observe(this) { RoomInviteObserver(this)(it) }
    }

    /** IM: signature from the server, then init and login (LoginImSignCallback). */
    private fun loginIm() {
        ApiManager.request(lifecycleScope, loginService.getAppTIMSign(), onError = LoginImError, onSuccess = {
            it?.let {
                // The expiry is stored before initTIM so the IM layer has it when the login
                // callback runs.
                TIMLoginUtil.expire_second = it.expire_second
                TIMLoginUtil.initTIM(this, AppInitializer.SDKAPPID, LoginImSignCallback(this, it))
            }
        })
    }

    /** Fetches a new IM signature and logs in again (RefreshImSignSuccess); on failure asks again (RefreshImSignRetry). */
    fun refreshIMSign(call: () -> Unit) {
        // On error the retry handler gets the same call, so the caller's continuation survives a
        // failed fetch.
        ApiManager.request(lifecycleScope, loginService.getAppTIMSign(), onError = { RefreshImSignRetry(this, call)() }, onSuccess = {
            it?.let {
                TIMLoginUtil.expire_second = it.expire_second
                // Only im_sign goes into the JSON handed to RefreshImSignSuccess.
                val json = org.json.JSONObject().put("im_sign", it.im_sign)
                TIMLoginUtil.initTIM(this, AppInitializer.SDKAPPID, RefreshImSignSuccess(json, this, call))
            }
        })
    }

    fun initMsgFragment() {
        ImChatMiddleWare.init {
            // The badge shows only for a positive count; for example 3 shows "3", and 0 hides it.
            mBinding.tvGameChattingUnread.visibility = if (it > 0) View.VISIBLE else View.GONE
            mBinding.tvGameChattingUnread.text = it.toString()
        }
    }

    /** Reconnect prompt for an unfinished game, else the shared room, else the version check. */
    fun checkUserStatus() {
        ApiManager.request(lifecycleScope, scriptRoomService.checkUserStatus(), onSuccess = CheckUserStatusResult(this))
    }

    /** Joins the room of a game invite (password rooms ask for it). */
    fun checkGameInvite(roomId: String) {
        // Lookup errors are ignored, so a failed invite leaves the screen unchanged.
        ApiManager.request(lifecycleScope, scriptRoomService.searchRoomDetail(roomId),
            onError = GameInviteLookupErrorIgnored, onSuccess = GameInviteRoomDetailResult(this))
    }

    fun checkVersionUpdate() {
        ApiManager.request(lifecycleScope, commonService.checkVersion(AppUtils.getAppVersionName(), "android"),
            onError = CheckVersionUpdateErrorIgnored, onSuccess = CheckVersionUpdateResult(this))
    }

    fun bindInviteCode(code: String) {
        val map = mutableMapOf<String, Any>()
        map["code"] = code
        ApiManager.request(lifecycleScope, inviteService.bindCode(map),
            onError = BindInviteCodeErrorIgnored, onSuccess = BindInviteCodeResult)
    }

    /** An invite code that came with a shared link is offered for binding once. */
    fun checkInvitation(from: String) {
        // The stored share code is cleared before the dialog opens. Dismissing the dialog
        // therefore does not bring the offer back next time.
        val code = PrefsUtil.get("share_code", "")
        if (code.isNullOrEmpty()) return
        PrefsUtil.put("share_code", "")
        // Mode 0 of AnswerDialog shows the code as its main text; confirming sends it to
        // bindInviteCode.
        AnswerDialog(0, activity = this, messageMajor = code, cancelCallback = BindInviteDialogCancelNoop) {
            bindInviteCode(code)
        }.showDialog()
    }

    fun checkFreeGold() {
        // The reward dialog opens only for a non-null result with status 0; its callback reloads
        // the wallet view.
        ApiManager.request(lifecycleScope, userApi.getCoinDialogDetail(), onSuccess = {
            if (it != null && it.status == 0) SingleRewardDialog(this, it) { mBinding.wallteView.refreshData() }.showDialog()
        })
    }

    fun checkQuestion() {
    }

    fun checkSingBoard() {
        openSignBoard()
    }

    fun requestBanner() {
        // A null or empty banner list hides the banner item, and any entry shows it.
        ApiManager.request(lifecycleScope, commonService.getBanner(1), onSuccess = {
            mBinding.mainBannerItem.visibility = if (it?.list.isNullOrEmpty()) View.GONE else View.VISIBLE
        })
    }

    fun showGuide() {
        ShowMatchGuideAction(this)()
    }

    fun openQaDialog() {
        AnswerDialog(1, activity = this, confirmCallback = AnswerDialogAction).showDialog()
    }

    fun openEditInfo() {
        UserInfoDialog(this).showDialog()
    }

    fun openSignBoard() {
        ActivityDialogUtils.createActivity(SignBoardShower)
    }

    fun openFriendMessage() {
        ImChatMiddleWare.showChatDialog(this)
    }

    fun openRankList() {
        RankDialog(this, RankListDone).showDialog()
    }

    fun openCertification() {
        // A Ref is used because OpenCertificationResult must be built, inside IDBindView, before
        // the dialog that holds that view exists. It then reaches the dialog through element.
        val checkSmsDialog = Ref.ObjectRef<CommenContentDialog>()
        checkSmsDialog.element = CommenContentDialog("实名认证", IDBindView(this, OpenCertificationResult(checkSmsDialog, this)), this)
        checkSmsDialog.element.showDialog()
    }

    fun opencreatRoom() {
        // Only the new room id is used: it is turned into a string and passed as GameActivity's
        // page argument.
        CreateRoomDialog(this, 1, lifecycleScope, null, object : CreateRoomDialog.OnCreateResultListener {
            override fun onCreate(isPwRoom: Boolean, rid: Int, pwd: String) {
                pushPage(GameActivity::class.java, "$rid")
            }
        }).showDialog()
    }

    fun openSetting() {
        SettingDialog(this).showDialog()
    }

    fun playFullRound(rounds: Int = 4) {
        // The insertion-ordered map holds a fixed six-player room setup; only the room name and
        // the round count vary, for example rounds = 4 by default.
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["name"] = UserUtil.mUserInfo?.nickname ?: ""
        params["game_mode"] = 1
        params["ban_wheat"] = 1
        params["players"] = 6
        params["game_loan"] = 0
        params["room_type"] = 1
        params["rounds"] = rounds
        // The loading dialog is handed to both result handlers, which run after the request ends.
        val dialog = LoadingDialog(this, "创建房间中...")
        dialog.show()
        ApiManager.request(lifecycleScope, scriptRoomService.createRoom(params),
            onError = PlayFullRoundError(dialog), onSuccess = PlayFullRoundSuccess(dialog, this))
    }

    object InitClick4:(View)->Unit{
        override fun invoke(p1: View) {

        }
    }

    object InitClick5:(View)->Unit{
        override fun invoke(p1: View) {

        }
    }


    object InitClick6:(View)->Unit{
        override fun invoke(p1: View) {

        }
    }

    object InitClick7:(View)->Unit{
        override fun invoke(p1: View) {

        }
    }

    object InitClick8:(View)->Unit{
        override fun invoke(p1: View) {

        }
    }

    object InitClick9:(View)->Unit{
        override fun invoke(p1: View) {

        }
    }


    /**
     * On true, the Long is passed to GameActivity as text; for example 1024 becomes "1024". On
     * false, nothing happens.
     */
    private class InitClick41(private val activity: MainActivity):(Boolean,Long)->Unit{
        override fun invoke(p1: Boolean,ex:Long) {
            if(p1) {
                activity.pushPage(GameActivity::class.java, ex.toString())
            }
        }

    }

    private class InitClick42(private val activity: MainActivity):(Boolean,Long)->Unit{
        override fun invoke(p1: Boolean,ex:Long) {
            if(p1) {
                activity.pushPage(GameActivity::class.java, ex.toString())
            }
        }

    }

    private object RoomInviteAlreadyInRoomNoop:()->Unit{
        override fun invoke() {

        }
    }

    private object RoomInviteJoinedNoop:()->Unit{
        override fun invoke() {
        }

    }

    /**
     * Passes the invite's room id and game mode to RoomUtils.inviteToRoom with a completion that
     * does nothing.
     */
    private class RoomInviteJoin(private val activity: MainActivity,private val bean:RoomInviteBean):()->Unit{
        override fun invoke() {
            RoomUtils.inviteToRoom(
                activity,
                bean.param.roomId,
                bean.param.gameMode,
            RoomInviteJoinedNoop
            )
        }
    }

    private object InitObserver3_3:()->Unit{
        override fun invoke() {

        }
    }

    private object InitObserver3_4:()->Unit{
        override fun invoke() {

        }
    }

    /**
     * Null events and invites with gameMode 1 are dropped without a dialog.
     */
    private class RoomInviteObserver(private val activity: MainActivity):(RoomInviteBean?)->Unit{
        override fun invoke(bean: RoomInviteBean?) {
            bean?.let {
                // Example: for gameMode 2 while RoomUtils.roomData holds a different room, the
                // first dialog is shown. With no room data, or the same room, the second one is
                // shown.
                if (it.param.gameMode != 1){
                    // Being in another room means the user is in another game; confirming goes
                    // through RoomUtils.inviteToRoom.
                    if (RoomUtils.roomData != null && !RoomUtils.isRoomNow(it)){
                        TipsDialog(activity, "提示", "您在其他游戏中，是否进入该游戏？", successCall = RoomInviteJoin(activity,it)).showDialog()
                    } else {
                        // When the user is already in this room, no ok listener is set.
                        TipsDialog(activity, "提示", "是否加入游戏房间？",
                            successCall = if (!RoomUtils.isRoomNow(it)) RoomInviteJoin(activity,it) else RoomInviteAlreadyInRoomNoop).showDialog()
                    }

                }
            }
        }
    }

    fun initClick() {
        // Clicks go through setOnClickDelay rather than a plain listener.
        mBinding.btnJoin.setOnClickDelay {
            // 输入房间号，查找房间并加入
            val dialog = Ref.ObjectRef<SetNumBerDialog>()
            dialog.element = SetNumBerDialog(this, "请输入房间号", 6)
            dialog.element.setCompleteCall(SearchRoomResult(this, dialog))
            dialog.element.showDialog()
        }
        mBinding.liUserInfo.setOnClickDelay { openEditInfo() }
        mBinding.imgSetting.setOnClickDelay { openSetting() }
        mBinding.faRank.setOnClickDelay { openRankList() }
        mBinding.faSign.setOnClickDelay { openSignBoard() }
        mBinding.ivMyFirends.setOnClickDelay { openFriendMessage() }
        mBinding.imgGameJinjieSfb.setOnClickDelay { pushPage(RaceMatchActivity::class.java) }
        mBinding.ivCreateRoomNewer2.setOnClickDelay { opencreatRoom() }
        mBinding.ivCreateRoomNewer4.setOnClickDelay { RoutUtil.goToPageOrWindow(this, "app_watchGame", mapOf()) }
        mBinding.imgTrain.setOnClickDelay { RoutUtil.goToPageOrWindow(this, "app_newbieGuide", mapOf()) }
        mBinding.imgRedPacket.setOnClickDelay { RoutUtil.goToPageOrWindow(this, "app_invitationCode", mapOf()) }
        mBinding.imgKefu.setOnClickDelay { RoutUtil.goToPageOrWindow(this, "app_copyWx", mapOf()) }
        mBinding.faMall.setOnClickDelay { FlutterUtil.goToPage(this, FlutterUtil.MALL_PAGE) }
        mBinding.faBackUp.setOnClickDelay { FlutterUtil.goToPage(this, FlutterUtil.BACK_UP_PAGE) }
        mBinding.faEmail.setOnClickDelay { FlutterUtil.goToPage(this, FlutterUtil.EMAIL_PAGE) }
        mBinding.faTask.setOnClickDelay { FlutterUtil.goToPage(this, FlutterUtil.TASK) }
    }

    override fun onResume() {
        // Each time the screen returns, the IM signature is checked, user info is reloaded with a
        // token refresh, and the wallet is reloaded. The wallet's result is then passed on to the
        // coin view.
        super.onResume()
        // Refresh the IM signature once half of its lifetime has passed
        ImSignRefreshCheck(ImSignRefreshDone, this)()
        UserRefreshUtil.loadUserInfo(true, RefreshUserTokenOnSuccess(TokenRefreshDone))
        mBinding.wallteView.refreshData {
            mBinding.coinView.refreshData(it)
        }
    }

    override fun onDestroy() {
        // The logout callback is built here, after super.onDestroy, so it runs against an activity
        // that is already finishing.
        super.onDestroy()
        // Leaving the main screen leaves the app: IM logout, then TUIKit is released either way.
        TIMLoginUtil.loginOut(ExitUnInitCallback())
    }

    // VSPNApp registers this screen with EventBus, as it does LoginActivity: the same network
    // error handling as there
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ex(netParseException: NetParseException) = showNetError(netParseException)

    /**
     * A null lookup result does nothing; an encrypted room takes the password path; any other room
     * is joined at once.
     */
    private open class JoinCheck(
        private val joinScreateRoom: () -> Unit,
        private val joinRoomAction: () -> Unit
    ):(ScriptRoomListModel?)->Unit{
        override fun invoke(p1: ScriptRoomListModel?) {
            p1?.let {
                when {
                    it.isEncrypt -> joinScreateRoom.invoke()
                    else -> {
                        // 加入房间
                        joinRoomAction.invoke()
                    }
                }
            }
        }

    }

    /**
     * The request is made with no scope and with the activity passed as the third argument; the
     * result goes to JoinRoomResult.
     */
    private class JoinRoomAction(private val activity: MainActivity,private val params:MutableMap<String,Any>,private val dialog:Ref.ObjectRef<SetNumBerDialog>):()->Unit{
        override fun invoke() {
            ApiManager.request(
                null,
                activity.scriptRoomService.joinRoom(params),
                activity,
                true,
              callBacks = JoinRoomResult(dialog, activity)
            )
        }
    }

    /**
     * Only a non-null result closes the number dialog and opens the game; a null one leaves the
     * dialog open.
     */
    private open class JoinRoomResult(private val dialog: Ref.ObjectRef<SetNumBerDialog>,private val activity: MainActivity):(JoinRoomModel?)->Unit{
        override fun invoke(p1: JoinRoomModel?) {
            p1?.let {
                dialog.element.dismiss()
                activity.pushPage(GameActivity::class.java,it.roomId.toString())
            }
        }
    }

    /**
     * The entry is parsed with toInt, so it must be decimal digits within Int range; for example
     * "123456" becomes 123456. Other text throws NumberFormatException before any request is made.
     */
    private open class SearchRoomResult(private val activity: MainActivity,private val dialog:Ref.ObjectRef<SetNumBerDialog>):(String)->Unit{
        override fun invoke(it: String) {
            val wantId = it.toInt()
            val params = mutableMapOf<String, Any>()
            // This one map is shared with PasswordPrompt and PasswordEntered, so the empty
            // password set here is overwritten in place for private rooms.
            params["room_id"] = wantId
            params["password"] = ""
            params["join_method"] = 1
            val joinAction = JoinRoomAction(activity,params, dialog)
            // 提示用户输入密码并请求加入私密房间
            val promptPassword = PasswordPrompt(dialog,activity,params)
            // 检查房间是否私密并判断进入私密房间还是加入房间
            ApiManager.request(
                null,
                activity.scriptRoomService.searchRoomDetail(wantId.toString()), activity,
                true,
            callBacks =  JoinCheck(promptPassword, joinAction))

        }
    }

    /**
     * The room-number dialog is closed first, and a second dialog limited to 4 characters asks for
     * the password.
     */
    private class PasswordPrompt(private val dialog: Ref.ObjectRef<SetNumBerDialog>,private val activity: MainActivity,private val params: MutableMap<String, Any>):()->Unit{
        override fun invoke() {
            dialog.element.dismiss()
            val dialogS = SetNumBerDialog(activity, "请输入密码", 4)
            dialogS.setCompleteCall(PasswordEntered(params,activity, dialogS)
            ) // 传递密码给请求方法
            dialogS.showDialog()
        }

    }

    /**
     * Writing into the shared map means the join request sends the same room_id and join_method as
     * the lookup, plus the entered password.
     */
    private open class PasswordEntered(private val params: MutableMap<String, Any>,private val activity: MainActivity,private val dialog: SetNumBerDialog):(String)->Unit{
        override fun invoke(pass: String) {
            params["password"] = pass
            val data = activity.scriptRoomService.joinRoom(params)
            ApiManager.request(null,data, activity, true, callBacks = PrivateRoomResult(dialog, activity))
        }

    }

    /**
     * Closes the password dialog, not the number dialog, and opens GameActivity with the returned
     * room id; a null result changes nothing.
     */
    private open class PrivateRoomResult(private val dialog: SetNumBerDialog,private val activity: MainActivity):(JoinRoomModel?)->Unit{
        override fun invoke(p1: JoinRoomModel?) {
            p1?.let {
                dialog.dismiss()
                activity.pushPage(GameActivity::class.java, it.roomId.toString())
            }
        }

    }

}
