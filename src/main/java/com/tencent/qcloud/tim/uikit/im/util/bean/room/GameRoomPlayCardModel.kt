package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * Properties stay private so Kotlin generates no accessors that would clash with the explicit
 * getX, setX and isJoin functions below.
 */
data class GameRoomPlayCardModel(
    @SerializedName("seq")
    private var seq: Int,
    @SerializedName("user_id")
    private var userId: Long,
    @SerializedName("room_id")
    private val roomId: Long,
    @SerializedName("user_status")
    private val userStatus: Int,
    @SerializedName("duration")
    private val duration: Int,
    @SerializedName("is_join")
    private var isJoin: Boolean,
    @SerializedName("joint_brand_key")
    private var jointBrandKey: String,
    @SerializedName("joint_user_id")
    private var jointUserId: String
    ) {

    fun getDuration(): Int{
        return duration
    }

    fun getJointBrandKey(): String{
        return jointBrandKey
    }

    fun getJointUserId(): String{
        return jointUserId
    }

    fun getRoomId(): Long{
        return roomId
    }

    fun getSeq(): Int{
        return seq
    }

    fun getUserId(): Long{
        return userId
    }

    fun getUserStatus(): Int{
        return userStatus
    }

    fun isJoin(): Boolean{
        return isJoin
    }

    /**
     * Every constructor field, mutable ones included, feeds equals and hashCode, so a setter call
     * changes the hash of an instance already held in a hash set or map.
     */
    fun setJoin(isJoin: Boolean){
        this.isJoin = isJoin
    }

    fun setJointBrandKey(jointBrandKey: String){
        this.jointBrandKey = jointBrandKey
    }

    fun setJointUserId(jointUserId: String){
        this.jointUserId = jointUserId
    }

    fun setSeq(seq: Int){
        this.seq = seq
    }

    fun setUserId(userId: Long){
        this.userId = userId
    }
}
