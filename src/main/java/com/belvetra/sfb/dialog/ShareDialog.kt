/*
 * Shows a bottom sheet of share targets for a room and, when one is tapped, passes a room link to
 * ShareUtil.share for the matching SHARE_MEDIA target. showDialog calls the base show first and
 * then wires the listeners in initRoomView, so the binding from initLayout must already exist.
 * Each target shows the caller's loadingDialog before sharing and leaves it to the share callback
 * to dismiss it. The sheet itself closes right away.
 */
package com.belvetra.sfb.dialog

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.umeng.socialize.bean.SHARE_MEDIA
import com.belvetra.lib.base.BaseSheetDialog
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.libthirdpartlogin.ShareUtil
import com.belvetra.sfb.databinding.DialogShareBinding

class ShareDialog(val myContext: Activity, val roomInfo: RoomDetailModel?, var loadingDialog: LoadingDialog) : BaseSheetDialog(myContext) {

    private lateinit var binding: DialogShareBinding

    override fun initLayout(): ViewBinding {
        binding = DialogShareBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    override fun showDialog() {
        super.showDialog()
        this.setCanceledOnTouchOutside(true)
        initRoomView()
    }

    fun initRoomView() {
        binding.main.setOnClickListener { dismiss() }

        binding.llPyq.setOnClickListener {
            // The share buttons need roomInfo to be non-null; later uses in this block rely on the
            // smart cast from this !!.
            val title = roomInfo!!.info.name
            // Only this link adds URL-encoded name and avatar parameters. The avatar comes from
            // the first posInfo seat whose user_id equals the owner id converted with toLong. If
            // no seat matches, the interpolation yields the text null, which is encoded as is.
            loadingDialog.show()
            // 朋友圈分享链接附带房主头像
            ShareUtil.share(myContext, SHARE_MEDIA.WEIXIN_CIRCLE, title, "享受资产博弈", "", ConfigInfo.sharePath + "/#/share/gameRoom?room_id=${roomInfo.info.id}" +
                    "&name=${Uri.encode(roomInfo.info.name)}&avatar=" +
                    "${Uri.encode("${roomInfo.posInfo.find { it.userInfo?.user_id == roomInfo.info.owner.toLong() }?.userInfo?.avatar}")}") { loadingDialog.dismiss() }
            // The sheet closes without waiting for the share result; only the loading dialog waits
            // for the callback.
            dismiss()
        }

        binding.llWx.setOnClickListener {
            val title = roomInfo!!.info.name
            loadingDialog.show()
            // Unlike the WEIXIN_CIRCLE target, this link carries only room_id.
            ShareUtil.share(myContext, SHARE_MEDIA.WEIXIN, title, "享受资产博弈", "", ConfigInfo.sharePath + "/#/share/gameRoom?room_id=${roomInfo.info.id}") { loadingDialog.dismiss() }
            dismiss()
        }

        binding.llKj.setOnClickListener {
            // QZONE and QQ are both gated on the QQ client check. When it fails, a toast appears
            // and neither the loading dialog nor the share starts.
            if (!ShareUtil.isQQClientAvailable(context)) {
                Toast.makeText(context, "应用未安装", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val title = roomInfo!!.info.name
            loadingDialog.show()
            ShareUtil.share(myContext, SHARE_MEDIA.QZONE, title, "享受资产博弈", "", ConfigInfo.sharePath + "/#/share/gameRoom?room_id=${roomInfo.info.id}") { loadingDialog.dismiss() }
            dismiss()
        }

        binding.llQq.setOnClickListener {
            if (!ShareUtil.isQQClientAvailable(context)) {
                Toast.makeText(context, "应用未安装", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (!ShareUtil.isQQClientAvailable(context)) {
                Toast.makeText(context, "应用未安装", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val title = roomInfo!!.info.name
            loadingDialog.show()
            ShareUtil.share(myContext, SHARE_MEDIA.QQ, title, "享受资产博弈", "", ConfigInfo.sharePath + "/#/share/gameRoom?room_id=${roomInfo.info.id}") { loadingDialog.dismiss() }
            dismiss()
        }
    }
}
