package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * Private properties keep the explicit getters, isLoan() included, from clashing with generated
 * accessors.
 */
data class GlobalDataModel(
    @SerializedName("game_id_str")
    private val gameId: String,
    @SerializedName("users")
    private val users: List<GlobalDataUserModel>,
    @SerializedName("brand_worth")
    private val brandWorth: List<GmSbBrandWorthModel>,
    @SerializedName("discard_brand")
    private val discardBrand: DiscardBrandModel,
    @SerializedName("cur_rounds")
    private var curRounds: Int,
    @SerializedName("is_loan")
    private val isLoan: Boolean,
    @SerializedName("mode")
    private val mode: Int
    ) {

    fun getBrandWorth(): List<GmSbBrandWorthModel>{
        return brandWorth
    }

    fun getCurRounds(): Int{
        return curRounds
    }

    /**
     * Non-null in Kotlin, yet Gson leaves it null when discard_brand is absent.
     */
    fun getDiscardBrand(): DiscardBrandModel{
        return discardBrand
    }

    fun getGameId(): String{
        return gameId
    }

    fun getMode(): Int{
        return mode
    }

    fun getUsers(): List<GlobalDataUserModel>{
        return users
    }

    fun isLoan(): Boolean{
        return isLoan
    }

    /**
     * curRounds is the only mutable field; changing it changes equals and hashCode.
     */
    fun setCurRounds(curRounds: Int){
        this.curRounds = curRounds
    }
}
