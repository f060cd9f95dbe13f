package com.belvetra.sfb.api.bean.invite

/**
 * 绑定成功. 刷新
 */
data class BindSuccessEvent(val code: Int)
