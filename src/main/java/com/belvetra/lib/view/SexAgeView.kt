/*
 * Shows age as text next to a sex icon, with a male or female background and text color. The view
 * hides itself when either value is null or the sex code is not one it knows.
 */
package com.belvetra.lib.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R

/**
 * 显示性别和年龄，在没有数据的时候不显示
 */
class SexAgeView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs, 0) {

    private val mTextView: TextView
    private val mImageView: ImageView

    init {
        inflate(context, R.layout.layout_sex_and_age, this)
        mImageView = findViewById(R.id.iv)
        mTextView = findViewById(R.id.tv)
    }

    /** 设置性别、年龄 */
    fun setSexAndAge(sex: Int?, age: Int?) {
        // Both values are required; if either is missing the view is hidden and none of its
        // contents are updated.
        if (sex == null || age == null) {
            this.setVisible(false)
        } else {
            mTextView.text = age.toString()
            // Code 1 uses the male resources and code 2 the female ones. Any other code hides the
            // view, even though the age text was already set.
            when (sex) {
                1 -> {
                    this.setBackgroundResource(R.drawable.bg_sex_male)
                    mImageView.setImageResource(R.drawable.ic_male)
                    mTextView.setTextColor(context.resources.getColor(R.color.color_sex_male))
                    // Visibility is set again on each call because an earlier call may have hidden
                    // the view.
                    this.setVisible(true)
                }
                2 -> {
                    this.setBackgroundResource(R.drawable.bg_sex_female)
                    mImageView.setImageResource(R.drawable.ic_female)
                    mTextView.setTextColor(context.resources.getColor(R.color.color_sex_female))
                    this.setVisible(true)
                }
                else -> this.setVisible(false)
            }
        }
    }
}
