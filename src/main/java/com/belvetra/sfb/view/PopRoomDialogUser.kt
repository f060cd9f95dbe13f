/*
 * A popup card that shows one room participant's profile and the actions allowed on them. The init
 * block inflates and sizes the popup, hides its content, and calls loadUserData. loadUserData
 * fetches the user through UserApi, and on success updateUi fills every view from the returned
 * LoginUserModel and binds every click listener. Actions that the host must handle are reported as
 * strings through callClick. Mic muting reads and writes the shared GameData.listRemouteUser, and
 * kicking and chat are gated on GameData.mDataGameStep, so the card depends on that global game
 * state.
 */
package com.belvetra.sfb.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.base.ImmersiveModeHelper
import com.belvetra.lib.checkIsMe
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.lib.tools.LiveDataBusKey
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.api.service.UserApi
import com.belvetra.sfb.databinding.PopRoomUserInfoBinding
import com.belvetra.sfb.dialog.ImageViewDialog
import com.belvetra.sfb.dialog.TipsDialog
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.ImChatMiddleWare
import com.belvetra.sfb.util.MicUtil
import com.belvetra.sfb.util.PagUtil
import com.belvetra.sfb.util.RoomUtils
import com.belvetra.sfb.util.UserRefreshUtil
import id.ServiceLocator
import util.DensityUtil
import razerdp.basepopup.BasePopupWindow
import java.util.HashMap
import java.util.regex.Pattern

/**
 * onwerId is compared with the current user to decide whether the kick icon shows. roomId goes
 * into the mic and kick requests, and userId is the id fetched at construction. position is the
 * zero-based seat, shown plus one. gameMode gates the mic button and the kick wiring. contextd is
 * both the popup's parent and the dialog whose window gets immersive mode again after loading.
 */
