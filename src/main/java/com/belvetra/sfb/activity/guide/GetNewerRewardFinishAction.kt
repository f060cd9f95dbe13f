package com.belvetra.sfb.activity.guide

import android.app.Activity

/**
 * The newbie reward of the first round has been shown ("继续体验"): the tutorial screen ends with
 * RESULT_OK, so GuideActivity goes on to the second round.
 */
class GetNewerRewardFinishAction(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}

/** Same end when the reward was already claimed (finish_status 2). */
class GetNewerRewardDialogAction(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        GetNewerRewardFinishAction(activity)()
    }
}
