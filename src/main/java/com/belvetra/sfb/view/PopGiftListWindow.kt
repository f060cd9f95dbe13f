/*
 * Shows a 150dp-wide popup listing gifts in a three-column grid, each with an icon, a name and a
 * count. The init block calls createPopupById first because that call sets the lateinit binding,
 * which the following lines use. A background drawable together with isOutsideTouchable lets a
 * touch outside the window close it.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.nostra13.universalimageloader.core.ImageLoader
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.Gift
import com.belvetra.sfb.databinding.GiftGameOverItemBinding
import com.belvetra.sfb.databinding.PopGiftListViewBinding

import util.DensityUtil

class PopGiftListWindow(var contextd: Context, var listGift: MutableList<Gift>) : PopupWindow(contextd) {
    private val adapter = GiftAdapter()
    private lateinit var binding: PopGiftListViewBinding

    init {
        // This must come before any binding access; otherwise reading the lateinit binding throws
        // UninitializedPropertyAccessException.
        contentView = createPopupById(R.layout.pop_gift_list_view)
        width = DensityUtil.dp2px(150f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        adapter.setNewData(listGift)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(contextd, 3, RecyclerView.VERTICAL, false)
        setBackgroundDrawable(BitmapDrawable())
        isOutsideTouchable = true
    }

    fun createPopupById(layoutId: Int): View {
        val contentLayout = View.inflate(contextd, layoutId, null)
        binding = PopGiftListViewBinding.bind(contentLayout)
        return binding.root
    }

    override fun dismiss() {
        super.dismiss()
    }

    inner class GiftAdapter : BaseQuickAdapter<Gift, BaseViewHolder>(R.layout.gift_game_over_item) {
        override fun convert(helper: BaseViewHolder, gift: Gift?) {
            gift?.let {
                val binding = GiftGameOverItemBinding.bind(helper.itemView)
                binding.imgGfitIcon.let {
                    // Universal Image Loader fetches picUrl and places it into the icon view when
                    // it is ready.
                    ImageLoader.getInstance().displayImage(gift.picUrl, it)
                }
                binding.tvGiftName.text = gift.propName
                binding.tvGiftName.setTextColor(Color.WHITE)
                binding.tvGiftNumber.setTextColor(Color.WHITE)
                // The count is shown with an "x" prefix, so a number of 5 displays as "x5".
                binding.tvGiftNumber.text = "x${gift.number}"
            }
        }

    }
}
