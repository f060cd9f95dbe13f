/*
 * Runs the launch screen and decides where the app goes next. On a first launch it shows an
 * agreement dialog, and the SDK setup starts only after the user confirms it. On later launches it
 * starts the same setup directly. Both paths then reach `initFun`, which records deep-link
 * parameters, starts a reporting-config request and loads the cached user. `jump` then sends the
 * user to `LoginActivity`, `MainActivity` or `TeenagerActivity`, checking the token first when a
 * user is cached.
 */
package com.belvetra.sfb.activity

import prefs.PrefsUtil
import android.graphics.Typeface
import android.content.Intent
import android.net.Uri
import android.net.http.HttpResponseCache
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.util.WeChatRegistry
import com.blankj.utilcode.util.ActivityUtils
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import com.belvetra.kill.util.ChannelUtil
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.datastore.DataStoreUtil
import com.belvetra.lib.dialog.BaseTipsDialog
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.model.Constants
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.saveToKeyMap
import com.belvetra.lib.setBasicLayoutParams
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.lib.tools.CrashHandler
import com.belvetra.lib.tools.DESUtil
import com.belvetra.lib.tools.DeviceUtils
import com.belvetra.lib.tools.PointParseUtils
import com.belvetra.lib.tools.TimeRecordUtil
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.libpay.PayUtil
import com.belvetra.libthirdpartlogin.LoginSYUtil
import com.belvetra.libthirdpartlogin.LoginUtil
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.login.LoginActivity
import com.belvetra.sfb.activity.user.TeenagerActivity
import com.belvetra.sfb.api.bean.pointconfig.PointConfigModel
import com.belvetra.sfb.api.service.LoginService
import com.belvetra.sfb.databinding.ActivitySplashBinding
import com.belvetra.sfb.dialog.CommenContentDialog
import com.belvetra.sfb.util.HttpInitUtil
import com.belvetra.sfb.util.TapTapCheckUtil
import id.ServiceLocator
import java.io.File
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.regex.Pattern
import utils.StatusBarUtils as StatusBarUtil
import logging.LogUtils as LogUtil
import json.JsonUtils as JsonUtil
import org.json.JSONObject
import sdk.SdkLoader
import startup.AppInitializer

class SplashActivity : BaseActivity() {

    /**
     * Created on first access, which is `initLayout` returning it, and the same instance is reused
     * afterwards.
     */
    val binding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    /**
     * Filled by the `LoginSYUtil.initShanY` callback in `jump` and passed to `LoginActivity`; it
     * is empty when the callback yields null.
     */
    var syId = ""
    /**
     * An empty value means no cached user was found, and `jump` branches on exactly that.
     */
    var userId = ""
    /**
     * Kept so that `initFun` can dismiss the agreement dialog once the cached user arrives; it
     * stays null on launches that are not the first.
     */
    var agreementDialog: CommenContentDialog? = null
    override fun initLayout(): ViewBinding {
        return binding
    }

