/*
 * Success callback for the guide user-info request. It always dismisses the loading dialog first.
 * A null model then does nothing. An empty user list shows a toast saying the server data is
 * abnormal and the guide cannot start. Otherwise it launches GuideGameActivity with a guide type
 * and the whole model as extras.
 */
package com.belvetra.sfb.activity

import android.content.Intent
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.sfb.activity.guide.GuideGameActivity
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.api.bean.guide.RoomUser

class GuideUserInfoResult(private val dialog: LoadingDialog, private val mainActivity: MainActivity) : kotlin.jvm.functions.Function1<RoomUser?, kotlin.Unit> {
    override fun invoke(model: RoomUser?) {
        dialog.dismiss()
        if (model != null) {
            if (model.list.isEmpty()) {
                ToastUtils.show("服务端数据异常，无法开始新手引导")
            } else {
                mainActivity.run {
                    startActivity(Intent(this, GuideGameActivity::class.java).apply {
                        putExtra("guideType", GuideType("新手引导", 1, 100))
                        putExtra("userList", model)
                    })
                }
            }
        }
    }
}
