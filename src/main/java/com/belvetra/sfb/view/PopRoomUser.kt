/*
 * Shows a profile card for one room user and offers actions on that user: send a gift, kick, mute
 * or unmute their mic, follow or chat, and a menu for block, report and unfollow. The init block
 * inflates and binds the layout, keeps the content hidden, sizes the card and starts loadUserData.
 * When the user info request succeeds, updateUi fills every view and wires the clicks, and the
 * content is then revealed. The mic and kick actions read and change the shared GameData state
 * (the muted-user list and the current game step). Outcomes go back to the caller as ClickType
 * strings through callClick, and every dismiss also finishes ActivityDialogUtils.nowActivity.
 */
package com.belvetra.sfb.view

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.base.ImmersiveModeHelper
import com.belvetra.lib.checkIsMe
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.setInVisible
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.lib.tools.LiveDataBusKey
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.FlutterCustomActivity
import com.belvetra.sfb.activity.game.GameActivity
import com.belvetra.sfb.activity.invitation.InvitationActivity
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.api.service.UserApi
import com.belvetra.sfb.databinding.PopRoomUserInfoBinding
import com.belvetra.sfb.dialog.ImageViewDialog
import com.belvetra.sfb.dialog.TipsDialog
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.ActivityCallBackUtils
import com.belvetra.sfb.util.ActivityDialogUtils
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.ImChatMiddleWare
import com.belvetra.sfb.util.MicUtil
import com.belvetra.sfb.util.PagUtil
import com.belvetra.sfb.util.RoomUtils
import com.belvetra.sfb.util.UserRefreshUtil
import id.ServiceLocator
import java.util.regex.Pattern
import util.DensityUtil
import razerdp.basepopup.BasePopupWindow

/**
 * onwerId is compared with the current user to decide whether the kick button shows. position is
 * zero-based and shown one-based in the position label. gameMode gates the mic button and the kick
 * wiring. showChatNow forces the chat button visible for a followed user. friendStatue is passed
 * on to the chat dialog.
 */
