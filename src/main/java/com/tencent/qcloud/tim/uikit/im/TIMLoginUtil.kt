/*
 * Sets up the IM kit with default configs, passes its connection events on to four replaceable
 * handlers held on this singleton, and wraps login and logout. The listener that initTIM registers
 * reads the handler fields only when an event arrives, so onUserSigExpired can store handlers
 * before or after init. isInit becomes true on a connection and false on loginOut, and login
 * stamps setTime before it calls the kit.
 */
package com.tencent.qcloud.tim.uikit.im

import android.content.Context
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig
import com.tencent.qcloud.tim.uikit.config.GeneralConfig
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs
import com.tencent.qcloud.tim.uikit.im.util.TIMCallBack

object TIMLoginUtil {
    val TAG = "TIMLoginUtil"
    var isInit = false

    /**
     * Epoch seconds of the latest login call: milliseconds divided by 1000, truncated to Int.
     */
    var setTime = 0
    var expire_second = 0


    var signTimeOutCall: (() -> Unit)? = null
    var forceOfflineCall: (() -> Unit)? = null
    var disconnectCall: (() -> Unit)? = null
    /**
     * Receives true while the kit reports that it is connecting, and false once it is connected,
     * including on later reconnects.
     */
    var connectionCall: ((Boolean) -> Unit)? = null

     /**
      * The callback is not called when init returns. It fires on the first onConnected after this
      * call, so it depends on the listener added below.
      */
     fun initTIM(mContext: Context?, SDKAPPID: Int, back: TIMCallBack?) {


        // The SDK, face and general configs are default-constructed and set on the kit's config
        // object before init reads it.
        val tuiKitConfigs = TUIKit.getConfigs()
        val sdkConfig = V2TIMSDKConfig()
        tuiKitConfigs.sdkConfig = sdkConfig
        val faceConfig = CustomFaceConfig()
        tuiKitConfigs.customFaceConfig = faceConfig
        val generalConfig = GeneralConfig()
        tuiKitConfigs.generalConfig = generalConfig

        TUIKit.init(mContext, SDKAPPID, tuiKitConfigs)

        TUIKit.addIMEventListener(object : IMEventListener() {
            // Each initTIM call reports to its own callback once.
            var reported = false

            override fun onConnected() {
                // Only the first onConnected after this init reports success to its callback.
                // Later reconnects reach connectionCall alone.
                isInit = true
                if (!reported) {
                    reported = true
                    back?.onSuccess()
                }
                connectionCall?.invoke(false)
            }


            /**
             * 链接ing
             */
            override fun onConnectionIng() {
                super.onConnectionIng()

                connectionCall?.invoke(true)
            }

            // The disconnect code and error text are not forwarded, so disconnectCall only learns
            // that a disconnect happened.
            override fun onDisconnected(code: Int, error: String?) {
                super.onDisconnected(code, error)
                disconnectCall?.invoke()
            }

            override fun onForceOffline() {
                super.onForceOffline()
                forceOfflineCall?.invoke()
            }

            override fun onUserSigExpired() {
                super.onUserSigExpired()
                signTimeOutCall?.invoke()
            }


        })


    }

    /**
     * Stores all four handlers at once and overwrites any set earlier; nothing is invoked here.
     */
    fun onUserSigExpired(
        signTimeOutCall: () -> Unit,
        forceOfflineCall: () -> Unit,
        disconnectCall: () -> Unit,
        connectionCall: (Boolean) -> Unit,
    ) {
        this.signTimeOutCall = signTimeOutCall
        this.forceOfflineCall = forceOfflineCall
        this.disconnectCall = disconnectCall
        this.connectionCall = connectionCall
    }


    /**
     * 使用者账号ID
     */
    fun login(userId: String?, userSig: String?, callBack: TIMCallBack) {
        setTime = (System.currentTimeMillis() / 1000).toInt()
        TUIKit.login(userId, userSig, object : IUIKitCallBack {
            // The module string is dropped, so callers see only the code and the message.
            override fun onError(module: String, code: Int, errMsg: String) {

                callBack.onError(code, errMsg)
            }


            // Any data the kit returns is discarded, and the caller gets a bare success.
            override fun onSuccess(data: Any?) {


                callBack.onSuccess()
            }
        })

    }

    /**
     * 退出
     */
    fun loginOut(back: IUIKitCallBack?) {
        // Cleared before logout is requested, so isInit reads false even if the logout then fails.
        isInit = false
        TUIKit.logout(back)

    }


}
