/*
 * Gson maps the has_diamond, pay_grade and pay_tips JSON keys onto these properties, and
 * hasDiamond is kept as an Int rather than a Boolean.
 */
package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

data class PayParamsModel(
    @SerializedName("has_diamond")
    val hasDiamond: Int,
    @SerializedName("pay_grade")
    val payGrade: List<PayGradeModel>,
    @SerializedName("pay_tips")
    val payTips: List<String>
)
