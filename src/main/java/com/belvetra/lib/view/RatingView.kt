/*
 * Draws a 0 to 10 score as five star images, each star worth 2 points. The constructor inflates
 * the layout, collects the five ImageViews in order and shows a score of 0. setScore first clears
 * every star, then fills the whole stars the score reaches, then hands the star holding the
 * remainder to setSingleStar, which picks a partial image from the fraction.
 */
package com.belvetra.lib.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.belvetra.sfb.R

/**
 * 五星评分，分数范围 0~10，每颗星占 2 分
 */
class RatingView @Throws(Exception::class) constructor(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    private var mIv1: ImageView
    private var mIv2: ImageView
    private var mIv3: ImageView
    private var mIv4: ImageView
    private var mIv5: ImageView

    /**
     * Holds the stars left to right, so index 0 is the first star; setSingleStar relies on this
     * order when it picks a star by position.
     */
    private var mIvList = mutableListOf<ImageView>()

    init {
        inflate(context, R.layout.rating_view, this)
        mIv1 = findViewById(R.id.iv_rating_1)
        mIv2 = findViewById(R.id.iv_rating_2)
        mIv3 = findViewById(R.id.iv_rating_3)
        mIv4 = findViewById(R.id.iv_rating_4)
        mIv5 = findViewById(R.id.iv_rating_5)
        mIvList.add(mIv1)
        mIvList.add(mIv2)
        mIvList.add(mIv3)
        mIvList.add(mIv4)
        mIvList.add(mIv5)
        // Starts with every star empty; 0 is within range, so this call does not throw.
        setScore(0f)

    }

    /**
     * Sets one partial star from the part of the score above the last even number; a remainder of
     * 0 matches no branch and leaves the image as it is.
     */
    private fun setSingleStar(position: Int, score: Float) {
        val imageView = mIvList[position]
        // 当前这颗星所占的分数，乘 10 后取整
        val singleScore = (score % 2 * 10).toInt()
        // Each branch covers two tenths, so a remainder of 0.6 gives 6 (or 5 after float rounding)
        // and both land on ic_rating_0_6.
        when (singleScore) {
            in 1..2 -> imageView.setImageResource(R.drawable.ic_rating_0_2)
            in 3..4 -> imageView.setImageResource(R.drawable.ic_rating_0_4)
            in 5..6 -> imageView.setImageResource(R.drawable.ic_rating_0_6)
            in 7..8 -> imageView.setImageResource(R.drawable.ic_rating_0_8)
            in 9..10 -> imageView.setImageResource(R.drawable.ic_rating_1_0)
            in 11..12 -> imageView.setImageResource(R.drawable.ic_rating_1_2)
            in 13..14 -> imageView.setImageResource(R.drawable.ic_rating_1_4)
            in 15..16 -> imageView.setImageResource(R.drawable.ic_rating_1_6)
            in 17..18 -> imageView.setImageResource(R.drawable.ic_rating_1_8)
            in 19..20 -> imageView.setImageResource(R.drawable.ic_rating_2)
            else -> {}
        }
    }

    @Throws(Exception::class)
    fun setScore(score: Float) {
        // Outside 0 to 10 nothing is redrawn; the exception reaches the caller.
        if (score < 0f || score > 10f) {
            throw Exception("score need range in 0 to 10!")
        }
        // Clearing first means no star from an earlier, higher score is left on screen.
        mIvList.forEach {
            it.setImageResource(R.drawable.ic_rating_0)
        }
        // Full stars: a score of 6.4 passes the thresholds 2, 4 and 6, so the first three stars
        // are full.
        if (score >= 2) mIv1.setImageResource(R.drawable.ic_rating_2)
        if (score >= 4) mIv2.setImageResource(R.drawable.ic_rating_2)
        if (score >= 6) mIv3.setImageResource(R.drawable.ic_rating_2)
        if (score >= 8) mIv4.setImageResource(R.drawable.ic_rating_2)
        if (score >= 10) mIv5.setImageResource(R.drawable.ic_rating_2)

        // The integer part picks the partial star: 6.4 gives 6, so star index 3 gets remainder 0.4
        // and image ic_rating_0_4. A score of 10 matches no branch, so the five full stars above
        // stay as they are.
        when (score.toInt()) {
            in 0..1 -> {
                setSingleStar(0, score)
            }
            in 2..3 -> {
                setSingleStar(1, score)
            }
            in 4..5 -> {
                setSingleStar(2, score)
            }
            in 6..7 -> {
                setSingleStar(3, score)
            }
            in 8..9 -> {
                setSingleStar(4, score)
            }
        }
    }

}
