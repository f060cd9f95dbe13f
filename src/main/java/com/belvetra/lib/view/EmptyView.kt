/*
 * Shows an empty-state layout whose tip text, icon and optional button are set from EmptyView XML
 * attributes and can later be changed through its setters.
 */
package com.belvetra.lib.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R

class EmptyView(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {
    private var tipText: String = ""
    private var icon = R.drawable.ic_empty

    init {
        inflate(context, R.layout.layout_empty, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyView)
        val counts = typedArray.indexCount
        // Walks only the attributes actually set in XML, so an omitted one leaves the layout's
        // defaults in place.
        for (i in 0 until counts) {
            val attr = typedArray.getIndex(i)
            when (attr) {
                R.styleable.EmptyView_emptyText -> {
                    tipText = typedArray.getString(attr).toString()
                    findViewById<TextView>(R.id.tv_tip).setText(tipText)
                }
                R.styleable.EmptyView_emptyIcon -> {
                    icon = typedArray.getResourceId(attr, R.drawable.ic_empty)
                    findViewById<ImageView>(R.id.iv_icon).setImageResource(icon)
                }
                R.styleable.EmptyView_btnText -> {
                    val text = typedArray.getString(attr).toString()
                    // An empty btnText hides the button; it is shown only when the text has
                    // characters.
                    findViewById<View>(R.id.tv_btn_text).setVisible(text.isNotEmpty())
                    findViewById<TextView>(R.id.tv_btn_text).text = text
                }
            }
        }

        // Returns the TypedArray to the framework pool; it must not be read afterwards.
        typedArray.recycle()
    }

    fun setEmptyText(text: String) {
        findViewById<TextView>(R.id.tv_tip).text = text
        invalidate()
    }

    /**
     * Only toggles visibility; the button text stays as set from XML.
     */
    fun setBtnShow(show: Boolean) {
        findViewById<View>(R.id.tv_btn_text).setVisible(show)
    }

    fun setBtnClick(call: () -> Unit) {
        findViewById<View>(R.id.tv_btn_text).setOnClickDelay {
            call.invoke()
        }
    }
}
