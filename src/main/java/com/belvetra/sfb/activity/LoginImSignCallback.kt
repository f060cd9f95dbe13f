/*
 * Handles the result of IM initialisation. On success it marks the activity as initialised and
 * logs into IM with the current user id and the model's signature. A successful login builds the
 * message fragment. It then registers an unread-count listener that shows the badge only for
 * counts above zero and writes the count into it. Failures at either stage are only logged.
 */
package com.belvetra.sfb.activity

import com.tencent.qcloud.tim.uikit.im.TIMLoginUtil
import com.tencent.qcloud.tim.uikit.im.util.TIMCallBack
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.mike.api.bean.login.AppTIMSignModel
import com.belvetra.sfb.util.ImChatMiddleWare
import logging.LogUtils

class LoginImSignCallback(
    private val activity: MainActivity,
    private val model: AppTIMSignModel
) : TIMCallBack {
    override fun onError(code: Int, desc: String?) {
        LogUtils.logError("IM初始化", code, desc)
    }

    override fun onSuccess() {
        activity.isImInitDown = true

        // If mUserInfo is null, the safe call yields null, and toString() turns that into the text
        // "null" used as the user id.
        TIMLoginUtil.login(UserUtil.mUserInfo?.user_id.toString(), model.im_sign, object : TIMCallBack {
            override fun onSuccess() {
                LogUtils.log("im登录", "成功")
                activity.initMsgFragment()
                ImChatMiddleWare.init {
                    activity.mBinding.tvGameChattingUnread.setVisible(it > 0)
                    activity.mBinding.tvGameChattingUnread.text = it.toString()
                }
            }

            override fun onError(code: Int, desc: String?) {
                LogUtils.log("im登录", "getAppConfig --> onSuccess --> onError: --> $code::$desc")
            }
        })
    }

}
