/*
 * Handles a hand-card update by appending each listed user's new cards to that user's entry in
 * GameData.mDataUserHandCard. It then sorts the viewed player's hand. Finally it passes that
 * player's new cards to the room renderer, along with a callback that rebinds card events.
 */
package com.belvetra.sfb.activity.game

import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysOutsBrandModel
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.util.GameData

class CmdGmSothebysOutsBrandAction(private val model: CmdGmSothebysOutsBrandModel, private val activity: GameActivity) : () -> Unit {
    override fun invoke() {
        // Stays empty when no listed user matches the viewed player, so addCardView then gets an
        // empty list.
        var mUserInfoBrand: MutableList<String> = ArrayList()
        model.users.forEach { user ->
            val handUser = GameData.mDataUserHandCard.find { it.userId == user.userId }
            // Users with no entry in mDataUserHandCard, or with null handBrands, are skipped
            // without error.
            handUser?.handBrands?.addAll(user.outsBrands)
            // An audience member follows GameData.lookUserId, while a seated player follows their
            // own user_id.
            if (GameData.isAudience()) {
                if (user.userId == GameData.lookUserId) {
                    mUserInfoBrand = user.outsBrands.toMutableList()
                }
            } else {
                if (user.userId == UserUtil.mUserInfo?.user_id) {
                    mUserInfoBrand = user.outsBrands.toMutableList()
                }
            }
        }
        if (GameData.isAudience()) {
            GameData.mDataUserHandCard.find { GameData.lookUserId == it.userId }?.handBrands?.sort()
        } else {
            // Requires a logged-in user here, because the !! throws when mUserInfo is null.
            GameData.mDataUserHandCard.find { UserUtil.mUserInfo!!.user_id == it.userId }?.handBrands?.sort()
        }
        activity.mRoomViewRender.addCardView(activity, mUserInfoBrand) {
            activity.mGameViewEvent.bindUserCardEvent(activity, activity.mBinding)
        }
    }
}
