/*
 * Handles a version-check result on MainActivity. For a non-null model with status 2, a per-user
 * preference flag picks the free-gold check or the guide. Any other status starts an APK download,
 * where status 1 marks the update as mandatory. For every result, including null, it then requests
 * the banner, flags the invite config as checked and runs the invitation and question checks.
 */
package com.belvetra.sfb.activity

import prefs.PrefsUtil
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.mike.api.bean.home.VersionModel
import com.belvetra.mike.util.update.UpdateManager
import com.belvetra.sfb.util.guide.DataUtil
import logging.LogUtils

class CheckVersionUpdateResult(private val mainActivity: MainActivity) : Function1<VersionModel?, Unit> {
    override fun invoke(p1: VersionModel?) {
        mainActivity.mFirstLoading = false

        p1?.apply {
            if (status == 2) {
                // The key joins the guide name with the user id, so each user has a separate flag.
                // Without user info, the id part becomes the text null.
                val guide = DataUtil.LEARNED.TIPS_GUIDE.name + "_" + UserUtil.mUserInfo?.user_id
                val learned = PrefsUtil.get(guide, 0)
                if (learned != 0) mainActivity.checkFreeGold()
                else mainActivity.showGuide()
            } else {
                if (status == 1) mainActivity.isMustUpdate = true
                LogUtils.log("show", toString())
                UpdateManager.getInstance().downloadApk(
                    mainActivity, status, app_download_url, true, description,
                    app_version, CheckVersionUpdateProgress(mainActivity), CheckVersionUpdateCancel
                )
            }
        }

        mainActivity.requestBanner()
        mainActivity.mCheckedConfigInvite = true

        mainActivity.checkInvitation("checkVersionUpdate")
        mainActivity.checkQuestion()

        // Unlike the per-user key above, this reads the bare guide key. Only a stored value of
        // exactly 1 runs the sign-board check.
        val value = PrefsUtil.get(DataUtil.LEARNED.TIPS_GUIDE.name, 0)
        if (value == 1) mainActivity.checkSingBoard()

    }
}
