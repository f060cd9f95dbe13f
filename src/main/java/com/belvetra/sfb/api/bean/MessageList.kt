/*
 * Holds the JSON "list" array of MessageMallBean entries, empty when the field is absent.
 */
package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

data class MessageList(
        @SerializedName("list")
        var list: List<MessageMallBean> = emptyList()
)