    override fun initPageBusiness(mBundle: Bundle?) {
        super.initPageBusiness(mBundle)
        //判断是否是首次启动

        val keyFromMap = getKeyFromMap<Boolean>(Constants.DataKey.IS_FIRST_USE, true)
        keyFromMap?.let {
            if (it) {
                val contentView = View.inflate(this, R.layout.agreement_info, null)
                contentView.setBasicLayoutParams()

                contentView.findViewById<View>(R.id.btn_confirm).setOnClickDelay {
                    // The stored IP and the user info are cleared before the address list is
                    // initialised, so the first run starts with no saved server address or login.
                    PrefsUtil.put(DataStoreKey.IP.name, "")
                    UserUtil.clearUserInfo()
                    val handler = Handler()
                    // The setup runs 200 ms after the tap, on the looper of the thread that
                    // created the `Handler`, which here is the UI thread.
                    handler.postDelayed(Runnable {
                        //初始化接口地址列表
                        HttpInitUtil().initIp(null, this) {
                            // 128 * 1024 * 1024 = 134,217,728 bytes of HTTP cache under
                            // cacheDir/http; the returning-launch branch installs the same cache.
                            HttpResponseCache.install(File(applicationContext.cacheDir, "http"), (128 * 1024 * 1024).toLong())
                            AppInitializer.with(application).init()
                            // The flag is written only inside the `initIp` callback, so a user who
                            // leaves before that callback sees the agreement again on the next
                            // launch.
                            false.saveToKeyMap(Constants.DataKey.IS_FIRST_USE)
                            openFirstUse()
                        }
                    }, 200)

                }
                // Exiting finishes every activity, the same as the dialog's own close callback
                // below.
                contentView.findViewById<View>(R.id.btn_exit).setOnClickDelay {
                    ActivityUtils.finishAllActivities()
                }

                initText(contentView.findViewById(R.id.tv_tips))

                agreementDialog = CommenContentDialog("提示说明", contentView, this, 110, 110, 18, 17) {
                    ActivityUtils.finishAllActivities()
                }
                agreementDialog?.showDialog()
            } else {
                // A returning launch runs the same setup order but skips the agreement and the
                // clearing of the IP and user; `initThirdInfo` must run before `initFun`.
                HttpInitUtil().initIp(null, this) {
                    HttpResponseCache.install(File(applicationContext.cacheDir, "http"), (128 * 1024 * 1024).toLong())
                    AppInitializer.with(application).init()
                    //初始化第三方
                    initThirdInfo()

                    initFun()
                }

            }
        }

    }

    override fun initPageUI(mBundle: Bundle?) {

        StatusBarUtil.setStatusBar(this, 0)

    }


    fun initFun() {


        // The deep-link handler is registered before anything is routed; only `onLink` acts, and
        // installs and errors are ignored.
        MobclickLink.handleUMLinkURI(this, intent.data, object : UMLinkListener {
            override fun onLink(path: String?, params: HashMap<String, String>?) {
                // When a link arrives while more than one activity is open, the stack is cleared
                // and the splash restarts, so routing begins from a clean state.
                if (ActivityUtils.getActivityList().size > 1) {
                    ActivityUtils.finishAllActivities()
                    pushPage(SplashActivity::class.java)
                }
                //带有邀请
                if (params != null && params["type"] == "room") {
                    DataStoreUtil.save(DataStoreKey.SHARE_ROOM_ID, params["id"] ?: "")
                }
                if (params != null && params["type"] == "invite") {
                    PrefsUtil.put("share_code", params["id"])
                    PrefsUtil.put("share_role", params["role"])
                    PrefsUtil.put("share_name", params["name"])
                    LogUtil.log(" ---> ${params["id"]}, ${params["role"]}, ${params["name"]}")
                }
            }

            override fun onInstall(params: HashMap<String, String>?, uri: Uri?) {

            }

            override fun onError(message: String?) {

            }
        })
        // The config request is fired without waiting; routing below depends only on the user
        // cache.
        getAppConfig()

        UserUtil.getCacheUserInfo {
            // The agreement dialog may still be showing, because the first-use path reaches here
            // from its confirm button.
            if (agreementDialog != null && agreementDialog!!.isShowing) {
                agreementDialog!!.dismiss()
            }
            if (it != null) {
                UserUtil.mUserInfo = it
                userId = it.user_id.toString()
                // The token is refreshed before `initPageTurn`, which only delegates to `jump`.
                ApiFactory.refreshToken()

                initPageTurn()
            } else {
                userId = ""

                jump()

            }
        }
    }

    private fun initPageTurn() {
        jump()
    }

