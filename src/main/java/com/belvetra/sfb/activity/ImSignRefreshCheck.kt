package com.belvetra.sfb.activity

import com.tencent.qcloud.tim.uikit.im.TIMLoginUtil

/**
 * Runs the callback, then refreshes the IM signature if it is due.
 */
class ImSignRefreshCheck(
    private val callback: () -> Unit,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        // The callback always runs, whether or not a refresh follows.
        callback()
        // Refresh the IM signature once half of its lifetime has passed
        if (TIMLoginUtil.setTime + TIMLoginUtil.expire_second / 2 < System.currentTimeMillis() / 1000
            && TIMLoginUtil.expire_second > 0
        ) {
            // With setTime 1000 and expire_second 600, this refreshes once the clock passes 1300
            // seconds.
            activity.refreshIMSign(ImSignRefreshDone)
        }
    }
}
