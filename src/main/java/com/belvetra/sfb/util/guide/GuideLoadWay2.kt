/*
 * Stores gameStart results for arguments 4 and 5 in mGameStartDark and mGameStartUnion, then calls
 * loadData and posts success.
 */
package com.belvetra.sfb.util.guide

import com.belvetra.sfb.activity.guide.GuideGameActivity
import com.belvetra.sfb.api.bean.guide.GuideEvent
import com.belvetra.sfb.api.bean.guide.TYPE
import org.greenrobot.eventbus.EventBus

fun GuideGameActivity.loadWay2(){
    GuideUtil.mGameStartDark = DataUtil.gameStart(applicationContext, 4)
    // Argument 5 is also what loadUnionStepsData reads, but that function stores it in mGameStart.
    GuideUtil.mGameStartUnion = DataUtil.gameStart(applicationContext, 5)
    GuideUtil.loadData(applicationContext)
    EventBus.getDefault().post(GuideEvent(TYPE.LOAD_DATA_SUCCESS))
}
