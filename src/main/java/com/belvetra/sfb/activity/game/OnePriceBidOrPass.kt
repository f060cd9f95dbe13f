/*
 * Handles the player's answer to a one-price offer: true bids the offer's curPrice and false
 * passes. Before bidding, it finds the logged-in user's entry in GameData.mDataUserHandCard. If
 * that user's funds are below curPrice, it shows a toast and sends a pass instead. A successful
 * bid dismisses the activity's one-price dialog, and pass responses are ignored.
 */
package com.belvetra.sfb.activity.game

import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameStartUserInfoModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceModel
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.util.GameData

class OnePriceBidOrPass(private val offerModel: GmSothebysOfferPriceModel, private val activity: GameActivity) :(Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        if (flag) {
            var userModel: GameStartUserInfoModel? = null
            // Linear scan that stops at the first entry whose userId matches the logged-in user;
            // with no match or no logged-in user, userModel stays null.
            for (it in GameData.mDataUserHandCard) {
                if (it.userId == UserUtil.mUserInfo?.user_id) {
                    userModel = it
                    break
                }
            }

            // A missing entry counts as 0 funds, so for example curPrice 100 with no matching user
            // auto-passes, while curPrice 0 still bids.
            if ((userModel?.funds ?: 0) < offerModel.curPrice) {
                ToastUtils.show("余额不足，已自动放弃")
                val map = hashMapOf<String, Any>()
                map["room_id"] = activity.mRoomId
                ApiManager.request(
                    null,
                    activity.roomApi.putPass(map)
                ) {

                }
                // Returns here so an auto-pass never goes on to the price request below.
                return
            }

            val map = hashMapOf<String, Any>()
            map["room_id"] = activity.mRoomId
            map["price"] = offerModel.curPrice
            ApiManager.request(
                null,
                activity.roomApi.putPrice(map)
            ) {
                OnePriceBidSentDismiss(activity).invoke(it)
            }

        } else {

            val map = hashMapOf<String, Any>()
            map["room_id"] = activity.mRoomId
            ApiManager.request(
                null,
                activity.roomApi.putPass(map)
            ) {
                OnePricePassSentNoop(it)
            }
        }
    }

}
