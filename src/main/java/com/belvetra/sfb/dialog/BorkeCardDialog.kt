/*
 * Shows the cached logged-in user's bust count and lets them spend cards to lower it, using one
 * card, all held cards, or opening a purchase dialog when none are held. initAfterShow reads the
 * user model, sets button visibility and backgrounds, and wires the click handlers to PayHelper. A
 * successful purchase refreshes the user info and runs initAfterShow again to redraw. The caller's
 * callback runs only on success, with true for use-all and false for use-one.
 */
package com.belvetra.sfb.dialog

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.databinding.DialogBorkeCardBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.PayHelper
import com.belvetra.sfb.util.UserRefreshUtil

class BorkeCardDialog(context: Context, val callUserSuccess: (Boolean) -> Unit) :
    BaseDialog(context) {
    private lateinit var binding: DialogBorkeCardBinding

    override fun initLayout(): ViewBinding {
        binding = DialogBorkeCardBinding.inflate(layoutInflater)
        return binding
    }

    override fun initAfterShow() {
        super.initAfterShow()
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding.dialogTitleText.setText("减破产卡详情")
        binding.closeImage.setOnClickListener { dismiss() }
        // If the map has no user entry, only the title and close button are set up.
        val loginUser = getKeyFromMap<Any>("UserInfo") as LoginUserModel?
        loginUser?.let { user ->
            binding.borkeCountText.text = "${user.bustNumBer}次"
            // A card count of zero or less hides both use buttons and shows only the buy button;
            // any positive count does the reverse.
            if (user.reduce_bankruptcy_num <= 0) {
                binding.borkeSubOneText.setVisible(false)
                binding.borkeSubAllText.setVisible(false)
                binding.borkeGoToBuyText.setVisible(true)
            } else {
                binding.borkeSubOneText.setVisible(true)
                binding.borkeSubAllText.setVisible(true)
                binding.borkeGoToBuyText.setVisible(false)
            }
            // Backgrounds follow bustNumBer, not the card count, so a bust count of 0 gives the
            // inactive image, while the click listeners below are still attached.
            binding.borkeGoToBuyText.setBackgroundResource(if(user.bustNumBer==0)R.mipmap.icon_sure_not_active_btn else R.mipmap.icon_sure_btn_round)
            binding.borkeSubOneText.setBackgroundResource(if(user.bustNumBer==0)R.mipmap.icon_sure_not_active_btn else R.mipmap.icon_sure_btn_round)
            binding.borkeSubAllText.setBackgroundResource(if(user.bustNumBer==0)R.mipmap.icon_sure_not_active_btn else R.mipmap.icon_sure_btn_round)
            binding.borkeSubAllText.setOnClickDelay {
                // Passes the card count captured in user when the dialog was drawn, and the toast
                // reports that same number.
                PayHelper.useBorkeCard(user.reduce_bankruptcy_num){ isSucess->
                    if(isSucess){
                        ToastUtils.show("恭喜你，已成功减少${user.reduce_bankruptcy_num}次")
                        callUserSuccess.invoke(true)
                        dismiss()
                    }else{
                        dismiss()
                    }
                }
            }
            binding.borkeSubOneText.setOnClickDelay {
                PayHelper.useBorkeCard(1){ isSucess->
                    if(isSucess){
                        ToastUtils.show("恭喜你，已成功减少1次")
                        callUserSuccess.invoke(false)
                        dismiss()
                    }else{
                        dismiss()
                    }
                }
            }
            binding.borkeGoToBuyText.setOnClickDelay {
                // Only the buy button checks for a zero bust count before acting.
                if(user.bustNumBer==0){
                    ToastUtils.show("破产次数为0，不需要使用减破产卡")
                    return@setOnClickDelay
                }
                PayHelper.showItemsDialog(context,"borke_break_card"){isSuccess, item, saleInfo ->
                    if(isSuccess){
                        // Refresh the user info, then redraw this dialog with the new counts
                        UserRefreshUtil.loadUserInfo(true){
                           // Rerunning the setup reads the refreshed user entry and replaces the
                           // previous click listeners and texts.
                           initAfterShow()
                        }
                    }
                }
            }
            binding.borkeDesText.text = "减破产次数优先消耗减破产卡（剩余${user.reduce_bankruptcy_num}张）"

        }

    }
}
