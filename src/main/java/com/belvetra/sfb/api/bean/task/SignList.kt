/*
 * Holds the non_continue and total JSON objects, each defaulting to an empty instance.
 */
package com.belvetra.sfb.api.bean.task

import com.google.gson.annotations.SerializedName

data class SignList(
    @SerializedName("non_continue")
    var nonContinue: NonContinue = NonContinue(),
    @SerializedName("total")
    var total: Total = Total()
)
