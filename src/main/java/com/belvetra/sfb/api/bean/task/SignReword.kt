/*
 * Wraps the JSON list array; an absent key leaves an empty list.
 */
package com.belvetra.sfb.api.bean.task

import com.google.gson.annotations.SerializedName

data class SignReword (
    @SerializedName("list")
    var list:List<SignRewordBean> = listOf()
)
