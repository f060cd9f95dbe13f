package com.belvetra.sfb.view

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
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

/**
 * Popup menu of actions on another user, built on a Dialog's context; the optional callback gets 0
 * after clearing chat, 1 after blocking or unblocking, 2 for a report in game mode and 3 after
 * unfollowing.
 */
class PopUserOperationDialog(
    var contextnow: Dialog,
    var targetUserId: Long,
    var isChatMode: Boolean = false,  //聊天模式
    var isGameMode: Boolean = false,  //游戏模式
    isBlack: Boolean = false,
    var isFollow: Boolean = false,
    function: ((Int) -> Unit)? = null,
) : BasePopupWindow(contextnow) {

    /**
     * Set inside createPopupById, which the init block calls through setContentView, so nothing
     * may read binding before that call.
     */
    private lateinit var binding: PopUserOperationBinding

    init {
        setContentView(createPopupById(R.layout.pop_user_operation))
        setWidth(DensityUtil.dp(if (isChatMode) 132f else 112f))
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundColor(Color.TRANSPARENT)
        // Clear-chat shows only in chat mode, report only outside chat mode for someone other than
        // the current user, and block only for someone other than the current user.
        binding.liClean.setVisible(isChatMode)
        binding.liReport.setVisible(!isChatMode && !checkIsMe(targetUserId))
        binding.liBlack.setVisible(!checkIsMe(targetUserId))
        // isBlack is captured by the click handler below and never updated, so the popup is
        // dismissed after each block or unblock.
        binding.imgBlack.setImageResource(if (isBlack) R.mipmap.icon_black_close else R.mipmap.icon_black)
        binding.tvBlack.text = if (isBlack) "取消拉黑" else "拉黑"

        binding.liCancelFollow.setVisible(isFollow)
        binding.liCancelFollow.setOnClickDelay {
            // The item is only visible when isFollow is true, and this check repeats that
            // condition.
            if(isFollow){
                TipsDialog(
                    context,
                    "提示",
                    "您确定要取消关注吗？",
                    {}
                ) {
                    // The callback, dismiss and toast run only inside unfollowUser's completion
                    // lambda, after the user confirms.
                    UserRefreshUtil.unfollowUser(targetUserId) {
                        function?.invoke(3)
                        dismiss()
                        ToastUtils.show("取消关注成功")
                    }
                }.showDialog()
            }
        }

        binding.liBlack.setOnClickDelay {
            if (isBlack) {
                // Unblocking runs at once, while blocking asks for confirmation first; both paths
                // stop audio, report code 1 and delete the conversation with the user.
                UserRefreshUtil.unblackUser(targetUserId) {
                    AudioPlayer.getInstance().stopPlay()
                    function?.invoke(1)
                    ImChatMiddleWare.deleteConvByUserId(targetUserId)
                    ToastUtils.show("成功取消拉黑")
                    dismiss()
                }

            } else {
                SystemTipsDialog(context, "提示", "您确定要拉黑此用户吗？", "取消", "确定拉黑", {}) {
                    UserRefreshUtil.blackUser(targetUserId) {
                        AudioPlayer.getInstance().stopPlay()
                        function?.invoke(1)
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
                "取消", "确定清除", {},
                {
                    // Clearing calls no UserRefreshUtil method: it stops audio, reports code 0 and
                    // deletes the conversation.
                    AudioPlayer.getInstance().stopPlay()
                    function?.invoke(0)
                    ImChatMiddleWare.deleteConvByUserId(targetUserId)
                    dismiss()
                }
            ).showDialog()
        }
        binding.liReport.setOnClickDelay {
            // In game mode the caller handles the report through code 2; otherwise a RepoartDialog
            // opens, and in both cases the popup closes at once.
            if (isGameMode) {
                function?.invoke(2)
            }else{
                RepoartDialog(context, targetUserId).showDialog()
            }
            dismiss()
        }
    }

    override fun createPopupById(layoutId: Int): View {
        // Inflates with no parent and keeps the binding so init can reach the views.
        binding = PopUserOperationBinding.bind(View.inflate(context, layoutId, null))
        return binding.root
    }
}
