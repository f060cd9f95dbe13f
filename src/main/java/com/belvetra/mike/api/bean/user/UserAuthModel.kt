package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName

data class UserAuthModel(
        /*"realname":"123", //真实姓名
"idcard":"44",  //身份证号码
"status":0   //  身份认证类型（1 审核通过、2 审核未通过、0 未认证、3 已被删除）*/
        @SerializedName("realname")
        val certification_real_name: String,
        @SerializedName("idcard")
        val certification_id_code: String,
        @SerializedName("status")
        val certification_status: Int
)
