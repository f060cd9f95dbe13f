/*
 * Text view that shows a level number on a background drawable chosen by bands of 15. Init gives
 * it white, centered 11sp text and the first band's background.
 */
package com.belvetra.lib.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R

class LevelView(context: Context, attributes: AttributeSet) :
    AppCompatTextView(context, attributes) {
    init {
        setBackgroundResource(R.drawable.bg_level_1_15)
        setTextColor(Color.WHITE)
        text = "0"
        setTextSize(11f)
        gravity = Gravity.CENTER
    }

    fun setLevel(integer: Int?) {
        // Null, zero or negative levels hide the view. Above 60 no band matches, so the background
        // from the previous call stays; for example, 61 after 20 keeps the 16–30 background.
        setVisible(integer != null && integer > 0)
        text = "$integer"

        when (integer) {
            in 1..15 -> {
                setBackgroundResource(R.drawable.bg_level_1_15)
            }

            in 16..30 -> {
                setBackgroundResource(R.drawable.bg_level_16_30)
            }

            in 31..45 -> {
                setBackgroundResource(R.drawable.bg_level_31_45)
            }

            in 46..60 -> {
                setBackgroundResource(R.drawable.bg_level_46_60)
            }
        }
    }

}
