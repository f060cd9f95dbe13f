/*
 * Holds a Gson-mapped group action record: the operator and acted-on user names, their numeric
 * ids, and the action text.
 */
package com.tencent.qcloud.tim.uikit.bean

import com.google.gson.annotations.SerializedName

data class GroupMessageBeanParam(
    @SerializedName("operator")
    var operatorName: String,
    @SerializedName("actioned_name")
    var actionUserName: String,
    @SerializedName("operator_action")
    var action: String,
    @SerializedName("operation_id")
    var operatorId: Long,
    @SerializedName("action_id")
    var actionId: Long
)
