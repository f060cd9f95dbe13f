/*
 * Shows a profile-editing dialog where the logged-in user picks a gender and edits a nickname,
 * then reports the choice through the constructor callback. It does no saving itself: the callback
 * receives the new values plus three flags that say what changed. All wiring happens in
 * initAfterShow, which reads the user from the shared map and sets the button look from freeNaming
 * and renamingCardNum. When no free rename or card remains, the confirm button opens the name_card
 * purchase flow instead and then runs initAfterShow again.
 */
package com.belvetra.sfb.dialog

import android.content.Context
import android.text.TextUtils
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.api.service.UserApi
import com.belvetra.sfb.databinding.DialogGenderSelectBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.PayHelper
import com.belvetra.sfb.util.UserRefreshUtil
import id.ServiceLocator

/**
 * The callback gets the selected gender, the raw field text even if unchanged, then isNameChange,
 * isGenderChange and isBothChange, at most one of which is true.
 */
class GenderSelectDialog(
    context: Context,
    var call: (gender: Int, name: String, isNameChange: Boolean, isGenderChange: Boolean, isBothChange: Boolean) -> Unit
) : BaseDialog(context) {
    lateinit var binding: DialogGenderSelectBinding
    /**
     * Holds 1 for the man option and 2 for the woman option; initAfterShow replaces it with the
     * stored gender.
     */
    var selectGender = 1
    override fun initLayout(): ViewBinding {
        binding = DialogGenderSelectBinding.inflate(layoutInflater)
        return binding
    }

    private val userApi: UserApi by lazy {
        ServiceLocator.getInstance().create(UserApi::class.java)
    }

    /**
     * Hides the keyboard from the name field before the window goes, so binding must already be
     * inflated.
     */
    override fun dismiss() {
        SoftKeyBoardUtil.hideKeyBoard(binding.editNameChange)
        super.dismiss()
    }

    override fun setWidthAndHeight(lp: WindowManager.LayoutParams) {
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun initBeforeShow() {
        super.initBeforeShow()

    }

    override fun initAfterShow() {
        super.initAfterShow()
        window?.setSoftInputMode(39)
        binding.commen.tvDialogTitle.text = "编辑资料"
        binding.commen.imgDialogClose.setOnClickDelay {
            dismiss()
        }
        // With no stored user nothing below runs, so no listeners are set and the field stays
        // empty.
        val loginUser = getKeyFromMap<Any>("UserInfo") as LoginUserModel?
        if (loginUser != null) {

            binding.btnConfirm.setVisible(true)
            // freeNaming 0 shows the first-free image; other values keep the round confirm image
            // unless a card is held.
            binding.btnConfirm.setImageResource(
                if (loginUser.freeNaming == 0) R.mipmap.icon_first_free
                else
                    R.mipmap.icon_sure_btn_round
            )
            // The price arrives asynchronously and only the first sale entry is shown; a null or
            // empty result leaves the text unchanged.
            PayHelper.getItemInfo(context, "name_card") {
                it?.let {
                    if (!it.saleInfo.isNullOrEmpty()) {
                        binding.tvNameCardAmmount.setText(it.saleInfo[0].price.toString())
                    }
                }
            }
            binding.tvChangeNameCard.setVisible(loginUser.freeNaming == 1)
            // freeNaming 1 with cards above zero shows the use-card image; with zero cards the
            // diamond price row appears.
            if (loginUser.renamingCardNum > 0 && loginUser.freeNaming == 1) {
                binding.btnConfirm.setImageResource(R.mipmap.icon_use_name_card)
            } else if (loginUser.renamingCardNum == 0 && loginUser.freeNaming == 1) {
                binding.liDiamonView.setVisible(true)
            }
            binding.tvChangeNameCard.setText("修改性别和昵称优先消耗改名卡(剩余${loginUser.renamingCardNum}张)")
            binding.btnConfirm.setOnClickDelay {
                // With no cards and no free rename, the button buys a card instead of submitting
                // the edit.
                if (loginUser.renamingCardNum == 0 && loginUser.freeNaming == 1) {
                    PayHelper.showItemsDialog(context, "name_card") { success, item, saleInfo ->
                        if (success) {
                            UserRefreshUtil.loadUserInfo {
                                binding.liDiamonView.setVisible(false)
                                // Runs the whole setup again so the button and card count follow
                                // the refreshed user; this also resets the name field and gender
                                // selection.
                                initAfterShow()
                            }
                        }
                    }
                } else {
                    val str = binding.editNameChange.text.toString()
                    // Example: stored name "A", gender 1; typing "B" and choosing 2 gives flags
                    // false, false, true, while typing "B" with gender 1 gives true, false, false.
                    call.invoke(
                        selectGender, binding.editNameChange.text.toString(), !TextUtils.isEmpty(str) && str != loginUser.nickname && loginUser.gender == selectGender,
                        (TextUtils.isEmpty(str) || str == loginUser.nickname) && loginUser.gender != selectGender,
                        !(TextUtils.isEmpty(str) || str == loginUser.nickname) && !(loginUser.gender == selectGender)
                    )
                    dismiss()
                }
            }

            // Any stored gender other than 1 highlights the woman option.
            selectGender = loginUser.gender
            if (selectGender == 1) {
                binding.imgManSelect.setBackgroundResource(R.mipmap.img_man_select)
                binding.imgWomenSelect.setBackgroundResource(R.mipmap.img_woman_unselect)
                binding.txvMale.setTextColor(context.resources.getColor(R.color.text_6958ff))
                binding.txvFemale.setTextColor(context.resources.getColor(R.color.title_checked))
            } else {
                binding.imgManSelect.setBackgroundResource(R.mipmap.img_man_unselect)
                binding.imgWomenSelect.setBackgroundResource(R.mipmap.img_woman_select)
                binding.txvFemale.setTextColor(context.resources.getColor(R.color.text_ff6d7b))
                binding.txvMale.setTextColor(context.resources.getColor(R.color.title_checked))
            }

            binding.imgManSelect.setOnClickDelay {
                selectGender = 1
                binding.imgManSelect.setBackgroundResource(R.mipmap.img_man_select)
                binding.imgWomenSelect.setBackgroundResource(R.mipmap.img_woman_unselect)
                binding.txvMale.setTextColor(context.resources.getColor(R.color.text_6958ff))
                binding.txvFemale.setTextColor(context.resources.getColor(R.color.title_checked))
            }

            binding.imgWomenSelect.setOnClickDelay {
                selectGender = 2
                binding.imgManSelect.setBackgroundResource(R.mipmap.img_man_unselect)
                binding.imgWomenSelect.setBackgroundResource(R.mipmap.img_woman_select)
                binding.txvMale.setTextColor(context.resources.getColor(R.color.title_checked))
                binding.txvFemale.setTextColor(context.resources.getColor(R.color.text_ff6d7b))
            }
            // Filled last, so leaving the name untouched counts as no name change in the flags.
            binding.editNameChange.setText(loginUser.nickname)
        }
    }


}
