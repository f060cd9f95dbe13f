/*
 * Shows a dialog for sending a gift with a message. It fills in the gift's picture, name and
 * default message from mallItem, plus the given user name and avatar, and counts the characters
 * typed. On confirm it hands a message to callWords and then dismisses. initLayout must run before
 * initAfterShow, because every step there uses the lateinit binding that initLayout sets.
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
import com.belvetra.sfb.api.bean.BackUpInfo
import com.belvetra.sfb.databinding.DialogGiftWordBinding
import util.DensityUtil

class BackUpWordDialog(
    context: Context,
    var mallItem: BackUpInfo,
    var userName: String,
    var userAvator: String,
    var callWords: (word: String) -> Unit
) : BaseDialog(context) {

    /**
     * Set only by initLayout; reading it before then throws, because the property is lateinit.
     */
    private lateinit var binding: DialogGiftWordBinding

    private var maxCount = 20

    override fun initLayout(): ViewBinding? {
        binding = DialogGiftWordBinding.inflate(layoutInflater)
        return binding
    }

    override fun initAfterShow() {
        super.initAfterShow()
        binding.imgDialogClose.setOnClickDelay {
            dismiss()
        }
        binding.tvDialogTitle.text = "赠送礼物"
        // The default message appears only as a hint, so the field itself starts empty and the
        // confirm handler falls back to giftWord.
        binding.editGiftSend.hint = mallItem.giftWord + "（点击修改）"
        ImageLoader.getInstance().displayImage(mallItem.propPicUrl, binding.imgWordGiftIcon)
        binding.imgWordUserName.load(userAvator, DensityUtil.dp2px(6f))
        binding.tvWordGiftName.text = mallItem.propName
        binding.tvWordSendName.text = userName
        binding.editGiftSend.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            // Shows the current length: typing "hi" sets the counter to 2. No limit is enforced
            // here.
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    binding.tvWordInputCount.text = editable.length.toString()
                }
            }
        })
        binding.tvConfirmSend.setOnClickDelay {
            // If the field is blank, mallItem.giftWord is sent instead, which matches the hint.
            // The dialog closes on both branches.
            if(!TextUtils.isEmpty(binding.editGiftSend.text.toString())) {
                callWords(binding.editGiftSend.text.toString())
                dismiss()
            } else {
                callWords(mallItem.giftWord)
                dismiss()
            }

        }

    }

}
