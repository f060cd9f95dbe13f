/*
 * Pops up a fixed list of counts that slides in from the bottom, reports the tapped count through
 * click, then dismisses. Counts above numberLimit are drawn dimmed and only raise a toast when
 * tapped. The constructor inflates the layout via createPopupById, which assigns binding before
 * the RecyclerView is wired to the adapter and loaded.
 */
package com.belvetra.sfb.view

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.PopCountSelectViewBinding
import com.belvetra.sfb.databinding.TextviewItemBinding
import com.belvetra.sfb.setOnClickDelay
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig
import util.DensityUtil

class PopCountSelectView(
    context: Context,
    // 有限制给出限制，-1为不限制
    var numberLimit: Int,
    var click: (number: Int) -> Unit
) : BasePopupWindow(context) {
    private lateinit var binding: PopCountSelectViewBinding
    private val textItemAdapter = TextItemAdapter()

    inner class TextItemAdapter() : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.textview_item) {
        override fun convert(helper: BaseViewHolder, item: Int?) {
            item?.let {
                val binding = TextviewItemBinding.bind(helper.itemView)
                // A count is over the limit only when the limit is not -1 and smaller than the
                // count; e.g. with numberLimit 100, 1314, 666 and 233 are dimmed while 66 down to
                // 1 stay active, and numberLimit 0 dims every row.
                if (numberLimit < it && numberLimit != -1) {
                    binding.text.setTextColor(Color.parseColor("#323064"))
                } else {
                    binding.text.setTextColor(Color.parseColor("#E1E2FF"))
                }
                binding.text.text = it.toString()
                // The check is repeated at click time and reads numberLimit then, so a changed
                // limit is enforced at once, while the colours only change when rows rebind.
                binding.root.setOnClickDelay { _ ->
                    if (numberLimit < it && numberLimit != -1) {
                        ToastUtils.show("超出持有限制")
                        return@setOnClickDelay
                    }
                    click.invoke(it)
                    dismiss()
                }
            }
        }
    }


    init {
        contentView = createPopupById(R.layout.pop_count_select_view)
        setBackgroundColor(0)
        width = DensityUtil.dpToPx(60f)
        height = DensityUtil.dpToPx(140f + 12f)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = textItemAdapter
        textItemAdapter.setNewData(listOf(1314, 666, 233, 66, 25, 10, 1))
    }

    /**
     * Both directions use a 300 ms translation; the hide variant moves toward the bottom edge.
     */
    private fun createAnimator(show: Boolean): Animator {
        if (show) {
            return AnimationHelper.asAnimator().withTranslation(TranslationConfig().duration(300).from(Direction.BOTTOM)).toShow()
        } else {
            return AnimationHelper.asAnimator().withTranslation(TranslationConfig().duration(300).to(Direction.BOTTOM)).toShow()
        }
    }

    override fun createPopupById(layoutId: Int): View {
        binding = PopCountSelectViewBinding.bind(View.inflate(context, layoutId, null))
        return binding.root
    }

    override fun onCreateShowAnimator(): Animator {
        return createAnimator(true)
    }

    override fun onCreateDismissAnimator(): Animator {
        return createAnimator(false)
    }
}
