/*
 * Shows a help dialog with five tab views and a content area, where exactly one tab is selected at
 * a time. initAfterShow sets the title, collects the five tabs into listsigleselect, selects the
 * first one and wires each tab to click. click clears the selection on every tab, selects the
 * tapped one and passes its id to switchContent. switchContent then swaps whatever the content
 * container holds for one freshly built TextView.
 */
package com.belvetra.sfb.dialog

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.DialogHelpBinding
import com.belvetra.sfb.setOnClickDelay
import util.DensityUtil

/**
 * 帮助弹窗
 */
class HelpDialog(context: Context) : BaseDialog(context) {
    lateinit var binding: DialogHelpBinding
    /**
     * Holds the single-selection tab group and is filled in initAfterShow.
     */
    var listsigleselect: MutableList<View> = ArrayList()
    override fun initLayout(): ViewBinding? {
        binding = DialogHelpBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * Builds a 15sp black TextView with 5dp margins on all sides for the given tab id.
     */
    private fun switchContent(i: Int) {
        val textView = TextView(context)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomMargin = DensityUtil.dp2px(5.0f)
            leftMargin = DensityUtil.dp2px(5.0f)
            rightMargin = DensityUtil.dp2px(5.0f)
            topMargin = DensityUtil.dp2px(5.0f)
            gravity = Gravity.START
        }
        textView.layoutParams = layoutParams
        textView.textSize = 15.0f
        textView.setTextColor(Color.BLACK)

        // Each listed id sets the text to that id's own integer value as a string; any other id
        // leaves the TextView empty.
        when (i) {
            R.id.help_1 -> textView.text = i.toString()
            R.id.help_2 -> textView.text = i.toString()
            R.id.help_3 -> textView.text = i.toString()
            R.id.help_4 -> textView.text = i.toString()
            R.id.help_5 -> textView.text = i.toString()
        }
        // Clearing the container first keeps at most one text view in content.
        binding.content.removeAllViews()
        binding.content.addView(textView)
    }

    override fun initAfterShow() {
        super.initAfterShow()
        binding.commen.tvDialogTitle.text = "拍卖方式说明"
        val closeImage = binding.commen.imgDialogClose
        closeImage.setOnClickDelay {
            dismiss()
        }
        listsigleselect.add(binding.help1)
        listsigleselect.add(binding.help2)
        listsigleselect.add(binding.help3)
        listsigleselect.add(binding.help4)
        listsigleselect.add(binding.help5)
        binding.help1.isSelected = true
        // The first tab's content is filled after a 50 ms delay rather than immediately.
        Handler().postDelayed({
            switchContent(binding.help1.id)
        }, 50L)
        listsigleselect.forEach {
            it.setOnClickDelay {
                click(it)
            }
        }
    }

    fun click(view: View) {
        listsigleselect.forEach {
            it.isSelected = false
        }
        view.isSelected = true
        switchContent(view.id)
    }

    /**
     * The dialog window sizes itself to its content in both directions.
     */
    override fun setWidthAndHeight(lp: WindowManager.LayoutParams) {
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
