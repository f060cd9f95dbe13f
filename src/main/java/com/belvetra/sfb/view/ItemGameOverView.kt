/*
 * Shows one player's row in an end-of-game ranking and, on request, that player's gifts. The
 * constructor inflates the layout into this frame and fills it once through initView from the
 * constructor fields, so changing those fields later does not redraw the row. updateGiftList runs
 * separately: it collects the matching player's gifts from the given list and installs a new
 * GiftAdapter on a horizontal RecyclerView. The adapter draws only the first two gifts, and
 * tapping either one opens a popup with the full gift list.
 */
package com.belvetra.sfb.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nostra13.universalimageloader.core.ImageLoader
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysEndInfoModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.load
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.Gift
import com.belvetra.sfb.api.bean.GiftEndList
import com.belvetra.sfb.databinding.GiftGameOverItemBinding
import com.belvetra.sfb.databinding.ItemGameOverBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.SexUtil
import util.DensityUtil

class ItemGameOverView(
    context: Context,
    var gameId: String,
    var position: Int,
    var canGoods: Boolean,
    var item: GmSothebysEndInfoModel,
) :
    FrameLayout(context) {

    /**
     * Holds the inflated row layout. It is set in init before initView reads it and is reused by
     * updateGiftList.
     */
    private var itemBinding: ItemGameOverBinding

    init {
        itemBinding = ItemGameOverBinding.inflate(LayoutInflater.from(context), this, true)
        // Fills the parent's width, wraps its height and has a 4dp top margin, so stacked rows
        // keep a small gap.
        val params = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.topMargin = DensityUtil.dp2px(4.0f)
        layoutParams = params
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {

        // position is zero-based. Indexes 0 to 2 get an image badge with no text and their own
        // card colour. Any other index shows its 1-based rank as text, so position 3 shows "4".
        when (position) {
            0 -> {
                itemBinding.root.findViewById<TextView>(R.id.tv_rank).background =
                    context.resources.getDrawable(R.mipmap.iv_rank_1)
                itemBinding.root.findViewById<TextView>(R.id.tv_rank).text =
                    ""
                itemBinding.cardRank.setCardBackgroundColor(Color.parseColor("#FFD058"))

            }

            1 -> {

                itemBinding.root.findViewById<TextView>(R.id.tv_rank).background =
                    context.resources.getDrawable(R.mipmap.iv_rank_2)
                itemBinding.root.findViewById<TextView>(R.id.tv_rank).text =
                    ""
                itemBinding.cardRank.setCardBackgroundColor(Color.parseColor("#ffe1e2ff"))
            }

            2 -> {
                itemBinding.root.findViewById<TextView>(R.id.tv_rank).background =
                    context.resources.getDrawable(R.mipmap.iv_rank_3)
                itemBinding.root.findViewById<TextView>(R.id.tv_rank).text =
                    ""
                itemBinding.cardRank.setCardBackgroundColor(Color.parseColor("#ffe1e2ff"))

            }

            else -> {
                itemBinding.root.findViewById<TextView>(R.id.tv_rank).background =
                    context.resources.getDrawable(R.drawable.bg_a2_6958ff_r14_a20)
                itemBinding.root.findViewById<TextView>(R.id.tv_rank).text =
                    (position + 1).toString()
                itemBinding.cardRank.setCardBackgroundColor(Color.parseColor("#ffe1e2ff"))

            }
        }
        itemBinding.root.findViewById<ImageView>(R.id.iv_avatar)
            .load(item.avatar, radius = 14, centerCrop = true, defaultImage = R.mipmap.head_avator_1)
        itemBinding.root.findViewById<TextView>(R.id.tv_num).text = item.rank.toString()//名次
        itemBinding.root.findViewById<TextView>(R.id.tv_nick).text = item.nickName.toString()//昵称
        itemBinding.root.findViewById<ImageView>(R.id.iv_sex).load(SexUtil.getSexLogo1(item.gender))
        // A negative funds value shows a fixed label instead of a number. Otherwise the number
        // gets a "w" suffix, so 120 becomes "120w".
        itemBinding.root.findViewById<TextView>(R.id.tv_price).text = if (item.funds < 0) {
            "破产"
        } else {
            item.funds.toString() + "w"
        }
        // Scores of zero or more get a leading plus, so 5 shows "+5" and 0 shows "+0". Negative
        // scores already carry their minus sign, so -3 shows "-3".
        itemBinding.root.findViewById<TextView>(R.id.tv_score).text =
            if (item.recordScores >= 0) {
                "+${item.recordScores}"
            } else {
                item.recordScores.toString()
            }//分数
        // The colour uses the same zero-or-more test as the text above: black for zero or more,
        // the other colour for negative scores.
        if (item.recordScores >= 0) {
            itemBinding.tvScore.setTextColor(Color.BLACK)//分数
        } else {
            itemBinding.tvScore.setTextColor(Color.parseColor("#FF6D7B"))//分数
        }
        // The hosting note appears only when sumHostTime is above 600. The number shown is
        // sumHostTime / 60 with a minimum of 1, so 650 shows 10.
        itemBinding.tvGameOverHostDes.setVisible(item.sumHostTime > 10 * 60)
        itemBinding.tvGameOverHostDes.text =
            "(托管${if ((item.sumHostTime / 60) > 0) (item.sumHostTime / 60) else 1}分钟)"
    }
    /**
     * A null list leaves the row unchanged. Each call with a list builds a new adapter and layout
     * manager, replacing any earlier ones.
     */
    fun updateGiftList(list: GiftEndList ?) {
        if (list != null) {
            val giftList = mutableListOf<Gift>()
            // Every entry whose userId, converted to Long, equals this row's userId adds its
            // gifts, so duplicate entries are concatenated.
            list.list.forEach {user->
                if (user.userId.toLong() == item.userId) {
                    giftList.addAll(user.giftList)
                }
            }
            val giftAdapter = GiftAdapter(itemBinding.root.findViewById(R.id.recycler_gift_list))
            giftAdapter.setNewData(giftList)
            itemBinding.root.findViewById<RecyclerView>(R.id.recycler_gift_list).adapter = giftAdapter
            itemBinding.root.findViewById<RecyclerView>(R.id.recycler_gift_list).layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
        }
    }
    /**
     * view is the RecyclerView this adapter fills. Its first child is the anchor for the gift
     * popup.
     */
    inner class GiftAdapter(var view: RecyclerView) : BaseQuickAdapter<Gift, BaseViewHolder>(R.layout.gift_game_over_item) {
        override fun convert(helper: BaseViewHolder, item: Gift?) {
            if (item != null) {
                val layoutBinding = GiftGameOverItemBinding.bind(helper.itemView)
                // Rows at layoutPosition 2 and above are hidden, so at most the first two gifts
                // are visible.
                if (helper.layoutPosition > 1){
                    layoutBinding.root.setVisible(false)
                }else{
                    layoutBinding.root.setVisible(true)
                    ImageLoader.getInstance().displayImage(item.picUrl,layoutBinding.imgGfitIcon)
                    layoutBinding.tvGiftName.text = item.propName
                    layoutBinding.tvGiftNumber.text = "x"+item.number
                    layoutBinding.root.setOnClickDelay {
                        // Opens the popup with the adapter's whole data list, not just the tapped
                        // gift. It drops below the first visible child, 70dp to the left and 15
                        // pixels down.
                        PopGiftListWindow(this@ItemGameOverView.context,data as MutableList<Gift>).showAsDropDown(view.getChildAt(0),-DensityUtil.dp2px(70.0f),15)
                    }
                }
            }
        }

    }
}
