/*
 * Shows a non-cancellable dialog with a looping animation for the room in roomId, unless the
 * current user is an audience member. Its confirm button asks the server to cancel hosting for
 * that room and closes the dialog only when the request succeeds. The binding field is assigned in
 * initLayout and must be set before showDialog reads it.
 */
package com.belvetra.sfb.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.sfb.databinding.DialogHostingBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.PagUtil
import id.ServiceLocator

class HostingDialog(val myContext: Activity, val roomId: Int) : BaseDialog(myContext) {

    private val roomApi: ScriptRoomApi by lazy {
        ServiceLocator.getInstance().getService(ScriptRoomApi::class.java)
    }

    lateinit var binding: DialogHostingBinding
    override fun initLayout(): ViewBinding? {
        binding = DialogHostingBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    override fun showDialog() {
        super.showDialog()
        // Audience members still see the dialog, which is shown by the super call above. For them
        // it stays cancellable, shows no animation and has no confirm handler.
        if (GameData.isAudience) return
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        PagUtil.loadAnimation(context, "pag/pag_hosting.pag", binding.pag)
        PagUtil.playAnimation(binding.pag, -1)
        binding.ivSure.setOnClickDelay  {
            // Disabling the button blocks duplicate requests while one is pending. Both callbacks
            // re-enable it, so the user can retry after a failure.
            binding.ivSure.isEnabled = false
            // The request body carries only the room id, under the key room_id.
            val map = mutableMapOf<String, Any>("room_id" to roomId)
            ApiManager.request(call = roomApi.cancelHosting(map),
            requestStart = null,
            error = {
                binding.ivSure.isEnabled = true
            },
            success = {
                binding.ivSure.isEnabled = true
                dismiss()
            })
        }
    }
}
