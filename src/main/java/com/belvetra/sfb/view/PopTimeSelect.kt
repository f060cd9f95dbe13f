/*
 * Shows a focusable dropdown that lists TimeModel entries with a single selection. The constructor
 * inflates the layout, binds a SimpleD adapter over listdatas and scrolls to the selected entry.
 * Tapping a row moves the select flag to that entry in listdatas itself, passes it to call and
 * closes the window. Every dismiss() also fires dismissCall.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.PopTimeSelectItemBinding
import com.belvetra.sfb.setOnClickDelay
import util.DensityUtil

class PopTimeSelect(
    var listdatas: List<TimeModel>,
    context: Context,
    var dismissCall: () -> Unit,
    var call: (model: TimeModel) -> Unit
) : PopupWindow() {
    lateinit var recyclerView: RecyclerView
    lateinit var rootview: View


    /**
     * The adapter rows share listdatas with the popup, so selection changes made here change the
     * caller's own models.
     */
    inner class SimpleD :
        BaseQuickAdapter<TimeModel, BaseViewHolder>(R.layout.pop_time_select_item) {
        override fun convert(helper: BaseViewHolder, model: TimeModel?) {
            val binding = PopTimeSelectItemBinding.bind(helper.itemView)
            // Marks the holder as not recyclable, so a row view that scrolls out is not reused for
            // another position.
            helper.setIsRecyclable(false)
            model?.run {
                if (select) {
                    binding.tvText.setTextColor(Color.WHITE)
                    binding.rootLayout.setBackgroundColor(Color.parseColor("#6E5DFF"))
                } else {
                    binding.tvText.setTextColor(Color.BLACK)
                    binding.rootLayout.setBackgroundColor(Color.TRANSPARENT)
                }
                binding.tvText.text = subTime
                binding.root.setOnClickDelay {
                    // Clears every flag before setting this one, so at most one entry stays
                    // selected; for example, tapping the third row of [true,false,false] gives
                    // [false,false,true].
                    listdatas.forEach { it.select = false }
                    this.select = true
                    notifyDataSetChanged()
                    call.invoke(this)
                    dismiss()
                }

            }

        }
    }


    init {
        // initview sets rootview, and the findViewById below depends on it.
        initview(context)
        recyclerView = rootview.findViewById(R.id.recycler_pop_list)
        val simpleD = SimpleD()
        simpleD.setNewData(listdatas)
        recyclerView.adapter = simpleD
        // the last selected entry decides the scroll position
        val modelIsSelect = listdatas.lastOrNull { it.select }
        // If no entry is selected, the list keeps its initial position.
        modelIsSelect?.let {
            val indexOf = listdatas.indexOf(it)
            recyclerView.scrollToPosition(indexOf)
        }
    }


    private fun initview(context: Context) {
        val public_collect_pop_recycler = LayoutInflater.from(context)
            .inflate(R.layout.pop_rank_time_select, null)
        rootview = public_collect_pop_recycler
        contentView = rootview
        width = DensityUtil.dp2px(115f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setAnimationStyle(R.style.PictureThemeWindowStyle)
        isFocusable = true
        isOutsideTouchable = true
    }

    /**
     * dismissCall runs after the window closes, including the close triggered by a row tap.
     */
    override fun dismiss() {
        super.dismiss()
        dismissCall.invoke()
    }


}
