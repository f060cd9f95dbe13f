/*
 * Shows a full-screen popup over a blurred background with a three-page image guide, paged by
 * swiping or by the left and right arrow buttons. createPopupById inflates the layout and fills
 * the binding, so initGuideView must run after setContentView. The arrows and the page listener
 * share index: a tap moves it and sets the pager's page, and onPageSelected writes the settled
 * page back and dims an arrow at either end. Closing stores true under the "game_guide" key
 * through saveToKeyMap.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.belvetra.lib.saveToKeyMap
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.GuidePopViewBinding
import com.belvetra.sfb.setOnClickDelay
import razerdp.basepopup.BasePopupWindow
import util.DensityUtil

class GuidePopModernWindow(context: Context) : BasePopupWindow(context) {
    /**
     * Declared above the init block, so it is already built when initGuideView attaches it to the
     * pager.
     */
    private val guideImageAdapter = GuideImageAdapter()

    private lateinit var binding: GuidePopViewBinding

    /**
     * Zero-based page on screen, from 0 to 2 for the three adapter pages.
     */
    private var index = 0

    init {
        setContentView(createPopupById(R.layout.guide_pop_view))
        initGuideView()

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)

        setBlurBackgroundEnable(true) {
            it.setBlurAsync(true)
            it.setBlurRadius(5f)
        }

        // Outside touches neither close the popup nor pass through, so closing relies on the close
        // button or another dismiss call.
        setOutSideDismiss(false)
        setOutSideTouchable(false)

        binding.imgClose.setOnClickDelay {
            true.saveToKeyMap("game_guide")
            dismiss()
        }

    }

    private fun initGuideView() {
        //加载滚动图片
        binding.viewPopPager.adapter = guideImageAdapter
        binding.viewPopPager.setNoScroll(false)
        //默认第一页，不可往前滑，灰掉
        binding.imgLeft.imageAlpha = 120

        binding.imgLeft.setOnClickDelay {
            if (index == 0) return@setOnClickDelay

            index--
            binding.viewPopPager.currentItem = index
        }

        binding.imgRight.setOnClickDelay {
            // Page 2 is the last of the three. For example, a right tap on page 1 sets index to 2
            // and shows page 2, and onPageSelected(2) then dims the right arrow.
            if (index == 2) return@setOnClickDelay
            index++
            binding.viewPopPager.currentItem = index
        }

        binding.magicIndicator.setUpWidthViewPager(binding.viewPopPager)

        binding.viewPopPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Keeps index in step after a swipe, so the next arrow tap moves from the page
                // actually shown.
                index = position
                when (position) {
                    0 -> {
                        binding.imgLeft.imageAlpha = 120
                        binding.imgRight.imageAlpha = 225
                    }
                    2 -> {
                        binding.imgLeft.imageAlpha = 225
                        binding.imgRight.imageAlpha = 120
                    }
                    else -> {
                        binding.imgRight.imageAlpha = 225
                        binding.imgLeft.imageAlpha = 225
                    }
                }
            }

        })
    }

    override fun createPopupById(layoutId: Int): View {
        // Fills the lateinit binding as a side effect; reading binding before this call would
        // throw.
        binding = GuidePopViewBinding.bind(View.inflate(context, layoutId, null))
        return binding.root
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stores the flag whenever the popup reports dismissal, whatever path led to it.
        true.saveToKeyMap("game_guide")
    }


    inner class GuideImageAdapter : PagerAdapter() {

        /**
         * instantiateItem returns the page container itself as the key, so a page matches when the
         * view equals that key.
         */
        override fun isViewFromObject(view: View, `object`: Any) = view == `object`

        override fun getCount() = 3

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The key is the container added in instantiateItem, so this removal undoes that add.
            container.removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val rlContainer = LinearLayout(context)
            val rlParams = LinearLayout.LayoutParams(
                    -2,
                    -2
            )

            rlParams.height = DensityUtil.dp2px(276f)
            rlContainer.orientation = LinearLayout.HORIZONTAL
            rlContainer.gravity = Gravity.CENTER
            rlContainer.layoutParams = rlParams
            rlContainer.setPadding(DensityUtil.dp2px(-5f), 0, DensityUtil.dp2px(-5f), 0)

            val imageView = ImageView(context)

            when (position) {
                0 -> {
                    imageView.setImageResource(R.mipmap.guide_modern_0)
                }
                1 -> {
                    imageView.setImageResource(R.mipmap.guide_modern_1)
                }
                2 -> {
                    imageView.setImageResource(R.mipmap.guide_modern_2)
                }
            }
            val imageParams = LinearLayout.LayoutParams(
                DensityUtil.dp2px(588f),
                DensityUtil.dp2px(276f)
            )

            imageView.layoutParams = imageParams
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.adjustViewBounds = true

            rlContainer.addView(imageView)
            container.addView(rlContainer)
            return rlContainer
        }
    }

}
