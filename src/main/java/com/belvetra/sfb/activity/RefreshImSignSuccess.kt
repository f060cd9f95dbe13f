/*
 * Runs when a preceding IM call succeeds. It reads the cached LoginUserModel stored under
 * "UserInfo" and logs into IM with that user id and the response's "im_sign". After a successful
 * login it rebuilds the message fragment, updates the IM user info, runs the caller's callback and
 * then posts ReJoinImEvent. With no cached user nothing happens, and errors never reach the
 * callback.
 */
package com.belvetra.sfb.activity

import android.util.Log
import com.tencent.qcloud.tim.uikit.im.TIMLoginUtil
import com.tencent.qcloud.tim.uikit.im.util.TIMCallBack
import com.belvetra.lib.getKeyFromMap
import com.belvetra.sfb.api.bean.event.ReJoinImEvent
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.util.UserRefreshUtil
import logging.LogUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class RefreshImSignSuccess(
    private val t: JSONObject,
    private val activity: MainActivity,
    private val call: () -> Unit
) : TIMCallBack {
    override fun onError(code: Int, desc: String?) {

    }

    override fun onSuccess() {
        val userInfo = getKeyFromMap<LoginUserModel>("UserInfo")
        if (userInfo != null) {
            //登入IM
            TIMLoginUtil.login(userInfo.userId.toString(), t.getString("im_sign"), object : TIMCallBack {
                override fun onSuccess() {
                    LogUtils.log("im登录", "重新登录成功")

                    Log.d(TIMLoginUtil.TAG, " ~~~~~ im登录 成功")
                    activity.initMsgFragment()
                    UserRefreshUtil.updateImUserInfo()
                    call()
                    //EventBus发送更新IM登陆信息
                    EventBus.getDefault().post(ReJoinImEvent())
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtils.log("im登录", "refreshIMSign --> onSuccess --> onError: --> $code::$desc")
                }
            })
        }
    }
}
