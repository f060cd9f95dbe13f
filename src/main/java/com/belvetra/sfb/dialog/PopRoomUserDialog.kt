/*
 * Shows a cancellable popup with one user's profile, loaded by userId through UserApi. initLayout
 * must set binding before initAfterShow hides the root view and starts the load. The view is
 * revealed only after a non-null result has filled the avatar, counts, gender, credit grade and
 * the chat and follow buttons. The call callback fires on each successful load. callChatDissmiss
 * fires when the chat button opens a chat, and follow or unfollow dismisses the popup and posts a
 * friend_change event.
 */
package com.belvetra.sfb.dialog

import android.content.Context
import android.content.ClipboardManager

import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.checkIsMe
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.FriendChangeParam
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.api.service.UserApi
import com.belvetra.sfb.databinding.DialogPopRoomUserBinding
import com.belvetra.sfb.util.ImChatMiddleWare
import com.belvetra.sfb.util.UserRefreshUtil

import id.ServiceLocator

import util.DensityUtil

class PopRoomUserDialog(
    val userId: String,
    context: Context,
    val callChatDissmiss:()->Unit,
    val call:()->Unit,
): BaseDialog(context) {
    /**
     * Lateinit: reading it before initLayout runs throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogPopRoomUserBinding

    private val roomApi: ScriptRoomApi by lazy { ServiceLocator.getInstance().create(ScriptRoomApi::class.java) }

    private val userApi: UserApi by lazy { ServiceLocator.getInstance().create(UserApi::class.java) }

    override fun initBeforeShow() {
        super.initBeforeShow()
    }

    override fun initAfterShow() {
        super.initAfterShow()
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // Hidden so the empty layout is not seen while the request is in flight.
        binding.root.setVisible(false)
        loadUserData()
    }

    /**
     * 加载玩家信息
     */
    fun loadUserData(){
        // On failure the popup closes; on a null success nothing happens, so the root view stays
        // hidden.
        ApiManager.request<LoginUserModel>(
            null,
            request = userApi.getUserInfo(userId),
            fail = {
                dismiss()
            },
            success = {
                if(it !=null) {
                    // Runs before updateUi, so the caller is notified before the views are filled.
                    call()
                    updateUi(it)
                    binding.root.setVisible(true)
                }
            }
        )
    }

    private fun updateUi(mData:LoginUserModel){
        binding.imgRoomPopAvatar.load(mData.avatar, DensityUtil.dp2px(8.0f), w = DensityUtil.dp2px(60.0f), h = DensityUtil.dp2px(60.0f))
        binding.tvRoomPopName.text = mData.nickname
        binding.tvRoomPopPlaycount.text = mData.plays.toString()
        binding.tvRoomPopWinnercount.text = "${mData.champion}"
        // Only 1 selects the man icon; any other value, 0 included, shows the women icon.
        binding.imgRoomPopGender.setImageResource(if(mData.gender ==1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women)
        binding.tvRoomPopPoint.text = mData.bustNumBer.toString()
        binding.tvRoomPopPosition.setVisible(false)
        binding.tvRoomUserScore.text = mData.credit.toString()
        initCreditUiState(mData.credit_level)
        binding.tvRoomPopId.text = mData.userId.toString()
        // Copies the numeric id through the top activity's clipboard service and confirms with a
        // toast.
        binding.tvRoomPopId.setOnClickDelay {
            val clipboard =
                ActivityUtils.getTopActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setText("${mData.userId}")
            ToastUtils.show("成功复制")
        }
        // Only 0 shows the not-followed icon; every other value shows the followed icon.
        binding.imgRoomPopFollow.setImageResource(if(mData.following ==0) R.mipmap.icon_not_follow_pop else R.mipmap.icon_has_focus)
        // The else branch does not show the follow button again, so its visibility stays as the
        // layout sets it.
        if(checkIsMe(mData.userId)) {
            binding.imgRoomPopChat.setVisible(false)
            binding.imgRoomPopFollow.setVisible(false)
        }else{
            binding.imgRoomPopChat.setVisible(true)
        }
        binding.imgRoomPopChat.setOnClickDelay {
            // Checked again at click time so the chat dialog never opens for the current user.
            if(!checkIsMe(mData.userId)){
                ImChatMiddleWare.showChatDialog(context, mData)
                callChatDissmiss()
                dismiss()
            }
        }
        binding.imgRoomPopFollow.setOnClickDelay {
            // A value of 1 unfollows and any other value follows; each success dismisses, toasts
            // and posts the same FriendChangeParam(2,0).
            if (mData.following == 1) {
                UserRefreshUtil.unfollowUser(mData.userId){
                    dismiss()
                    ToastUtils.show("取消关注成功")
                    LiveDataBus.get("friend_change", FriendChangeParam::class.java).postValue(
                        FriendChangeParam(2,0))
                }
            } else {
                UserRefreshUtil.followUser(mData.userId){
                    dismiss()
                    ToastUtils.show("关注成功")
                    LiveDataBus.get("friend_change", FriendChangeParam::class.java).postValue(
                        FriendChangeParam(2,0))
                }
            }
        }
        // Tapping the container closes the popup.
        binding.container.setOnClickDelay { dismiss() }
    }

    override fun initLayout(): ViewBinding? {
        binding = DialogPopRoomUserBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * Maps levels 0 to 3 to a background and label, with 0 and 1 sharing the bad background; any
     * other level leaves both unchanged.
     */
    private fun initCreditUiState(creditLevel: Int) {
        when (creditLevel) {
            0 -> {
                binding.liXingyong.setBackgroundResource(R.drawable.xingyong_bad_shap)
                binding.tvRoomPopXingyong.text = "极差"
            }

            1 -> {
                binding.liXingyong.setBackgroundResource(R.drawable.xingyong_bad_shap)
                binding.tvRoomPopXingyong.text = "差"
            }

            2 -> {
                binding.liXingyong.setBackgroundResource(R.drawable.xingyong_normal_shap)
                binding.tvRoomPopXingyong.text = "良"
            }

            3 -> {
                binding.liXingyong.setBackgroundResource(R.drawable.xingyong_best_shap)
                binding.tvRoomPopXingyong.text = "优"
            }
        }
        // Runs for every level. It reapplies 13 dp horizontal and 7 dp vertical padding, because
        // setting a background drawable can replace the view's padding with the drawable's own.
        binding.liXingyong.setPadding(DensityUtil.dp2px(13.0f), DensityUtil.dp2px(7.0f), DensityUtil.dp2px(13.0f), DensityUtil.dp2px(7.0f))
    }
}
