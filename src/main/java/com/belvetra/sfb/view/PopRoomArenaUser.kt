/*
 * Shows a small popup card for one room user. On construction it sizes itself by whether that user
 * is the current user, then fetches the user's profile, and once the profile arrives it fills in
 * avatar, name, gender, gold and a three-column grid of mall gifts. The fetched profile, kept in
 * loginUserModel, is the gift recipient for the grid and the target of the more-menu's block,
 * report and unfollow actions, which are reported outward through callClick. Tapping a gift
 * refreshes the wallet, then either sends one unit and forwards the result through callGiftSend or
 * opens the charge dialog. A separately opened gift list popup is tracked so that gift taps are
 * ignored while it shows and it closes together with this card.
 */
package com.belvetra.sfb.view

import android.annotation.SuppressLint
import android.os.Build
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.checkIsMe
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.setInVisible
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.lib.tools.LiveDataBusKey
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserInfoBean
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.MallItem
import com.belvetra.sfb.api.bean.UserWallte
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.api.service.CommonService
import com.belvetra.sfb.api.service.UserApi
import com.belvetra.sfb.databinding.GameGiftRaceItemBinding
import com.belvetra.sfb.databinding.PopRoomArenaUserBinding
import com.belvetra.sfb.dialog.ImageViewDialog
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.CoinUtil
import com.belvetra.sfb.util.GiftUtils
import com.belvetra.sfb.util.ImUserList
import com.belvetra.sfb.util.PayHelper
import com.belvetra.sfb.util.ScriptRoomGiftParam
import com.belvetra.sfb.util.UserRefreshUtil
import id.ServiceLocator
import util.DensityUtil
import razerdp.basepopup.BasePopupWindow
import java.math.RoundingMode
import java.text.DecimalFormat

