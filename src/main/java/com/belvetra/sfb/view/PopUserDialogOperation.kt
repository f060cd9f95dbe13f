/*
 * Builds a small action menu over a dialog, offering block, clear-chat and report actions for
 * another user. Chat mode widens the menu from 112 dp to 132 dp and shows the clear row in place
 * of the report row. The optional function callback receives 1 after a block, 0 after a clear, and
 * 2 for a report in game mode.
 */
package com.belvetra.sfb.view

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.PopUserOperationBinding
import com.belvetra.sfb.dialog.RepoartDialog
import com.belvetra.sfb.dialog.SystemTipsDialog
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.ImChatMiddleWare
import com.belvetra.sfb.util.UserRefreshUtil
import razerdp.basepopup.BasePopupWindow

class PopUserDialogOperation(
    var contextnow: Dialog,
    var targetUserId: Long,
    var isChatMode: Boolean = false,
    var isGameMode: Boolean = false,
    function: ((Int) -> Unit)? = null
) : BasePopupWindow(contextnow) {
    private lateinit var binding: PopUserOperationBinding

    override fun createPopupById(layoutId: Int): View {
        binding = PopUserOperationBinding.bind(View.inflate(context, layoutId, null))
        return binding.root
    }

    init {
        setContentView(createPopupById(R.layout.pop_user_operation))
        setWidth(
            util.DensityUtil.dpToPx(
                if (isChatMode) 132F else 112F
            )
        )
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundColor(0)
        // Only one of the clear and report rows is visible at a time, and isChatMode decides
        // which.
        binding.liClean.setVisible(isChatMode)
        binding.liReport.setVisible(isChatMode.not())
        binding.liBlack.setOnClickDelay {
            // Cancelling this confirmation does nothing, so the menu stays open.
            SystemTipsDialog(context, "提示", "您确定要拉黑此用户吗？", "取消", "确定拉黑", {}, {
                // The callback, conversation deletion, toast and dismiss all wait until the block
                // request reports completion.
                UserRefreshUtil.blackUser(targetUserId) {
                    function?.invoke(1)
                    ImChatMiddleWare.deleteConvByUserId(targetUserId)
                    ToastUtils.show("成功拉黑用户")
                    dismiss()
                }
            }).showDialog()
        }
        binding.liClean.setOnClickDelay {
            SystemTipsDialog(
                context,
                "提示",
                "您确定要清除聊天记录和删除会话吗？",
                "取消",
                "确定清除",
                {},
                {
                    function?.invoke(0)
                    ImChatMiddleWare.deleteConvByUserId(targetUserId)
                    dismiss()
                    dismiss()
                }).showDialog()
        }
        binding.liReport.setOnClickDelay {
            // In game mode the caller handles reporting through code 2 instead of the built-in
            // report dialog. The popup closes in both cases.
            if (isGameMode) {
                function?.invoke(2)
            } else {
                RepoartDialog(context, targetUserId).showDialog()
            }
            dismiss()
        }
    }
}
