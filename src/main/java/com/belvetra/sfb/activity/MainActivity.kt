package com.belvetra.sfb.activity

import android.os.Bundle
import android.view.View
import com.tencent.qcloud.tim.uikit.bean.RoomInviteBean
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserInfoBean
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.mike.api.bean.scriptroom.JoinRoomModel
import com.belvetra.mike.api.bean.scriptroom.ScriptRoomListModel
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.game.GameActivity
import com.belvetra.sfb.dialog.SetNumBerDialog
import com.belvetra.sfb.util.RoomUtils
import kotlinx.android.synthetic.main.activity_main.*
import kotlin.jvm.internal.Ref

class MainActivity : BaseActivity() {

    private val ne = NotificationEvent
    private val rfr = TokenRefresh
    val scriptRoomService by lazy { ApiFactory.create(ScriptRoomService::class.java) }



    /**
     * lazy reads UserUtil.mUserInfo once; if UserUtil later holds a different object, this field
     * keeps the first one.
     */
    private val mUserInfo by lazy { UserUtil.mUserInfo }

    override fun initPageBusiness() {
        // Any HttpErrorModel posted while this activity observes shows the expired-login exit
        // dialog.
        ApiManager.observe(HttpErrorModel::class.java, this
        ) {
            showExitDialog("登录信息已经过期，请重新登录")
        }
        ApiManager.observe("UpdataToken", UserInfoBean::class.java, this,
            successFun = {
                it?.let {
                    // UserUtil.mUserInfo must be non-null here; the !! throws otherwise.
                    UserUtil.mUserInfo!!.token = it.token
                    UserUtil.mUserInfo!!.expire = it.expire
                    UserUtil.mUserInfo!!.refresh_expire = it.refresh_expire
                    ApiFactory.setToken(it.token)
                    UserUtil.updataTokenRefreshTime()
                    UserUtil.updataUserInfo { }
                    ApiManager.setNoToken(false)
                    ToastUtils.show("已重新登录")
                }
            })
    }

    override fun initViewData() {
        StatusBarUtils.setHeadMargin(title_bar)
        ImageUtil.loadImage(mUserInfo?.header_thumb, head_image, cyo)
        // When mUserInfo is null, these templates render the literal text "null".
        room_id.text = "房间号: ${mUserInfo?.room_number}"
        user_name.text = "${mUserInfo?.nickname}"
        create_script.text = "房间中有${mUserInfo?.is_script_count}个房间在游戏中"
        grade_text.text = "${mUserInfo?.identity_name}"
    }


    override fun initView() {
    }