    fun checkToken(call: () -> Unit) {
        // Requires a non-null `mUserInfo`; `jump` calls this only when a cached user set `userId`.
        // `timeout_time` is compared with the current time in epoch seconds. For example, with
        // `timeout_time` 1000 and 1,000,500 ms now (1000 s), 1000 < 1000 is false, so the token
        // counts as still valid.
        if (UserUtil.mUserInfo!!.timeout_time < System.currentTimeMillis() / 1000) {
            val map: HashMap<String, Any> = LinkedHashMap()
            val uniqueId = DeviceUtils.getDeviceId(this)
            map["device_id"] = uniqueId
            // An expired token triggers a device-id based re-login; on failure the expired-login
            // prompt is shown instead of continuing.
            ApiManager.request(lifecycleScope, ServiceLocator.getInstance().create(LoginService::class.java).smartLogin(map), onError = {
                showExitDialog("登录信息已经过期，请重新登录")
            }, onSuccess = {
                it?.let {
                    ApiFactory.refreshToken()
                    // The new token, `expire` and `refresh_expire` are copied onto the in-memory
                    // user before the refresh time and the stored user info are updated.
                    UserUtil.mUserInfo!!.token = it.token
                    UserUtil.mUserInfo!!.expire = it.expire
                    UserUtil.mUserInfo!!.refresh_expire = it.refresh_expire
                    UserUtil.updataTokenRefreshTime()

                    UserUtil.updataUserInfo {

                    }

                    // The stored `ID_CARD` value, defaulting to 0, is checked; a false result
                    // clears the stack, opens the login page and skips `call`.
                    if (!TapTapCheckUtil.isIdBindContinue(this, getKeyFromMap<Int>(Constants.DataKey.ID_CARD) ?: 0, false) {

                        }) {
                        //跳转登录页
                        ActivityUtils.finishAllActivities()
                        pushPage(LoginActivity::class.java)
                        finish()
                        return@request
                    }
                    call()
                }

            })
        } else {
            // The same identity check also guards the unexpired-token path, so `call` runs only
            // once it passes.
            if (!TapTapCheckUtil.isIdBindContinue(this, getKeyFromMap<Int>(Constants.DataKey.ID_CARD) ?: 0, false) {

                }) {
                //跳转登录页
                ActivityUtils.finishAllActivities()
                pushPage(LoginActivity::class.java)
                finish()
                return
            }
            call()

        }
    }

    fun jump() {
        // With no user, one-click login is initialised and its id is handed to `LoginActivity`.
        // With a user, the token check runs and then the teenager-mode password decides the
        // target.
        if (userId.isEmpty()) {
            LoginSYUtil.initShanY(this, ConfigInfo.syAppId) {
                syId = it ?: ""
                pushPage(LoginActivity::class.java, syId)
                finish()
            }
        } else {
            checkToken {
                DataStoreUtil.get(lifecycleScope, DataStoreKey.TEENAGER_PASS, "") {
                    // An empty `TEENAGER_PASS` means teenager mode is off, so the stack is cleared
                    // and `MainActivity` opens. Otherwise `TeenagerActivity` opens with "splash"
                    // and this screen is not finished.
                    if (it.isEmpty()) {
                        ActivityUtils.finishAllActivities()
                        pushPage(MainActivity::class.java)
                        finish()
                    } else {
                        pushPage(TeenagerActivity::class.java, "splash")
                    }
                }
            }

        }
    }

