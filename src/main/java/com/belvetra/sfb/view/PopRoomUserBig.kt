/*
 * Shows a popup card for one room member, fetched by userId, and offers actions on that member:
 * gifts, follow or chat, kick, remote mic control, copy ID and a more-actions menu. The
 * constructor inflates the layout, sizes the popup by whether the viewed user is the current user,
 * and starts loadUserData. When the user data arrives, updateUi fills every view and wires the
 * click handlers. Those handlers read shared game state in GameData, report outcomes through
 * callClick and callGiftSend, and usually dismiss the popup. The inner GiftItemAdapter lists mall
 * gifts; tapping one checks the wallet and then sends that gift to the loaded user.
 */
package com.belvetra.sfb.view

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.lib.tools.LiveDataBusKey
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.checkIsMe
import com.belvetra.lib.getBoldSpanString
import com.belvetra.lib.load
import com.belvetra.lib.setInVisible
import com.belvetra.lib.setVisible
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.MallItem
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.api.service.CommonService
import com.belvetra.sfb.api.service.UserApi
import com.belvetra.sfb.databinding.GameGiftItemBinding
import com.belvetra.sfb.databinding.PopRoomUserBigBinding
import com.belvetra.sfb.dialog.ImageViewDialog
import com.belvetra.sfb.dialog.TipsDialog
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.GiftUtils
import com.belvetra.sfb.util.ImChatMiddleWare
import com.belvetra.sfb.util.ImUserList
import com.belvetra.sfb.util.MicUtil
import com.belvetra.sfb.util.PagUtil
import com.belvetra.sfb.util.PayHelper
import com.belvetra.sfb.util.RoomUtils
import com.belvetra.sfb.util.ScriptRoomGiftParam
import com.belvetra.sfb.util.UserRefreshUtil
import id.ServiceLocator
import util.DensityUtil
import razerdp.basepopup.BasePopupWindow

/**
 * callClick receives a short action tag, one of "black", "report", "unfollow", "chat" or "follow",
 * after the matching action; callGiftSend receives the parameter object that GiftUtils.sendGift
 * hands to its completion callback.
 */