@SuppressLint("SetTextI18n")
class PopRoomArenaUser(
    context: AppCompatActivity,
    val roomId: Long,
    val userInfo: UserInfoBean,
    val userGold:String,
    val gameMode :Boolean,
    val groupId:String,
    var callClick: ((String) -> Unit)? = null,
    var callGiftSend: ((ScriptRoomGiftParam) -> Unit)? = null
) : BasePopupWindow(context) {

    private val mCommonApi by lazy {
        ServiceLocator.getInstance().getService(CommonService::class.java)
    }

    private val mUserApi by lazy {
        ServiceLocator.getInstance().getService(UserApi::class.java)
    }

    private lateinit var mBinding:PopRoomArenaUserBinding
    /**
     * Profile fetched by loadUserData for userInfo.user_id; it stays null until that request
     * succeeds, and gift taps do nothing while it is null.
     */
    private var loginUserModel : LoginUserModel? = null
    /**
     * Set only by the send-gift button; while it is showing, gift grid taps are ignored, and
     * onDismiss closes it.
     */
    private var mPopGift : PopChatGiftListWindow? =null

    private val mGiftAdapter = GiftItemAdapter()

    /**
     * Declared before the init block so its false initializer runs first and does not overwrite
     * the value the init block assigns.
     */
    private var isMe = false

    init {

        // createPopupById assigns mBinding as a side effect, so this call must come before any
        // mBinding access below.
        setContentView(createPopupById(R.layout.pop_room_arena_user))
        setWidth(DensityUtil.dp(216f))
        isMe=checkIsMe(userInfo.user_id)
        // The own card hides the user operation row and is 40dp shorter; the diamond balance row
        // is shown only on the own card.
        if(isMe){
            setHeight(DensityUtil.dp(244f))
            mBinding.liUserOpreation.setVisible(false)
        }else{
            setHeight(DensityUtil.dp(284f))
            mBinding.liUserOpreation.setVisible(true)
        }
        mBinding.llDiamondLayout.setVisible(isMe)
        setBackgroundColor(0)
        loadUserData()
    }

    /**
     * Abbreviates a count with Chinese units: below 10000 it is returned as is, below 100000000 it
     * is divided by 10000 (万), otherwise by 100000000 (亿), with at most two decimals rounded half
     * up; 12345 gives 1.23万.
     */
    private fun getCoin(l: Long): String {
        val format: DecimalFormat = DecimalFormat("#.##")
        format.roundingMode=(RoundingMode.HALF_UP)
        if (l < 10000) {
            return l.toString()
        } else if (l < 100000000) {
            return "${format.format(l / 10000f)}万"
        }
        return "${format.format(l / 100000000f)}亿"
    }

    inner class GiftItemAdapter : BaseQuickAdapter<MallItem, BaseViewHolder>(R.layout.game_gift_race_item) {

        override fun convert(helper: BaseViewHolder, giftListRoomBean: MallItem?) {
            if (giftListRoomBean == null) {
                return
            }
            val itemView = GameGiftRaceItemBinding.bind(helper.itemView)
            itemView.imgGiftIcon.load(giftListRoomBean.thumbilPic,DensityUtil.dp(8f),
                w = DensityUtil.dp(56f), h = DensityUtil.dp(56f))
            // Items without saleInfo are bound with only their icon and get no price, counts or
            // click handler.
            if(giftListRoomBean.saleInfo!=null){
                giftListRoomBean.saleInfo.let {
                    if(it.isNotEmpty()){
                        itemView.tvGiftGameDiamon.text = "${it[0].price}"
                    }
                    // The backpack card shows when the user holds at least one of the item,
                    // otherwise the price card shows.
                    itemView.cardBackUp.setVisible(giftListRoomBean.backPackNum>0)
                    itemView.cardDiamon.setVisible(giftListRoomBean.backPackNum<=0)
                    itemView.tvBackUpCount.text = "拥有${giftListRoomBean.backPackNum}个"
                    itemView.root.setOnClickDelay{
                        // Ignored while the gift list popup is showing, and when there is neither
                        // backpack stock nor a price to pay.
                        if (mPopGift?.isShowing != true && (giftListRoomBean.backPackNum > 0 || giftListRoomBean.saleInfo.isNotEmpty())) {
                            // The wallet is refreshed before the balance check so it compares
                            // against a current value; backpack stock skips the check. For
                            // example, no stock, price 10 and balance 8 lead to the else branch.
                            loginUserModel?.let { model ->
                                UserRefreshUtil.refreshAndGetWallte { wallte ->
                                    if(giftListRoomBean.backPackNum > 0 || wallte.catId >= giftListRoomBean.saleInfo[0].price){
                                        // Sends one unit to the profile user; on success it closes
                                        // this popup, decrements the local backpack count, shows
                                        // it, and forwards the callback's argument to
                                        // callGiftSend.
                                        GiftUtils.sendGift(
                                            mallItem = giftListRoomBean,
                                            groupId = groupId,
                                            ImUserList(
                                                userId = model.userId,
                                                nickname = model.nickname
                                            ), roomId = roomId, number = 1,
                                            callsuccess = {
                                                dismiss()
                                                if(giftListRoomBean.backPackNum > 0){
                                                    giftListRoomBean.backPackNum=giftListRoomBean.backPackNum - 1
                                                }
                                                itemView.tvBackUpCount.text="${giftListRoomBean.backPackNum}"
                                                callGiftSend?.invoke(it)
                                            })
                                    }else{
                                        // Short balance shows a toast, opens the charge dialog
                                        // with the first price and the refreshed wallet, and
                                        // closes this popup.
                                        ToastUtils.show("余额不足")
                                        PayHelper.goToChargeDialog(context,giftListRoomBean.saleInfo[0].price,wallte)
                                        dismiss()
                                    }
                                }
                            }
                        }

                    }
                }
            }

        }
    }

    /**
     * Runs after each successful profile fetch; the mall list and gold requests complete
     * asynchronously and fill their views later, while the rest of the card is wired from the
     * profile right away.
     */
    private fun updateUi(loginUserModel: LoginUserModel) {
        ApiManager.request(null, mCommonApi.getMallList(
            1,0,3,1,100),
            onSuccess = {
                mGiftAdapter.setNewData(it?.list)
            })
        // Gold is fetched for userInfo.user_id; on failure the gold text shows a retry hint
        // instead.
        ApiManager.request(null,mUserApi.userGold(userInfo.user_id), onError = {
            mBinding.txvGold.text = "[请重新获取]"
        }){ goldModel ->
            goldModel?.run {
                if(isMe){
                    // The diamond balance comes from the cached wallet under user_wallte, not from
                    // this response, and is left unchanged when no wallet is cached.
                    val wallte = getKeyFromMap<UserWallte>("user_wallte")
                    if(wallte!=null){
                        mBinding.txvDiamond.text= CoinUtil.parseCoinValue(wallte.catId.toLong())
                    }
                }
                mBinding.txvGold.text = CoinUtil.parseCoinValue(gold_coin)
            }
        }

        mBinding.faMeGift.setVisible(isMe)
        mBinding.faMeGift.setOnClickDelay{
            val showPop=PopChatGiftListWindow(context,loginUserModel){
            }
            // On API 23 and below the popup is centered in the top activity's window, and on newer
            // versions it is anchored below the tapped view; the bus post tells listeners a popup
            // is showing.
            if(Build.VERSION.SDK_INT.let { it@Build.VERSION.SDK_INT <= 23 }){
                showPop.showAtLocation(ActivityUtils.getTopActivity().window.decorView,
                    Gravity.CENTER, 0, 0)
            }else{
                showPop.showAsDropDown(it,-DensityUtil.dp(235f),0)
            }
            LiveDataBus.getChannel(LiveDataBusKey.POP_WINDWO_SHOWING, Boolean::class.java).postValue(true)
        }

        mBinding.recyclerGiftView.adapter = mGiftAdapter
        mBinding.recyclerGiftView.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        // The own card uses the fetched profile's avatar and name, and other users' cards use the
        // ones passed in through userInfo.
        mBinding.imgRoomPopAvatar.load(loginUserModel.run { if(isMe) this.avatar else userInfo.avatar}, DensityUtil.dp(8f))
        mBinding.tvRoomPopName.text = loginUserModel.run { if(isMe) this.nickname else userInfo.nickname}
        mBinding. tvGiftSend.setOnClickDelay{
            // Deferred with post; the popup is created only when a top activity exists and is kept
            // in mPopGift, and on API 25 and below it is centered instead of anchored.
            it.post {
                if (ActivityUtils.getTopActivity() != null) {
                    mPopGift= PopChatGiftListWindow(context,loginUserModel,false,{})
                    if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.N_MR1) {
                        mPopGift?.showAtLocation(ActivityUtils.getTopActivity().window.decorView,
                            Gravity.CENTER, 0, 0)
                    }else{
                        mPopGift?.showAsDropDown(it, DensityUtil.dp(it.width/5-157.5f),0)
                    }
                }
            }
        }
        // A gender of 1 selects the man icon; any other value gets the women icon.
        mBinding. imgRoomPopGender.setImageResource(if (loginUserModel.gender == 1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women)

        mBinding.imgRoomPopAvatar.setOnClickDelay{
            ImageViewDialog(context, ActivityUtils.getTopActivity().window,loginUserModel.avatar).showDialog()
        }
        mBinding.imgRoomPopMore.setVisible(!checkIsMe(loginUserModel.userId))
        mBinding.imgRoomPopMore.setOnClickDelay{
            // Passes the current block and follow states; code 1 blocks, 2 reports and 3
            // unfollows. Report leaves this popup open, the other two close it, and other codes do
            // nothing.
            PopUserOperation(context,loginUserModel.userId,false,gameMode,loginUserModel.blackStatue==1,loginUserModel.following==1){
                when(it){
                    1->{
                        callClick?.invoke("black")
                        dismiss()
                    }
                    2->{
                        callClick?.invoke("report")
                    }
                    3->{
                        callClick?.invoke("unfollow")
                        dismiss()
                    }
                }
            }.apply {
                // High priority with bottom gravity and negative offsets, so the menu shows below
                // the more icon, shifted left and up.
                priority = Priority.HIGH
                popupGravity=Gravity.BOTTOM
                offsetX = DensityUtil.dp(-75f)
                offsetY = DensityUtil.dp(-15f)
            }.showPopupWindow(it)
        }
    }

    /**
     * Called from init; inflates the layout and stores its binding for the rest of the class.
     */
    override fun createPopupById(layoutId: Int): View {
        mBinding= PopRoomArenaUserBinding.bind(View.inflate(context, layoutId, null))
        return mBinding.root
    }

    /**
     * Hides the card content while the profile loads. A failed request closes the popup, and a
     * null result leaves the content hidden.
     */
    fun loadUserData(avatar:String?=null) {
        mBinding.liRoot.setInVisible(false)
        ApiManager.request(null,mUserApi.getUserInfo(userInfo.user_id.toString()),onError = {
            dismiss()
        }){
            it?.let {
                loginUserModel = it
                updateUi(it)
                mBinding.liRoot.setInVisible(true)
            }
        }
    }

    /**
     * Closes the gift list popup as well, so it does not outlive this card.
     */
    override fun onDismiss() {
        super.onDismiss()
        if(mPopGift!=null){
            mPopGift?.dismiss()
        }
    }
}
