/*
 * Draws a bitmap as the moving indicator of a MagicIndicator tab strip. The navigator first hands
 * over tab bounds through onPositionDataProvide. Each onPageScrolled then computes the target
 * rectangle mLineRect between the current and next tab, blends the paint colour and invalidates.
 * onDraw stretches the whole bitmap chosen by setThumbImage into that rectangle. setThumbImage has
 * to run before the first draw, because bitmap is lateinit.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class ImageWarpIndicator(context: Context) : View(context), IPagerIndicator {

    private var mPaint: Paint? = null
    private var mColors: List<Int>? = null

    /**
     * Tab bounds from the navigator; while this is null or empty, onPageScrolled does nothing.
     */
    private var mPositionDataList: List<PositionData>? = null

    /**
     * These shape how the left and right edges follow positionOffset. The setters replace null
     * with a linear interpolator, which keeps the !! in onPageScrolled valid.
     */
    private var mStartInterpolator: Interpolator? = LinearInterpolator()
    private var mEndInterpolator: Interpolator? = LinearInterpolator()

    private var mYOffset = 0f
    private var mLineHeight = 0f
    private var mLineWidth = 0f
    private var mXOffset = 0f

    lateinit var bitmap: Bitmap

    var mHorizontalPadding = 0
    var mVerticalPadding = 0
    private var mRoundRadius = 0f

    /**
     * These are the values setMode accepts: 0 follows the tab edges, 1 follows the tab content,
     * and 2 uses a fixed width of mLineWidth centred on the tab.
     */
    val MODE_WRAP_CONTENT = 1
    val MODE_MATCH_EDGE = 0
    val MODE_EXACTLY = 2

    private var mMode = MODE_EXACTLY

    /**
     * Source rectangle, set to cover the full bitmap by setThumbImage; mLineRect is the
     * destination it is drawn into.
     */
    val rect = Rect()
    private val mLineRect = RectF()

    init {
        init(context)
    }

    private fun init(context: Context) {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint!!.style = Paint.Style.FILL
        mLineHeight = UIUtil.dip2px(context, 5.0).toFloat()
        mLineWidth = UIUtil.dip2px(context, 17.0).toFloat()
    }

    fun getColors(): List<Int>? = mColors

    fun setColors(vararg colors: Int) {
        this.mColors = colors.asList()
    }

    fun getPaint(): Paint? = mPaint

    fun getStartInterpolator(): Interpolator? = mStartInterpolator

    fun setStartInterpolator(startInterpolator: Interpolator?) {
        mStartInterpolator = startInterpolator
        if (startInterpolator == null) {
            mStartInterpolator = LinearInterpolator()
        }
    }

    fun getEndInterpolator(): Interpolator? = mEndInterpolator

    fun setEndInterpolator(endInterpolator: Interpolator?) {
        mEndInterpolator = endInterpolator
        if (endInterpolator == null) {
            mEndInterpolator = LinearInterpolator()
        }
    }

    fun getLineHeight(): Float = mLineHeight

    fun setLineHeight(lineHeight: Float) {
        mLineHeight = lineHeight
    }

    fun getLineWidth(): Float = mLineWidth

    fun setLineWidth(lineWidth: Float) {
        mLineWidth = lineWidth
    }

    fun getRoundRadius(): Float = mRoundRadius

    fun setRoundRadius(roundRadius: Float) {
        mRoundRadius = roundRadius
    }

    fun getXOffset(): Float = mXOffset

    fun setXOffset(xOffset: Float) {
        mXOffset = xOffset
    }

    fun getYOffset(): Float = mYOffset

    fun setYOffset(yOffset: Float) {
        mYOffset = yOffset
    }

    fun getMode(): Int = mMode

    fun setMode(mode: Int) {
        // Any value other than the three modes throws instead of being stored.
        if (mode != MODE_EXACTLY && mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT) {
            throw IllegalArgumentException("mode $mode not supported.")
        }
        mMode = mode
    }

    override fun onDraw(canvas: Canvas) {

        canvas.drawBitmap(bitmap, rect, mLineRect, mPaint)

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        if (mPositionDataList.isNullOrEmpty()) {
            return
        }

        // 计算颜色
        if (!mColors.isNullOrEmpty()) {
            // Colours cycle by page index: with three colours, position 4 takes colour 1 and
            // position 5 takes colour 2, blended by positionOffset.
            val currentColor = mColors!![Math.abs(position) % mColors!!.size]
            val nextColor = mColors!![Math.abs(position + 1) % mColors!!.size]
            val color = ArgbEvaluatorHolder.eval(positionOffset, currentColor, nextColor)

            mPaint!!.color = color
        }

        // 计算锚点位置
        val current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position)
        // Bounds for both position and position + 1 are fetched so the indicator can be placed
        // part way between them.
        val next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1)
        var leftX: Float
        var nextLeftX: Float
        var rightX: Float
        var nextRightX: Float
        if (mMode == MODE_MATCH_EDGE) {
            leftX = current.mLeft + mXOffset
            nextLeftX = next.mLeft + mXOffset
            rightX = current.mRight - mXOffset
            nextRightX = next.mRight - mXOffset
        } else if (mMode == MODE_WRAP_CONTENT) {
            leftX = current.mContentLeft + mXOffset
            nextLeftX = next.mContentLeft + mXOffset
            rightX = current.mContentRight - mXOffset
            nextRightX = next.mContentRight - mXOffset
        } else {//固定宽度
            // Fixed width centres a line of mLineWidth on the item. With mLeft = 100, width() = 60 and
            // width 17, the line spans 121.5 to 138.5.
            leftX = current.mLeft + (current.width() - mLineWidth) / 2
            nextLeftX = next.mLeft + (next.width() - mLineWidth) / 2
            rightX = current.mLeft + (current.width() + mLineWidth) / 2
            nextRightX = next.mLeft + (next.width() + mLineWidth) / 2
        }

        // Each edge interpolates on its own curve, so different interpolators stretch the line
        // mid-swipe. With a linear interpolator, leftX 121.5, nextLeftX 181.5 and offset 0.5 give
        // a left edge of 151.5.
        mLineRect.left = leftX + (nextLeftX - leftX) * mStartInterpolator!!.getInterpolation(positionOffset)
        mLineRect.right = rightX + (nextRightX - rightX) * mEndInterpolator!!.getInterpolation(positionOffset)
        // Vertically the line sits mYOffset above the bottom of the view: height 40, line height 5
        // and offset 0 give a top of 35 and a bottom of 40.
        mLineRect.top = height - mLineHeight - mYOffset
        mLineRect.bottom = height - mYOffset
        invalidate()
    }

    override fun onPositionDataProvide(list: List<PositionData>?) {
        this.mPositionDataList = list
    }

    fun setThumbImage(resource: Int, height: Int) {
        // The source rect spans the whole decoded image, so the image is scaled to fit mLineRect
        // whatever its size.
        bitmap = BitmapFactory.decodeResource(context.resources, resource)
        rect.top = 0
        rect.left = 0
        rect.right = bitmap.width
        rect.bottom = bitmap.height
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageSelected(position: Int) {

    }
}
