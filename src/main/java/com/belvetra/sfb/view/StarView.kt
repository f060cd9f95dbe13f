/*
 * Shows a row of five star icons in a centered wrap-content frame. The first nowStarCount
 * positions use the image resource from the given Star value's starid, and the rest use the
 * default star. updateStar stores the count and type, then refreshes the adapter. convert reads
 * those fields on each bind, so they are set before the refresh.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.StarItemBinding

//星星展示view
class StarView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context,attrs) {

    private val starAdapter = StarAdapter()
    private val recycleView = RecyclerView(context)
    /**
     * Number of leading positions drawn with the type's image; zero or less leaves every position
     * on the default star.
     */
    private var nowStarCount = 0
    private var nowStarType = Star.FIRST

    init {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
        recycleView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.END
        }
        recycleView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recycleView.adapter = starAdapter
        addView(recycleView)
    }

    fun updateStar(emu:Star,nowStarCount:Int){
        this.nowStarCount = nowStarCount
        this.nowStarType = emu
        // The values are only placeholders that give five positions; convert picks each image by
        // layout position, not by the value.
        starAdapter.setNewData (
            listOf(0,1,2,3,4)
        )
        starAdapter.notifyDataSetChanged()
    }

    inner class StarAdapter     : BaseQuickAdapter<@UnsafeVariance Int, BaseViewHolder>(R.layout.star_item) {
        override fun convert(helper: BaseViewHolder, position: Int?) {
            position?.run {
                val itemBind = StarItemBinding.bind(helper.itemView)
                val starid = nowStarType.starid
                // 超出当前星数的位置显示默认星
                if (helper.layoutPosition>nowStarCount-1){
                    itemBind.image.setImageResource(com.belvetra.sfb.R.mipmap.icon_room_user_stardefault)
                }else{
                    itemBind.image.setImageResource(starid)
                }
                if (nowStarCount == 0){
                    itemBind.image.setImageResource(com.belvetra.sfb.R.mipmap.icon_room_user_stardefault)
                }
            }
        }
    }
}
