/*
 * Shows a fixed-size profile dialog filled from the user model cached under the "UserInfo" key,
 * and wires each profile row to a follow-up dialog or action. Data flows one way into the views
 * when the dialog is shown; edits made in child dialogs come back through their callbacks, which
 * update the matching view and, for nickname and invite code, send the change through
 * UserRefreshUtil. The binding must be created in initLayout before initAfterShow touches any
 * view.
 */
package com.belvetra.sfb.dialog

import android.content.ClipboardManager
import android.content.Context
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.lib.tools.OtherUtil
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.databinding.DialogEditUserBinding
import com.belvetra.sfb.util.DialogListUtil
import com.belvetra.sfb.util.UserRefreshUtil
import util.DensityUtil

class EditUserInfoDialog(context: Context) : BaseDialog(context) {
    /**
     * Assigned only in initLayout; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: DialogEditUserBinding
    override fun initLayout(): ViewBinding {
        binding = DialogEditUserBinding.inflate(layoutInflater)
        return binding
    }

    override fun setWidthAndHeight(lp: WindowManager.LayoutParams) {
        // Fixed 518 by 296 dp size, converted to pixels, independent of screen size.
        lp.width = DensityUtil.dpToPx(518f)
        lp.height = DensityUtil.dpToPx(296f)
    }

    override fun setWindowPadding(window: Window) {
        // All four paddings are zero, so the content reaches the window edges.
        window.decorView.setPadding(OtherUtil.dip2px(context, 0f), DensityUtil.dpToPx(0f), OtherUtil.dip2px(context, 0f), DensityUtil.dpToPx(0f))
    }


    override fun initAfterShow() {
        super.initAfterShow()
        // Registers this dialog with DialogListUtil each time it is shown.
        DialogListUtil.add(this)
        //初始化信息
        val mUserInfo = getKeyFromMap<LoginUserModel>("UserInfo")
        // Without a cached model, none of the profile fields or row actions are set up; only the
        // close and logout buttons below get handlers.
        mUserInfo?.let { model ->
            binding.commen.tvDialogTitle.text = "个人资料"
            binding.tvDialogUserInfoScore.text = model.credit.toString()
            binding.tvDialogNickname.text = model.nickname
            // Only 1 maps to "男"; every other value, including 0, shows "女".
            binding.tvDialogGender.text = if (model.gender == 1) "男" else "女"
            binding.tvDialogUserInfoTwinner.text = model.champion.toString()
            binding.tvDialogUserInfoTotoalcount.text = model.plays.toString()
            binding.tvDialogUserInfoTotoalponit.text= model.bustNumBer.toString()
            binding.imgDialogAvator.load(model.avatar, DensityUtil.dpToPx(8f))
            binding.tvDialogUserInfoId.text = model.userId.toString()
            // Chooses the credit icon from credit_level, not from the credit number shown above.
            initSocre(model.credit_level)
            binding.liId.setOnClickDelay {
                val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.text = model.userId.toString()
                ToastUtils.show("成功复制")
            }

            // The nickname editor reads the current name from UserUtil.mUserInfo, not from the
            // model, and the !! throws if that is null; on completion the new name is shown at
            // once and then sent out.
            binding.liNickname.setOnClickDelay(BuriedPointUtil.initClickActionNoUpdate(context, 0L, "点击", "编辑资料", eventModuleTitle = "昵称")){
                context.let {
                    CommenEditDialog(it,"请输入您的昵称",UserUtil.mUserInfo!!.nickname,1,10){ nickName->
                        binding.tvDialogNickname.text = nickName
                        UserRefreshUtil.updateUserInfo(nickName)
                    }.showDialog()
                }
            }
            binding.liGender.setOnClickDelay(BuriedPointUtil.initClickActionNoUpdate(context, 0L, "点击", "编辑资料", eventModuleTitle = "性别")){
            }

            binding.cardTestPoint.setOnClickDelay {

                CreditScoreDialog(context,{})
                    .apply {
                        showDialog()
                    }
            }

            binding.liAbout.setOnClickDelay {
                PlayrecordDialog(context,{})
                    .apply {
                        showDialog()
                    }
            }


            binding.liAvator.setOnClickDelay(BuriedPointUtil.initClickActionNoUpdate(context, 0L, "点击", "编辑资料", eventModuleTitle = "头像")){
                // The chooser gets the current avatar; its callback only reloads the image in this
                // dialog.
                AvatarChooseDialog(model.avatar,context,{
                    binding.imgDialogAvator.load(it, DensityUtil.dpToPx(8f))
                }).apply {
                    showDialog()
                }
            }



            binding.tvUserDelete.setOnClickDelay {
                val mTipsdialog = TipsDialog(context, "提示", "您正在操作注销账号功能,账号注销您将:\n删除账号。\n清除此账号相关的对局数据。"){
                    // Deletion runs only from the tips dialog's callback, not on the first tap.
                    UserRefreshUtil.deleteUser(context)
                }
                mTipsdialog.showDialog()
                mTipsdialog.showCloseX()
                mTipsdialog.setGrivatyNotCenter(true)
            }

            // Reads the cache again with a default model, so this value is never null even if the
            // entry disappears.
            val mUserInfo = getKeyFromMap("UserInfo", LoginUserModel())!!
            // an invite code was already entered, so the entry is hidden
            if(!mUserInfo.inviteCode.isNullOrEmpty()){
                binding.cardInvite.setVisible(false)
            }

            binding.cardInvite.setOnClickDelay {
                // Re-read at click time so a code entered after the dialog opened is still caught.
                val mUserInfo = getKeyFromMap("UserInfo", LoginUserModel())!!
                if(!mUserInfo.inviteCode.isNullOrEmpty()) {
                    ToastUtils.show("你已输入邀请码")
                }else{
                    // Hosted on the top activity rather than this dialog's context.
                    val setNumBerDialog = SetNumBerDialog(ActivityUtils.getTopActivity(),"输入邀请码",4)
                    setNumBerDialog.setCompleteCall { inviteCode ->
                        UserRefreshUtil.updateUserInfo(inviteCode = inviteCode){
                            binding.cardInvite.setVisible(false)
                            setNumBerDialog.dismiss()
                        }
                    }
                    setNumBerDialog.showDialog()
                }
            }

        }


        binding.commen.imgDialogClose.setOnClickDelay {
            dismiss()
        }

        binding.btnLogout.setOnClickDelay {
            // The logout dialog's callback also closes this dialog.
            LoginOutDialog(context,{
                dismiss()
            }).showDialog()
        }
    }

    /**
     * Levels 0 and 1 share the bad icon, 2 uses normal, 3 uses the full icon; any other value
     * leaves the current image unchanged.
     */
    private fun initSocre(score:Int){
        when(score){
            0->{
                binding.imgSocre.setImageResource(R.mipmap.icon_socre_bad)
            }
            1->{
                binding.imgSocre.setImageResource(R.mipmap.icon_socre_bad)
            }
            2->{
                binding.imgSocre.setImageResource(R.mipmap.icon_socre_normal)
            }
            3->{
                binding.imgSocre.setImageResource(R.mipmap.icon_score)
            }
        }
    }
}
