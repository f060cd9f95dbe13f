package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * With no no-arg constructor, Gson skips the constructor, so Kotlin defaults are not applied and a
 * missing key leaves a list null despite its non-null type.
 */
data class GameStartUserInfoModel(
    @SerializedName("user_id")
    private var userId: Long,
    @SerializedName("funds")
    private var funds: Int,
    @SerializedName("hand_brands")
    private val handBrands: List<String>,
    private var handWinsBrands: List<String> = arrayListOf(),
    private var handToTalWinsBrands: List<String> = arrayListOf(),
    @SerializedName("enable_signer")
    private val cardOpen: Boolean = false
    ) {

    /**
     * Read from the enable_signer key.
     */
    fun getCardOpen(): Boolean{
        return cardOpen
    }

    fun getFunds(): Int{
        return funds
    }

    fun getHandBrands(): List<String>{
        return handBrands
    }

    fun getHandToTalWinsBrands(): List<String>{
        return handToTalWinsBrands
    }

    fun getHandWinsBrands(): List<String>{
        return handWinsBrands
    }

    fun getUserId(): Long{
        return userId
    }

    fun setFunds(funds: Int){
        this.funds = funds
    }

    fun setHandToTalWinsBrands(handToTalWinsBrands: List<String>){
        this.handToTalWinsBrands = handToTalWinsBrands
    }

    fun setHandWinsBrands(handWinsBrands: List<String>){
        this.handWinsBrands = handWinsBrands
    }

    fun setUserId(userId: Long){
        this.userId = userId
    }
}
