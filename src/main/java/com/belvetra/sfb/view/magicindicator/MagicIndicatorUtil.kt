/*
 * Binds a MagicIndicator tab strip to a ViewPager or ViewPager2 of fragments. Each companion
 * function builds a CommonNavigator whose adapter supplies a fixed-width two-color line indicator
 * and one title view per title, attaches it to the indicator, then spaces the titles with a
 * transparent divider. A tap on a title moves the pager, and pager events flow back to the
 * indicator. They arrive either as raw scroll offsets or as selections that a
 * FragmentContainerHelper animates. Titles set the tab count and fragments set the page count, so
 * callers keep both lists the same length and in the same order.
 */
package com.belvetra.sfb.view.magicindicator

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.belvetra.lib.base.BaseFragment
import com.belvetra.lib.getColorInt
import com.belvetra.mike.adapter.NormalFragmentStateAdapter
import com.belvetra.mike.util.magicindicator.MagicIndicatorItemView
import com.belvetra.sfb.R
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import util.DensityUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class MagicIndicatorUtil {
    /**
     * The setup functions live in the companion so callers need no instance. Each call creates a
     * new navigator, adapter and listener. Calling one twice on the same pager adds a second page
     * listener rather than replacing the first.
     */
    companion object {
        fun setMagicIndicator(
            mContext: Context,
            fragmentManager: FragmentManager,
            magicIndicator: MagicIndicator,
            viewPager: ViewPager,
            titles: List<CharSequence>,
            fragments: List<BaseFragment>,
            spacing: Int = DensityUtil.dpToPx(24f),
            indicatorWidth: Float = 20f,
            indicatorHeight: Float = 3f,
            smoothAnimation: Boolean = true,
            onCallback: ((page: Int) -> Unit)? = null
        ) {
            // The navigator asks its adapter for getCount positions, then builds one indicator for
            // the strip and one title view for each position, from 0 to titles.size - 1.
            val commonNavigator = CommonNavigator(mContext).apply {
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        return titles.size
                    }

                    // MODE_EXACTLY draws the line at lineWidth instead of the title's width, so
                    // every tab gets the same 20 dp by default. With two colors, the line at an
                    // even tab takes the first and at an odd tab the second, blending between them
                    // while a scroll is in progress.
                    override fun getIndicator(context: Context): IPagerIndicator {
                        return LinePagerIndicator(context).apply {
                            lineWidth = DensityUtil.dpToPx(indicatorWidth).toFloat()
                            lineHeight = DensityUtil.dpToPx(indicatorHeight).toFloat()
                            setColors(
                                context.getColorInt(R.color.G6_START_COLOR_9A7FFF),
                                context.getColorInt(R.color.G6_END_COLOR_A06AFF)
                            )
                            mode = LinePagerIndicator.MODE_EXACTLY
                            roundRadius = DensityUtil.dpToPx(2f).toFloat()
                        }
                    }

                    // The view for each position is built with the title at the same index. The
                    // click handler captures that position, so tab 2 always moves the pager to
                    // page 2.
                    override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                        return MagicIndicatorItemView(context).apply {
                            normalColor = context.getColorInt(R.color.T3_9397A6)
                            selectedColor = context.getColorInt(R.color.T1_FFF)
                            textSize = 17f
                            setText(titles[position])
                            setOnClickListener {
                                // With smoothAnimation false the pager jumps straight to the page
                                // instead of scrolling through the pages in between.
                                viewPager.setCurrentItem(position, smoothAnimation)
                            }
                        }
                    }
                }
            }
            // The navigator must be attached before titleContainer is read, because
            // CommonNavigator builds its title container when it is attached to the indicator.
            magicIndicator.navigator = commonNavigator
            val titleContainer: LinearLayout = commonNavigator.titleContainer
            // SHOW_DIVIDER_MIDDLE places a divider only between titles, and LinearLayout uses the
            // divider's intrinsic width as the gap. With three titles and a 24 dp spacing, that
            // gives two gaps and 48 dp in total, with none at either edge.
            titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            titleContainer.dividerDrawable = object : ColorDrawable() {
                override fun getIntrinsicWidth(): Int {
                    return spacing
                }
            }
            // The helper animates the indicator from the old tab to the new one when
            // handlePageSelected is called. In this function that call comes only from the page
            // listener below.
            val fragmentContainerHelper = FragmentContainerHelper(magicIndicator)
            // interpolator and duration of the indicator animation
            fragmentContainerHelper.setInterpolator(OvershootInterpolator(2.0f))
            fragmentContainerHelper.setDuration(300)
            // With this behavior only the visible fragment reaches RESUMED; pages beside it stay
            // STARTED. getItem hands back the caller's prebuilt instance for each position rather
            // than creating one.
            val adapter: FragmentPagerAdapter = object : FragmentPagerAdapter(
                fragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }
            }
            // A limit equal to the page count keeps every page attached, so pages are not torn
            // down and rebuilt while swiping across them.
            viewPager.offscreenPageLimit = fragments.size
            viewPager.adapter = adapter
            // Only selection is forwarded, so the indicator does not follow the finger mid-swipe.
            // It animates to the new tab once a page is selected. The callback runs before the
            // indicator moves, and it also fires for selections made by code or by tab taps.
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    onCallback?.invoke(position)
                    fragmentContainerHelper.handlePageSelected(position)
                }
            })
        }

        /**
         * ViewPager2 variant with the indicator fixed at 20 by 3 dp, 15-sized titles and no
         * selection callback. Its pages come from the activity through NormalFragmentStateAdapter.
         */
        fun setMagicIndicator1(
            activity: FragmentActivity,
            magicIndicator: MagicIndicator,
            viewPager: ViewPager2,
            titles: List<CharSequence>,
            fragments: List<Fragment>,
            spacing: Int = DensityUtil.dpToPx(24f)
        ) {
            val commonNavigator = CommonNavigator(activity).apply {
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        return titles.size
                    }

                    override fun getIndicator(context: Context): IPagerIndicator {
                        return LinePagerIndicator(context).apply {
                            lineWidth = DensityUtil.dpToPx(20.0f).toFloat()
                            lineHeight = DensityUtil.dpToPx(3.0f).toFloat()
                            setColors(
                                context.getColorInt(R.color.G6_START_COLOR_9A7FFF),
                                context.getColorInt(R.color.G6_END_COLOR_A06AFF)
                            )
                            roundRadius = DensityUtil.dpToPx(2.0f).toFloat()
                            mode = LinePagerIndicator.MODE_EXACTLY
                        }
                    }

                    override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                        return MagicIndicatorItemView(context).apply {
                            normalColor = context.getColorInt(R.color.T3_9397A6)
                            selectedColor = context.getColorInt(R.color.T1_FFF)
                            textSize = 15f
                            setText(titles[position])
                            // Setting currentItem on ViewPager2 scrolls smoothly to the page.
                            setOnClickListener { viewPager.currentItem = position }
                        }

                    }
                }
            }
            magicIndicator.navigator = commonNavigator
            val titleContainer: LinearLayout = commonNavigator.titleContainer
            titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            titleContainer.dividerDrawable = object : ColorDrawable() {
                override fun getIntrinsicWidth(): Int {
                    return spacing
                }
            }
            val fragmentContainerHelper = FragmentContainerHelper(magicIndicator)
            // interpolator and duration of the indicator animation
            fragmentContainerHelper.setInterpolator(OvershootInterpolator(2.0f))
            fragmentContainerHelper.setDuration(300)
            // All three pager events are passed straight to the indicator, so the line tracks
            // scroll offsets while the finger moves instead of only animating on selection.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    magicIndicator.onPageSelected(position)
                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                    magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    magicIndicator.onPageScrollStateChanged(state)
                }
            })
            // ViewPager2 accepts only a limit of at least 1 or its default constant. A fragments
            // list here must therefore not be empty, since 0 is rejected with an
            // IllegalArgumentException.
            viewPager.offscreenPageLimit = fragments.size
            val adapter = NormalFragmentStateAdapter(activity)
            // The adapter receives a new mutable list. Later changes to the caller's list are not
            // seen by it.
            adapter.datas = fragments.toMutableList()
            viewPager.adapter = adapter
        }

        /**
         * ViewPager2 variant with fixed 52 dp spacing and text that does not change color. It adds
         * a callback that runs on every page selection.
         */
        fun setMagicIndicator2(
            activity: FragmentActivity,
            magicIndicator: MagicIndicator,
            viewPager: ViewPager2,
            titles: List<CharSequence>,
            fragments: List<Fragment>,
            onCallback: ((page: Int) -> Unit)? = null
        ) {
            val commonNavigator = CommonNavigator(activity).apply {
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        return titles.size
                    }

                    override fun getIndicator(context: Context): IPagerIndicator {
                        return LinePagerIndicator(context).apply {
                            lineWidth = DensityUtil.dpToPx(20.0f).toFloat()
                            lineHeight = DensityUtil.dpToPx(3.0f).toFloat()
                            setColors(
                                context.getColorInt(R.color.G6_START_COLOR_9A7FFF),
                                context.getColorInt(R.color.G6_END_COLOR_A06AFF)
                            )
                            roundRadius = DensityUtil.dpToPx(2.0f).toFloat()
                            mode = LinePagerIndicator.MODE_EXACTLY
                        }
                    }

                    override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                        return ColorTransitionPagerTitleView(context).apply {
                            // Normal and selected colors are the same resource, so the color blend
                            // of ColorTransitionPagerTitleView leaves the text unchanged across
                            // tabs.
                            normalColor = context.getColorInt(R.color.T2_E4E6EC)
                            selectedColor = context.getColorInt(R.color.T2_E4E6EC)
                            textSize = 15f
                            setText(titles[position])
                            setOnClickListener { viewPager.currentItem = position }
                        }
                    }
                }
            }
            magicIndicator.navigator = commonNavigator
            val titleContainer: LinearLayout = commonNavigator.titleContainer
            titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            titleContainer.dividerDrawable = object : ColorDrawable() {
                override fun getIntrinsicWidth(): Int {
                    // The gap is 12 + 40 = 52 dp between neighbouring titles, with no caller
                    // override.
                    return DensityUtil.dpToPx(12f + 40f)
                }
            }
            val fragmentContainerHelper = FragmentContainerHelper(magicIndicator)
            // interpolator and duration of the indicator animation
            fragmentContainerHelper.setInterpolator(OvershootInterpolator(2.0f))
            fragmentContainerHelper.setDuration(300)
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // The indicator is updated before the callback runs, the reverse of the order in
                // setMagicIndicator.
                override fun onPageSelected(position: Int) {
                    magicIndicator.onPageSelected(position)
                    onCallback?.invoke(position)
                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                    magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    magicIndicator.onPageScrollStateChanged(state)
                }
            })
            viewPager.offscreenPageLimit = fragments.size
            val adapter = NormalFragmentStateAdapter(activity)
            adapter.datas = fragments.toMutableList()
            viewPager.adapter = adapter
        }

        /**
         * ViewPager2 variant whose FragmentStateAdapter is tied to the given fragment manager and
         * lifecycle, such as a host fragment's child manager and lifecycle. It uses the same
         * 17-sized item views and overridable spacing as setMagicIndicator.
         */
        fun setMagicIndicatorCache(
            mContext: Context,
            fragmentManager: FragmentManager,
            magicIndicator: MagicIndicator,
            viewPager: ViewPager2,
            titles: List<CharSequence>,
            fragments: List<BaseFragment>,
            spacing: Int = DensityUtil.dpToPx(24f),
            life: Lifecycle,
            onCallback: ((page: Int) -> Unit)? = null
        ) {
            val commonNavigator = CommonNavigator(mContext).apply {
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        return titles.size
                    }

                    override fun getIndicator(context: Context): IPagerIndicator {
                        return LinePagerIndicator(context).apply {
                            lineWidth = DensityUtil.dpToPx(20.0f).toFloat()
                            lineHeight = DensityUtil.dpToPx(3.0f).toFloat()
                            setColors(
                                context.getColorInt(R.color.G6_START_COLOR_9A7FFF),
                                context.getColorInt(R.color.G6_END_COLOR_A06AFF)
                            )
                            roundRadius = DensityUtil.dpToPx(2.0f).toFloat()
                            mode = LinePagerIndicator.MODE_EXACTLY
                        }
                    }

                    override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                        return MagicIndicatorItemView(context).apply {
                            normalColor = context.getColorInt(R.color.T3_9397A6)
                            selectedColor = context.getColorInt(R.color.T1_FFF)
                            textSize = 17f
                            setText(titles[position])
                            setOnClickListener { viewPager.currentItem = position }
                        }

                    }
                }
            }
            magicIndicator.navigator = commonNavigator
            val titleContainer: LinearLayout = commonNavigator.titleContainer
            titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            titleContainer.dividerDrawable = object : ColorDrawable() {
                override fun getIntrinsicWidth(): Int {
                    return spacing
                }
            }
            val fragmentContainerHelper = FragmentContainerHelper(magicIndicator)
            // interpolator and duration of the indicator animation
            fragmentContainerHelper.setInterpolator(OvershootInterpolator(2.0f))
            fragmentContainerHelper.setDuration(300)
            // createFragment returns the caller's prebuilt fragment at each position, and
            // getItemCount follows fragments.size.
            val adapter = object : FragmentStateAdapter(fragmentManager, life) {
                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getItemCount(): Int {
                    return fragments.size
                }
            }
            // As in the other ViewPager2 variants, the limit equals the page count, so an empty
            // fragments list is rejected by ViewPager2.
            viewPager.offscreenPageLimit = fragments.size
            viewPager.adapter = adapter
            // As in setMagicIndicator, only selection reaches the indicator, through the helper's
            // 300 ms overshoot animation. The callback runs first.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    onCallback?.invoke(position)
                    fragmentContainerHelper.handlePageSelected(position)
                }
            })
        }
    }

    /**
     * Builds the same line indicator that the companion functions configure inline: 20 by 3 dp, 2
     * dp corner radius, the two gradient colors and MODE_EXACTLY. Each of these can be overridden
     * per call.
     */
    private fun getLinePagerIndicator(
        context: Context,
        lineWidth: Float = DensityUtil.dpToPx(20f).toFloat(),
        lineHeight: Float = DensityUtil.dpToPx(3f).toFloat(),
        roundRadius: Float = DensityUtil.dpToPx(2f).toFloat(),
        startColor: Int = context.getColorInt(R.color.G6_START_COLOR_9A7FFF),
        endColor: Int = context.getColorInt(R.color.G6_END_COLOR_A06AFF),
        mode: Int = LinePagerIndicator.MODE_EXACTLY
    ): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            this.lineWidth = lineWidth
            this.lineHeight = lineHeight
            // The two colors are applied per tab position as described for the indicators above,
            // not as a gradient along the line.
            setColors(
                startColor, endColor
            )
            this.roundRadius = roundRadius
            this.mode = mode
        }
    }

}
