/*
 * Checks an outgoing text against a keyword list. On the first keyword the text contains, it sends
 * one custom message with a fixed anti-fraud warning to targetUser through TIMMsgUtil and reports
 * the send result through call.
 */
package com.belvetra.sfb.util

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.bean.AnitParam
import com.tencent.qcloud.tim.uikit.bean.AntiBean
import com.tencent.qcloud.tim.uikit.im.TIMMsgUtil
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.toJson

/**
 * 反诈骗提示工具类
 */
object AntiUtil {

    /***发送反诈骗提示消息
     * @param targetUser String
     * @param textMessage String
     * @param call Function1<Boolean, Unit>
     * @return Boolean
     */
    fun sendAnitMessage(targetUser:String, textMessage: String, call: (Boolean) -> Unit): Boolean {
        // The "anti" entry is cast to a list of strings; when it is absent the loop is skipped and
        // false is returned.
        val nmeKey = getKeyFromMap<Any>("anti")
        (nmeKey as List<String>?)?.forEach {
            if(textMessage.contains(it)){
                val bean=AntiBean()
                val param=AnitParam()
                param.textMessag = "凡涉及资金、联系方式等信息时，请保持警惕，谨防诈骗。"
                bean.param = param
                TIMMsgUtil.sendCustomGroupMsg(
                    bean.toJson(), targetUser,
                    false, true,
                    object : IUIKitCallBack {
                        override fun onSuccess(data: Any?) {
                            call?.invoke(true)
                        }

                        override fun onError(module: String?, errCode: Int, errMsg: String?) {
                            call?.invoke(false)
                        }
                    })
                // Returns true right after starting the send, before call reports success or
                // failure.
                return true
            }

        }
        return false
    }
}
