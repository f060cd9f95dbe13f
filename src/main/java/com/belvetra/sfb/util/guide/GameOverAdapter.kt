/*
 * Binds one end-of-game result row per player with the item_game_over layout. For each row,
 * convert picks a rank badge from the row's position. It then finds the player's seat in
 * roomInfo.posInfo by userId to fill the avatar, seat number, nickname and gender icon, and writes
 * funds, signed score and a hosting note from the model. Binding the first row also hands its item
 * view and score view to the shared GuideRoomViewRender. Those render fields are therefore set
 * only after row 0 has been bound.
 */
package com.belvetra.sfb.util.guide

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysEndInfoModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.load
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ItemGameOverBinding
import com.belvetra.sfb.util.SexUtil

import kotlin.math.abs

class GameOverAdapter(
    private val render: GuideRoomViewRender,
    private val context: Activity,
    private val roomInfo: RoomDetailModel,
    datum: List<GmSothebysEndInfoModel>?
) : BaseQuickAdapter<GmSothebysEndInfoModel, BaseViewHolder>(
    R.layout.item_game_over, datum
) {

    /**
     * The whole body is skipped for a null model, so a recycled row keeps whatever it showed
     * before.
     */
    override fun convert(helper: BaseViewHolder, model: GmSothebysEndInfoModel?) {
        val binding = ItemGameOverBinding.bind(helper.itemView)
        model?.apply {

            // layoutPosition picks the badge: rows 0 to 2 get a medal image with no text, and
            // later rows get a numbered background.
            when (helper.layoutPosition) {

                0 -> {
                    // The first place row is kept for the guide overlay
                    render.apply {
                        // Every bind of row 0 overwrites these render fields, so they always point
                        // at the view that most recently showed row 0.
                        itemView = helper.itemView
                        itemHonerView = helper.getView<View>(R.id.tv_score)
                    }

                    helper.getView<TextView>(R.id.tv_rank)
                        .background = context.resources.getDrawable(R.mipmap.iv_rank_1)
                    // Cleared because a recycled row may still carry a number written by the else
                    // branch.
                    helper.getView<TextView>(R.id.tv_rank).text = ""
                    binding.cardRank.setCardBackgroundColor(Color.parseColor("#FFD058"))
                }
                1 -> {
                    helper.getView<TextView>(R.id.tv_rank)
                        .background = context.resources.getDrawable(R.mipmap.iv_rank_2)
                    helper.getView<TextView>(R.id.tv_rank).text = ""
                    binding.cardRank.setCardBackgroundColor(Color.parseColor("#ffe1e2ff"))
                }
                2 -> {
                    helper.getView<TextView>(R.id.tv_rank)
                        .background = context.resources.getDrawable(R.mipmap.iv_rank_3)
                    helper.getView<TextView>(R.id.tv_rank).text = ""
                    binding.cardRank.setCardBackgroundColor(Color.parseColor("#ffe1e2ff"))
                }
                else -> {
                    helper.getView<TextView>(R.id.tv_rank)
                        .background =
                        context.resources.getDrawable(R.drawable.bg_a2_6958ff_r14_a20)
                    // The displayed rank is one-based: position 3 displays 4.
                    helper.getView<TextView>(R.id.tv_rank).text =
                        (helper.position + 1).toString()
                    binding.cardRank.setCardBackgroundColor(Color.parseColor("#ffe1e2ff"))
                }
            }

            // Takes the first seat whose user_id matches. The !! calls throw if no seat matches or
            // if a seat lacks userInfo.
            val posInfo = roomInfo.posInfo.find { it.userInfo!!.user_id == userId }
            posInfo!!.apply {
                helper.getView<ImageView>(R.id.iv_avatar).load(
                    userInfo!!.avatar,
                    radius = 14,
                    centerCrop = true,
                    placeholder = R.mipmap.head_avator_1
                )
                // The seat number is also one-based: pos 0 shows 1.
                helper.getView<TextView>(R.id.tv_num).text =
                    (pos + 1).toString()
                helper.getView<TextView>(R.id.tv_nick).text =
                    userInfo!!.nickname.toString()
                helper.getView<ImageView>(R.id.iv_sex).load(
                    SexUtil.getSexLogo1(userInfo!!.gender)
                )
            }
            // Negative funds show a fixed label instead of an amount. Otherwise the value gets a w
            // suffix: 120 becomes 120w and 0 becomes 0w.
            helper.getView<TextView>(R.id.tv_price).text = (if (funds < 0L) "破产" else ("${
                funds
            }w"))
            // The sign is written explicitly: 0 shows +0 and -30 shows -30.
            helper.getView<TextView>(R.id.tv_score).text = ("${
                (if (score >= 0)
                    "+"
                else
                    "-")
            }${abs(score)}")
            binding.apply {
                // The colour follows recordScores, not score: zero or above is black.
                if (recordScores >= 0) {
                    binding.tvScore.setTextColor(Color.BLACK)
                } else {
                    binding.tvScore.setTextColor(Color.parseColor("#FF6D7B"))
                }
                // Shown only when sumHostTime is above 600. The text below is set either way.
                tvGameOverHostDes.setVisible(
                    sumHostTime > 600
                )
                // Whole minutes by integer division, at least 1: 650 gives 10 and 45 gives 1.
                tvGameOverHostDes.text = "(托管${
                    if (sumHostTime / 60 > 0) {
                        sumHostTime / 60
                    } else {
                        1
                    }
                }分钟)"
            }
        }
    }
}
