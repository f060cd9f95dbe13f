/*
 * Builds a settings dialog that shows either a volume panel alone or two tabs switching between
 * room settings and volume. initLayout inflates the view binding and stores it, and initAfterShow
 * reads it, so initLayout must run first. initAfterShow creates both panels once, then decides
 * from the room owner, room type, open type and game step whether the tab headers appear.
 */
package com.belvetra.sfb.dialog

import android.content.Context
import android.os.Handler
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.checkIsMe
import com.belvetra.lib.setInVisible
import com.belvetra.sfb.databinding.DialogRoomSettingBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.view.RoomSettingView
import com.belvetra.sfb.view.VoiceControllerView

class RoomSettingDialog(
    val myContext: Context,
    val mode: Int,
    val lifecycleScope: LifecycleCoroutineScope?,
    val roomData: RoomDetailModel? = null,
    private val createResult: CreateRoomDialog.OnCreateResultListener?
) : BaseDialog(myContext) {
    /**
     * Assigned only in initLayout; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: DialogRoomSettingBinding

    override fun initAfterShow() {
        super.initAfterShow()
        // Keeps the window from resizing or panning when the keyboard opens.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        binding.commen.imgDialogClose.setOnClickDelay {
            // Detaches the hosted panel from the content frame before closing.
            binding.content.removeAllViews()
            dismiss()
        }

        val volume = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        // Created once per show and swapped in and out by the tabs, not rebuilt on each switch.
        val volumeView = VoiceControllerView(context)
        volumeView.layoutParams = volume

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        ).apply {
            marginEnd = 0
            marginStart = 0
            bottomMargin = 0
            topMargin = 0
        }
        // The trailing lambda closes this dialog whenever RoomSettingView invokes it.
        val setting = RoomSettingView(myContext, mode, lifecycleScope, roomData, createResult) {
            dismiss()
        }
        setting.layoutParams = params

        // A missing room, info or owner falls back to 0.
        val owner = roomData?.info?.owner?.toLong() ?: 0L
        // Volume-only if any of these holds: the viewer is not the owner, roomType is 1, openType
        // is 1, or the game is not waiting to start. For example, an owner with roomType 0,
        // openType 0 and GAME_WAIT_START gets both tabs.
        if (checkIsMe(owner.toLong()).not() || roomData?.info?.roomType == 1 || roomData?.info?.openType == 1 || GameData.mDataGameStep != GameStep.GAME_WAIT_START) {
            // Hides both tab headers, leaving only the volume panel.
            binding.faHelp2.setInVisible(false)
            binding.faHelp1.setInVisible(false)
            binding.content.addView(volumeView)
            binding.commen.tvDialogTitle.text = "音量设置"
        } else {
            //房间设置
            binding.help1.setOnClickDelay {
                binding.help1.isSelected = true
                binding.help2.isSelected = false
                // addView throws if the view already has a parent, so the frame is cleared first;
                // this also lets a tab be clicked again safely.
                binding.content.removeAllViews()
                binding.content.addView(setting)

                binding.commen.tvDialogTitle.text = "房间设置"
            }

            //音量设置
            binding.help2.setOnClickDelay {
                binding.help1.isSelected = false
                binding.help2.isSelected = true
                binding.content.removeAllViews()
                binding.content.addView(volumeView)

                binding.commen.tvDialogTitle.text = "音量设置"
            }
            // Opens the room-setting tab after 50 ms by running the same click listener.
            Handler().postDelayed({ binding.help1.performClick() }, 50)
        }


    }

    /**
     * Inflates the layout and stores the binding that initAfterShow uses.
     */
    override fun initLayout() = DialogRoomSettingBinding.inflate(layoutInflater).also {
        binding = it
    }

    override fun setWidthAndHeight(lp: WindowManager.LayoutParams) {
        // Full-width window whose height follows its content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    }
}
