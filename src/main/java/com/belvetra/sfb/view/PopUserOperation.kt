/*
 * Builds a small transparent popup menu of actions on one target user. It shows clear-chat,
 * report, block and unfollow rows according to the constructor flags and whether the target is the
 * current user. Each row runs its action, sometimes after a confirmation dialog. It then notifies
 * the optional callback with a code: 0 clear, 1 block change, 2 game-mode report, 3 unfollow.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.belvetra.lib.checkIsMe
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.PopUserOperationBinding
import com.belvetra.sfb.dialog.RepoartDialog
import com.belvetra.sfb.dialog.SystemTipsDialog
import com.belvetra.sfb.dialog.TipsDialog
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.ImChatMiddleWare
import com.belvetra.sfb.util.UserRefreshUtil
import util.DensityUtil
import razerdp.basepopup.BasePopupWindow

class PopUserOperation(
    var contextnow: Context,
    var targetUserId: Long,
    var isChatMode: Boolean = false,
    var isGameMode: Boolean = false,
    isBlack: Boolean = false,
    var isFollow: Boolean = false,
    call: ((Int) -> Unit)? = null
) : BasePopupWindow(contextnow) {
    private lateinit var binding: PopUserOperationBinding

    override fun createPopupById(layoutId: Int): View {
        binding = PopUserOperationBinding.bind(View.inflate(context, layoutId, null))
        return binding.root
    }

    init {
        // This call must come first, because createPopupById is what assigns binding and every
        // later line reads it.
        contentView = createPopupById(R.layout.pop_user_operation)
        // Chat mode uses the wider 132dp menu; every other mode uses 112dp.
        width = if (isChatMode) {
            DensityUtil.dpToPx(132f)
        } else {
            DensityUtil.dpToPx(112f)
        }
        height = WindowManager.LayoutParams.WRAP_CONTENT
        setBackgroundColor(Color.TRANSPARENT)

        binding.liClean.setVisible(isChatMode)
        // Report appears only outside chat mode and never for oneself, while block is hidden for
        // oneself in every mode.
        binding.liReport.setVisible(!isChatMode && !checkIsMe(targetUserId))
        binding.liBlack.setVisible(!checkIsMe(targetUserId))

        binding.imgBlack.setImageResource(if (isBlack) R.mipmap.icon_black_close else R.mipmap.icon_black)
        binding.tvBlack.text = if (isBlack) "取消拉黑" else "拉黑"
        binding.liCancelFollow.setVisible(isFollow)
        // The row is visible only if isFollow was true at construction, but this check reads the
        // property's current value, since isFollow is mutable.
        binding.liCancelFollow.setOnClickDelay {
            if (isFollow) {
                TipsDialog(context, "提示", "您确定要取消关注吗？", {
                }, successCall = {
                    UserRefreshUtil.unfollowUser(targetUserId) {
                        call?.invoke(3)
                        dismiss()
                        ToastUtils.show("取消关注成功")
                    }
                }).showDialog()

            }
        }
        // isBlack is a plain constructor parameter, not a property, so the label and the branch
        // taken here stay as they were when the popup was built.
        binding.liBlack.setOnClickDelay {
            if (isBlack) {
                // Unblocking runs without confirmation, and both branches stop audio, send code 1
                // and delete the conversation with the target.
                UserRefreshUtil.unblackUser(targetUserId) {
                    AudioPlayer.getInstance().stopPlay()
                    call?.invoke(1)
                    ImChatMiddleWare.deleteConvByUserId(targetUserId)
                    ToastUtils.show("成功取消拉黑")
                    dismiss()
                }
            } else {
                SystemTipsDialog(
                    context,
                    "提示",
                    "您确定要拉黑此用户吗？",
                    "取消",
                    "确定拉黑",
                    {
                    }
                ) {
                    UserRefreshUtil.blackUser(targetUserId) {
                        AudioPlayer.getInstance().stopPlay()
                        call?.invoke(1)
                        ImChatMiddleWare.deleteConvByUserId(targetUserId)
                        ToastUtils.show("成功拉黑用户")
                        dismiss()
                    }
                }.showDialog()
            }
        }
        binding.liClean.setOnClickDelay {
            SystemTipsDialog(
                context,
                "提示",
                "您确定要清除聊天记录和删除会话吗？",
                "取消",
                "确定清除",
                {
                }
            ) {
                // Clearing runs directly on confirmation, with no UserRefreshUtil request, unlike
                // the block and unfollow actions.
                AudioPlayer.getInstance().stopPlay()
                call?.invoke(0)
                ImChatMiddleWare.deleteConvByUserId(targetUserId)
                dismiss()
            }.showDialog()
        }
        binding.liReport.setOnClickDelay {
            // In game mode the caller handles reporting through code 2; otherwise the report
            // dialog opens here, and the popup closes at once in both cases.
            if (isGameMode) {
                call?.invoke(2)
            } else {
                RepoartDialog(context, targetUserId).showDialog()
            }
            dismiss()
        }
    }
}
