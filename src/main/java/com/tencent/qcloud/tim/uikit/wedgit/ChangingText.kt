/*
 * A TextView that hides itself whenever it holds no text and shows itself when it holds any, so
 * callers control its visibility only through setText.
 */
package com.tencent.qcloud.tim.uikit.wedgit

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.belvetra.lib.setVisible

class ChangingText : TextView {
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        // Starts hidden, since a view inflated without text would otherwise show as an empty gap.
        setVisible(visible = false)
    }

    /**
     * Every text change, including the one the superclass makes during inflation, passes through
     * here; null and "" both hide the view.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        if (text != null) {
            if (text.isEmpty()) {
                setVisible(false)
            } else {
                setVisible(true)
            }
        }
        if (text == null) {
            setVisible(false)
        }
    }
}
