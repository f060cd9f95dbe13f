/*
 * Runs the login screen: a user-agreement checkbox gates both phone SMS login, which runs inside a
 * content dialog, and WeChat login, which gets the profile from the third-party login SDK and then
 * posts it to the server. Both paths end in jumpMain, which refreshes the token and replaces every
 * open activity with MainActivity. Tapping the logo eight times switches the server environment:
 * the chosen address is written to the IP preference, and exit() then clears state and kills the
 * process. Network errors posted through EventBus reach showNetError, which shows a toast for some
 * types and reports every non-null error to Umeng analytics.
 */
package com.belvetra.sfb.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.JsonParseException
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.datastore.DataStoreUtil
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.http.retrofit.NetParseException
import com.belvetra.lib.nowOwner
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.toast
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.lib.tools.DeviceUtils
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.libthirdpartlogin.LoginUtil
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.ArgumentActivity
import com.belvetra.sfb.activity.MainActivity
import com.belvetra.sfb.api.service.LoginService
import com.belvetra.sfb.databinding.ActivityLoginBinding
import com.belvetra.sfb.dialog.CommenContentDialog
import com.belvetra.sfb.dialog.EditInfoDialog
import com.belvetra.sfb.dialog.SheetDialog
import com.belvetra.sfb.util.HttpInitUtil
import com.belvetra.sfb.view.SmsCheckView
import prefs.PrefsUtil
import id.ServiceLocator
import utils.StatusBarUtils as ScreenStyleUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.net.ConnectException
import java.net.SocketTimeoutException
import kotlin.system.exitProcess

class LoginActivity : BaseActivity() {
    lateinit var mBinding: ActivityLoginBinding
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Counts logo taps toward the environment switcher and returns to 0 only when it reaches 8, so
     * taps build up over the life of the activity.
     */
    var clickCount = 0

    /**
     * Pre-fills the custom-address editor; nothing shown here assigns it, so the editor opens with
     * an empty string.
     */
    var ip = ""