    override fun initObserver() {
        ne.observer(this, InitObserver3(this))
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
     * Opens GameActivity only when the flag is true, passing the id as a string, e.g. (true, 42)
     * passes "42".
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

    private object InitObserver3_1:()->Unit{
        override fun invoke() {

        }
    }

    private object InitObserver3_2_1:()->Unit{
        override fun invoke() {
        }

    }

    private class InitObserver3_2(private val activity: MainActivity,private val bean:RoomInviteBean):()->Unit{
        override fun invoke() {
            RoomUtils.inviteToRoom(
                activity,
                bean.param.roomId,
                bean.param.gameMode,
            InitObserver3_2_1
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

    private class InitObserver3(private val activity: MainActivity):(RoomInviteBean?)->Unit{
        override fun invoke(bean: RoomInviteBean?) {
            bean?.let {
                val player = RoomUtil.player
                // Null beans and invitations with game mode 1 show no dialog at all.
                if (it.param.gameMode != 1){
                    // A positive player type with a different current room means the user is in
                    // another game; confirming goes through RoomUtils.inviteToRoom instead of the
                    // plain join listener.
                    if (player.type > 0 && GameUtil.id != it.param.roomId){
                        DialogHintTip(activity,"您在其他游戏中，是否进入该游戏？"){
                            background = true
                            okListener = InitObserver3_2(activity,it)
                        }
                    } else {
                        DialogHintTip(activity,"是否加入游戏房间？") {
                            background = true
                            // This reduces to: a different room, or the same room while not
                            // seated. When the user is already seated in this room, no ok listener
                            // is set.
                            if ( GameUtil.id != it.param.roomId || (GameUtil.id == it.param.roomId && !player.isSit)){
                                okListener = InitObserver3_1
                            }
                        }
                    }

                }
            }
        }
    }

    override fun initClick() {
        scriptRoomList.setOnClickListener {
           // Both entries open the same page and differ only by the "type" extra, "0" here and "1"
           // below.
           pushPage("Activity2Activity") {
               val bundle = Bundle()
               bundle.putString("type","0")
               this.putExtras(bundle)
           }
        }
        scriptRoomList_copy.setOnClickListener {
            pushPage("Activity2Activity") {
                val bundle = Bundle()
                bundle.putString("type","1")
                this.putExtras(bundle)
            }
        }

        create_script.setOnClickListener { InitClick4(it) }
        join_group.setOnClickListener { InitClick5(it) }
        scriptRoode.setOnClickListener { InitClick6(it) }
        ledger.setOnClickListener { InitClick7(it) }
        public_welfare.setOnClickListener { InitClick9(it) }
        rfr.observer(this, InitClick42(this))
    }

    /**
     * 返回视图布局ID
     */
    override fun getLayoutId(): Int = R.layout.activity_main

    /**
     * 是否显示加载view
     * true      显示
     * false     不显示
     */
    override fun showLoadingView(): Boolean = false

    private open class JoinCheck(
        private val joinScreateRoom: () -> Unit,
        private val joinRoomAction: () -> Unit
    ):(ScriptRoomListModel?)->Unit{
        override fun invoke(p1: ScriptRoomListModel?) {
            p1?.let {
                when {
                    // Encrypted rooms go to the password prompt, others join directly; a null
                    // model starts neither path.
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
     * The dialog is held in a Ref.ObjectRef and read only when the callback runs, so the holder
     * can be filled after this action is built; its element must be set by then.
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

    private open class JoinRoomResult(private val dialog: Ref.ObjectRef<SetNumBerDialog>,private val activity: MainActivity):(JoinRoomModel?)->Unit{
        /**
         * On a null result the dialog stays open and no page is pushed.
         */
        override fun invoke(p1: JoinRoomModel?) {
            p1?.let {
                dialog.element.dismiss()
                activity.pushPage(GameActivity::class.java,it.roomId.toString())
            }
        }
    }

    private open class SearchRoomResult(private val activity: MainActivity,private val dialog:Ref.ObjectRef<SetNumBerDialog>):(String)->Unit{
        override fun invoke(it: String) {
            // toInt throws NumberFormatException for non-digit or out-of-Int text, e.g. "123"
            // gives 123 but "3000000000" throws.
            val wantId = it.toInt()
            // This map is shared with JoinRoomAction and PasswordPrompt; PasswordEntered writes
            // the typed password into it, replacing the empty one, before its join request is
            // sent.
            val params = mutableMapOf<String, Any>()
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

    private class PasswordPrompt(private val dialog: Ref.ObjectRef<SetNumBerDialog>,private val activity: MainActivity,private val params: MutableMap<String, Any>):()->Unit{
        override fun invoke() {
            // The room-number dialog is closed before the password dialog opens, so only one of
            // them is on screen.
            dialog.element.dismiss()
            val dialogS = SetNumBerDialog(activity, "请输入密码", 4)
            dialogS.setCompleteCall(PasswordEntered(params,activity, dialogS)
            ) // 传递密码给请求方法
            dialogS.showDialog()
        }

    }

    private open class PasswordEntered(private val params: MutableMap<String, Any>,private val activity: MainActivity,private val dialog: SetNumBerDialog):(String)->Unit{
        override fun invoke(pass: String) {
            params["password"] = pass
            val data = activity.scriptRoomService.joinRoom(params)
            ApiManager.request(null,data, activity, true, callBacks = PrivateRoomResult(dialog, activity))
        }

    }

    private open class PrivateRoomResult(private val dialog: SetNumBerDialog,private val activity: MainActivity):(JoinRoomModel?)->Unit{
        /**
         * On a null result the password dialog stays open and no page is pushed.
         */
        override fun invoke(p1: JoinRoomModel?) {
            p1?.let {
                dialog.dismiss()
                activity.pushPage(GameActivity::class.java, it.roomId.toString())
            }
        }

    }

}
