/*
 * Builds a row of text tabs at runtime inside ll_tabs of layout_custom_switch_tab. The selected
 * tab gets white text and a rounded background drawable, and the rest get grey text on
 * transparent. setTabs defers creation with post so ll_tabs has been measured first. Tab clicks
 * and switchTab both go through changeColor, which records mCurrentPosition, but only clicks call
 * the click callback.
 */
package com.belvetra.lib.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.belvetra.lib.setOnClickDelay

import com.belvetra.sfb.R

/**
 * 横向的Tab切换，没有indicator
 */
class CustomSwitchTabView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet
) : RelativeLayout(context, attr) {

    /**
     * Index of the highlighted tab; starts at 0, matching the changeColor(0) call after the tabs
     * are built.
     */
    var mCurrentPosition: Int = 0
    var mTabViewList: MutableList<TextView> = mutableListOf()
    var mStartValue = 0F

    init {
        inflate(context, R.layout.layout_custom_switch_tab, this)
    }

    fun setTabs(tabs: List<String>, click: (Int) -> Unit) {
        val llTabs = findViewById<LinearLayout>(R.id.ll_tabs)
        // post runs after layout, so measuredWidth is the real width rather than 0.
        llTabs.post {
            val llWidth = llTabs.measuredWidth
            cratedTab(tabs, llWidth, click)
        }
    }

    private fun changeColor(currentPosition: Int) {
        for (index in mTabViewList.indices) {
            if (index == currentPosition) {
                mTabViewList[index].setTextColor(resources.getColor(R.color.white))
                mTabViewList[index].background =
                    resources.getDrawable(R.drawable.bg_custom_tab_fish_r8)

            } else {
                mTabViewList[index].setTextColor(resources.getColor(R.color.T4_5C6070))
                mTabViewList[index].setBackgroundColor(Color.TRANSPARENT)
            }
        }
        mCurrentPosition = currentPosition
    }

    fun cratedTab(tabs: List<String>, llWidth: Int, click: (Int) -> Unit) {
        for (index in tabs.indices) {
            val tab = TextView(context)
            val param = WindowManager.LayoutParams().apply {
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            tab.layoutParams = param
            tab.text = tabs[index]
            tab.textSize = 12f
            tab.gravity = Gravity.CENTER
            // setPadding takes raw pixels, so the visual size varies with screen density.
            tab.setPadding(28, 13, 28, 13)
            tab.setTextColor(resources.getColor(R.color.T4_5C6070))
            findViewById<LinearLayout>(R.id.ll_tabs).addView(tab)
            mTabViewList.add(tab)
            tab.setOnClickDelay {
                // Tapping the already selected tab does nothing and does not call click.
                if (index == mCurrentPosition) return@setOnClickDelay
                changeColor(index)
                click(index)
            }
        }
        // Highlights the first tab once all exist; with an empty list the loop does nothing and
        // mCurrentPosition just becomes 0.
        changeColor(0)
    }

    fun switchTab(index: Int) {
        // Only recolors and stores the index without calling the click callback; an index outside
        // the list greys every tab.
        if (index == mCurrentPosition) return
        changeColor(index)
    }

}
