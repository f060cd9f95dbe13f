/*
 * Generic envelope for a parsed server reply, holding a result code, a message and a nullable
 * typed payload.
 */
package com.belvetra.lib.http.retrofit

/**
 * 实体解析类
 */
class BaseResponse<T> {
    var code: Int = -1 // 结果码
    var message: String = "" //结果描述
    var data: T? = null //请求接口返回的对应实体
    companion object {
        const val HTTP_RESULT_CODE_OK = 200 //成功状态码
        const val HTTP_RESULT_CODE_TOKEN_EXPIRED = 20001            // token失效
        const val HTTP_RESULT_CODE_NEED_REFRESH = 20004
        const val HTTP_RESULT_CODE_ACCOUNT_FORBIDDEN = 20005
        const val HTTP_RESULT_CODE_BALANCE_NOT_ENOUGH = 50000
        const val HTTP_RESULT_CODE_USERINFO_ERROR = 20006        // 用户无法查询到
        const val HTTP_RESULT_CODE_USER_NO_PHONE = 20008       // 用户未绑定手机号
    }
    /**
     * True only when code is 200, so the default -1 of an unfilled reply counts as failure.
     */
    val isOk: Boolean
        get() = code == HTTP_RESULT_CODE_OK
}
