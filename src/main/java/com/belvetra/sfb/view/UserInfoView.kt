package com.belvetra.sfb.view

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.databinding.UserInfoViewBinding
import com.belvetra.sfb.dialog.AvatarChooseDialog
import com.belvetra.sfb.dialog.BorkeCardDialog
import com.belvetra.sfb.dialog.CreditScoreDialog
import com.belvetra.sfb.dialog.GenderSelectDialog
import com.belvetra.sfb.util.UserRefreshUtil
import util.DensityUtil

class UserInfoView(
    context: Context
) : FrameLayout(context) {

    internal val binding: UserInfoViewBinding =
        UserInfoViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Property initializers and init blocks run in declaration order, so binding must stay
     * declared above this block or initData would read it before it is inflated.
     */
    init {
        initData()
    }

    private fun initData() {
        // When no "UserInfo" entry exists, nothing is bound and no click listeners are attached;
        // the view keeps its layout defaults.
        val model: LoginUserModel? = getKeyFromMap<Any>("UserInfo") as LoginUserModel?
        model?.let { user ->
            updateStage(user.userClass, user.userStar)
            binding.tvCharm.text = user.charm.value.toString()
            binding.starView.updateStar(
                UserRefreshUtil.getUserClassEmu(user.userClass),
                user.userStar
            )
            binding.imgUserClass.setImageResource(
                UserRefreshUtil.getUserClassEmuIcon(user.userClass).starid
            )
            // 总经验值
            binding.pbIntegral.max = user.nextGradeIntgral
            // 当前经验值
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.pbIntegral.setProgress(user.integral, true)
            } else {
                binding.pbIntegral.progress = user.integral
            }
            binding.tvIntegral.text = user.integral.toString()
            // Shown after the current integral, e.g. "120" followed by "/300".
            binding.tvNextGrade.text = "/${user.nextGradeIntgral}"
            // Gender 1 shows the boy icon; every other value, including 0, shows the girl icon.
            binding.imgGender.setImageResource(if (user.gender == 1) R.mipmap.ic_message_boy else R.mipmap.ic_message_girl)
            binding.tvCredit.text = user.credit.toString()
            binding.tvNickname.text = user.nickname
            binding.tvChampion.text = user.champion.toString()
            binding.tvPlays.text = user.plays.toString()
            binding.tvBustNumber.text = user.bustNumBer.toString()
            binding.imgRoomPopAvatar.load(
                user.avatar, DensityUtil.dp2px(8f), false, false, true
            )
            binding.tvUserId.text = user.userId.toString()
            initCreditUiState(user.credit_level)
            binding.imgBorkeCard.setOnClickDelay {
                // After the card action, the user info is reloaded and only the bust count is
                // refreshed.
                BorkeCardDialog(context, onActionComplete = {
                    UserRefreshUtil.loadUserInfo(true) { userInfo ->
                        binding.tvBustNumber.text = userInfo.bustNumBer.toString()
                    }
                }).showDialog()
            }
            binding.liId.setOnClickDelay {
                val clipboard: ClipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the id captured when the view was built.
                clipboard.text = user.userId.toString()
                ToastUtils.show("成功复制")
            }
            binding.imgEdit.setOnClickDelay(
                buriedPoint = BuriedPointUtil.initClickActionNoUpdate(
                    context,
                    0L,
                    eventName = "点击",
                    reason = "编辑资料",
                    source = "性别或昵称"
                )
            ) {
                // Forces a fresh load before the dialog opens rather than relying on the model
                // read at construction.
                UserRefreshUtil.loadUserInfo(true) { user ->
                    GenderSelectDialog(
                        context,
                        complete = { gender, changeName, isChange, genderChange, bothChange ->
                            if (isChange) {
                                UserRefreshUtil.updateUserInfo(
                                    changeName,
                                    onActionSuccess = {
                                        binding.tvNickname.text = changeName
                                    })
                            }
                            if (genderChange) {
                                UserRefreshUtil.updateUserInfo(
                                    null,
                                    gender,
                                    onActionSuccess = {
                                        binding.imgGender.setImageResource(if (gender == 1) R.mipmap.ic_message_boy else R.mipmap.ic_message_girl)
                                    })
                            }
                            if (bothChange) {
                                UserRefreshUtil.updateUserInfo(
                                    changeName,
                                    gender,
                                    onActionSuccess = {
                                        binding.tvNickname.text = changeName
                                        binding.imgGender.setImageResource(if (gender == 1) R.mipmap.ic_message_boy else R.mipmap.ic_message_girl)
                                    })
                            }
                            if (!bothChange && !genderChange && !isChange) {
                                ToastUtils.show("新的昵称没有任何变化哦")
                            }
                        }).showDialog()
                }
            }
            binding.imgRoomPopAvatar.setOnClickDelay(
                buriedPoint = BuriedPointUtil.initClickActionNoUpdate(
                    context,
                    0L,
                    eventName = "点击",
                    reason = "编辑资料",
                    source = "头像"
                )
            ) {
                AvatarChooseDialog(user.avatar, context, {
                    binding.imgRoomPopAvatar.load(
                        it, DensityUtil.dp2px(8f), false, false, true
                    )
                }).showDialog()
            }
            binding.liXingyong.setOnClickDelay {
                CreditScoreDialog(context, complete = {
                }).showDialog()
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateStage(userClass: Int, userStar: Int) {
        // Any class outside 1 to 4, including 0 or negative values, is shown as the fifth stage.
        when (userClass) {
            1 -> {
                // For example, userStar 3 gives "一阶3星".
                binding.tvStage.text = "一阶$userStar" + "星"
                binding.pbIntegral.progressDrawable =
                    context.getDrawable(R.drawable.one_star_progress)
            }

            2 -> {
                binding.tvStage.text = "二阶$userStar" + "星"
                binding.pbIntegral.progressDrawable =
                    context.getDrawable(R.drawable.second_star_progress)
            }

            3 -> {
                binding.tvStage.text = "三阶$userStar" + "星"
                binding.pbIntegral.progressDrawable =
                    context.getDrawable(R.drawable.third_star_progress)
            }

            4 -> {
                binding.tvStage.text = "四阶$userStar" + "星"
                binding.pbIntegral.progressDrawable =
                    context.getDrawable(R.drawable.four_star_progress)
            }

            else -> {
                binding.tvStage.text = "五阶$userStar" + "星"
                binding.pbIntegral.progressDrawable =
                    context.getDrawable(R.drawable.five_star_progress)
            }
        }
    }

    private fun initCreditUiState(scoreLevel: Int) {
        // Levels outside 0 to 3 match no branch, so the background and label keep their layout
        // defaults. Levels 0 and 1 share the bad background and differ only in text.
        when (scoreLevel) {
            0 -> {
                binding.liXingyong.setBackgroundResource(R.mipmap.icon_room_user_socrebad)
                binding.tvCreditLevel.text = "极差"
            }

            1 -> {
                binding.liXingyong.setBackgroundResource(R.mipmap.icon_room_user_socrebad)
                binding.tvCreditLevel.text = "差"
            }

            2 -> {
                binding.liXingyong.setBackgroundResource(R.mipmap.icon_room_user_socrenormal)
                binding.tvCreditLevel.text = "良"
            }

            3 -> {
                binding.liXingyong.setBackgroundResource(R.mipmap.icon_room_user_socrebest)
                binding.tvCreditLevel.text = "优"
            }
        }
    }

}
