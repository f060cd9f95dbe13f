/*
 * Shows a dialog where the user picks an avatar from a server-supplied list or uploads one through
 * the image picker. The current choice lives in nowUrl. The grid adapter reads nowUrl on every
 * bind to draw the highlight, and tapping a cell overwrites it. Confirming saves nowUrl through
 * UserRefreshUtil and hands it to call. An upload instead passes the string returned by
 * UserRefreshUtil.setAvator to call and closes the dialog.
 */
package com.belvetra.sfb.dialog

import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.qcloud.tim.uikit.im.util.imagePicker.ImagePickerUtil
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.sfb.R
import com.belvetra.sfb.api.service.UserApi
import com.belvetra.sfb.databinding.AvatarImageItemBinding
import com.belvetra.sfb.databinding.AvatarImgAddItemBinding
import com.belvetra.sfb.databinding.DialogAvatarChooseBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.UserRefreshUtil
import id.ServiceLocator
import util.DensityUtil

/**
 * nowUrl starts as the caller's current avatar and changes with each grid tap; call receives the
 * final avatar string.
 */
class AvatarChooseDialog(var nowUrl: String, context: Context, val call: (String) -> Unit) :
        BaseDialog(context) {

    lateinit var binding: DialogAvatarChooseBinding

    var loadingDialog = LoadingDialog(context, "修改中")

    /**
     * Lazy, so the service is only created when initAfterShow first issues the request.
     */
    val userApi by lazy { ServiceLocator.getInstance().create(UserApi::class.java) }
    private var listData = mutableListOf<String>()
    override fun initAfterShow() {
        super.initAfterShow()
        binding.commen.tvDialogTitle.text = "选择头像"
        binding.commen.imgDialogClose.setOnClickListener {
            dismiss()
        }
        // The error handler does nothing, so a failed request leaves the grid without an adapter,
        // while confirm still saves the initial nowUrl.
        ApiManager.request(null, userApi.defaultAvatar, error = { }, success = {
            if (it != null) {
                var adapter = ImageAdapter()
                listData = it.list.toMutableList()
                // The "add" marker is placed first so the upload tile is always the first cell;
                // for example, 7 returned URLs become 8 entries, filling two rows of four.
                listData.add(0, "add")
                adapter.setNewData(listData)
                binding.recyclerAvatarInfo.layoutManager = GridLayoutManager(this.context, 4)
                binding.recyclerAvatarInfo.adapter = adapter
            }
        })

        // Confirm saves nowUrl even when the user never changed it.
        binding.confirmButton.setOnClickDelay {
            UserRefreshUtil.updateUserInfo(avatar = nowUrl)
            call.invoke(nowUrl)
            dismiss()
        }
    }

    inner class ImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.avatar_image_item) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            val itemBinding = AvatarImageItemBinding.bind(helper.itemView)
            if (item != null) {
                itemBinding.apply {
                    // Cells are recycled, so an upload tile left by an earlier bind is removed
                    // first; without this a reused avatar cell would stay covered by it.
                    root.findViewWithTag<View>("add")?.let { root.removeView(it) }
                    if (item == "add") {
                        // the "add" entry shows a picker for a custom avatar
                        val bindingAdd = AvatarImgAddItemBinding.bind(
                                View.inflate(this@AvatarChooseDialog.context, R.layout.avatar_img_add_item, null))
                        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                        bindingAdd.root.layoutParams = params
                        bindingAdd.root.tag = "add"
                        root.addView(bindingAdd.root)
                        bindingAdd.root.setOnClickDelay {
                            // Asks the picker for at most one image.
                            ImagePickerUtil.choosePic(ActivityUtils.getTopActivity(), false, 1, false, false) { list ->
                                if (list.size > 0) {
                                    loadingDialog.show()
                                    // The loading dialog stays up until the upload callback runs,
                                    // which reports the new value and closes both dialogs.
                                    UserRefreshUtil.setAvator(this@AvatarChooseDialog.context, list[0]) {
                                        call.invoke(it)
                                        loadingDialog.dismiss()
                                        dismiss()
                                    }

                                }
                            }
                        }
                    } else {
                        // The highlight comes from comparing against nowUrl, and resource 0 clears
                        // a highlight left on a recycled cell.
                        if (nowUrl == item) {
                            root.setBackgroundResource(R.drawable.img_select_shap)
                        } else {
                            root.setBackgroundResource(0)
                        }
                        imgAvatar.load(item, DensityUtil.dp2px(8f))
                        imgAvatar.setOnClickDelay {
                            nowUrl = item
                            // A full refresh is needed so the previously highlighted cell is
                            // redrawn without its background.
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    override fun setWidthAndHeight(lp: WindowManager.LayoutParams) {
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun setWindowPadding(window: Window) {
        window.decorView.setPadding(0, DensityUtil.dp2px(18f), 0, DensityUtil.dp2px(17f))
    }

    /**
     * binding is assigned only here, so this must run before initAfterShow reads it, or the
     * lateinit access throws.
     */
    override fun initLayout(): ViewBinding? {
        binding = DialogAvatarChooseBinding.inflate(layoutInflater)
        return binding
    }
}
