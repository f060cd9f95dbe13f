/*
 * A dialog that takes a typed user ID and, on confirm, shows a PopRoomUser popup for that ID.
 * initLayout stores the binding that initAfterShow later uses to wire the close, clear and confirm
 * buttons, so inflation has to happen first. initBeforeShow asks for the soft keyboard to stay
 * visible so the user can type straight away. On confirm, empty input only shows a toast.
 * Otherwise, the activity handed to the createActivity callback hosts the popup, and this dialog
 * closes once the popup is shown.
 */
package com.belvetra.sfb.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.belvetra.lib.base.BaseDialog
import com.belvetra.sfb.databinding.DialogFriendAddBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.ActivityDialogUtils
import com.belvetra.sfb.util.DialogListUtil
import com.belvetra.sfb.view.PopRoomUser
import razerdp.basepopup.BasePopupWindow
import util.DensityUtil

class SearchDialog(context: Context) : BaseDialog(context) {

    /**
     * Set only inside initLayout; reading it before inflation throws because it is lateinit.
     */
    private lateinit var binding: DialogFriendAddBinding

    override fun initLayout(): ViewBinding = DialogFriendAddBinding.inflate(layoutInflater).also {
        binding = it
    }


    override fun initBeforeShow() {
        super.initBeforeShow()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    override fun initAfterShow() {
        super.initAfterShow()
        binding.commen.tvDialogTitle.text = "添加好友"
        binding.commen.imgDialogClose.setOnClickDelay { dismiss() }
        // Clears the input but leaves the dialog open.
        binding.imgFriendClose.setOnClickDelay { binding.edit.setText("") }
        binding.btnConfirm.setOnClickDelay {
            // Text made only of spaces is not empty, so it passes this check and is sent to the
            // popup as typed.
            if (binding.edit.text.isNullOrEmpty()) {
                ToastUtils.showShort("请输入用户ID")
            } else window?.let {
                ActivityDialogUtils.createActivity { actiivty ->
                    PopRoomUser(0L, 0, binding.edit.text.toString(), 0, false, actiivty, true, callClick = {
                        // Opening a chat closes this dialog and every other open dialog
                        if (it == "chat") {
                            dismiss()
                            DialogListUtil.closeAll()
                        }
                    }).apply {
                        setPriority(BasePopupWindow.Priority.HIGH)
                        setPopupGravity(Gravity.CENTER)
                        showPopupWindow()
                    }
                    // This dialog closes right after the popup is shown, so the popup stays up on
                    // its own without this dialog behind it.
                    dismiss()
                }
            }
        }
    }

    override fun setWidthAndHeight(lp: WindowManager.LayoutParams) {
        // Width is fixed at 440dp, converted to pixels; height follows the content.
        lp.width = DensityUtil.dp2px(440f)
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    }
}