class PopRoomUser(
    var onwerId: Long,
    var roomId: Int,
    var userId: String,
    var position: Int,
    val gameMode: Boolean = true,
    context: Context,
    var showChatNow: Boolean = false,
    var friendStatue: Int = 0,
    var isBackGroundBlack: Boolean = false,
    var callClick: ((String) -> Unit)? = null
) : BasePopupWindow(context) {

    /**
     * These strings are passed to callClick; the chat and follow paths pass the literals "chat"
     * and "follow", which equal CHAT and FOLLOW here.
     */
    object ClickType {
        const val UN_FOLLOW = "unfollow"
        const val FOLLOW = "follow"
        const val BLACK = "black"
        const val REPORT = "report"
        const val CHAT = "chat"
    }

    /**
     * Assigned inside createPopupById, which setContentView's argument calls in init; any use of
     * binding before that throws because it is lateinit.
     */
    lateinit var binding: PopRoomUserInfoBinding

    /**
     * Created on first use, which is the request in loadUserData.
     */
    private val userApi by lazy {
        ServiceLocator.getInstance().create(UserApi::class.java)
    }
    /**
     * Used only by the kick request.
     */
    private val roomApi by lazy {
        ServiceLocator.getInstance().create(ScriptRoomApi::class.java)
    }

    init {
        setPriority(BasePopupWindow.Priority.LOW)

        // The top activity can be null or finishing while the card is built, so immersive mode is
        // applied only to a live window.
        if (ActivityUtils.getTopActivity() != null && !ActivityUtils.getTopActivity().isFinishing) {
            ImmersiveModeHelper.applyImmersiveWindow(ActivityUtils.getTopActivity().window)
        }

        // This must run before anything touches binding, because createPopupById is what assigns
        // it.
        setContentView(createPopupById(R.layout.pop_room_user_info))

        // The content stays hidden with the loading indicator showing until loadUserData gets data
        // and reveals it.
        binding.rootFrame.setInVisible(false)
        setWidth(DensityUtil.dp2px(240f))
        // The card is 312 dp tall for the current user and 340 dp for anyone else; userId must be
        // a numeric string, or toLong throws here.
        setHeight(if (checkIsMe(userId.toLong())) DensityUtil.dp2px(312f) else DensityUtil.dp2px(340f))
        // Unless isBackGroundBlack is set, the popup's dimmed backdrop is replaced by a fully
        // transparent colour.
        if (!isBackGroundBlack) {
            setBackgroundColor(0)
        }

        // The request starts as soon as the popup is constructed, before it is shown.
        loadUserData()
    }

    /**
     * Inflating and binding in one step lets the popup library receive the view while binding
     * points at the same hierarchy.
     */
    override fun createPopupById(layoutId: Int): View {
        val view = View.inflate(context, layoutId, null)
        binding = PopRoomUserInfoBinding.bind(view)
        return view
    }


    /**
     * Pattern.quote makes the target match literally, so regex characters in a nickname are
     * harmless. Only the first match gets the text_black style, and with no match the plain text
     * comes back. For example, content "确定要将用户 Tom 踢出房间吗?" with target "Tom" styles characters 7
     * to 10.
     */
    fun getBoldSpanString(content: String, targetChildContent: String): SpannableString {
        val spanString = SpannableString(content)
        val pattern = Pattern.compile(Pattern.quote(targetChildContent))
        val matcher = pattern.matcher(content)
        val woMan = TextAppearanceSpan(BaseApplication.application, R.style.text_black)
        if (matcher.find()) {
            spanString.setSpan(woMan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spanString
    }


    /**
     * Every path that closes the card (failed load, block, unfollow, kick, mic toggle, chat,
     * follow) also finishes ActivityDialogUtils.nowActivity when it is set.
     */
    override fun dismiss() {
        super.dismiss()
        ActivityDialogUtils.nowActivity?.finish()
    }

    private fun updateUi(model: LoginUserModel) {

        // updateStage swaps the progress drawable before max and progress are applied below.
        updateStage(model.userClass, model.userStar)
        val emus = UserRefreshUtil.getUserClassEmu(model.userClass)
        binding.starView.updateStar(emus, model.userStar)
        binding.imgRoomPopDuanwei.setImageResource(UserRefreshUtil.getUserClassEmuIcon(model.userClass).starid)
        // max is set before progress, so the progress value is not clamped against an older,
        // smaller max.
        binding.progressRoomUserDuanwai.max = model.nextGradeIntgral


        // The own card shows faMeGift and hides tvRoomPopGift, while other users' cards show the
        // reverse.
        binding.faMeGift.setVisible(checkIsMe(model.userId))
        binding.faMeGift.setOnClickDelay(click = {
            val popWindow = PopChatGiftListWindow(context, model) {
            }
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                // On Android M and lower the gift list is centred on the top activity's decor
                // view. Newer versions drop it down from the tapped view, shifted 235 dp left.
                popWindow.showAtLocation(ActivityUtils.getTopActivity().window.decorView, Gravity.CENTER, 0, 0)
            } else {
                popWindow.showAsDropDown(it, -DensityUtil.dp2px(235f), 0)
            }
            LiveDataBus.with(LiveDataBusKey.POP_WINDWO_SHOWING, Boolean::class.java).postValue(true)

        })



        // The animated setProgress(int, boolean) overload exists only from API 24 (N).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressRoomUserDuanwai.setProgress(model.integral, true)
        } else binding.progressRoomUserDuanwai.progress = model.integral

        binding.tvRoomPopGift.setVisible(!checkIsMe(model.userId))
        binding.tvRoomPopGift.setOnClickDelay(click = {
            if (ActivityUtils.getTopActivity() != null) {
                var popWindow = PopChatGiftListWindow(context, model) {

                }
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    popWindow?.showAtLocation(ActivityUtils.getTopActivity().window?.decorView, Gravity.CENTER, 0, 0)
                } else {
                    popWindow?.showAsDropDown(it, -DensityUtil.dp2px(235f), 0)
                }
                LiveDataBus.with(LiveDataBusKey.POP_WINDWO_SHOWING, Boolean::class.java).postValue(true)
                // While the gift list is open, touches outside no longer close this card. Its
                // dismiss listener turns outside-dismiss back on.
                setOutSideDismiss(false)
                popWindow?.setOnDismissListener {
                    setOutSideDismiss(true)
                }
            }
        })
        updateCharmRank(model.charmRank)
        binding.tvRoomUserLoveValue.text = model.charm.value.toString()
        binding.tvRoomUserDuanweiValue.text = model.integral.toString()
        // Renders as "/" plus the next grade threshold, for example "/500" beside an integral of
        // 320.
        binding.tvRoomUserDuanweiMaxvalue.text = "/" + model.nextGradeIntgral.toString()

        binding.tvRoomFollowers.text = "粉丝 ${model.followerNum}"

        val localUser = UserRefreshUtil.getLocalUser()
        // If there is no local user or no top activity, the kick button keeps its layout
        // visibility. In a GameActivity it shows for another user's card when the viewer owns the
        // room or is an admin (isAdmin == 1); elsewhere it is hidden.
        localUser?.let {
            if (ActivityUtils.getTopActivity() != null) {
                if (ActivityUtils.getTopActivity() is GameActivity) {
                    binding.imgKick.setVisible((!checkIsMe(model.userId) && checkIsMe(onwerId)) || (it.isAdmin == 1 && !checkIsMe(model.userId)))
                } else {
                    binding.imgKick.setVisible(false)
                }
            }
        }

        binding.imgRoomPopAvatar.load(model.avatar, DensityUtil.dp2px(8f), false, false, true)
        binding.tvRoomPopName.text = (model.nickname)
        binding.tvRoomPopPlaycount.text = (model.plays.toString())
        binding.tvRoomPopWinnercount.text = (model.champion.toString())
        // gender 1 selects the male icon, and every other value selects the female one.
        binding.imgRoomPopGender.setImageResource(if (model.gender == 1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women)
        binding.tvRoomPopPoint.text = model.bustNumBer.toString()

        //信誉分
        binding.tvRoomUserScore.text = model.credit.toString()

        initCreditUiState(model.credit_level)

        binding.imgRoomPopAvatar.setOnClickDelay(click = {
            ImageViewDialog(context, ActivityUtils.getTopActivity().window, model.avatar).showDialog()
        })

        binding.imgRoomPopMore.setVisible(!checkIsMe(model.userId))

        // The menu reports 1 for block and 3 for unfollow, and both close the card after the
        // callback. 2 (report) leaves the card open, and other codes do nothing. The menu opens
        // below the anchor, offset 75 dp left and 15 dp up.
        binding.imgRoomPopMore.setOnClickDelay(click = {
            PopUserOperation(context, model.userId, false, gameMode, model.blackStatue == 1, model.following == 1) {
                when (it) {
                    1 -> {
                        callClick?.invoke(ClickType.BLACK)
                        dismiss()
                    }
                    2 -> {
                        callClick?.invoke(ClickType.REPORT)
                    }
                    3 -> {
                        callClick?.invoke(ClickType.UN_FOLLOW)
                        dismiss()
                    }
                }

            }.apply {
                setPriority(BasePopupWindow.Priority.HIGH)
                setPopupGravity(Gravity.BOTTOM)

                setOffsetX(DensityUtil.dp2px(-75f))
                setOffsetY(DensityUtil.dp2px(-15f))
            }.showPopupWindow(it)



        })

        // listRemouteUser holds the Int ids of users this client has muted. Ids are compared as
        // Long, and a muted user's button starts with the "开麦" label and background.
        val remoteMic = GameData.listRemouteUser.find { it.toLong() == model.userId }
        if (null != remoteMic) {
            binding.tvRemoteMic.text = "开麦"
            binding.tvRemoteMic.setBackgroundResource(R.drawable.btn_not_agree_shap_nopadding)
        }
        // The mic button is for other users only, in game mode, and only when the local user is
        // not an audience member.
        binding.tvRemoteMic.setVisible(!checkIsMe(model.userId) && gameMode && !GameData.isAudience())
        binding.tvRemoteMic.setOnClickDelay(click = {

            val ho = GameData.listRemouteUser.find { it.toLong() == model.userId }
            if (null == ho) {
                //禁麦
                RoomUtils.closeRemoteUserMic(context, model.userId, roomId.toLong()) {
                    GameData.listRemouteUser.add(model.userId.toInt())
                    binding.tvRemoteMic.text = "开麦"
                    binding.tvRemoteMic.setBackgroundResource(R.drawable.btn_not_agree_shap_nopadding)
                    MicUtil.remoteUser(true, model.userId.toInt())
                    LiveDataBus.with("click_to_open_sound", Int::class.java).postValue(1)
                }
            } else {
                //允许说话
                RoomUtils.openRemoteUserMic(context, model.userId, roomId.toLong()) {
                    GameData.listRemouteUser.remove(model.userId.toInt())
                    binding.tvRemoteMic.text = "闭麦"
                    binding.tvRemoteMic.setBackgroundResource(R.drawable.btn_blue_shap)
                    MicUtil.remoteUser(false, model.userId.toInt())
                    LiveDataBus.with("click_to_open_sound", Int::class.java).postValue(1)
                }
            }
            dismiss()

        })


        // following 0 shows the follow label, and any other value shows the chat label.
        binding.imgRoomPopFollow.text = if (model.following == 0) "关注" else "私聊"




        // The position text is built but stays hidden in both branches; position 0 with the
        // owner's own id gives "1号用户 (我)  (房主)". The kick click is wired only in game mode.
        if (gameMode) {
            binding.tvRoomPopPosition.setVisible(false)
            binding.tvRoomPopPosition.text = ("${position + 1}号用户" + (if (checkIsMe(model.userId)) " (我) " else "") + (if (model.userId == onwerId) " (房主)" else ""))
            binding.imgKick.setOnClickDelay(click = {

                if (GameData.mDataGameStep != GameStep.GAME_WAIT_START) {
                    ToastUtils.show("对局进行中无法踢出用户")
                    return@setOnClickDelay
                }

                TipsDialog(context, "提示", getBoldSpanString("确定要将用户 ${model.nickname} 踢出房间吗?", model.nickname), {}) {
                    val requestParam = HashMap<String, Any>()
                    requestParam["room_id"] = roomId
                    requestParam["user_id"] = model.userId

                    ApiManager.request(
                        null,
                        roomApi.kickOutRoom(requestParam),
                        error = {}
                    ) {
                        ToastUtils.show("成功踢出房间")
                        dismiss()
                    }
                }.showDialog()
            })

        } else {
            binding.tvRoomPopPosition.setVisible(false)
        }
        binding.tvRoomPopId.text = model.userId.toString()
        // Tapping the id copies it through the top activity's ClipboardManager.
        binding.tvRoomPopId.setOnClickDelay(click = {
            val cm = ActivityUtils.getTopActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.setText(model.userId.toString());
            ToastUtils.show("成功复制")
        })

        // The follow/chat button is hidden on the own card. The block below may narrow it further
        // for followed users.
        binding.imgRoomPopFollow.setVisible(!checkIsMe(model.userId))

        if (model.following == 1) {
            // For a followed user the chat button shows only when no chat is open now and the game
            // is waiting to start. showChatNow then re-shows it for any other user.
            binding.imgRoomPopFollow.setVisible(ImChatMiddleWare.isShowNow.let { !it } && !checkIsMe(model.userId) && GameData.mDataGameStep == GameStep.GAME_WAIT_START)
            if (showChatNow) {
                binding.imgRoomPopFollow.setVisible(showChatNow && !checkIsMe(model.userId))
            }

        }
        binding.imgRoomPopFollow.setOnClickDelay(click = {

            if (model.following == 1) {
                if (!checkIsMe(model.userId)) {
                    // From InvitationActivity, a callback chain is registered and the top activity
                    // is finished. When the callback runs with a FlutterCustomActivity on top,
                    // that activity is finished too and a second callback is registered. That one
                    // opens the chat on the new top activity, then replaces itself with an empty
                    // callback. This path neither calls callClick nor dismisses the card.
                    if (ActivityUtils.getTopActivity() is InvitationActivity) {
                        // Open the chat once the activities above have been closed
                        ActivityCallBackUtils.setCall {
                            run {

                                if (ActivityUtils.getTopActivity() is FlutterCustomActivity) {
                                    ActivityUtils.getTopActivity().finish()

                                    ActivityCallBackUtils.setCall {
                                        ImChatMiddleWare.showChatDialog(ActivityUtils.getTopActivity(), model, friendStatue)
                                        ActivityCallBackUtils.setCall {
                                        }
                                    }
                                }
                            }
                        }
                        ActivityUtils.getTopActivity().finish()
                        return@setOnClickDelay
                    } else {
                        // Elsewhere the chat opens with this popup's context, "chat" is reported,
                        // and the card closes.
                        ImChatMiddleWare.showChatDialog(context, model, friendStatue)
                        callClick?.invoke("chat")

                        dismiss()
                    }
                }


                return@setOnClickDelay
            }
            UserRefreshUtil.followUser(model.userId) {
                callClick?.invoke("follow")
                dismiss()
                ToastUtils.show("关注成功")
            }
        })


    }

    /**
     * Levels 0 and 1 share the bad icon, 2 is normal and 3 is best; any other level leaves the
     * layout's defaults untouched.
     */
    private fun initCreditUiState(credit_level: Int) {

        when (credit_level) {
            0 -> {
                //很差
                binding.liXingyong.setBackgroundResource(R.mipmap.icon_room_user_socrebad)
                binding.tvRoomPopXingyong.text = "（极差）"
            }
            1 -> {
                //差
                binding.liXingyong.setBackgroundResource(R.mipmap.icon_room_user_socrebad)
                binding.tvRoomPopXingyong.text = "（差）"
            }
            2 -> {
                //良
                binding.liXingyong.setBackgroundResource(R.mipmap.icon_room_user_socrenormal)
                binding.tvRoomPopXingyong.text = "（良）"
            }
            3 -> {
                //优
                binding.liXingyong.setBackgroundResource(R.mipmap.icon_room_user_socrebest)
                binding.tvRoomPopXingyong.text = "（优）"
            }
        }


    }

    /**
     * Ranks 1 to 5 hide the static picture and play the matching "pag/meili_rank_N.pag" file with
     * repeat count -1. Any other rank, such as 0, shows the static picture instead.
     */
    private fun updateCharmRank(charmRank: Int) {
        when (charmRank) {
            1 -> {

                binding.imgNormlCharmPic.setVisible(false)

                binding.faCharm.setVisible(true)
                PagUtil.loadAnimation(context, "pag/meili_rank_1.pag", binding.pagCharmView)
                PagUtil.playAnimation(binding.pagCharmView, -1)
            }
            2 -> {
                binding.imgNormlCharmPic.setVisible(false)
                binding.faCharm.setVisible(true)
                PagUtil.loadAnimation(context, "pag/meili_rank_2.pag", binding.pagCharmView)
                PagUtil.playAnimation(binding.pagCharmView, -1)
            }
            3 -> {
                binding.imgNormlCharmPic.setVisible(false)
                binding.faCharm.setVisible(true)
                PagUtil.loadAnimation(context, "pag/meili_rank_3.pag", binding.pagCharmView)
                PagUtil.playAnimation(binding.pagCharmView, -1)
            }
            4 -> {
                binding.imgNormlCharmPic.setVisible(false)
                binding.faCharm.setVisible(true)
                PagUtil.loadAnimation(context, "pag/meili_rank_4.pag", binding.pagCharmView)
                PagUtil.playAnimation(binding.pagCharmView, -1)
            }
            5 -> {
                binding.imgNormlCharmPic.setVisible(false)
                binding.faCharm.setVisible(true)
                PagUtil.loadAnimation(context, "pag/meili_rank_5.pag", binding.pagCharmView)
                PagUtil.playAnimation(binding.pagCharmView, -1)
            }
            else -> {
                binding.faCharm.setVisible(false)
                binding.imgNormlCharmPic.setVisible(true)
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateStage(class_: Int, star: Int) {
        when (class_) {
            1 -> {
                binding.tvRoomUserStage.text = "一阶${star}星"
                binding.progressRoomUserDuanwai.progressDrawable = context.getDrawable (R.drawable.one_star_progress)
            }
            2 -> {
                binding.tvRoomUserStage.text = "二阶${star}星"
                binding.progressRoomUserDuanwai.progressDrawable = context.getDrawable (R.drawable.second_star_progress)
            }
            3 -> {
                binding.tvRoomUserStage.text = "三阶${star}星"
                binding.progressRoomUserDuanwai.progressDrawable = context.getDrawable (R.drawable.third_star_progress)
            }
            4 -> {
                binding.tvRoomUserStage.text = "四阶${star}星"
                binding.progressRoomUserDuanwai.progressDrawable = context.getDrawable (R.drawable.four_star_progress)
            }
            else -> {
                binding.tvRoomUserStage.text = "五阶${star}星"
                binding.progressRoomUserDuanwai.progressDrawable =  context.getDrawable (R.drawable.five_star_progress)
            }
        }
    }

    /**
     * loadUserId replaces the constructor's userId for this request only. A failed request
     * dismisses the card, which also finishes nowActivity. A null body leaves the content hidden
     * and the loading indicator showing. Calling it again re-runs updateUi, which replaces every
     * click listener.
     */
    fun loadUserData(loadUserId: String? = null) {
        ApiManager.request(null, userApi.getUserInfo(loadUserId ?: userId),
            error = {
                dismiss()
            }
        ) {
            it?.let {
                updateUi(it)
                binding.rootFrame.setInVisible(true)
                binding.progressLoading.setVisible(false)
            }
        }
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
    }

    override fun showPopupWindow(anchorView: View?) {
        super.showPopupWindow(anchorView)
    }
}
