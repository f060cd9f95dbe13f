/*
 * A size-to-content popup that shows card images in a five-column grid. Each string in datalist is
 * turned into an image resource by CardsUtil. The adapter field is set up before init runs, so it
 * already exists when init attaches it to the inflated grid.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.PopCardInfoBinding
import com.belvetra.sfb.util.gameUtil.CardsUtil
import razerdp.basepopup.BasePopupWindow

class PopCardInfo(var datalist: List<String>, context: Context) : BasePopupWindow(context) {
    lateinit var binding: PopCardInfoBinding

    /**
     * Holds a reference to datalist, so it shows whatever that list contains when the grid binds.
     */
    val adapter = object :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.pop_card_list_item, datalist) {
        override fun convert(helper: BaseViewHolder, data: String) {
            helper.getView<ImageView>(R.id.iv_card).setImageResource(
                CardsUtil.getCardImgById(context, data)
            )
        }
    }

    init {
        setContentView(createPopupById(R.layout.pop_card_info))
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup takes the size of its content.
        setWidth(-2)
        setHeight(-2)
        adapter.notifyDataSetChanged()
        binding.recyclerCardInfo.layoutManager = GridLayoutManager(context,5)
        binding.recyclerCardInfo.adapter = adapter
    }

    override fun createPopupById(layoutId: Int): View {
        binding = PopCardInfoBinding.bind(View.inflate(context, layoutId, null))
        return binding.root
    }

}
