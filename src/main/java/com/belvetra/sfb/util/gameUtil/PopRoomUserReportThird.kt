/*
 * Takes a menu action string and, only for "report", opens a report dialog for the bound user id
 * with the render's room data.
 */
package com.belvetra.sfb.util.gameUtil

import android.content.Context
import com.belvetra.lib.tools.user.UserInfoBean
import com.belvetra.sfb.dialog.RepoartDialog

class PopRoomUserReportThird(
    private val context: Context,
    private val bean: UserInfoBean,
    private val render: RoomViewRender
) : (String) -> Unit {
    override fun invoke(it: String) {
        if (it == "report") {
            // Room data is read when the action fires, not when this callback is built.
            RepoartDialog(
                context,
                bean.user_id,
                render.mRoomData
            )
                .showDialog()

        }
    }
}
