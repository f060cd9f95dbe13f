/*
 * Adds the cards listed in each user's outsBrands to that user's hand in
 * GameData.mDataUserHandCard. The cards of the watched player (for an audience member) or of the
 * logged-in user are kept for drawing. The matching hand is then sorted, and the kept cards go to
 * addCardView with CmdSothebysOutsBrandBindCardAction as its callback.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.util.GameData
import com.tencent.qcloud.tim.uikit.im.util.bean.room.BrandModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysOutsBrandModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameStartUserInfoModel

class CmdSothebysOutsBrandAction(
    private val model: CmdGmSothebysOutsBrandModel,
    private val activity: GuideGameActivity
) : () -> Unit {
    override fun invoke() {
        // Stays empty when no entry in model.users matches the viewed user, so addCardView then
        // receives an empty list.
        var outs = mutableListOf<BrandModel>()
        var userHandCard: GameStartUserInfoModel?
        for (outsBrand in model.users) {
            // The !! throws a NullPointerException if a user in the model has no entry in
            // GameData.mDataUserHandCard.
            userHandCard = GameData.mDataUserHandCard.find {
                outsBrand.userId == it.userId
            }!!
            userHandCard.handBrands.addAll(outsBrand.outsBrands)
            if (GameData.isAudience) {
                if (outsBrand.userId == GameData.lookUserId) {
                    outs = outsBrand.outsBrands.toMutableList()
                }
            } else {
                if (UserUtil.mUserInfo?.user_id == outsBrand.userId) {
                    outs = outsBrand.outsBrands.toMutableList()
                }
            }

        }
        // The lookup is done again because userHandCard holds the last user from the loop. Only
        // the viewed player's hand is sorted, by the natural ordering of handBrands.
        if (GameData.isAudience) {
            userHandCard = GameData.mDataUserHandCard.find {
                GameData.lookUserId == it.userId
            }
            userHandCard?.handBrands?.sort() //理牌
        } else {
            userHandCard = GameData.mDataUserHandCard.find {
                (UserUtil.mUserInfo!!).user_id == it.userId
            }
            userHandCard?.handBrands?.sort() //理牌
        }

        //创建手牌
        activity.mRoomViewRender.addCardView(activity, outs,  CmdSothebysOutsBrandBindCardAction(activity))
    }

}
