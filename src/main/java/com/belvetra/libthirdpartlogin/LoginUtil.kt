/*
 * Wraps Umeng for third-party login through one shared instance. preInit and init are separate
 * steps, and initPreUMLogin goes first. setQQ and setWechat store each platform's keys and file
 * provider authority in PlatformConfig before use. getUserInfo forces authorization and reports
 * through one callback: the profile map on completion, and null on cancel, on error or when the QQ
 * client is missing.
 */
package com.belvetra.libthirdpartlogin

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast

import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

class LoginUtil {
    companion object {
        private var instance: LoginUtil? = null

        @Synchronized
        fun getInstance(): LoginUtil {
            if (instance == null) {
                instance = LoginUtil()
            }
            return instance!!
        }
    }

    /**
     * 初始化umeng预登录
     * @param context
     * @param appId
     */
    fun initPreUMLogin(context: Context, appId: String, channelId: String) {
        UMConfigure.preInit(context, appId, channelId)
    }

    /**
     * 初始化umeng
     * @param context
     * @param appId
     */
    fun initUMLogin(context: Context, appId: String, channelId: String) {
        // The empty last argument means no push secret is given.
        UMConfigure.init(
            context,
            appId,
            channelId,
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
    }


    /**
     * 设置qq
     * @param qid
     * @param sc
     */
    fun setQQ(qid: String, sc: String, provider: String) {
        // provider is the FileProvider authority that the SDK uses when it hands files to QQ.
        PlatformConfig.setQQZone(qid, sc)
        PlatformConfig.setQQFileProvider(provider)
    }

    /**
     * 设置微信
     * @param wid
     * @param sc
     */
    fun setWechat(wid: String, sc: String, provider: String) {
        PlatformConfig.setWeixin(wid, sc)
        PlatformConfig.setWXFileProvider(provider)
    }


    fun getUserInfo(context: Activity, platType: SHARE_MEDIA, callBack: LoginCallBack) {
        // For QQ or QZONE without a usable QQ client, the callback gets null at once and Umeng is
        // never called.
        if ((platType==SHARE_MEDIA.QQ||platType==SHARE_MEDIA.QZONE)&&!ShareUtil.isQQClientAvailable(context)){
            callBack.onSuccess(null)
            return
        }
        val config=UMShareConfig()
        // The config is set on the shared UMShareAPI, so forced authorization also applies to
        // later calls through it.
        config.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(context).setShareConfig(config)
        UMShareAPI.get(context).getPlatformInfo(
            context,
            platType,
            object : UMAuthListener {

                override fun onStart(media: SHARE_MEDIA?) {

                }

                override fun onCancel(media: SHARE_MEDIA?, action: Int) {
                    // Cancel and error both give null, so the callback alone can't tell them
                    // apart; only onError logs and shows a toast.
                    callBack.onSuccess(null)
                }

                override fun onComplete(media: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
                    callBack.onSuccess(data)
                }

                override fun onError(media: SHARE_MEDIA?, action: Int, error: Throwable?) {
                    callBack.onSuccess(null)
                    Log.e("错误", "" + error?.localizedMessage)
                    Toast.makeText(context, "授权失败", Toast.LENGTH_LONG)
                        .show()
                }


            })
    }

    /**
     * A fun interface, so callers can pass a lambda; a null bean means no user info for any
     * reason.
     */
    fun interface LoginCallBack {
        fun onSuccess(bean: MutableMap<String, String>?)

    }
}
