/*
 * Shows the match guide, a hand pointer with a tip anchored to MainActivity's imgGameJinjieSfb
 * view, through GuideUtil.showGuide. When the user taps the guide, the click lambda does three
 * things in order: it records the tip as seen, completes the firstGuide task, and then calls
 * MainActivity.checkFreeGold. The action keeps only the MainActivity reference, so mBinding must
 * be ready before invoke runs.
 */
package com.belvetra.sfb.activity

import android.text.Html

import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.activity.guide.component.GuideHandComponent
import com.belvetra.sfb.util.TaskCenter
import com.belvetra.sfb.util.guide.DataUtil
import com.belvetra.sfb.util.guide.GuideUtil
import prefs.PrefsUtil

import util.DensityUtil

/**
 * Holds the activity whose binding, context and checkFreeGold the guide uses.
 */
internal class ShowMatchGuideAction(private val mainActivity: MainActivity) : Function0<Unit> {
    /**
     * If UserUtil.mUserInfo is null, Kotlin string concatenation makes the per-user key end in the
     * text null, for example TIPS_GUIDE_null; the unsuffixed key is written either way.
     */
    override fun invoke() {
        // When the guide callback fires, the guide is stored as learned (under the keys
        // CheckVersionUpdateResult reads), the firstGuide task is completed, then checkFreeGold
        // runs; width is 15dp converted to pixels.
        GuideUtil.showGuide(
            target = mainActivity.mBinding.imgGameJinjieSfb,
            activity = mainActivity,
            component = GuideHandComponent(
                context = mainActivity.applicationContext,
                mType = 1,
                text = Html.fromHtml("<font color='#000000'>对局需要消耗苏富币</font>，让你体验竞技的魅力"),
                xOffset = DensityUtil.dp2px(15f),
                yOffset = 0,
                mAnchor = 1,
                mFitPosition = 48,
                m_layout = GuideHandComponent.LAYOUT_TYPE.UP,
                fingerOrientation = GuideHandComponent.FINGER_ORIENTATiON.TOP_RIGHT,
                gravity = GuideHandComponent.GRAVITY.END
            ),
            isControl = true,
            click = {
                PrefsUtil.putInt(DataUtil.LEARNED.TIPS_GUIDE.name + "_" + UserUtil.mUserInfo?.user_id, 1)
                PrefsUtil.putInt(DataUtil.LEARNED.TIPS_GUIDE.name, 1)
                TaskCenter.completeTask("firstGuide", true, false, true, MatchGuideNoop)
                mainActivity.checkFreeGold()
            }
        )
    }
}