class PopRoomUserBig(
    context: Context,
    val roomId: Long, val userId: String,
    val onwerId: Long, val gameMode: Boolean, val groupId: String,
    var callClick: ((String) -> Unit)? = null,
    var callGiftSend: ((ScriptRoomGiftParam) -> Unit)? = null
) : BasePopupWindow(context) {
    /**
     * The three service clients are lazy, so each is created through ServiceLocator only when a
     * request first needs it.
     */
    private val commenService by lazy {
        ServiceLocator.getInstance().create(CommonService::class.java)
    }
    private val userApi by lazy {
        ServiceLocator.getInstance().create(UserApi::class.java)
    }
    val roomApi by lazy {
        ServiceLocator.getInstance().create(ScriptRoomApi::class.java)
    }
    /**
     * Set only by a successful loadUserData; until then gift taps in GiftItemAdapter do nothing,
     * because their handler starts with loginUserModel?.let.
     */
    var loginUserModel: LoginUserModel? = null
    private val giftAdapter = GiftItemAdapter()
    lateinit var binding: PopRoomUserBigBinding
    /**
     * Holds only the gift window opened from tvGiftSend, so onDismiss can close it and gift-item
     * taps can be blocked while it is showing.
     */
    var popgift: PopChatGiftListWindow? = null

    init {
        // createPopupById assigns the lateinit binding, so this call must run before any binding
        // access below; reading binding earlier throws UninitializedPropertyAccessException.
        setContentView(createPopupById(R.layout.pop_room_user_big))
        setWidth(DensityUtil.dpToPx(386f))
        // userId must be a numeric string: toLong throws NumberFormatException otherwise. Viewing
        // yourself uses the shorter 230 dp height and hides the operation row; anyone else gets
        // 275 dp with the row shown.
        if (checkIsMe(userId.toLong())) {
            setHeight(DensityUtil.dpToPx(230f))
            binding.liUserOpreation.setVisible(false)
        } else {
            setHeight(DensityUtil.dpToPx(275f))
            binding.liUserOpreation.setVisible(true)
        }
        setBackgroundColor(Color.TRANSPARENT)
        loadUserData()
    }

    /**
     * Maps credit levels 0–3 to the four credit labels; any other value leaves tvXingyongDes with
     * whatever text it already had.
     */
    private fun initCreditUiState(creditlevel: Int) {
        when (creditlevel) {
            0 -> {
                binding.tvXingyongDes.text = "信用分（极差）"
            }
            1 -> {
                binding.tvXingyongDes.text = "信用分（差）"
            }
            2 -> {
                binding.tvXingyongDes.text = "信用分（良）"
            }
            3 -> {
                binding.tvXingyongDes.text = "信用分（优）"
            }
        }
    }

    /**
     * Inflates without a parent and binds the result, so binding and the popup's content view
     * share one root.
     */
    override fun createPopupById(layoutId: Int): View {
        val rootView = View.inflate(context, layoutId, null)
        binding = PopRoomUserBigBinding.bind(rootView)
        return binding.root
    }

    /**
     * Ranks 1–5 each load their own animation file; any other rank loads nothing, yet
     * playAnimation below still runs on the view.
     */
    private fun updateCharmRank(rank: Int) {
        when (rank) {
            1 -> {
                PagUtil.loadAnimation(
                    context,
                    "pag/meili_rank_1.pag",
                    binding.pagCharmView
                )
            }
            2 -> {
                PagUtil.loadAnimation(
                    context,
                    "pag/meili_rank_2.pag",
                    binding.pagCharmView
                )
            }
            3 -> {
                PagUtil.loadAnimation(
                    context,
                    "pag/meili_rank_3.pag",
                    binding.pagCharmView
                )
            }
            4 -> {
                PagUtil.loadAnimation(
                    context,
                    "pag/meili_rank_4.pag",
                    binding.pagCharmView
                )
            }
            5 -> {
                PagUtil.loadAnimation(
                    context,
                    "pag/meili_rank_5.pag",
                    binding.pagCharmView
                )
            }
        }
        PagUtil.playAnimation(binding.pagCharmView, -1)
    }

    /**
     * Stages 1–4 get their own prefix, and every other value, including 0 or negatives, falls into
     * the five-stage text; for example stage 2, star 3 gives "二阶3星".
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateStage(stage: Int, star: Int) {
        when (stage) {
            1 -> {
                binding.tvRoomUserStage.text = "一阶" + star + "星"
            }
            2 -> {
                binding.tvRoomUserStage.text = "二阶" + star + "星"
            }
            3 -> {
                binding.tvRoomUserStage.text = "三阶" + star + "星"
            }
            4 -> {
                binding.tvRoomUserStage.text = "四阶" + star + "星"
            }
            else -> {
                binding.tvRoomUserStage.text = "五阶" + star + "星"
            }
        }
    }

    /**
     * Called once per successful load; it sets texts, visibilities and click listeners, so calling
     * it again replaces the listeners rather than stacking them.
     */
    private fun updateUi(userinfo: LoginUserModel) {

        // Loads the gift row separately from the user data; its result replaces the adapter list
        // whenever it returns, with no error handler.
        ApiManager.request(
            null,
            commenService.getMallList(
                1,
                0,
                3,
                1,
                100
            ), success = { pageBean ->
                giftAdapter.setNewData(pageBean?.list)
            }
        )

        binding.faMeGift.setVisible(checkIsMe(userinfo.userId))
        // This gift button appears only on your own card. On API level M or lower the gift window
        // is centered on the top activity's decor view; on newer levels it drops down from the
        // button, shifted 235 dp left. Either way the bus is told that a popup is showing.
        binding.faMeGift.setOnClickDelay(click = {
            val popGiftWindow = PopChatGiftListWindow(context, userinfo) {
            }
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                popGiftWindow.showAtLocation(
                    ActivityUtils.getTopActivity()
                        .window.decorView, Gravity.CENTER, 0, 0
                )
            } else {
                popGiftWindow.showAsDropDown(
                    it,
                    -DensityUtil.dpToPx(235f),
                    0
                )
            }
            LiveDataBus.get(LiveDataBusKey.POP_WINDWO_SHOWING, Boolean::class.java).postValue(true)
        })
        //更新魅力排名

        updateCharmRank(userinfo.charmRank)
        binding.tvRongyuDuanwaiValue.text = userinfo.integral.toString()
        binding.recyclerGiftView.adapter = giftAdapter
        binding.recyclerGiftView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        //更新魅力值
        binding.tvRoomUserCharm.text = userinfo.charm.value.toString()
        //更新等级
        updateStage(userinfo.userClass, userinfo.userStar)

        binding.tvRoomFollowers.text = "粉丝 " + userinfo.followerNum
        // If no local user is available, imgKick keeps its layout visibility. Otherwise it shows
        // when the viewed user is someone else and either onwerId passes checkIsMe or the local
        // user's isAdmin is 1.
        UserRefreshUtil.getLocalUser()?.let {
            //房主或管理员可以踢出除自己以外的用户
            binding.imgKick.setVisible(
                (!checkIsMe(userinfo.userId) && checkIsMe(onwerId))
                        || (it.isAdmin == 1 && !checkIsMe(userinfo.userId))
            )
        }
        binding.imgRoomPopAvatar.load(
            userinfo.avatar,
            DensityUtil.dpToPx(8f),
            false,
            false,
            true
        )
        binding.tvRoomPopName.text = userinfo.nickname
        binding.tvRoomPopPlaycount.text = userinfo.plays.toString()

        binding.tvRoomPopWinnercount.text = userinfo.champion.toString()


        // The click body is posted so it runs after the click handling finishes, and it stops if
        // there is no top activity. The window is built on the top activity and kept in popgift.
        binding.tvGiftSend.setOnClickDelay(click = {
            it.post {
                if (ActivityUtils.getTopActivity() == null) {
                    return@post
                }
                popgift = PopChatGiftListWindow(ActivityUtils.getTopActivity(), userinfo, false) {

                }
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                    popgift?.showAtLocation(
                        ActivityUtils.getTopActivity()
                            .window.decorView, Gravity.CENTER, 0, 0
                    )
                } else {
                    // The x offset takes a value computed from the view's width in pixels and
                    // converts it as dp; for a 1000 px wide view, 1000 / 5 − 157.5 = 42.5, which
                    // is passed to dpToPx.
                    popgift?.showAsDropDown(
                        it,
                        DensityUtil.dpToPx(it.width / 5 - 157.5f),
                        0
                    )
                }
            }
        })

        binding.imgRoomPopGender.setImageResource(
            if (userinfo.gender == 1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women
        )
        binding.tvBustNumber.text = userinfo.bustNumBer.toString()
        binding.tvXingyongValue.text = userinfo.credit.toString()
        //信用度状态读取
        initCreditUiState(userinfo.credit_level)

        binding.imgRoomPopAvatar.setOnClickDelay(click = {
            ImageViewDialog(context, ActivityUtils.getTopActivity().window, userinfo.avatar).showDialog()
        })

        binding.imgRoomPopMore.setVisible(!checkIsMe(userinfo.userId))
        // Menu type 1 (black) and type 3 (unfollow) report the action and close this card; type 2
        // (report) only reports, leaving the card open. Any other type does nothing.
        binding.imgRoomPopMore.setOnClickDelay(click = {
            val pop = PopUserOperation(
                context,
                userinfo.userId,
                false,
                gameMode,
                userinfo.blackStatue == 1,
                userinfo.following == 1
            ) { type ->
                when (type) {
                    1 -> {
                        callClick?.invoke("black")
                        dismiss()
                    }
                    2 -> {
                        callClick?.invoke("report")
                    }
                    3 -> {
                        callClick?.invoke("unfollow")
                        dismiss()
                    }
                }
            }
            pop.setPriority(BasePopupWindow.Priority.HIGH)
            pop.setPopupGravity(Gravity.BOTTOM)
            pop.setOffsetX(DensityUtil.dpToPx(-75f))
            pop.setOffsetY(DensityUtil.dpToPx(-15f))
            pop.showPopupWindow(it)
        })

        //已被关麦的用户显示“开麦”
        GameData.listRemouteUser.firstOrNull { it.toLong() == userinfo.userId }?.let {
            binding.imgRemoteMic.text = "开麦"
            binding.imgRemoteMic.setBackgroundResource(R.drawable.btn_not_agree_shap_nopadding)
        }
        // The mic button appears only in game mode, for other users, when the local user is not an
        // audience member; the block above has already switched its label for users who are in
        // GameData.listRemouteUser.
        binding.imgRemoteMic.setVisible(
            !checkIsMe(userinfo.userId) && gameMode && !GameData.isAudience
        )
        // Membership in listRemouteUser decides the direction: a user missing from it is muted and
        // added, a user found in it is unmuted and removed. Each success callback updates the
        // button, MicUtil and the sound bus, and dismiss runs in the click handler itself rather
        // than in those callbacks.
        binding.imgRemoteMic.setOnClickDelay(click = {
            val remoteUser = GameData.listRemouteUser.firstOrNull { id -> id.toLong() == userinfo.userId }
            if (remoteUser == null) {
                RoomUtils.closeRemoteUserMic(context, userinfo.userId, roomId) {
                    // The list holds Int values, so the id is narrowed with toInt here and widened
                    // with toLong in the lookups; the two only match for ids within Int range.
                    GameData.listRemouteUser.add(userinfo.userId.toInt())
                    binding.imgRemoteMic.text = "开麦"
                    binding.imgRemoteMic.setBackgroundResource(R.drawable.btn_not_agree_shap_nopadding)
                    MicUtil.remoteUser(true, userinfo.userId.toInt())
                    LiveDataBus.get("click_to_open_sound", Int::class.java).postValue(1)
                }
            } else {
                RoomUtils.openRemoteUserMic(context, userinfo.userId, roomId) {
                    GameData.listRemouteUser.remove(userinfo.userId.toInt())
                    binding.imgRemoteMic.text = "禁麦"
                    binding.imgRemoteMic.setBackgroundResource(R.drawable.btn_blue_shap)
                    MicUtil.remoteUser(false, userinfo.userId.toInt())
                    LiveDataBus.get("click_to_open_sound", Int::class.java).postValue(1)
                }
            }
            dismiss()
        })

        // Label is "关注" when following is 0 and "私聊" for any other value; the click handler below
        // branches on following == 1 instead.
        binding.imgRoomPopFollow.text = if (userinfo.following == 0) "关注" else "私聊"
        binding.tvRoomPopPosition.setVisible(false)

        // Kicking is refused unless the game step is GAME_WAIT_START. The request is sent only
        // from the confirm action of TipsDialog.
        binding.imgKick.setOnClickDelay(click = {
            if (GameData.mDataGameStep != GameStep.GAME_WAIT_START) {
                ToastUtils.show("对局进行中无法踢出用户")
                return@setOnClickDelay
            }
            TipsDialog(
                context,
                "提示",
                getBoldSpanString(
                    "确定要将用户 " + userinfo.nickname + " 踢出房间吗?",
                    userinfo.nickname,
                    R.style.text_style_blue
                ),
                {}
            ) {
                val map = HashMap<String, Any>()
                map["room_id"] = roomId
                map["user_id"] = userinfo.userId
                // The error handler is empty, so a failed kick leaves the card open with no
                // message; only success shows the toast and dismisses.
                ApiManager.request(null, roomApi.kickOutRoom(map), error = {
                }, success = {
                    ToastUtils.show("成功踢出房间")
                    dismiss()
                })
            }.showDialog()
        })

        binding.tvRoomPopId.text = userinfo.userId.toString()
        // The copied text is the same decimal userId shown in tvRoomPopId.
        binding.tvRoomPopId.setOnClickDelay(click = {
            val clipboardManager =
                ActivityUtils.getTopActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.text = userinfo.userId.toString()
            ToastUtils.show("成功复制")
        })

        binding.imgRoomPopFollow.setVisible(!checkIsMe(userinfo.userId))
        // A followed user's chat button is further limited to times when no chat dialog is showing
        // and the game is still waiting to start; an unfollowed user keeps the plain not-me rule.
        if (userinfo.following == 1) {
            binding.imgRoomPopFollow.setVisible(
                !ImChatMiddleWare.isShowNow && !checkIsMe(userinfo.userId)
                        && GameData.mDataGameStep == GameStep.GAME_WAIT_START
            )
        }
        // Followed users open a chat, blocked once the game has started; everyone else is followed
        // through UserRefreshUtil, and callClick("follow") plus dismiss run only in its callback.
        binding.imgRoomPopFollow.setOnClickDelay(click = {
            if (userinfo.following == 1) {
                if (GameData.mDataGameStep != GameStep.GAME_WAIT_START) {
                    ToastUtils.show("游戏已开始，不可以发起聊天")
                    return@setOnClickDelay
                }
                if (!checkIsMe(userinfo.userId)) {
                    ImChatMiddleWare.showChatDialog(context, userinfo)
                    callClick?.invoke("chat")
                    dismiss()
                }
                return@setOnClickDelay
            }
            UserRefreshUtil.followUser(userinfo.userId) {
                callClick?.invoke("follow")
                dismiss()
                ToastUtils.show("关注成功")
            }
        })

    }

    /**
     * Hides the content and shows the spinner until the request settles. A failed request
     * dismisses the popup; a successful but null body runs neither branch, so the spinner stays
     * visible.
     */
    fun loadUserData(cususerid: String? = null) {

        binding.liRoot.setInVisible(false)
        binding.progressLoading.setVisible(true)
        ApiManager.request(null, userApi.getUserInfo(userId), error = {
            dismiss()
        }, success = {
            it?.let {
                // loginUserModel is set before updateUi so gift taps can use it as soon as the
                // content becomes visible.
                loginUserModel = it
                updateUi(it)
                binding.liRoot.setInVisible(true)
                binding.progressLoading.setVisible(false)
            }
        })
    }

    /**
     * Only the tvGiftSend window is closed here, because it is the only one stored in popgift.
     */
    override fun onDismiss() {
        super.onDismiss()

        if (popgift != null) {
            popgift?.dismiss()
        }
    }

    /**
     * Inner class so item clicks can read popgift, loginUserModel, roomId and groupId, and dismiss
     * the outer popup.
     */
    inner class GiftItemAdapter() :
        BaseQuickAdapter<MallItem, BaseViewHolder>(R.layout.game_gift_item) {
        override fun convert(helper: BaseViewHolder, item: MallItem?) {
            item?.let { mitem ->
                val binding = GameGiftItemBinding.bind(helper.itemView)
                binding.apply {
                    imgGiftIcon.load(
                        mitem.thumbilPic, radius = DensityUtil.dpToPx(
                            8f
                        ), w = DensityUtil.dpToPx(56f), h = DensityUtil.dpToPx(56f)
                    )
                    // If saleInfo is null, this whole block is skipped: no price, no count and no
                    // click listener are set for the item.
                    mitem.saleInfo?.let { listInfos ->
                        if (listInfos.isNotEmpty()) {
                            tvGiftGameDiamon.text = listInfos[0].price.toString()
                        }
                        // A positive backpack count shows the count badge and hides the diamond
                        // price card; zero or negative shows the price instead.
                        tvBackUpCount.setVisible(mitem.backPackNum > 0)
                        cardDiamon.setVisible(mitem.backPackNum <= 0)
                        tvBackUpCount.text = mitem.backPackNum.toString()

                        binding.root.setOnClickDelay(click = {
                            if ((popgift == null || !popgift!!.isShowing) && (mitem.backPackNum > 0 || listInfos.isNotEmpty())) {
                                loginUserModel?.let { userInfo ->
                                    UserRefreshUtil.refreshAndGetWallte(
                                        function = { wallte ->
                                            if (mitem.backPackNum <= 0 && wallte.catId < listInfos[0].price) {
                                                //背包中没得了 且 余额不足，直接去充值
                                                ToastUtils.show("余额不足")
                                                // This branch is reached only when backPackNum <= 0;
                                                // because && short-circuits, listInfos[0] is read
                                                // only then, and the tap guard has already ensured
                                                // the list is non-empty. For example, price 100 with
                                                // catId 60 opens the charge dialog instead of
                                                // sending.
                                                PayHelper.goToChargeDialog(
                                                    this@PopRoomUserBig.context,
                                                    listInfos[0].price,
                                                    wallte
                                                )
                                                dismiss()
                                                return@refreshAndGetWallte
                                            }
                                            GiftUtils.sendGift(
                                                mitem,
                                                groupId,
                                                ImUserList(userInfo.userId, userInfo.nickname),
                                                roomId,
                                                1
                                            ) {
                                                // After a send, one backpack unit is used only if
                                                // the item had stock; the count text is refreshed on
                                                // this item's binding, and the outer callGiftSend
                                                // receives the send result.
                                                dismiss()
                                                if (mitem.backPackNum > 0) {
                                                    mitem.backPackNum = mitem.backPackNum - 1
                                                }
                                                binding.tvBackUpCount.text =
                                                    mitem.backPackNum.toString()
                                                callGiftSend?.invoke(it)
                                            }
                                        })
                                }
                            }
                        })
                    }
                }
            }
        }
    }

}
