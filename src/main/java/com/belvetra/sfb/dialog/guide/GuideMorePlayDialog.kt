/*
 * Shows a guide dialog that the user cannot dismiss by tapping outside or pressing back; it leaves
 * only through its own buttons. The older-play row first reloads the user info. If the result has
 * unLockAdvance equal to 1, it creates a custom room and opens GameActivity with that room's ID.
 * Otherwise it shows a toast. initClick reads mBinding, so it needs initLayout to have assigned
 * the binding first.
 */
package com.belvetra.sfb.dialog.guide

import android.app.Activity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.activity.game.GameActivity
import com.belvetra.sfb.databinding.DialogMorePlayBinding
import com.belvetra.sfb.util.RoomUtils
import com.belvetra.sfb.util.UserRefreshUtil

class GuideMorePlayDialog(val myContext: Activity) : BaseDialog(myContext) {

    private lateinit var mBinding: DialogMorePlayBinding

    override fun initAfterShow() {
        super.initAfterShow()
        // ADJUST_NOTHING keeps the soft keyboard from resizing or panning this dialog's window.
        this.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        initClick()
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun initClick() {
        mBinding.imgClose.setOnClickDelay {
            dismiss()
        }

        mBinding.rlNewer.setOnClickDelay {

        }

        mBinding.rlOlder.setOnClickDelay {
            // The unlock flag is checked on the freshly loaded user object, not on cached state.
            UserRefreshUtil.loadUserInfo(false) {
                if (it.unLockAdvance == 1) {// 自己解锁了游戏才能进入
                    // If flag is false, nothing happens and the dialog stays open.
                    RoomUtils.createCustomRoom(context, 0, 1, 5, 4) { flag, roomID, errCode ->
                        if (flag) {
                            // Navigation starts from the activity on top when the callback runs,
                            // not from myContext, and the room ID is passed as a string.
                            val activity = ActivityUtils.getTopActivity()
                            BaseActivity.pushPage(activity, GameActivity::class.java, roomID.toString())

                        }
                    }
                } else {
                    ToastUtils.show("请前往首页进行答题")
                }
            }
        }
    }

    override fun initLayout(): ViewBinding {
        mBinding = DialogMorePlayBinding.inflate(LayoutInflater.from(context))
        return mBinding
    }
}
