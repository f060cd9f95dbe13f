/*
 * Wraps the LoginBIndModel entries found under the JSON key list.
 */
package com.belvetra.mike.api.bean.login

import com.google.gson.annotations.SerializedName

data class LoginBIndListModel(
    @SerializedName("list")
    val list: List<LoginBIndModel>
)
