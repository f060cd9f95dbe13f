/*
 * Turns a JSON string into a GiftLeftAnimationModel for the left-side gift animation, using
 * JsonUtils.
 */
package com.belvetra.sfb

import com.tencent.qcloud.tim.uikit.bean.GiftLeftAnimationModel
import json.JsonUtils

/**
 * @description：用于个人的外挂插件
 */

/**
 * IM礼物信息转左边动画的礼物
 * */
inline fun String.changeImGiftToLeftGift(): GiftLeftAnimationModel {
    return JsonUtils.fromJson(this, GiftLeftAnimationModel::class.java)
}
