/*
 * A bottom-sheet dialog that shows a tip text with two tappable phrases and reports the user's
 * choice through callBack. initLayout stores the binding, and initAfterShow then builds the links
 * and wires the buttons. Confirm passes true and cancel passes false, and each then dismisses.
 * initText rebuilds the tvTips text as a SpannableStringBuilder and marks every match of each
 * bracketed phrase with a bold ClickableSpan in color_A081FF. A tap on the first phrase opens
 * ArgumentActivity with "param" set to "1", and a tap on the second sets it to "2".
 */
package com.belvetra.sfb.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseSheetDialog
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.ArgumentActivity
import com.belvetra.sfb.databinding.DialogScreatRemindBinding
import java.util.regex.Pattern

class SecretRemindDialog(
    val myContext: Context, val callBack: (Boolean) -> Unit
) : BaseSheetDialog(myContext) {
    private lateinit var mBinding: DialogScreatRemindBinding
    override fun initAfterShow() {
        super.initAfterShow()
        initText()
        mBinding.tvSure.setOnClickListener {
            // The callback runs before dismiss, so the caller receives the answer while the dialog
            // is still showing.
            callBack(true); dismiss()
        }

        mBinding.tvCancle.setOnClickListener {
            callBack(false); dismiss()
        }
    }

    override fun initLayout(): ViewBinding {
        return DialogScreatRemindBinding.inflate(LayoutInflater.from(context)).apply {
            mBinding = this
        }
    }

    /**
     * The spans are built from whatever text tvTips holds at call time; if a phrase is not there,
     * no link is added for it.
     */
    fun initText() {
        val str = mBinding.tvTips.text
        val spst = SpannableStringBuilder(str)

        val uri = "《用户协议》"
        // The phrase holds no regex metacharacters, so the pattern matches it literally, and the
        // loop below links every occurrence.
        val p = Pattern.compile(uri)
        val m = p.matcher(spst)
        while (m.find()) {
            val start: Int = m.start()
            val end: Int = m.end()

            // With exclusive-exclusive, text inserted at either edge of a match is not part of the
            // link.
            spst.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(context, ArgumentActivity::class.java)
                    intent.putExtra("param", "1")
                    context.startActivity(intent)

                }

                // The link is drawn bold in the app color instead of the default link style.
                override fun updateDrawState(ds: TextPaint) {
                    ds.typeface = Typeface.DEFAULT_BOLD
                    ds.color = context.resources.getColor(R.color.color_A081FF)
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val uri2 = "《隐私协议》"
        val p2 = Pattern.compile(uri2)
        val m2 = p2.matcher(spst)

        while (m2.find()) {
            val start2: Int = m2.start()
            val end2: Int = m2.end()

            spst.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(context, ArgumentActivity::class.java)
                    intent.putExtra("param", "2")
                    context.startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.typeface = Typeface.DEFAULT_BOLD
                    ds.color = context.resources.getColor(R.color.color_A081FF)
                }
            }, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }


        // Without LinkMovementMethod the spans are drawn but taps on them are never delivered to
        // onClick.
        mBinding.tvTips.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvTips.text = spst
    }
}
