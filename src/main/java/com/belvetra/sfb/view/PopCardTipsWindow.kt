/*
 * Shows a titled tip popup that closes itself five seconds after construction or when touched
 * outside. The init block inflates the layout through createPopupById, which assigns binding
 * before the title and text are set. showPopupWindow shows it only for room types 1, 2, 3 and 5,
 * and only when checkMeIsNewer returns true.
 */
package com.belvetra.sfb.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ViewBigVoiceBinding
import com.belvetra.sfb.util.RoomUtils
import com.belvetra.sfb.util.UserRefreshUtil
import razerdp.basepopup.BasePopupWindow
import util.DensityUtil

class PopCardTipsWindow(context: Context, title: String, text: CharSequence) : BasePopupWindow(context) {

    private lateinit var binding: ViewBigVoiceBinding
    init {
        val view: View = createPopupById(R.layout.view_big_voice)
        setContentView(view)
        setWidth(DensityUtil.dp2px(256f))
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.txvTitle.text = title
        binding.txvContent.text = text
        setOutSideTouchable(true)
        setOutSideDismiss(true)
        // The five-second timer starts at construction, not when the popup is shown.
        binding.txvContent.postDelayed({
            dismiss()
        },5000)
    }
    override fun createPopupById(layoutId: Int): View {
        val activity: Activity? = context
        val inflate: View = View.inflate(activity, layoutId, null)
        binding = ViewBigVoiceBinding.bind(inflate)
        return binding.root
    }

    override fun showPopupWindow() {
        RoomUtils.roomData?.let {
            // Missing room data also skips showing.
            if(it.info.roomType != 1 && it.info.roomType != 2 && it.info.roomType != 3 && it.info.roomType != 5) return
        } ?: return
        if(!UserRefreshUtil.checkMeIsNewer()) return
        super.showPopupWindow()
    }

}
