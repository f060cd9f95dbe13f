/*
 * Builds an action sheet whose rows are created at runtime, one TextView per entry in strList, and
 * reports the tapped index through callBack before closing. initLayout inflates the binding.
 * initAfterShow then posts the row building onto btnCancle, so its measured height is known and
 * can be reused as every row's height. The row at redPosition gets the highlight color; the
 * default of -1 matches no row.
 */
package com.belvetra.sfb.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseSheetDialog
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.DialogSheetBinding

/**
 * redPosition 对应的选项显示为红色
 **/
class SheetDialog(
    val myContext: Context, val strList: List<String>,
    val redPosition: Int = -1, val callBack: (position: Int) -> Unit
) : BaseSheetDialog(myContext) {

    private lateinit var mBinding: DialogSheetBinding

    override fun initAfterShow() {
        super.initAfterShow()
        // Posting waits for a layout pass, since measuredHeight read before the first measure
        // would be 0 and the rows would have no height.
        mBinding.btnCancle.post {
            val height = mBinding.btnCancle.measuredHeight
            for (position in strList.indices) {
                TextView(context).apply {
                    layoutParams = WindowManager.LayoutParams().apply {
                        width = WindowManager.LayoutParams.MATCH_PARENT
                        this.height = height
                    }
                    text = strList[position]
                    textSize = 15f
                    gravity = Gravity.CENTER
                    if (position == redPosition) {
                        setTextColor(myContext.resources.getColor(R.color.G1_START_COLOR_FB5E76))
                    } else {
                        setTextColor(myContext.resources.getColor(R.color.T2_E4E6EC))
                    }
                    mBinding.llContent.addView(this)
                    // A 2-pixel divider follows every row except the last. With three strings the
                    // content becomes row, divider, row, divider, row; with an empty list nothing
                    // is added.
                    if (position != strList.size - 1) {
                        View(context).apply {
                            layoutParams = WindowManager.LayoutParams().apply {
                                width = WindowManager.LayoutParams.MATCH_PARENT
                                this.height = 2
                            }
                            setBackgroundColor(myContext.resources.getColor(R.color.A1_43495B))
                            mBinding.llContent.addView(this)
                        }
                    }
                    // position is captured per iteration, so each row reports its own index; for
                    // example, tapping the second string calls callBack(1).
                    setOnClickListener {
                        callBack(position)
                        dismiss()
                    }
                }
            }
        }
        // Cancel only dismisses and never calls callBack.
        mBinding.btnCancle.setOnClickListener { dismiss() }
    }

    override fun initLayout(): ViewBinding {
        mBinding = DialogSheetBinding.inflate(LayoutInflater.from(context))
        return mBinding
    }
}
