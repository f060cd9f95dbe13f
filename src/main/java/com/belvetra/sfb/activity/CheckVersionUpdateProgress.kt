/*
 * Receives download progress from downloadApk. Each call shows the update layout and sets the bar
 * to the given value, then hides the layout again when the value is exactly 100.
 */
package com.belvetra.sfb.activity

import com.belvetra.lib.setVisible

class CheckVersionUpdateProgress(private val mainActivity: MainActivity) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        mainActivity.mBinding.liUpdateLayout.setVisible(true); mainActivity.initClick()
        mainActivity.mBinding.progressShow.progress = p1
        // Only an exact 100 hides the layout, so any other value leaves it showing.
        if (p1 == 100) {
            mainActivity.mBinding.liUpdateLayout.setVisible(false); mainActivity.initClick()
        }
    }
}