class PopRoomDialogUser(
    var onwerId: Long,
    var roomId: Int,
    var userId: String,
    var position: Int,
    val gameMode: Boolean = true,
    val contextd: Dialog,
    var showChatNow: Boolean = false,
    var callClick: ((type: String) -> Unit)? = null
) : BasePopupWindow(contextd) {


    /**
     * Assigned inside createPopupById, which init calls first; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PopRoomUserInfoBinding

    /**
     * Resolved from ServiceLocator on first access, which happens during init through
     * loadUserData.
     */
    private val userApi: UserApi by lazy {
        ServiceLocator.getInstance().get(UserApi::class.java)
    }

    /**
     * Used only by the kick confirmation request.
     */
    private val roomApi: ScriptRoomApi by lazy {
        ServiceLocator.getInstance().get(ScriptRoomApi::class.java)
    }


    /**
     * Values passed to callClick; the more menu's block action sends the literal "black", which is
     * not listed here.
     */
    object ClickType {
        const val FOLLOW = "follow"
        const val UN_FOLLOW = "unfollow"
        const val CHAT = "chat"
        const val REPORT = "report"
    }


    /**
     * Maps credit_level 0 to 3 onto a background and a label, with 0 and 1 sharing the bad
     * background; any other value leaves the layout's defaults in place.
     */
    private fun initCreditUiState(level: Int) {
        when (level) {
            0 -> {
                // 极差
                binding.liXingyong.setBackgroundResource(R.mipmap.icon_room_user_socrebad)
                binding.tvRoomPopXingyong.text = "（极差）"
            }

            1 -> {
                //   差
                binding.liXingyong.setBackgroundResource(R.mipmap.icon_room_user_socrebad)
                binding.tvRoomPopXingyong.text = "（差）"
            }

            2 -> {
                // 良
                binding.liXingyong.setBackgroundResource(R.mipmap.icon_room_user_socrenormal)
                binding.tvRoomPopXingyong.text = "（良）"
            }

            3 -> {
                // 优
                binding.liXingyong.setBackgroundResource(R.mipmap.icon_room_user_socrebest)
                binding.tvRoomPopXingyong.text = "（优）"
            }
        }
    }

    /**
     * Ranks 1 to 5 swap the static charm picture for the PAG view and play the matching asset,
     * e.g. rank 3 loads pag/meili_rank_3.pag; any other rank, including 0 or negative, shows the
     * static picture.
     */
    private fun updateCharmRank(rank: Int) {
        when (rank) {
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


    /**
     * userClass 1 to 4 choose the stage label and progress drawable, and every other value,
     * including 0, falls into the fifth-stage branch; e.g. userClass 2 with userStar 3 gives
     * "二阶3星" with second_star_progress.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateStage(userClass: Int, userStar: Int) {
        when (userClass) {

            1 -> {
                binding.tvRoomUserStage.text = "一阶${userStar}星"
                binding.progressRoomUserDuanwai.progressDrawable =
                    context.getDrawable(R.drawable.one_star_progress)
            }

            2 -> {
                binding.tvRoomUserStage.text = "二阶${userStar}星"
                binding.progressRoomUserDuanwai.progressDrawable =
                    context.getDrawable(R.drawable.second_star_progress)
            }

            3 -> {
                binding.tvRoomUserStage.text = "三阶${userStar}星"
                binding.progressRoomUserDuanwai.progressDrawable =
                    context.getDrawable(R.drawable.third_star_progress)
            }

            4 -> {
                binding.tvRoomUserStage.text = "四阶${userStar}星"
                binding.progressRoomUserDuanwai.progressDrawable =
                    context.getDrawable(R.drawable.four_star_progress)
            }

            else -> {
                binding.tvRoomUserStage.text = "五阶${userStar}星"
                binding.progressRoomUserDuanwai.progressDrawable =
                    context.getDrawable(R.drawable.five_star_progress)
            }

        }

    }


    /**
     * Runs once per successful loadUserData and rebinds every listener, so a second load replaces
     * the earlier handlers with ones capturing the new model.
     */
    private fun updateUi(model: LoginUserModel) {
        updateStage(model.userClass, model.userStar)
        binding.starView.updateStar(
            UserRefreshUtil.getUserClassEmu(model.userClass),
            model.userStar
        )
        binding.imgRoomPopDuanwei.setImageResource(
            UserRefreshUtil.getUserClassEmuIcon(model.userClass).starid
        )
        // Max is set before progress because ProgressBar clamps progress to the current max; in
        // the reverse order a stale smaller max would cut the value.
        binding.progressRoomUserDuanwai.max = model.nextGradeIntgral
        // The animated setProgress overload exists only from API 24, so older devices set the
        // value directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressRoomUserDuanwai.setProgress(model.integral, true)
        } else {
            binding.progressRoomUserDuanwai.progress = model.integral
        }
        // The gift-list entry is shown only on the current user's own card.
        binding.faMeGift.setVisible(checkIsMe(model.userId))
        binding.faMeGift.setOnClickDelay {
            val popWindow = PopChatGiftListWindow(context, model) {}
            // On API 25 and below the list is centred on the top activity's decor view; newer
            // versions drop it below the tapped view, shifted 235dp left.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                popWindow.showAtLocation(
                    ActivityUtils.getTopActivity().window.decorView,
                    Gravity.CENTER,
                    0,
                    0
                )
            } else {
                popWindow.showAsDropDown(
                    it,
                    -DensityUtil.dp(235f),
                    0
                );
            }
            // Announces on the bus that a popup is now showing.
            LiveDataBus.with(LiveDataBusKey.POP_WINDWO_SHOWING, Boolean::class.java)
                .postValue(true)

        }

        binding.tvRoomUserLoveValue.text = model.charm.value.toString()
        binding.tvRoomUserDuanweiValue.text = model.integral.toString()
        binding.tvRoomUserDuanweiMaxvalue.text = "/${model.nextGradeIntgral}"
        updateCharmRank(model.charmRank)
        binding.tvRoomFollowers.text = "粉丝 ${model.followerNum}"
        // The kick icon appears only when the viewer owns the room and the card is someone else's.
        binding.imgKick.setVisible(
            !checkIsMe(model.userId) && checkIsMe(onwerId)
        )
        binding.imgRoomPopAvatar.load(model.avatar, DensityUtil.dp(8f), false, false, true)
        binding.tvRoomPopName.text = model.nickname
        binding.tvRoomPopPlaycount.text = model.plays.toString()
        binding.tvRoomPopWinnercount.text = model.champion.toString()
        binding.imgRoomPopGender.setImageResource(
            if (model.gender == 1) R.mipmap.icon_rank_man
            else R.mipmap.icon_rank_women
        )
        binding.tvRoomPopPoint.text = model.bustNumBer.toString()
        binding.tvRoomUserScore.text = model.credit.toString()

        binding.tvRoomPopGift.setVisible(false)



        initCreditUiState(model.credit_level)


        binding.imgRoomPopAvatar.setOnClickDelay { _ ->
            ImageViewDialog(
                context, ActivityUtils.getTopActivity().window, model.avatar
            ).showDialog()
        }
        binding.imgRoomPopMore.setVisible(!checkIsMe(model.userId))
        // Menu result codes: 1 reports "black" and closes the card, 2 reports REPORT and keeps it
        // open, 3 reports UN_FOLLOW and closes it; other codes do nothing.
        binding.imgRoomPopMore.setOnClickDelay {
            PopUserOperationDialog(
                contextd, model.userId, false, gameMode,
                model.blackStatue == 1, model.following == 1
            ) {
                when (it) {
                    1 -> {
                        callClick?.invoke(
                            "black",
                        )
                        dismiss()
                    }

                    2 -> {
                        callClick?.invoke(
                            ClickType.REPORT,
                        )
                    }

                    3 -> {
                        callClick?.invoke(
                            ClickType.UN_FOLLOW,
                        )
                        dismiss()
                    }
                }
            }.setPriority(BasePopupWindow.Priority.HIGH)
                .setPopupGravity(Gravity.BOTTOM).setOffsetX(DensityUtil.dp(-75f))
                .setOffsetY(DensityUtil.dp(-15f))
                .showPopupWindow(it)
        }
        //麦克风是否被关闭提示
        val byIdentify = GameData.listRemouteUser.firstOrNull { it.toLong() == model.userId }
        // An id in listRemouteUser means this client has muted that user, so the button starts as
        // the unmute label with the grey background.
        if (byIdentify != null) {
            binding.tvRemoteMic.text =
                "开麦"
            binding.tvRemoteMic.setBackgroundResource(R.drawable.btn_not_agree_shap_nopadding)
        }
        // The mic button shows only for other users, in game mode, and when the local user is not
        // an audience member.
        binding.tvRemoteMic.setVisible(!checkIsMe(model.userId) && gameMode && !GameData.isAudience())
        binding.tvRemoteMic.setOnClickDelay {
            // The list is read again at click time because it may have changed since the card was
            // rendered.
            val byIdentify =
                GameData.listRemouteUser.firstOrNull { it.toLong() == model.userId }
            // Not in the list: request a remote mute, and on success record the id, switch to the
            // unmute label, tell MicUtil, and post 1 on "click_to_open_sound"; the else branch
            // does the reverse.
            if (byIdentify == null){
                RoomUtils.closeRemoteUserMic(
                    context,
                    model.userId,
                    roomId.toLong()
                ) {
                    // listRemouteUser holds Int ids, so the Long userId is converted before adding
                    // and removing.
                    GameData.listRemouteUser.add(model.userId.toInt())
                    binding.tvRemoteMic.text =
                        "开麦"
                    binding.tvRemoteMic.setBackgroundResource(R.drawable.btn_not_agree_shap_nopadding)
                    MicUtil.remoteUser(true, model.userId.toInt())
                    LiveDataBus.with("click_to_open_sound", Int::class.java).postValue(1)

                }
            }else{
                RoomUtils.openRemoteUserMic(
                    context,
                    model.userId,
                    roomId.toLong()
                ) {
                    GameData.listRemouteUser.remove(model.userId.toInt())
                    binding.tvRemoteMic.text =
                        "闭麦"
                    binding.tvRemoteMic.setBackgroundResource(R.drawable.btn_blue_shap)
                    MicUtil.remoteUser(false, model.userId.toInt())
                    LiveDataBus.with("click_to_open_sound", Int::class.java).postValue(1)
                }
            }
            // Runs as soon as the request is issued, without waiting for its callback.
            dismiss()

        }
        // The same button means follow when following is 0 and chat otherwise; the click handler
        // below branches the same way.
        binding.imgRoomPopFollow.text = if (model.following == 0) "关注" else "私聊"
        if (gameMode) {
            binding.tvRoomPopPosition.setVisible(false)
            // Seat label is one-based, e.g. position 0 becomes "1号用户", with self and owner
            // suffixes appended.
            binding.tvRoomPopPosition.text = "${(position + 1)}号用户" + (if (
                checkIsMe(model.userId)
            ) (" (我) ") else "") + (if (
                model.userId == onwerId
            ) " (房主)" else "")
            binding.imgKick.setOnClickDelay {
                // Kicking is allowed only while the game waits to start; any other step shows a
                // toast and stops.
                if (GameData.mDataGameStep != GameStep.GAME_WAIT_START) {
                    ToastUtils.show("对局进行中无法踢出用户")
                    return@setOnClickDelay
                }
                // Confirmation with the nickname in bold; on confirm it posts room_id and user_id
                // to kickOutRoom, closes the card on success and ignores errors.
                TipsDialog(
                    context,
                    "提示",
                    getBoldSpanString(
                        "确定要将用户 " + model.nickname + " 踢出房间吗?",
                        model.nickname
                    ),
                    {},
                    successCall = {
                        val map = HashMap<String, Any>()
                        map["room_id"] = roomId
                        map["user_id"] = model.userId
                        ApiManager.request(
                            null,
                            roomApi.kickOutRoom(map),
                            errorCallBack = {},
                            callBack = {
                                ToastUtils.show("成功踢出房间")
                                dismiss()

                            },
                        )
                    }).showDialog()

            }

        } else {
            binding.tvRoomPopPosition.setVisible(false)
        }
        binding.tvRoomPopId.text = model.userId.toString()
        // Copies the numeric id through the top activity's clipboard service.
        binding.tvRoomPopId.setOnClickDelay {
            val cmb = (ActivityUtils.getTopActivity().getSystemService(Context.CLIPBOARD_SERVICE)) as ClipboardManager
            cmb.setText(model.userId.toString())
            ToastUtils.show("成功复制")
        }
        binding.imgRoomPopFollow.setVisible(!checkIsMe(model.userId))
        // For an already-followed user, the chat button needs the chat dialog to be closed and the
        // game waiting to start; when showChatNow is true, that flag replaces the open-dialog
        // check.
        if (model.following == 1) {
            binding.imgRoomPopFollow.setVisible(
                (!ImChatMiddleWare.isShowNow && !checkIsMe(model.userId) &&
                        GameData.mDataGameStep == GameStep.GAME_WAIT_START)
            )
            if (showChatNow) {
                binding.imgRoomPopFollow.setVisible(
                    (showChatNow &&
                            !checkIsMe(model.userId) &&
                            GameData.mDataGameStep == GameStep.GAME_WAIT_START)
                )
            }
        }
        // model is captured when bound, so after a follow succeeds the card closes rather than
        // switching to chat.
        binding.imgRoomPopFollow.setOnClickDelay {
            if (model.following == 1) {
                if (!checkIsMe(model.userId)) {
                    ImChatMiddleWare.showChatDialog(
                        context,
                        model
                    )
                    callClick?.invoke(
                        ClickType.CHAT
                    )
                    dismiss()
                }
                return@setOnClickDelay
            }
            UserRefreshUtil.followUser(model.userId) {
                callClick?.invoke(
                    ClickType.FOLLOW
                )
                dismiss()
                ToastUtils.show("关注成功")
            }
        }
    }

    /**
     * Called from init, which stores the binding that every other method reads.
     */
    override fun createPopupById(resId: Int): View {
        val view = View.inflate(context, resId, null)
        binding = PopRoomUserInfoBinding.bind(view)
        return view
    }

    /**
     * Order matters: content and binding first, then the root is hidden until data arrives, then
     * size and transparent background, then the request starts. The own card is 312dp tall and
     * others' 340dp.
     */
    init {
        setContentView(createPopupById(R.layout.pop_room_user_info))
        binding.root.setVisible(false)
        setWidth(DensityUtil.dp(240f))
        setHeight(if (checkIsMe(userId.toLong())) DensityUtil.dp(312f) else DensityUtil.dp(340f))
        setBackgroundColor(0)
        loadUserData()
    }

    /**
     * Finds the first literal match of the target in content and gives only that range the
     * text_black appearance; with no match the text is returned unstyled. For example, "确定要将用户 Ann
     * 踢出房间吗?" with target "Ann" styles characters 7 to 10.
     */
    fun getBoldSpanString(content: String, targetChildContent: String): SpannableString {
        val spannableStringBuilder = SpannableString(content)
        // quote the target so that regex characters in it are matched literally
        val pattern = Pattern.compile(Pattern.quote(targetChildContent))
        val matcher = pattern.matcher(content)
        val span = TextAppearanceSpan(BaseApplication.application, R.style.text_black)
        if (matcher.find()) {
            spannableStringBuilder.setSpan(
                span,
                matcher.start(),
                matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableStringBuilder
    }

    /**
     * uuid, when given, replaces the constructor's userId. A request error dismisses the popup,
     * while a null body leaves the loading state as it is.
     */
    fun loadUserData(uuid: String? = null) {
        ApiManager.request(
            null,
            userApi.getUserInfo(uuid ?: userId),
            errorCallBack = {
                dismiss()
            },
            callBack = {
                it?.run {
                    // Fills the views before revealing rootFrame and hiding the spinner, then
                    // applies immersive mode to the host dialog's window again.
                    updateUi(this)
                    binding.rootFrame.setVisible(true)
                    binding.progressLoading.setVisible(false)
                    ImmersiveModeHelper.applyImmersiveWindow(contextd.window)
                }
            })
    }
}
