/*
 * Shows a room menu popup with report, setting, rule and disband entries. Each click passes the
 * clicked view's id to callClick and then dismisses the popup. Whether the disband entry is shown
 * is decided once, at construction, from GameData.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.PopRoomMenuBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import razerdp.basepopup.BasePopupWindow

class PopRoomMenu(context: Context, val callClick: (Int) -> Unit) : BasePopupWindow(context) {

    private lateinit var binding: PopRoomMenuBinding

    init {
        // createPopupById assigns binding, so it must run before initClicks reads it.
        setContentView(createPopupById(R.layout.pop_room_menu))
        initClicks()
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT) //设置内容区域宽度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT) //设置内容区域高度
        setBackgroundColor(Color.TRANSPARENT)
    }

    private fun initClicks() {
        // Disband is visible only if the user is not an audience member, the step is not
        // GAME_WAIT_START and the game has not failed. This is not rechecked while the popup is
        // open.
        binding.liRoomDisband.setVisible(!GameData.isAudience() && (GameData.mDataGameStep != GameStep.GAME_WAIT_START) && !GameData.isGameFail())
        binding.liRoomReport.setOnClickDelay {
            // The caller identifies which entry was tapped by its view id.
            callClick(it.id)
            dismiss()
        }
        binding.liRoomSetting.setOnClickDelay {
            callClick(it.id)
            dismiss()
        }
        binding.liRoomRule.setOnClickDelay {
            callClick(it.id)
            dismiss()
        }
        binding.liRoomDisband.setOnClickDelay {
            callClick(it.id)
            dismiss()
        }
    }

    override fun createPopupById(resId: Int): View {
        binding = PopRoomMenuBinding.bind(View.inflate(context, resId, null))
        return binding.root
    }

}
