/*
 * Stores per-user guide stage progress in preferences under "<user id>_<stage>", where 0 means not
 * learned and saving writes 1.
 */
package com.belvetra.sfb.util.guide

import prefs.PrefsUtil
import com.belvetra.lib.tools.user.UserUtil

object Constant {

    //入门第1关
    const val LEARNED_STAGE_1 = "learned_stage_1"

    //入门第2关
    const val LEARNED_STAGE_2 = "learned_stage_2"

    fun getLearnState(stage: String): Int {
        // With no user info, the template puts "null" in place of the id, so such progress is
        // shared under a "null_" key.
        return PrefsUtil.get("${UserUtil.mUserInfo?.user_id}_$stage",0) as Int
    }

    fun saveLearnState(stage:String){
        PrefsUtil.put("${UserUtil.mUserInfo?.user_id}_$stage",1)
    }



}
