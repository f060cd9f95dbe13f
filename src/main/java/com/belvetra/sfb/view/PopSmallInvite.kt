/*
 * Shows a small transparent popup attached to a dialog with one button that sends a game invite to
 * one user for the current room. A click reads RoomUtils.roomData and hands it to TIMMsgUtil with
 * the target name and id. The outcome is reported through callSend: true after the success
 * bookkeeping, false on error.
 */
package com.belvetra.sfb.view

import android.app.Dialog
import android.graphics.Color
import android.view.View
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.im.TIMMsgUtil
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.PopInviteSmallBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.GameInviteUtil
import com.belvetra.sfb.util.RoomUtils
import com.belvetra.sfb.util.TaskCenter
import util.DensityUtil
import razerdp.basepopup.BasePopupWindow

class PopSmallInvite(
    dialog: Dialog,
    userName: String,
    userId: Long,
    isShow: Boolean = true,
    callSend: (Boolean) -> Unit,
) : BasePopupWindow(dialog) {
    private lateinit var binding: PopInviteSmallBinding

    init {
        // createPopupById assigns binding, so it must run before any binding access below.
        contentView = createPopupById(R.layout.pop_invite_small)
        width = DensityUtil.dp2px(135f)
        height = DensityUtil.dp2px(80f)
        setBackgroundColor(Color.TRANSPARENT)
        binding.followText.setOnClickDelay {
            // With no room data the click does nothing, and callSend is never called.
            RoomUtils.roomData?.let { data ->
                TIMMsgUtil.sendGameInviteMsg(
                    data,
                    userName,
                    userId.toString(),
                    data.info.gameMode,
                    0,
                    object : IUIKitCallBack {
                        override fun onError(module: String?, errCode: Int, errMsg: String?) {
                            // On failure the popup stays open and no invite bookkeeping happens.
                            callSend(false)
                        }

                        override fun onSuccess(data: Any?) {
                            this@PopSmallInvite.dismiss()
                            ToastUtils.show("邀请发送成功")
                            TaskCenter.completeTask("send_invite_msg", true, true) {
                            }
                            // Stores the invite for this userId and starts GameInviteUtil's
                            // countdown; both run before callSend(true).
                            GameInviteUtil.saveInviteNow(userId)
                            GameInviteUtil.startTimeCountDown {
                            }
                            callSend(true)
                        }
                    })
            }
        }
    }

    override fun createPopupById(layoutId: Int): View {
        val view = View.inflate(context, layoutId, null)
        binding = PopInviteSmallBinding.bind(view)
        return binding.root
    }

}
