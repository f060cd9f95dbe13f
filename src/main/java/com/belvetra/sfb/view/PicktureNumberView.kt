/*
 * Draws an integer as a row of digit images, after a multiplier image. There are two image sets,
 * and useMeNum chooses between the "me" set and the other one. setNumber stores the number and the
 * set choice in cacheNumber and useMe, then builds the row. show rebuilds the same row from those
 * cached values and only changes whether the multiplier is visible. Both start a NumberAnimator on
 * containerLayout every time.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import anim.NumberAnimator
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ViewPicktrueNumberBinding

class PicktureNumberView(
    val mContext: Context, attr: AttributeSet
) :
    LinearLayout(mContext, attr) {
    /**
     * Index i holds the image for digit i, so a character's numeric value is used directly as the
     * index.
     */
    private val numPicArray = arrayOf(
        R.mipmap.ic_num_0, R.mipmap.ic_num_1, R.mipmap.ic_num_2,
        R.mipmap.ic_num_3, R.mipmap.ic_num_4, R.mipmap.ic_num_5, R.mipmap.ic_num_6,
        R.mipmap.ic_num_7, R.mipmap.ic_num_8, R.mipmap.ic_num_9
    )

    private val numPicArrayMe = arrayOf(
        R.mipmap.ic_num_me_0, R.mipmap.ic_num_me_1, R.mipmap.ic_num_me_2,
        R.mipmap.ic_num_me_3, R.mipmap.ic_num_me_4, R.mipmap.ic_num_me_5, R.mipmap.ic_num_me_6,
        R.mipmap.ic_num_me_7, R.mipmap.ic_num_me_8, R.mipmap.ic_num_me_9
    )
    private val binding =
        ViewPicktrueNumberBinding.inflate(LayoutInflater.from(mContext), this, true)

    private var useMe = false

    /**
     * Starts at 0 with the other set, so calling show before setNumber draws a single zero.
     */
    private var cacheNumber = 0

    fun setNumber(show: Boolean, number: Int, useMeNum: Boolean = false) {
        // Old digits are cleared first, so they don't pile up next to the new row.
        binding.numbersLayout.removeAllViewsInLayout()
        binding.numbersLayout.removeAllViews()

        // The multiplier follows the same set as the digits and gets fresh wrap-content params on
        // every call.
        binding.mulImage.setImageResource(if (useMeNum) R.mipmap.me_x else R.mipmap.other_x)
        val mulImageParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        binding.mulImage.layoutParams = mulImageParams
        binding.mulImage.setVisible(show)
        // Each character must be a digit, so number must be zero or more: a minus sign would make
        // toInt throw NumberFormatException. For example, 305 gives three images, for 3, 0 and 5.
        val toString = number.toString()
        cacheNumber = number
        useMe = useMeNum
        // one digit image per decimal digit
        toString.forEach {
            val img = ImageView(mContext)
            img.layoutParams = FrameLayout.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            if (!useMe) {
                img.setImageResource(numPicArray[it.toString().toInt()])
            } else {
                img.setImageResource(numPicArrayMe[it.toString().toInt()])
            }
            binding.numbersLayout.addView(img)
        }
        // The animation restarts on every update, so each new number animates in.
        NumberAnimator().animate(binding.containerLayout)

    }

    /**
     * The multiplier is drawn in whichever set the last setNumber chose, and only its visibility
     * changes here.
     */
    fun show(show: Boolean) {
        binding.numbersLayout.removeAllViewsInLayout()
        binding.numbersLayout.removeAllViews()
        binding.mulImage.setVisible(show)
        cacheNumber.toString().forEach {
            val img = ImageView(mContext)
            img.layoutParams = WindowManager.LayoutParams().apply {
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            if (!useMe) {
                img.setImageResource(numPicArray[it.toString().toInt()])
            } else {
                img.setImageResource(numPicArrayMe[it.toString().toInt()])
            }
            binding.numbersLayout.addView(img)
        }
        NumberAnimator().animate(binding.containerLayout)

    }

}
