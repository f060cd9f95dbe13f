/*
 * Shows a dialog for sending a gift with a message: it fills in the gift's picture and name and
 * the recipient's avatar and name, then passes the chosen message to callWords and closes.
 * initAfterShow reads binding, which only initLayout assigns, so initLayout must run first. If the
 * field is left empty, the item's default giftWord is sent instead.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.viewbinding.ViewBinding
import com.nostra13.universalimageloader.core.ImageLoader
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.sfb.api.bean.MallItem
import com.belvetra.sfb.databinding.DialogGiftWordBinding
import util.DensityUtil

class GiftWordDialog(
    context: Context,
    var mallItem: MallItem,
    var userName:String,
    var userAvator:String,
    var callWords: (String) -> Unit
) : BaseDialog(context) {
    private lateinit var binding: DialogGiftWordBinding
    private var maxCount = 20


    override fun initAfterShow() {
        super.initAfterShow()
        binding.imgDialogClose.setOnClickDelay {
            dismiss()
        }
        binding.tvDialogTitle.text = "赠送礼物"
        // The hint shows the default message, so an untouched field still shows what will be sent.
        binding.editGiftSend.hint = mallItem.giftWord + "（点击修改）"
        ImageLoader.getInstance().displayImage(mallItem.picUrl, binding.imgWordGiftIcon)
        binding.imgWordUserName.load(userAvator, DensityUtil.dpToPx(6f))
        binding.tvWordGiftName.text =mallItem.goodsName
        binding.tvWordSendName.text =userName

        binding.editGiftSend.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if(s != null) {
                    // The counter shows the field's current length after each edit; typing five
                    // characters shows 5.
                    binding.tvWordInputCount.text = s.length.toString()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.tvConfirmSend.setOnClickDelay {

                // The hint does not count as text, so an empty field falls back to giftWord.
                // Whitespace-only input is not empty and is sent as typed.
                if (!TextUtils.isEmpty(binding.editGiftSend.text.toString())) {
                    callWords( binding.editGiftSend.text.toString())
                    dismiss()
                } else {
                    callWords(mallItem.giftWord)
                    dismiss()
                }

        }

    }

    override fun initLayout(): ViewBinding? {
        binding = DialogGiftWordBinding.inflate(layoutInflater)
        return binding
    }
}
