/*
 * Text view that takes its typeface from FontManager.getHormonyTypeface in every constructor,
 * whether it is built in code or inflated from XML.
 */
package com.belvetra.lib.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class NumTextView : AppCompatTextView {
    /**
     * A null context fails here on !!, as it does in the three-argument constructor.
     */
    constructor(context: Context?) : super(context!!) {
        typeface = FontManager.getHormonyTypeface(this.context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        typeface = FontManager.getHormonyTypeface(this.context)
    }

    constructor(context: Context?, set: AttributeSet?, i: Int) : super(context!!, set, i) {
        typeface = FontManager.getHormonyTypeface(this.context)
    }
}
