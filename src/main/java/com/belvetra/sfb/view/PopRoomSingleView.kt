/*
 * Shows a fixed-height profile card for one user by adding itself straight into the window's
 * content view. Construction sets the size and requests the user's info at once. Only a non-null
 * response runs the call callback and then fills the card through updateUi, which passes rank and
 * credit visuals to updateStage and initCreditUiState. showThis and dismiss add and remove the
 * view and keep isShowIng in step. The follow button either follows the user or opens a chat, then
 * dismisses the card.
 */
package com.belvetra.sfb.view

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.checkIsMe
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.sfb.R
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.api.service.UserApi
import com.belvetra.sfb.databinding.PopRoomUserInfoBinding
import com.belvetra.sfb.dialog.ImageViewDialog
import com.belvetra.sfb.util.ImChatMiddleWare
import com.belvetra.sfb.util.UserRefreshUtil
import id.ServiceLocator
import util.DensityUtil
import java.util.regex.Pattern

/**
 * call runs once per successful load, before any field of the card is filled.
 */
class PopRoomSingleView(val userId: String, val window: Window, context: Context, val callChatDissmiss: () -> Unit,
                        val call : () -> Unit): FrameLayout(context) {
    private var binding: PopRoomUserInfoBinding = PopRoomUserInfoBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set true by showThis and false by dismiss. Callers can read it to avoid adding the view
     * again while it already has a parent, which ViewGroup.addView rejects.
     */
    var isShowIng = false

    /**
     * Created on first use, which is the loadUserData call made from init.
     */
    private val userApi by lazy { ServiceLocator.getInstance().create(UserApi::class.java) }
    private val roomApi by lazy { ServiceLocator.getInstance().create(ScriptRoomApi::class.java) }

    init {
        // The width wraps the content and the height is fixed at 225dp. Gravity centers the card
        // inside the content FrameLayout it is added to.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(225F)).apply {
            gravity = Gravity.CENTER
        }
        setBackgroundColor(Color.TRANSPARENT)
        // The request starts during construction, so the data can arrive before or after showThis
        // is called.
        loadUserData()
    }

    fun dismiss() {
        (window.decorView.findViewById<ViewGroup>(android.R.id.content)).removeView(this)
        isShowIng = false
    }

    private fun initCreditUiState(creditLevel: Int){
        // Values outside 0..3 match no branch and leave the previous background and label
        // unchanged. Levels 0 and 1 share one background and differ only in their label.
        when(creditLevel){
            0-> {
                binding.liXingyong.setBackgroundResource(R.mipmap.icon_room_user_socrebad)
                binding.tvRoomPopXingyong.text = "（极差）"
            }
            1-> {
                binding.liXingyong.setBackgroundResource(R.mipmap.icon_room_user_socrebad)
                binding.tvRoomPopXingyong.text = "（差）"
            }
            2-> {
                binding.liXingyong.setBackgroundResource(R.mipmap.icon_room_user_socrenormal)
                binding.tvRoomPopXingyong.text = "（良）"
            }
            3-> {
                binding.liXingyong.setBackgroundResource(R.mipmap.icon_room_user_socrebest)
                binding.tvRoomPopXingyong.text = "（优）"
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateStage(userClass: Int, userStar: Int){
        // Any class other than 1 to 4, including 0 or negatives, falls to the fifth-tier text and
        // drawable. The star count goes into the label unchanged; for example, class 2 with 3
        // stars gives the second-tier prefix followed by 3.
        when(userClass){
            1->{
                binding.tvRoomUserStage.text = "一阶$userStar"+"星"
                binding.progressRoomUserDuanwai.progressDrawable = context.getDrawable(R.drawable.one_star_progress)
            }
            2->{
                binding.tvRoomUserStage.text = "二阶$userStar"+"星"
                binding.progressRoomUserDuanwai.progressDrawable = context.getDrawable(R.drawable.second_star_progress)
            }
            3->{
                binding.tvRoomUserStage.text = "三阶$userStar"+"星"
                binding.progressRoomUserDuanwai.progressDrawable = context.getDrawable(R.drawable.third_star_progress)
            }
            4->{
                binding.tvRoomUserStage.text = "四阶$userStar"+"星"
                binding.progressRoomUserDuanwai.progressDrawable = context.getDrawable(R.drawable.four_star_progress)
            }
            else->{
                binding.tvRoomUserStage.text = "五阶$userStar"+"星"
                binding.progressRoomUserDuanwai.progressDrawable = context.getDrawable(R.drawable.five_star_progress)
            }
        }
    }

    /**
     * Fills every field from one model. The click listeners capture this model, so a reload
     * replaces them with listeners bound to the new data.
     */
    private fun updateUi(it: LoginUserModel){
        updateStage(it.userClass, it.userStar)
        binding.imgRoomPopAvatar.setOnClickDelay { _ ->
            ImageViewDialog(context, window, it.avatar).showDialog()
        }
        binding.tvRoomFollowers.text = "粉丝 ${it.followerNum}"
        binding.tvRoomUserLoveValue.text = "${it.charm.value}"
        binding.starView.updateStar(emu = UserRefreshUtil.getUserClassEmu(it.userClass),nowStarCount = it.userStar)
        binding.imgRoomPopDuanwei.setImageResource(UserRefreshUtil.getUserClassEmuIcon(it.userClass).starid)
        // max is set before progress so the integral is not clamped against the old maximum. For
        // example, integral 80 with nextGradeIntgral 100 fills the bar to 80 percent.
        binding.progressRoomUserDuanwai.max = it.nextGradeIntgral
        // The animated setProgress overload exists only from API 24, so older devices set the
        // value directly.
        if (Build.VERSION.SDK_INT >= 24) {
            binding.progressRoomUserDuanwai.setProgress(it.integral, true)
        } else {
            binding.progressRoomUserDuanwai.progress = it.integral
        }
        binding.tvRoomUserDuanweiValue.text = "${it.integral}"
        binding.tvRoomUserDuanweiMaxvalue.text = "/${it.nextGradeIntgral}"
        binding.imgRoomPopAvatar.load(
            it.avatar, DensityUtil.dp2px(8F), h = DensityUtil.dp2px(60F), w = DensityUtil.dp2px(60F),
        )
        binding.tvRoomPopName.text = it.nickname
        binding.tvRoomPopPlaycount.text = "${it.plays}"
        binding.tvRoomPopWinnercount.text = "${it.champion}"
        binding.imgRoomPopGender.setImageResource(if (it.gender == 1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women)
        binding.tvRoomPopPoint.text = "${it.bustNumBer}"
        binding.tvRoomPopPosition.setVisible(false)
        binding.tvRoomUserScore.text = "${it.credit}"
        initCreditUiState(it.credit_level)
        binding.tvRoomPopId.text = "${it.userId}"
        // Tapping the id copies it to the clipboard
        binding.tvRoomPopId.setOnClickDelay { _ ->
            val cm = ActivityUtils.getTopActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.text = "${it.userId}"
            ToastUtils.show("成功复制")
        }
        // A following value of 0 shows the follow label; any other value shows the chat label.
        binding.imgRoomPopFollow.text = if (it.following == 0) "关注" else "私聊"
        // For the signed-in user both buttons are hidden. Otherwise only the chat button is made
        // visible, and the follow button keeps its layout visibility.
        if (checkIsMe(it.userId)) {
            binding.imgRoomPopChat.setVisible(false)
            binding.imgRoomPopFollow.setVisible(false)
        } else {
            binding.imgRoomPopChat.setVisible(true)
        }
        binding.imgRoomPopFollow.setOnClickDelay { _ ->
            if (it.following == 1) {
                if (!checkIsMe(it.userId)) {
                    ImChatMiddleWare.showChatDialog(context, it)
                    dismiss()
                }
            } else {
                // Dismissal and the toast run inside the callback given to followUser, not right
                // after the tap.
                UserRefreshUtil.followUser(it.userId) {
                    dismiss()
                    ToastUtils.show("关注成功")
                }
            }
        }
    }

    /**
     * targetChildContent is compiled as a regular expression, so characters such as . or ( act as
     * pattern syntax. Only the first match gets the style, and with no match the text comes back
     * unstyled.
     */
    fun getBoldSpanString(content: String, targetChildContent: String): SpannableString {
        val spannableString = SpannableString(content)
        val colorSpan =
            TextAppearanceSpan(BaseApplication.application, R.style.text_black)
        val p = Pattern.compile(targetChildContent)
        val m = p.matcher(content)
        if (m.find()) {
            spannableString.setSpan(
                colorSpan,
                m.start(),
                m.end(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }
    fun loadUserData() {
       // The error handler is empty, so a failed request leaves the card at its layout defaults
       // and call is never invoked.
       ApiManager.request(null, userApi.getUserInfo(userId), onError = {}) {
            if (it != null){
                call()
                updateUi(it)
            }
       }
    }

    fun showThis() {
        (window.decorView.findViewById<ViewGroup>(android.R.id.content)).addView(this)
        isShowIng = true
    }
}