    override fun initLayout(): ViewBinding {
        mBinding = ActivityLoginBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)
        loadingDialog = LoadingDialog(this, getString(R.string.waiting_))
        // ArgumentActivity gets "2" from the privacy link and "1" from the user agreement link.
        mBinding.icArgument.tvScreatArgument.setOnClickListener {
            pushPage(ArgumentActivity::class.java, "2")
        }
        mBinding.icArgument.tvUserArgument.setOnClickListener {
            pushPage(ArgumentActivity::class.java, "1")
        }
        mBinding.icWxLoginNophone.setOnClickDelay {
            wechatLogin()
        }
        // Phone login opens only after the agreement checkbox passes checkArgument.
        mBinding.icloginPhone.setOnClickListener {
            if (checkArgument()) {
                initSmsCheckView()
            }
        }
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        ScreenStyleUtil.apply(this, 0)
        // The IP is fetched only when no address is loaded yet, and the completion callback does
        // nothing.
        if (ConfigInfo.ip.isEmpty()) {
            HttpInitUtil().initIp(lifecycleScope, this) {
            }
        }
        // The WeChat button is hidden when the page starts.
        mBinding.icWxLoginNophone.setVisible(false)
        // noToken is set back to false here, in onCreate after a restore, and in onResume.
        ApiManager.noToken = false
        // tapping the logo eight times opens the server environment switcher
        mBinding.ivLogo.setOnClickListener {
            clickCount++
            if (clickCount == 8) {
                clickCount = 0
                val list: ArrayList<String> = ArrayList()
                list.add("测试环境")
                list.add("预发布环境")
                list.add("生产环境")
                list.add("自定义")
                // Positions 0 to 3 follow the list order: test, pre-release, production and
                // custom.
                SheetDialog(this, list, 3) { position: Int ->
                    when (position) {
                        0 -> {
                            PrefsUtil.put(
                                DataStoreKey.IP.name,
                                ConfigInfo.IPENUM.IP_DEV.value
                            )
                            exit()
                        }

                        1 -> {
                            PrefsUtil.put(
                                DataStoreKey.IP.name,
                                ConfigInfo.IPENUM.IP_STAG.value
                            )
                            exit()
                        }

                        2 -> {
                            PrefsUtil.put(
                                DataStoreKey.IP.name,
                                ConfigInfo.IPENUM.IP_DIS.value
                            )
                            exit()
                        }

                        3 -> {
                            // An empty entry stores HttpInitUtil's defaultIP instead of a blank
                            // address; either way the app exits.
                            EditInfoDialog(this, null, 100, ip) { recordNickname ->
                                if (recordNickname.isNotEmpty()) {
                                    PrefsUtil.put(DataStoreKey.IP.name, recordNickname)
                                } else {
                                    PrefsUtil.put(
                                        DataStoreKey.IP.name,
                                        HttpInitUtil().defaultIP(applicationContext)
                                    )
                                }
                                exit()
                            }.showDialog()
                        }
                    }
                }.showDialog()
            }
        }
        super.initPageUI(savedInstanceState)
    }

    /**
     * Clears the in-memory IP, the saved user and the ServiceLocator state, closes all activities,
     * and then ends the process with status 0.
     */
    private fun exit() {
        ConfigInfo.ip = ""
        UserUtil.clearUserInfo()
        ServiceLocator.getInstance().reset()
        ActivityUtils.finishAllActivities()
        exitProcess(0)
    }

    fun checkArgument(): Boolean {
        if (!mBinding.icArgument.cbArgument.isChecked) {
            ToastUtils.show(getString(R.string.check_argument))
            return false
        } else {
            return true
        }
    }

    /**
     * The SMS view reports through dissmissCall: true closes the dialog and calls jumpMain, and
     * false only closes it.
     */
    private fun initSmsCheckView() {
        val smsCheckView = SmsCheckView(this) {
        }
        val commenContentDialog = CommenContentDialog(
            "手机号登录",
            smsCheckView, this, 0, 0, 0, 0, -2
        )

        smsCheckView.dissmissCall = {
            commenContentDialog.dismiss()
            if (it) {
                jumpMain()
            }
        }
        commenContentDialog.showDialog()
    }

    /**
     * All current activities are finished before MainActivity is pushed, so the login screen does
     * not stay in the back stack.
     */
    fun jumpMain() {
        ApiFactory.refreshToken()
        ActivityUtils.finishAllActivities()
        pushPage(MainActivity::class.java)
    }

    //微信登陆
    private fun wechatLogin() {
        if (!checkArgument()) {
            return
        }

        // The button stays disabled while login is pending. It is enabled again when the SDK
        // returns null data, or when the server request succeeds or fails.
        mBinding.icWxLoginNophone.isEnabled = false

        LoginUtil.getInstance().getUserInfo(this, SHARE_MEDIA.WEIXIN, object : LoginUtil.LoginCallBack {
            override fun onSuccess(datas: MutableMap<String, String>?) {
                if (datas != null) {
                    // The server request starts on a GlobalScope coroutine, so it is not tied to
                    // this activity's lifecycle.
                    GlobalScope.launch {
                        wxLoginAction(datas)
                    }
                } else {
                    mBinding.icWxLoginNophone.isEnabled = true
                    loadingDialog.dismiss()
                }
            }
        })
    }

    /**
     * Expects the SDK map to contain openid, name and profile_image_url, because each is read with
     * !!.
     */
    fun wxLoginAction(datas: Map<String, String>) {
        val open_id = datas["openid"]!!
        val nickname = datas["name"]!!
//      男性：1，女性：2
        val gender = if (datas["gender"] == "1") {
            1
        } else if (datas["gender"] == "2") {
            2
        } else {
            1
        }
        val avatar = datas["profile_image_url"]!!

        val params = mapOf(
            "open_id" to open_id,
            "nickname" to nickname,
            "gender" to gender,
            "avatar" to avatar,
            "device_id" to DeviceUtils.getDeviceId(this),
            "ClientType" to "android"
        )

        // Both callbacks enable the button again and dismiss the dialog first. A null body stops
        // there; a non-null body saves the login type "wechat" and the user, and then calls
        // jumpMain.
        ApiManager.request(
            nowOwner,
            loginService.wxLogin(params),
            block = {
                mBinding.icWxLoginNophone.isEnabled = true
                loadingDialog.dismiss()
                if (it == null) {
                    return@request
                }
                DataStoreUtil.save(DataStoreKey.LOGIN_TYPE, "wechat")
                UserUtil.saveUserInfo(it)
                jumpMain()
            },
            errorBlock = {
                mBinding.icWxLoginNophone.isEnabled = true
                loadingDialog.dismiss()
            }
        )
    }

    /**
     * The service is created on first use, after initPageUI has had a chance to start loading the
     * IP.
     */
    private val loginService: LoginService by lazy { ServiceLocator.getInstance().create(LoginService::class.java) }

    /**
     * Android calls this two-argument overload only for activities that persist across reboots, so
     * the common path resets noToken in initPageUI and onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        if (savedInstanceState != null) ApiManager.noToken = false
    }

    override fun onResume() {
        super.onResume()
        ApiManager.noToken = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result to Umeng's share API so the WeChat login flow can deliver its callback
        // to LoginUtil.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    //处理错误 和异常
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ex(netParseException: NetParseException) = showNetError(netParseException)
}

/** The network error handling of the screens VSPNApp registers with EventBus (LoginActivity, MainActivity). */
internal fun Context.showNetError(netParseException: NetParseException) {
    // Only connection, timeout and JSON parse failures show a toast, but every non-null error
    // is still reported.
    val localException = netParseException.error
    if (localException != null) {
        // A connection failure shows network_error while the device still reports a connection,
        // and network_not when it does not.
        if (localException is ConnectException) {
            if (NetworkUtils.isConnected())
                toast(R.string.network_error)
            else
                toast(R.string.network_not)
        } else if (localException is SocketTimeoutException) {
            toast(R.string.request_time_out)
        } else if (localException is JsonParseException) {
            toast(R.string.data_parse_error)
        }
        // Other exception types get no toast but are still reported.
        localException.let {
            MobclickAgent.reportError(this, it)
        }
    }

    // The custom message is only reported, never toasted, and it is skipped when null or empty.
    val coustomException = netParseException.coustTomString
    if (coustomException != null && coustomException.isNotEmpty()) {
        coustomException.let {
            MobclickAgent.reportError(this, it)
        }
    }
}
