/*
 * Fetches full profiles for a list of user ids by passing them straight to the IM SDK manager; the
 * results arrive through the caller's callback.
 */
package com.tencent.qcloud.tim.uikit.im

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

object TIMFriendUtil {

    /**
     * 获取联系人信息
     */
    fun getUserInfo(userids: List<String>,callback: V2TIMValueCallback<List<V2TIMUserFullInfo?>>){
        V2TIMManager.getInstance().getUsersInfo(userids,callback)
    }


}