    fun getAppConfig() {
        // Errors are ignored. The response's `cipher_text` is decrypted with `DESUtil`, and only
        // the "data_report" field of the resulting JSON is used.
        ApiManager.request(null, ServiceLocator.getInstance().create(LoginService::class.java).getDataReportKey(), context = this, onError = {

        }, onSuccess = {
            it?.let {
                val cipher = it.cipher_text
                val des = DESUtil.decrypt(cipher)
                if (des != "") {
                    val jsonObject = JSONObject(des)
                    if (jsonObject.has("data_report")) {
                        val model = JsonUtil.fromJson(jsonObject.getString("data_report"), PointConfigModel::class.java)

                        // Time recording starts before the sign config is set and the "start"
                        // launch event is reported.
                        TimeRecordUtil.startRecord()
                        PointParseUtils.initSign(model)
                        PointParseUtils.lanuchApp(this, "start")
                    }
                }
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun initText(tvTips: TextView) {

        val text = tvTips.text

        //解析链接
        val builder = SpannableStringBuilder(text)
        // Each occurrence of the literal user-agreement title becomes bold, coloured and
        // clickable, and opens `ArgumentActivity` with param "1".
        val pattern = Pattern.compile("《用户协议》")
        val matcher = pattern.matcher(builder)
        while (matcher.find()) {
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@SplashActivity, ArgumentActivity::class.java)
                    intent.putExtra("param", "1")
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.typeface = Typeface.DEFAULT_BOLD
                    ds.color = resources.getColor(R.color.color_A081FF)
                }
            }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // The privacy-agreement title is handled the same way but passes param "2".
        val pattern2 = Pattern.compile("《隐私协议》")
        val matcher2 = pattern2.matcher(builder)
        while (matcher2.find()) {
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@SplashActivity, ArgumentActivity::class.java)
                    intent.putExtra("param", "2")
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.typeface = Typeface.DEFAULT_BOLD
                    ds.color = resources.getColor(R.color.color_A081FF)
                }
            }, matcher2.start(), matcher2.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }


        // Without `LinkMovementMethod`, taps never reach the `ClickableSpan` objects; the text is
        // replaced only after all spans are set.
        tvTips.movementMethod = LinkMovementMethod.getInstance()
        tvTips.text = builder
    }

    fun initThirdInfo() {
        // Runs on both launch paths after `AppInitializer`. It swaps the default
        // uncaught-exception handler for `CrashHandler`, and it reads the login and payment keys
        // from `ConfigInfo`.
        SdkLoader.init(application)

        //崩溃监听
        Thread.setDefaultUncaughtExceptionHandler(
            CrashHandler(applicationContext)
        )


        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(BaseApplication.application))

        //获取设备OaId
        com.github.gzuliyujiang.oaid.DeviceIdentifier.register(application);

        PayUtil.getInstance().initPay()

        //第三方组建初始化
        val configInfo = ConfigInfo
        // UM login is initialised with the channel name; WeChat and QQ then receive their app ids
        // and secrets with an empty third argument.
        LoginUtil.getInstance().initUMLogin(this, configInfo.umAppId, ChannelUtil.getChannelName(this))
        LoginUtil.getInstance().setWechat(configInfo.wechatAppId, configInfo.wechatScreat, "")
        LoginUtil.getInstance().setQQ(configInfo.qqAppId, configInfo.qqScreat, "")
        WeChatRegistry.register()

    }


    /**
     * The first-use flag is also saved here through `DataStoreUtil`, in addition to `saveToKeyMap`
     * in the confirm handler, before routing starts.
     */
    fun openFirstUse() {
        initThirdInfo()
        DataStoreUtil.save(DataStoreKey.IS_FIRST_USE, false)
        initFun()

    }

}

/** The expired-login prompt; confirming clears the user and goes to LoginActivity (SplashActivity, MainActivity). */
fun showExitDialog(showStr: String) {
    // With no top activity there is nothing to show the dialog on, so the function returns
    // silently.
    val activity = ActivityUtils.getTopActivity() ?: return
    // The cancel text is empty, and a false result does nothing further.
    val dialog = BaseTipsDialog(activity, showStr, "", cancelText_ = "") { success ->
        if (success) {
            UserUtil.clearUserInfo()
            LoginSYUtil.initShanY(activity, ConfigInfo.syAppId) {
                ActivityUtils.finishAllActivities()
                // The one-click login id is passed to `LoginActivity`, or an empty string when it
                // is null.
                BaseActivity.pushPage(activity, LoginActivity::class.java, it ?: "")
            }
        }
    }
    dialog.showDialog()
}
