/*
 * Shows a bottom-anchored bidding panel for a room auction: the player builds a price from
 * quick-add keys, then either submits it through the room API or passes. showDialog() runs the
 * setup in a fixed order (initView, initClick, initPrice), attaches the panel to parentLayout and
 * animates it in. Prices are shown as an integer followed by "w"; every handler strips the "w" and
 * parses the rest, so "35w" becomes 35. The shared isShow flag gates all handlers once
 * removeSelf() starts the exit. Callers push other players' bids in through updatePrice() and
 * updatePriceNotUi().
 */
package com.belvetra.sfb.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.os.Handler
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.checkIsMe
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.model.Constants
import com.belvetra.lib.model.EventBusModel
import com.belvetra.lib.setInVisible
import com.belvetra.lib.setVisible
import com.belvetra.lib.toJson
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.DialogSetPriceBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.RoomUtils
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.view.rollingtextview.strategy.Strategy
import id.ServiceLocator
import org.greenrobot.eventbus.EventBus
import util.DensityUtil
import com.blankj.utilcode.util.VibrateUtils

class SetPriceDialogView(
    val myContext: Activity,
    val parentLayout: FrameLayout,
    val rooId: Long,
    val isOpen: Boolean,
    val cards: List<String>,
    val isOnePrice: Boolean = false,
    var curPrice: Int,
    val lifecycleScope: LifecycleCoroutineScope?,
    val gameMode: Int = 0,
    val darkCall: ((price: Int, isGiveUp: Boolean) -> Unit)? = null
) : FrameLayout(myContext) {


    /**
     * Runs before the property initializers declared below it, so it only fills the lateinit
     * binding; the inflated root is not attached to this view until showDialog().
     */
    init {
        initLayout()
    }

    /**
     * Created on first use, the first time a bid or pass request is sent.
     */
    private val roomApi: ScriptRoomApi by lazy {
        ServiceLocator.getInstance().create(ScriptRoomApi::class.java)
    }




    private lateinit var binding: DialogSetPriceBinding

    /**
     * Balance of the current user, read from the hand-card list in initView(); stays 0 when that
     * user has no entry.
     */
    private var myMoney: Int = 0
    /**
     * True while the rolling digits animate after a key press; key clicks are ignored until
     * onAnimationEnd clears it.
     */
    private var isPlayingNow: Boolean = false
    /**
     * Keeps the animator listener from being registered again on every key press.
     */
    private var isRollListenerAdded: Boolean = false

    /**
     * Set false by removeSelf(); every click and update method returns early once the panel is
     * leaving.
     */
    var isShow = true


    /**
     * Auction type of the first played card that is not JOIN_PRICE; stays -1 when there are no
     * cards or all are JOIN_PRICE.
     */
    private var cardType: Int = -1


    /**
     * 初始化布局
     */
    fun initLayout(): ViewBinding? {
        binding = DialogSetPriceBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    /**
     * ui初始化
     */
    fun initView() {
        // Matches hand-card entries on user_id; if the user info is null, no entry matches and the
        // balance falls back to 0.
        myMoney = GameData.mDataUserHandCard.firstOrNull {
            it.userId == UserUtil.mUserInfo?.user_id
        }?.funds ?: 0
        // Stops at the first qualifying card, so with several non-JOIN_PRICE cards only the first
        // one's type counts.
        for (brandId in GameData.mDataPutCardInfo?.brands ?: emptyList()) {
            val cardInfo = CardsUtil.getCardInfoById(context, brandId)
            if (cardInfo.auctionType != CardsUtil.CardType.JOIN_PRICE.type) {
                cardType = cardInfo.auctionType
                break
            }
        }
        // Must run after myMoney is set, because the key adapter dims keys against the balance.
        setKeyAdapter()
    }

    /**
     * Last price written by updatePrice(), kept as the same "Nw" string that the display shows.
     */
    private var nowHigerPrice: String = ""

    /**
     * 按钮点击事件
     */
    fun initClick() {

        // Resets the display to "0w" without the rolling animation and re-binds the keys, so keys
        // dimmed against the old total become usable again.
        binding.ivClear.setOnClickDelay {
            binding.etValue.setCharStrategy(Strategy.NoAnimation())
            binding.etValue.text = "0w"
            binding.ivClear.setVisible(false)
            (binding.rvOpBtn.adapter)?.notifyDataSetChanged()
        }
        binding.btnSetPrice.setOnClickDelay {
            if (!isShow) {
                return@setOnClickDelay
            }
            //出价
            if (binding.etValue.text.toString() == "") {
                ToastUtils.show("请输入出价金额")
                return@setOnClickDelay
            }
            // The balance limit is enforced in normal auctions; in one-price mode it applies only
            // when GameData.endGameCount is 5.
            if (myMoney < binding.etValue.text.toString()
                    .replace("w", "")
                    .toInt() && (!isOnePrice || (isOnePrice && GameData.endGameCount == 5))
            ) {
                ToastUtils.show("出价不能高于自己的余额")
                return@setOnClickDelay
            }
            // In open auctions the bid must be strictly higher: with curPrice 30, "30w" is
            // rejected and "31w" passes.
            if (isOpen) {
                if (binding.etValue.text.toString().replace("w", "")
                        .toInt() <= curPrice
                ) {
                    ToastUtils.show("出价必须高于当前竞拍价格")
                    return@setOnClickDelay
                }
            }
            if (isOnePrice) {
                // A zero bid while holding money asks for confirmation first; with a zero balance
                // a zero bid is sent straight away.
                if (myMoney > 0) {
                    if (binding.etValue.text.toString().replace("w", "")
                            .toInt() == 0
                    ) {
                        //余额大于0，却出价0时弹窗提示，重新选择或继续
                        binding.raConfirmView.setVisible(true)
                        // Reset reuses the clear button's handler, so the display returns to "0w"
                        // and the keys are re-bound.
                        binding.btnReset.setOnClickDelay {
                            binding.ivClear.performClick()
                            binding.raConfirmView.setVisible(false)
                        }
                        // Continue sends the same putCard request as the direct path below, so the
                        // zero price is submitted unchanged.
                        binding.btnContinue.setOnClickDelay {
                            // Disabled until the request succeeds or is cancelled, so a second tap
                            // cannot send a duplicate bid.
                            binding.btnSetPrice.isEnabled = false
                            val params = mutableMapOf<String, Any>()
                            params["room_id"] = rooId
                            params["brand_keys"] = cards
                            params["mode"] = gameMode
                            params["price"] =
                                binding.etValue.text.toString().replace("w", "").toInt()
                            ApiManager.request(
                                scope = null,
                                func = roomApi.putCard(params),
                                context,
                                showLoading = true,
                                msg = "正在出价",
                                loadingCancel = {
                                    //请求失败，恢复按钮
                                    binding.btnSetPrice.isEnabled = true
                                },
                                success = {
                                    /**
                                     * 使用数据回显
                                     */

                                    val bean = mutableMapOf<String, String>()
                                    bean["count"] = binding.etValue.text.toString().replace("w", "")
                                    bean["card_id"] = cards.toJson()
                                    val eventModel = EventBusModel(
                                        Constants.EventModelName.ONE_PRICE,
                                        bean
                                    )
                                    EventBus.getDefault().post(eventModel)
                                    binding.btnSetPrice.isEnabled = true
                                    removeSelf()
                                }
                            )
                        }
                        // Returning here leaves the panel open until the player chooses Reset or
                        // Continue.
                        return@setOnClickDelay
                    }
                }
                // One-price path: the bid goes through putCard together with the played card keys
                // (brand_keys).
                binding.btnSetPrice.isEnabled = false
                val params = mutableMapOf<String, Any>()
                params["room_id"] = rooId
                params["brand_keys"] = cards
                params["mode"] = gameMode
                params["price"] =
                    binding.etValue.text.toString().replace("w", "").toInt()
                // On success, the bid and card keys are posted as a ONE_PRICE event, then
                // removeSelf() also reports darkCall(0, false) because this is one-price mode.
                ApiManager.request(
                    scope = null,
                    func = roomApi.putCard(params),
                    context,
                    showLoading = true,
                    msg = "正在出价",
                    loadingCancel = {
                        //请求失败，恢复按钮
                        binding.btnSetPrice.isEnabled = true
                    },
                    success = {
                        /**
                         * 使用数据回显
                         */

                        val bean = mutableMapOf<String, String>()
                        bean["count"] = binding.etValue.text.toString().replace("w", "")
                        bean["card_id"] = cards.toJson()
                        val eventModel = EventBusModel(
                            Constants.EventModelName.ONE_PRICE,
                            bean
                        )
                        EventBus.getDefault().post(eventModel)
                        binding.btnSetPrice.isEnabled = true
                        removeSelf()
                    }
                )
            } else {
                // Normal auction path: putPrice sends only room, mode and price, without card
                // keys.
                binding.btnSetPrice.isEnabled = false
                val params = hashMapOf<String, Any>()
                params["room_id"] = rooId
                params["mode"] = gameMode
                params["price"] =
                    binding.etValue.text.toString().replace("w", "").toInt()
                // On success the event is posted, then darkCall receives the parsed price; that
                // call must come before the display is cleared, or the parse would see empty text.
                ApiManager.request(
                    scope = null,
                    func = roomApi.putPrice(params),
                    context,
                    showLoading = true,
                    msg = "正在出价",
                    loadingCancel = {
                        //请求失败，恢复按钮
                        binding.btnSetPrice.isEnabled = true
                    },
                    success = {
                        val bean = mutableMapOf<String, String>()
                        bean["count"] = binding.etValue.text.toString().replace("w", "")
                        bean["card_id"] = cards.toJson()
                        val eventModel = EventBusModel(
                            Constants.EventModelName.ONE_PRICE,
                            bean
                        )
                        EventBus.getDefault().post(eventModel)
                        binding.btnSetPrice.isEnabled = true
                        darkCall?.invoke(binding.etValue.text.toString().replace("w", "").toInt(),false)
                        //清空显示的价格
                        binding.etValue.text = Editable.Factory.getInstance().newEditable("")
                        removeSelf()
                    }
                )
            }
        }
        // Pass button: in one-price mode it only closes the panel, so no request is sent.
        binding.btnGiveUp.setOnClickDelay {
            if (!isShow) {
                return@setOnClickDelay
            }
            //放弃
            if (isOnePrice) {
                removeSelf()
            } else {
                // On a dark-price card, a player with money who did not play the card is refused
                // and told to bid 0 instead; with a zero balance the pass is allowed.
                if (myMoney != 0 && cardType == CardsUtil.CardType.DARK_PRICE.type) {
                    if (GameData.mDataPutCardInfo?.userId != UserUtil.mUserInfo?.user_id) {
                        ToastUtils.show("暗标牌只能由出牌方放弃，可出价0")
                        return@setOnClickDelay
                    }
                }
                binding.btnGiveUp.isEnabled = false
                val params = hashMapOf<String, Any>()
                params["room_id"] = rooId
                // After a successful pass the panel closes first and then darkCall reports (0,
                // true), which marks a give-up.
                ApiManager.request(
                    scope = null,
                    func = roomApi.putPass(params),
                    context,
                    showLoading = true,
                    msg = "放弃中",
                    loadingCancel = {
                        //请求失败，恢复按钮
                        binding.btnGiveUp.isEnabled = true
                    },
                    success = {
                        binding.btnGiveUp.isEnabled = true
                        removeSelf()
                        darkCall?.invoke(0,true)
                    }
                )
            }

        }
    }

    /**
     * 初始化价格
     */
    fun initPrice() {
        // Picks the starting display from curPrice, which callers may have changed through
        // updatePriceNotUi().
        if (!isShow) {
            return
        }
        binding.ivClear.setVisible(true)
        // For normal auctions the start is one above the current price (30 → "31w"), or "0w" when
        // nothing has been bid; dark-price and one-price bids start at curPrice itself.
        if (cardType != CardsUtil.CardType.DARK_PRICE.type && !isOnePrice) {
            if (curPrice == 0) {
                binding.etValue.text = "${curPrice}w"
            } else {
                binding.etValue.text = "${curPrice + 1}w"
            }
        } else {
            binding.etValue.text = "${curPrice}w"
        }
    }

    /**
     * Key相关初始化
     */
    private fun setKeyAdapter() {
        // Quick-add steps in "w" units, listed from largest to smallest; positions in this list
        // are the adapter positions used by the click handler.
        val opBtnArrays = arrayListOf<Int>(100, 50, 20, 5, 1)
        val adapter = object :
            BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_setprice_key, opBtnArrays) {
            override fun convert(helper: BaseViewHolder, item: Int) {
                helper.setText(
                    R.id.tv_btn,
                    "+${item}w"
                )
                // Uses the same balance rule as submit: a key is dimmed when pressing it would
                // push the total past myMoney (display 95w, balance 100: +5 stays active, +20
                // dims).
                if (!isOnePrice || (isOnePrice && GameData.endGameCount == 5)) {
                    if (item + binding.etValue.text.toString().replace("w", "")
                            .toInt() > myMoney
                    ) {
                        helper.getView<TextView>(R.id.tv_btn).alpha = 0.3f
                        helper.getView<TextView>(R.id.tv_btn)
                            .setTextColor(context.resources.getColor(R.color.dialog_line_bg))
                        return
                    }
                }
                // Resets color and alpha on every bind, because recycled rows may still carry the
                // dimmed look.
                helper.getView<TextView>(R.id.tv_btn)
                    .setTextColor(context.resources.getColor(R.color.text_323064))
                helper.getView<TextView>(R.id.tv_btn)
                    .alpha = 1f
            }
        }
        // Ignores presses while digits are still rolling, after close, or when the step would
        // exceed the balance.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (isPlayingNow) {
                return@setOnItemClickListener
            }
            if (!isShow) {
                return@setOnItemClickListener
            }
            if (!isOnePrice || (isOnePrice && GameData.endGameCount == 5)) {
                if (opBtnArrays[position] + binding.etValue.text.toString().replace("w", "")
                        .toInt() > myMoney
                ) {
                    return@setOnItemClickListener
                }
            }
            addValueClick(position, opBtnArrays[position])
            showAddValue(opBtnArrays[position])
            // Re-binds every key so the dimming follows the new total.
            adapter.notifyDataSetChanged()
            binding.ivClear.setVisible(true)
            // Vibration is driven by the "virbite_opens" setting and runs only when it is stored
            // as true.
            val virbiteOpens = getKeyFromMap("virbite_opens", false)
            if (virbiteOpens == true) {
                VibrateUtils.vibrate(50)
            }
        }
        binding.rvOpBtn.adapter = adapter
    }

    /**
     * 出价防连击
     */
    fun addValueClick(index: Int, addValue: Int) {
        // Adds a step to the displayed value with a 200 ms rolling-digit animation.
        if (!isShow) {
            return
        }
        binding.etValue.setAnimationDuration(200)
        binding.etValue.setCharStrategy(Strategy.NormalAnimation())
        binding.etValue.addCharOrder("0123456789")
        // An empty display takes the step as-is; otherwise it is added to the parsed value, so
        // "30w" plus 5 gives "35w".
        if (binding.etValue.text.toString() == "") {
            binding.etValue.text =
                Editable.Factory.getInstance().newEditable("${addValue}w")
        } else {
            binding.etValue.text =
                Editable.Factory.getInstance()
                    .newEditable("${(addValue + Integer.parseInt(binding.etValue.text.toString().replace("w","")))}w")
            // Only the summing branch marks the animation as running, so the empty-display branch
            // never blocks the next press.
            isPlayingNow = true
        }
        if (!isRollListenerAdded) {
            isRollListenerAdded = true
            // One listener serves every later animation, and it is the only place isPlayingNow is
            // cleared.
            binding.etValue.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    isPlayingNow = false
                }
            })
        }
    }

    /**
     * 显示提示
     */
    fun showAddValue(addValue: Int) {
        // Shows a "+Nw" badge for the pressed step and passes it to setInVisible(false) 500 ms
        // later.
        if (!isShow) {
            return
        }
        binding.tvAddValue.text = "+${addValue}w"
        binding.tvAddValue.setVisible(true)
        Handler().postDelayed({
            binding.tvAddValue.setInVisible(false)
        }, 500)
    }

    fun getContentView(): LinearLayout = binding.llContent

    /**
     * 计算出价上限：星级总和乘以（最大值+30），以最后一张牌的真假定正负
     */
    fun getPutPriceLimit(): Int {
        // Copies the played cards; a single played card is paired with GameData.lastJoinId when
        // that id is set.
        val brands = arrayListOf<String>()
        // Throws when GameData.mDataPutCardInfo is null.
        GameData.mDataPutCardInfo!!.brands.forEach {
            brands.add(it)
        }
        if (GameData.mDataPutCardInfo!!.brands.size == 1) {
            if (GameData.lastJoinId != "") {
                brands.add(GameData.lastJoinId)
            }
        }
        // zhn is the sum of the star values of all collected cards.
        var zhn = 0
        brands.forEach {
            val cardInfo = CardsUtil.getCardInfoById(context, it)
            zhn += cardInfo.star
        }
        var ddz = 0
        // Reads the second element of maxValues() for the first collected card, and uses that one
        // value for every card.
        val maxValues = CardsUtil.maxValues(context, brands[0])[1]
        // Each pass overwrites ddz, so only the last card's isFake sets the sign: stars 2 and 3
        // with maxValues 20 give (20+30)×5 = 250, or −250 when the last card is fake.
        brands.forEach {
            val cardInfo = CardsUtil.getCardInfoById(context, it)
            ddz = (if (cardInfo.isFake) {
                -(maxValues + 30)
            } else {
                maxValues + 30
            }) * zhn
        }
        return ddz
    }

    /**
     * 显示弹窗
     */
    fun showDialog() {
        // Failed games and spectators never get the panel.
        if (GameData.isGameFail || GameData.isAudience) {
            return
        }
        // Zeroes the window's dim amount so nothing behind the panel is darkened.
        ActivityUtils.getTopActivity().window?.setDimAmount(0f)
        // Order matters: initPrice() reads the cardType set by initView().
        initView()
        initClick()
        initPrice()
        addView(binding.root)
        // Full width and wrap height, placed at the bottom 70 dp above the edge of parentLayout.
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.bottomMargin = DensityUtil.dp2px(70f)
        layoutParams.gravity = Gravity.BOTTOM
        this.layoutParams = layoutParams
        elevation = 0f
        parentLayout.addView(this)
        playAnimations(true)
        isShow = true
    }

    /**
     * 另人加价后，需要UI数值变化
     * @param price 当前人加价的价格
     */
    fun updatePrice(price: Int) {
        //UI文字变静止
        if (!isShow) {
            return
        }
        if (binding.etValue.text.toString() == "") {
            return
        }
        // For cardType 4 the display is left alone; otherwise animation is stopped so the new
        // number appears without rolling.
        if (cardType != 4) {
            binding.etValue.clearAnimation()
            binding.etValue.setCharStrategy(Strategy.NoAnimation())
            // The display only goes up, to one above the rival bid, and only while myMoney is
            // above that bid: with "31w" shown, a 40 bid and balance 100, it becomes "41w".
            if (price > binding.etValue.text.toString().replace("w", "").toInt() && myMoney > price) {
                nowHigerPrice =
                    Editable.Factory.getInstance().newEditable("${price + 1}w").toString()
                binding.etValue.text = nowHigerPrice
            }
        }
    }

    /**
     * 另人加价后，只记录当前价格，不改UI
     * @param price 当前人加价的价格
     */
    fun updatePriceNotUi(price: Int) {
        // Only curPrice changes; this affects the next initPrice() and the open-auction check on
        // submit.
        curPrice = price
    }

    /**
     * 移除自己
     */
    fun removeSelf() {
        //页面消失
        playAnimations(false)
        // Set right away so no click is handled while the 500 ms exit animation runs.
        isShow = false
        // In one-price mode every close reports darkCall(0, false), including closes after a
        // successful bid and after a pass.
        if (isOnePrice) {
            darkCall?.invoke(0,false)
        }
        // The delay matches the 500 ms exit animation, so the panel leaves parentLayout only after
        // it has faded out.
        Handler().postDelayed({
            this.removeAllViews()
            this.clearAnimation()
            this.setVisible(false)
            parentLayout.removeView(this)
        }, 500)
    }

    /**
     * 按钮显示隐藏的消失
     */
    private fun playAnimations(isShow: Boolean) {
        // Starting the AnimationSet replaces the scale animation started just before it, so the
        // set's combined scale and fade is what plays. These ScaleAnimation constructors scale
        // around the view's top-left corner.
        if (isShow) {
            var mAnimation =
                ScaleAnimation(0f, 1f, 0f, 1f)
            mAnimation.run {
                duration = 500
                // fillAfter keeps the end state, so after the exit the view stays scaled to zero
                // until removeSelf() detaches it.
                fillAfter = true
            }
            this.startAnimation(mAnimation)
            val mAlphaAnimation = AlphaAnimation(0f, 1f)
            mAlphaAnimation.apply {
                duration = 500
                fillAfter = true
            }
            val mAnimationSet = AnimationSet(false)
            mAnimationSet.addAnimation(mAnimation)
            mAnimationSet.addAnimation(mAlphaAnimation)
            mAnimationSet.fillAfter = true
            this.startAnimation(mAnimationSet)

        } else {
            // Exit mirrors the entry: scale from 1 to 0 and fade from 1 to 0 over 500 ms.
            var mAnimation =
                ScaleAnimation(1f, 0f, 1f, 0f)
            mAnimation.run {
                duration = 500
                fillAfter = true
            }
            this.startAnimation(mAnimation)

            val mAlphaAnimation = AlphaAnimation(1f, 0f)
            mAlphaAnimation.apply {
                duration = 500
                fillAfter = true
            }
            val mAnimationSet = AnimationSet(false)
            mAnimationSet.addAnimation(mAnimation)
            mAnimationSet.addAnimation(mAlphaAnimation)
            mAnimationSet.fillAfter = true
            this.startAnimation(mAnimationSet)
        }
    }

    /**
     * Only room types 1 and 2 change the reminder: it is shown when userId is the current user and
     * hidden otherwise; other room types leave it as it is.
     */
    fun updateShowTips(userId: Long) {
        val room = RoomUtils.roomData
        if (room != null && (room.info.roomType == 1 || room.info.roomType == 2)) {
            binding.tvPriceRemind.setVisible(checkIsMe(userId))
        }
    }

    /**
     * Exposes the pass button so callers can adjust it from outside.
     */
    fun giveUpView(): TextView = binding.btnGiveUp
}
