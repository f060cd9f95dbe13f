/*
 * Builds an explanation panel for one play of cards. It shows a colour-tagged star total, the
 * auction-type image of the first card, and a name plus formatted description of the auction rule.
 * A list of exactly two cards is always presented as the joint auction. Otherwise the first card's
 * auctionType chooses the name and text. All of this runs once from init, so later changes to
 * cardModelList do not update the panel.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belvetra.lib.getBoldSpanListString
import com.belvetra.lib.setBasicLayoutParams
import com.belvetra.mike.api.bean.CardModel
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.PopTouchItemBinding
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.gameUtil.CardsUtil

/**
 * cardModelList must hold at least one card, because both branches read cardModelList[0]. With an
 * empty list the loop does nothing and that read throws.
 */
class CardGuideAttentionView(context: Context, var cardModelList: List<CardModel>) :
    FrameLayout(context) {
    private var binding: PopTouchItemBinding =
        PopTouchItemBinding.inflate(LayoutInflater.from(context), this, true)



    init {
        setBasicLayoutParams()
        initData()
    }


    private fun initData() {
        // color ends up as the last card's colour, while count sums every card's stars. For
        // example, cards with 2 and 3 stars give count 5.
        var color = 0
        var count = 0
        cardModelList.forEach {
            count += it.star
            color = it.color
        }

        // The label joins the colour text from CardsUtil, the star total and the star suffix.
        binding.tvCardAttentionStarcount.text = ("${CardsUtil.getCardColor(color)}$count" + "星")

        // Colour codes outside 1 to 5, including the initial 0, leave the background unchanged.
        when (color) {
            1 -> binding.tvCardAttentionStarcount.setBackgroundResource(R.drawable.shap_card_black)
            2 -> binding.tvCardAttentionStarcount.setBackgroundResource(R.drawable.shap_card_blue)
            3 -> binding.tvCardAttentionStarcount.setBackgroundResource(R.drawable.shap_card_green)
            4 -> binding.tvCardAttentionStarcount.setBackgroundResource(R.drawable.shap_card_yellow)
            5 -> binding.tvCardAttentionStarcount.setBackgroundResource(R.drawable.shap_red_card)

        }

        // Two cards are shown as the joint auction whatever their auctionType. The image still
        // comes from the first card alone.
        if (cardModelList.size == 2) {
            binding.imgCardAttention.setImageResource(
                CardsUtil.getBuyTypeImgByCard(
                    context,
                    cardModelList[0]
                )
            )
            binding.tvCardAttentionName.text = "联合拍卖"
            binding.tvCardAttentionDes.text = getBoldSpanListString(
                "用户联合自己或他人手中一张同色卡牌（仅限一轮/定价/公开）进行拍卖\n\t\n若无人参与联合，则出牌者免费获得该卡牌",
                "用户联合自己或他人手中一张同色卡牌（仅限一轮/定价/公开）进行拍卖",
                "一起拍卖",
                style = R.style.text_style_blue_not_blod
            )

        } else {//其它牌
            binding.imgCardAttention.setImageResource(
                CardsUtil.getBuyTypeImgByCard(
                    context,
                    cardModelList[0]
                )
            )
            // This default name is kept for auctionType 5, which sets only the description. Types
            // outside 1 to 5 clear the name and leave the description empty.
            var buyTypeName = "联合拍卖"
            var des: CharSequence = ""
            when (cardModelList[0].auctionType) {
                1 -> {
                    buyTypeName = "定价拍卖"
                    des = getBoldSpanListString(
                        "自定价格卖出，有人要就成交，无人要则回购",
                        "无人要则回购",
                        style = R.style.text_style_blue_not_blod
                    )
                }
                2 -> {
                    buyTypeName = "一轮拍卖"
                    des = getBoldSpanListString(
                        "顺时针依次叫价，价高者得",
                        "顺时针依次叫价",
                        style = R.style.text_style_blue_not_blod
                    )
                }
                3 -> {
                    buyTypeName = "公开拍卖"
                    des = getBoldSpanListString(
                        "自由叫价，价高者得",
                        "自由叫价",
                        style = R.style.text_style_blue_not_blod
                    )
                }
                4 -> {
                    // The true or fake suffix is added only when GameData.endGameCount equals 6.
                    // The description below follows isFake in every case.
                    buyTypeName =
                        if (GameData.endGameCount == 6) "暗标拍卖·" + (if (cardModelList[0].isFake) "假" else "真") else "暗标拍卖"
                    if (cardModelList[0].isFake) {
                        des = getBoldSpanListString(
                            "暗自输入价格后统一亮出，价低者得，其他用户将出价财富上缴银行",
                            "暗自输入价格后统一亮出，",
                            "其他用户将出价财富上缴银行",
                            style = R.style.text_style_blue_not_blod
                        )
                    } else {
                        des = getBoldSpanListString(
                            "暗自输入价格后统一亮出，价高者得",
                            "暗自输入价格后统一亮出，",
                            style = R.style.text_style_blue_not_blod
                        )
                    }

                }
                5 -> {
                    des = getBoldSpanListString(
                        "用户联合自己或他人手中一张同色卡牌（仅限一轮/定价/公开）进行拍卖\n\t\n若无人参与联合，则出牌者免费获得该卡牌",
                        "用户联合自己或他人手中",
                        "（仅限一轮/定价/公开）进行拍卖",
                        style = R.style.text_style_blue_not_blod
                    )
                }
                else -> {
                    buyTypeName = ""
                }
            }

            // Both texts are overwritten on every path of this branch, so nothing from the
            // layout's initial text survives.
            binding.tvCardAttentionDes.text = des
            binding.tvCardAttentionName.text = buyTypeName
        }

    }

}
