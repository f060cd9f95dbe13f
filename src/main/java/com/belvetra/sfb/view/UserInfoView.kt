/*
 * Fills a user profile card from a LoginUserModel kept under "UserInfo" in a shared map, as soon
 * as the view is constructed. It sets the rank stage, experience bar, gender icon, credit badge,
 * stats and avatar. It then attaches delayed-click handlers that open dialogs for the card, gender
 * or nickname, avatar and credit score, or copy the user id. Each handler refreshes only the views
 * its change touches, once its callback reports success. If no model is stored, the layout stays
 * as inflated and no handlers are attached.
 */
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

    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * itself.
     */
    internal val binding: UserInfoViewBinding =
        UserInfoViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Property initializers and init blocks run in declaration order, so binding already exists
     * here; moving this block above binding would make initData touch an uninitialized field.
     */
    init {
        initData()
    }

    private fun initData() {
        // A missing entry gives null and skips the whole block, while a non-null value of another
        // type would throw ClassCastException at this cast.
        val model: LoginUserModel? = getKeyFromMap<Any>("UserInfo") as LoginUserModel?
        model?.let { user ->
            updateStage(user.userClass, user.userStar)
            // Stage text and bar drawable are chosen in updateStage; the rest is copied straight
            // from the model.
            binding.tvRoomUserLoveValue.text = user.charm.value.toString()
            binding.starView.updateStar(
                UserRefreshUtil.getUserClassEmu(user.userClass),
                user.userStar
            )
            binding.imgRoomPopDuanwei.setImageResource(
                UserRefreshUtil.getUserClassEmuIcon(user.userClass).starid
            )
            // 总经验值
            binding.progressRoomUserDuanwai.max = user.nextGradeIntgral
            // 当前经验值
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The animated setter exists only from API 24; older devices fall through to the
                // plain property setter. Example: integral 120 and nextGradeIntgral 300 draw the
                // bar 40% full.
                binding.progressRoomUserDuanwai.setProgress(user.integral, true)
            } else {
                binding.progressRoomUserDuanwai.progress = user.integral
            }
            binding.tvRoomUserDuanweiValue.text = user.integral.toString()
            // Together with the line above it, this shows "120" and "/300" for the example given
            // at the progress bar.
            binding.tvRoomUserDuanweiMaxvalue.text = "/${user.nextGradeIntgral}"
            // Only gender 1 shows the boy icon; 0 or any other value shows the girl icon. The same
            // rule is repeated in the edit callbacks below.
            binding.imgRoomPopGender.setImageResource(if (user.gender == 1) R.mipmap.ic_message_boy else R.mipmap.ic_message_girl)
            binding.tvRoomUserScore.text = user.credit.toString()
            binding.tvRoomPopName.text = user.nickname
            binding.tvDialogUserInfoTwinner.text = user.champion.toString()
            binding.tvDialogUserInfoTotoalcount.text = user.plays.toString()
            binding.tvDialogUserInfoTotoalponit.text = user.bustNumBer.toString()
            // The corner value is 8dp converted to pixels; the three flags are passed to load as
            // they stand.
            binding.imgRoomPopAvatar.load(
                user.avatar, DensityUtil.dp2px(8f), false, false, true
            )
            binding.tvRoomPopId.text = user.userId.toString()
            initCreditUiState(user.credit_level)
            binding.imgBorkeCard.setOnClickDelay {
                // After the card dialog reports success, user info is reloaded and only the
                // bust-count label is updated from the fresh result.
                BorkeCardDialog(context, callUserSuccess = {
                    UserRefreshUtil.loadUserInfo(true) { userInfo ->
                        binding.tvDialogUserInfoTotoalponit.text = userInfo.bustNumBer.toString()
                    }
                }).showDialog()
            }
            binding.liId.setOnClickDelay {
                val clipboard: ClipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the id from the model read at construction, not from a reloaded copy.
                clipboard.text = user.userId.toString()
                ToastUtils.show("成功复制")
            }
            binding.imgEdit.setOnClickDelay(
                event = BuriedPointUtil.initClickActionNoUpdate(
                    context,
                    0L,
                    eventName = "点击",
                    reason = "编辑资料",
                    source = "性别或昵称"
                )
            ) {
                // User info is reloaded before the dialog opens; this lambda's user shadows the
                // one captured at construction.
                UserRefreshUtil.loadUserInfo(true) { user ->
                    GenderSelectDialog(
                        context,
                        call = { gender, changeName, isChange, genderChange, bothChange ->
                            if (isChange) {
                                UserRefreshUtil.updateUserInfo(
                                    changeName,
                                    callSccess = {
                                        binding.tvRoomPopName.text = changeName
                                    })
                            }
                            if (genderChange) {
                                // Passes null for the name together with the new gender.
                                UserRefreshUtil.updateUserInfo(
                                    null,
                                    gender,
                                    callSccess = {
                                        binding.imgRoomPopGender.setImageResource(if (gender == 1) R.mipmap.ic_message_boy else R.mipmap.ic_message_girl)
                                    })
                            }
                            if (bothChange) {
                                UserRefreshUtil.updateUserInfo(
                                    changeName,
                                    gender,
                                    callSccess = {
                                        binding.tvRoomPopName.text = changeName
                                        binding.imgRoomPopGender.setImageResource(if (gender == 1) R.mipmap.ic_message_boy else R.mipmap.ic_message_girl)
                                    })
                            }
                            if (!bothChange && !genderChange && !isChange) {
                                // The toast appears only when none of the three flags is set.
                                ToastUtils.show("新的昵称没有任何变化哦")
                            }
                        }).showDialog()
                }
            }
            binding.imgRoomPopAvatar.setOnClickDelay(
                event = BuriedPointUtil.initClickActionNoUpdate(
                    context,
                    0L,
                    eventName = "点击",
                    reason = "编辑资料",
                    source = "头像"
                )
            ) {
                // Hands the avatar value read at construction to the dialog; after a change that
                // value is not updated, so a later open still receives the old one.
                AvatarChooseDialog(user.avatar, context, {
                    // The newly chosen avatar is reloaded with the same corner value and flags as
                    // the initial load.
                    binding.imgRoomPopAvatar.load(
                        it, DensityUtil.dp2px(8f), false, false, true
                    )
                }).showDialog()
            }
            binding.liXingyong.setOnClickDelay {
                // The callback is empty, so the credit badge is not refreshed after this dialog
                // closes.
                CreditScoreDialog(context, call = {
                }).showDialog()
            }
        }
    }

    /**
     * The suppression covers the Context.getDrawable calls below.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateStage(userClass: Int, userStar: Int) {
        // Classes 1 to 4 each get their own text and drawable, and any other value, 0 or 6
        // included, falls to the fifth-stage branch. Example: userClass 2 with userStar 3 shows
        // "二阶3星" with second_star_progress.
        when (userClass) {
            1 -> {
                binding.tvRoomUserStage.text = "一阶$userStar" + "星"
                binding.progressRoomUserDuanwai.progressDrawable =
                    context.getDrawable(R.drawable.one_star_progress)
            }

            2 -> {
                binding.tvRoomUserStage.text = "二阶$userStar" + "星"
                binding.progressRoomUserDuanwai.progressDrawable =
                    context.getDrawable(R.drawable.second_star_progress)
            }

            3 -> {
                binding.tvRoomUserStage.text = "三阶$userStar" + "星"
                binding.progressRoomUserDuanwai.progressDrawable =
                    context.getDrawable(R.drawable.third_star_progress)
            }

            4 -> {
                binding.tvRoomUserStage.text = "四阶$userStar" + "星"
                binding.progressRoomUserDuanwai.progressDrawable =
                    context.getDrawable(R.drawable.four_star_progress)
            }

            else -> {
                binding.tvRoomUserStage.text = "五阶$userStar" + "星"
                binding.progressRoomUserDuanwai.progressDrawable =
                    context.getDrawable(R.drawable.five_star_progress)
            }
        }
    }

    private fun initCreditUiState(scoreLevel: Int) {
        // Levels 0 and 1 share the bad background and differ only in text. Values outside 0 to 3
        // leave both the background and the text as the layout set them.
        when (scoreLevel) {
            0 -> {
                binding.liXingyong.setBackgroundResource(R.mipmap.icon_room_user_socrebad)
                binding.tvRoomPopXingyong.text = "极差"
            }

            1 -> {
                binding.liXingyong.setBackgroundResource(R.mipmap.icon_room_user_socrebad)
                binding.tvRoomPopXingyong.text = "差"
            }

            2 -> {
                binding.liXingyong.setBackgroundResource(R.mipmap.icon_room_user_socrenormal)
                binding.tvRoomPopXingyong.text = "良"
            }

            3 -> {
                binding.liXingyong.setBackgroundResource(R.mipmap.icon_room_user_socrebest)
                binding.tvRoomPopXingyong.text = "优"
            }
        }
    }

}
