/*
 * Builds a row of equal-width text tabs and springs the view v_fish sideways to sit under the
 * selected one. setTabs or setTabs1 wait for ll_tabs to be measured. Then cratedTab or cratedTab1
 * create the TextViews, store them in mTabViewList and select tab 0. Tab clicks and pages selected
 * on a bound ViewPager or ViewPager2 both call changeColor and then changeFishPosition, which
 * animates from mStartValue and records mCurrentPosition.
 */
package com.belvetra.lib.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.belvetra.lib.setOnClickDelay
import com.belvetra.sfb.R

class CustomTabView(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {

    /**
     * Tabs in creation order; each cratedTab call appends, so earlier tabs stay in the list.
     */
    var mTabViewList = mutableListOf<TextView>()
    /**
     * Updated only inside the runnable posted by changeFishPosition.
     */
    var mCurrentPosition = 0
    private var mLayoutWidth = 0
    /**
     * TRANSLATION_X target of v_fish; 0f means it has not been computed yet.
     */
    var mStartValue = 0f
    var bold = false

    init {
        inflate(context, R.layout.layout_custom_tab, this)
    }

    /**
     * The selected tab gets white text at 17sp and every other tab gets grey at 15sp, replacing
     * the size and colour set when the tabs were created.
     */
    internal fun changeColor(index: Int) {
        for (i in mTabViewList.indices) {
            if (i == index) {
                mTabViewList[i].setTextColor(resources.getColor(R.color.white))
                mTabViewList[i].textSize = 17F
            } else {
                mTabViewList[i].setTextColor(resources.getColor(R.color.T3_9397A6))
                mTabViewList[i].textSize = 15F
            }

        }
    }

    fun getTabView(index: Int) = mTabViewList[index]

    /**
     * 背景鱼的移动
     */
    internal fun changeFishPosition(currentPosition: Int) {
        // Posted so v_fish has been measured before its width is read.
        findViewById<View>(R.id.v_fish).post {
            // Centres v_fish under tab 0: a width of 900, three tabs and a 60px fish give 900 / 6
            // - 60 / 2 = 120.
            if (mStartValue == 0f) {
                mStartValue =
                    (mLayoutWidth / (mTabViewList.size * 2) - findViewById<View>(R.id.v_fish).measuredWidth / 2).toFloat()
            }
            // Integer tab width times positions moved: going from tab 0 to 2 at 900px gives 300 *
            // 2 = 600, so the target is 720; no move gives 0.
            val delta: Float = (mLayoutWidth / mTabViewList.size * (currentPosition - mCurrentPosition)).toFloat()
            val springAnimation =
                SpringAnimation(findViewById<View>(R.id.v_fish), DynamicAnimation.TRANSLATION_X, mStartValue + delta)
            springAnimation.setStartValue(mStartValue)
            springAnimation.spring.dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
            springAnimation.spring.stiffness = SpringForce.STIFFNESS_MEDIUM
            springAnimation.start()
            // Stored as the next start, so each move springs from the previous target.
            mStartValue += delta
            mCurrentPosition = currentPosition
        }

    }

    /**
     * Pager changes restyle the tabs and move v_fish but never call the click callback passed to
     * setTabs.
     */
    fun bindVp(vp: androidx.viewpager2.widget.ViewPager2) {
        vp.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                switchTab(position)
            }
        })
    }

    fun bindVp(vp: ViewPager, tabSelect: ((Int) -> Unit)? = null) {
        vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                switchTab(position)
                tabSelect?.invoke(position)
            }
        })
    }

    /**
     * 切换tab
     *
     * @param index 待切换的tab索引
     */
    fun switchTab(index: Int) {
        if (index == mCurrentPosition) {
            return
        }
        changeColor(index)
        changeFishPosition(index)
    }

    /**
     * layoutWidth is split by integer division, so tabs must not be empty; 900px over four tabs
     * gives 225px each.
     */
    fun cratedTab(tabs: List<String>, layoutWidth: Int, click: (Int) -> Unit) {
        mLayoutWidth = layoutWidth
        tabs.forEachIndexed { index, s ->
            val textView = TextView(context)
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.width = layoutWidth / tabs.size
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            textView.layoutParams = layoutParams
            textView.text = s
            // bold is read here, so enableBlod only affects tabs created after it is called.
            if (bold) {
                textView.setTextSize(20f)
                textView.gravity = Gravity.CENTER
                textView.setTextColor(resources.getColor(R.color.T4_5C6070))
            } else {
                textView.setTextSize(15f)
                textView.gravity = Gravity.CENTER
                textView.setTextColor(resources.getColor(R.color.T3_9397A6))
            }
            findViewById<LinearLayout>(R.id.ll_tabs).addView(textView)
            mTabViewList.add(textView)
            // A click on the selected tab is ignored; otherwise v_fish moves before the callback
            // runs.
            textView.setOnClickDelay {
                if (index == mCurrentPosition) {
                    return@setOnClickDelay
                }
                changeColor(index)
                changeFishPosition(index)
                click(index)
            }
        }
        // Selects tab 0 without calling click; while mCurrentPosition is 0 the delta is 0, so
        // v_fish just lands at its start value.
        changeColor(0)
        changeFishPosition(0)
    }

    /**
     * Same as cratedTab but takes CharSequence titles.
     */
    fun cratedTab1(tabs: List<CharSequence>, layoutWidth: Int, click: (Int) -> Unit) {
        mLayoutWidth = layoutWidth
        tabs.forEachIndexed { index, s ->
            val textView = TextView(context)
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.width = layoutWidth / tabs.size
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            textView.layoutParams = layoutParams
            textView.text = s
            if (bold) {
                textView.setTextSize(20f)
                textView.gravity = Gravity.CENTER
                textView.setTextColor(resources.getColor(R.color.T4_5C6070))
            } else {
                textView.setTextSize(15f)
                textView.gravity = Gravity.CENTER
                textView.setTextColor(resources.getColor(R.color.T3_9397A6))
            }
            findViewById<LinearLayout>(R.id.ll_tabs).addView(textView)
            mTabViewList.add(textView)
            textView.setOnClickDelay {
                if (index == mCurrentPosition) {
                    return@setOnClickDelay
                }
                changeColor(index)
                changeFishPosition(index)
                click(index)
            }
        }
        changeColor(0)
        changeFishPosition(0)
    }

    fun setTabs(tabs: List<String>, click: (Int) -> Unit) {
        // Posted because cratedTab needs the measured width of ll_tabs, which may still be 0
        // before layout.
        findViewById<LinearLayout>(R.id.ll_tabs).post {
            cratedTab(tabs, findViewById<LinearLayout>(R.id.ll_tabs).measuredWidth, click)
        }
    }

    fun setTabs1(tabs: List<CharSequence>, click: (Int) -> Unit) {
        findViewById<LinearLayout>(R.id.ll_tabs).post {
            cratedTab1(tabs, findViewById<LinearLayout>(R.id.ll_tabs).measuredWidth, click)
        }
    }

    fun enableBlod() {
        bold = true
    }
}
