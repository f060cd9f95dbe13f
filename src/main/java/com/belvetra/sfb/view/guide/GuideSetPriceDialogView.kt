/*
 * A bottom-anchored bidding panel for a guided tutorial, built as a FrameLayout around
 * DialogSetPriceBinding. showDialog drives setup in order: initView reads the player's funds and
 * the deciding card type from GameData and builds the quick-add keys, initClick wires clear, bid
 * and give-up for the guide type, initPrice seeds the amount, and the view is attached to
 * parentLayout with a grow-in animation. The amount lives as text in etValue with a trailing "w",
 * parsed back by stripping it; keys, addValueClick, updatePrice and the bid button all share that
 * text. Guide overlays highlight keys or the bid button and advance the tutorial by posting
 * GuideEvent on EventBus. isShow gates most actions and is cleared by removeSelf, which animates
 * out and detaches after 500 ms.
 */
package com.belvetra.sfb.view.guide

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.os.Handler
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameStartUserInfoModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.setInVisible
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.api.bean.guide.GuideEvent
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.api.bean.guide.TYPE
import com.belvetra.sfb.databinding.DialogSetPriceBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.view.rollingtextview.strategy.Strategy
import id.ServiceLocator
import org.greenrobot.eventbus.EventBus
import util.DensityUtil
import com.blankj.utilcode.util.VibrateUtils

/**
 * isOnePrice switches to a round-two single-bid mode that posts ROUND2 events and calls
 * darkCall(0, false) on removal; curPrice is the current highest bid; guideType.type selects which
 * handlers initClick wires (23 or 100).
 */
class GuideSetPriceDialogView(val myContext : Activity, val parentLayout:FrameLayout,
                              val rooId : Long,
                              private val isOpen : Boolean,
                              private val cards : List<String>,
                              var isOnePrice : Boolean = false,
                              val curPrice: Int,
                              val lifecycleScope: LifecycleCoroutineScope?,
                              val gameMode : Int = 0,
                              val guideType: GuideType? = null,
                              val darkCall: ((Int, Boolean) -> Unit)? = null
) : FrameLayout(myContext )

{
    private val roomApi: ScriptRoomApi by lazy {
        ServiceLocator.getInstance().create(ScriptRoomApi::class.java)
    }

    /**
     * Both directions run a 500 ms scale plus fade. The four-argument ScaleAnimation pivots at the
     * view's top-left corner. fillAfter keeps the end state, so after hiding the panel stays
     * invisible until removeSelf detaches it, also 500 ms later.
     */
    private fun playAnimations(b: Boolean) {
        if (b) {
            //放大
            val scale = ScaleAnimation(0f, 1f, 0f, 1f)
            scale.duration = 500
            scale.fillAfter = true
            //透明度
            val alpha = AlphaAnimation(0f, 1f)
            alpha.duration = 500
            alpha.fillAfter = true
            val set = AnimationSet(false)
            set.addAnimation(scale)
            set.addAnimation(alpha)
            set.fillAfter = true
            this@GuideSetPriceDialogView.startAnimation(set)
        } else {
            //缩放
            val scale = ScaleAnimation(1f, 0f, 1f, 0f)
            scale.fillAfter = true
            scale.duration = 500
            //透明度
            val alpha = AlphaAnimation(1f, 0f)
            alpha.duration = 500
            alpha.fillAfter = true
            val set = AnimationSet(false)
            set.addAnimation(scale)
            set.addAnimation(alpha)
            set.fillAfter = true
            this@GuideSetPriceDialogView.startAnimation(set)
        }

    }

    /**
     * Item views of the five keys, assigned in convert by adapter position. They stay
     * uninitialized until the list binds that position, so showGuidePlus5 must not run before the
     * "+5w" key has been bound.
     */
    lateinit var view100: View
        private set
    lateinit var view50: View
        private set
    lateinit var view20: View
        private set
    lateinit var view5: View
        private set
    lateinit var view1: View
        private set

    /**
     * True while an increment's rolling animation runs, so key taps are ignored until it ends.
     * Only addValueClick sets it, and only when the field already had text; its animator listener
     * clears it.
     */
    private var isPlayingNow = false
    private fun setKeyAdapter() {
        // Fixed order: positions 0 to 4 map to 100, 50, 20, 5 and 1, which the view fields and
        // setGuide's clamp to 4 rely on.
        val itemsList = arrayListOf(100, 50, 20, 5, 1)
        val adapter = object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_setprice_key, itemsList) {
            override fun convert(helper: BaseViewHolder, item: Int) {
                helper.setText(R.id.tv_btn, "+${item}w")
                // The balance cap applies unless this is the one-price round with endGameCount
                // other than 5. Example: text "12w", myMoney 30, key 20 gives 32 > 30, so that key
                // is dimmed.
                if (!isOnePrice || (isOnePrice && GameData!!.endGameCount == 5)) {
                    if ((binding.etValue.text.toString().replace("w", "").toInt() + item) > myMoney) {
                        (helper.getView(R.id.tv_btn) as TextView).alpha = 0.3f
                        (helper.getView(R.id.tv_btn) as TextView).setTextColor(context.resources!!.getColor(R.color.dialog_line_bg))

                    } else {
                        (helper.getView(R.id.tv_btn) as TextView).setTextColor(context.resources!!.getColor(R.color.text_323064))
                        (helper.getView(R.id.tv_btn) as TextView).alpha = 1f
                    }
                } else {
                    (helper.getView(R.id.tv_btn) as TextView).setTextColor(context.resources!!.getColor(R.color.text_323064))
                    (helper.getView(R.id.tv_btn) as TextView).alpha = 1f
                }

                // convert runs again on every notifyDataSetChanged, so these fields always hold
                // the most recently bound item views.
                when (helper.adapterPosition) {
                    0 -> view100 = helper.itemView
                    1 -> view50 = helper.itemView
                    2 -> view20 = helper.itemView
                    3 -> view5 = helper.itemView
                    4 -> view1 = helper.itemView
                }
                //第一次加价的引导
                if (isNeedGuide == true && helper.adapterPosition == guidePosition) {
                    val mView = helper.itemView
                    mView.post {
                        guide5 = GuideBuilder().apply {
                            setTargetView(mView)
                                .setAlpha(150)
                                .setHighTargetCorner(20)
                                .setHighTargetPadding(10)
                                .setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
                                    override fun onShown() {
                                    }

                                    override fun onDismiss() {

                                    }
                                })
                            addComponent(GuideTipsComponent(type = 1, "输入我的定价15W，点击【出价】", 0, 0, 2, 16))
                            setOutsideTouchable(false)
                            setAutoDismiss(false)
                        }.createGuide()
                        guide5?.apply {
                            setOnCenterClickListener {
                                // Each tap on the highlighted area adds 5, whichever key is
                                // highlighted. Once the text contains "15", it hands off to the
                                // bid-button guide. Example: "0w" takes three taps, 5w, 10w, 15w.
                                addValueClick(0, 5)
                                if (binding.etValue.text.toString().contains("15")) {
                                    guideOutPricing("输入我的定价15W，点击【出价】")
                                    guide5?.dismiss()
                                }
                            }
                        }
                        guide5?.show(myContext)

                    }

                }

            }


        }
        // Key taps are only handled for guide types 23 and 100. For any other type the keys are
        // display only.
        if (guideType?.type == 23 || guideType?.type == 100) {
            adapter.setOnItemClickListener { _, _, position ->
                if (isPlayingNow) {
                    return@setOnItemClickListener
                }
                if (!isShow) {
                    return@setOnItemClickListener
                }
                if (!isOnePrice || (isOnePrice && GameData!!.endGameCount == 5)) {
                    // Same cap as in convert, so a dimmed key does nothing. Example: "12w" with
                    // myMoney 30 ignores +20 but accepts +5.
                    if (itemsList[position] + binding.etValue.text.toString().replace("w", "").toInt() > myMoney) {
                        return@setOnItemClickListener
                    }
                }
                addValueClick(position, itemsList[position])
                showAddValue(itemsList[position])
                // Rebinding re-checks every key's dimming against the new total.
                adapter.notifyDataSetChanged()
                binding.ivClear.setVisible(true)
                VibrateUtils.vibrate(50)
            }
        }
        binding.rvOpBtn.adapter = adapter
    }

    private lateinit var binding: DialogSetPriceBinding

    /**
     * Called from init, so binding exists from construction on. Its root is attached only in
     * showDialog.
     */
    fun initLayout(): ViewBinding? {
        binding = DialogSetPriceBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    var guide: GuideController? = null
    var guide5: GuideController? = null

    fun initClick() {
        // Handlers are wired only for type 23 and type 100. Any other type leaves the clear, bid
        // and give-up buttons without listeners.
        if (guideType?.type == 23) {
            binding.ivClear.setOnClickDelay {
                binding.etValue.setCharStrategy(Strategy.NoAnimation())
                // Clearing resets the amount to "0w" with no rolling animation and refreshes the
                // keys so none stays dimmed by the old total.
                binding.etValue.text = "0w"
                binding.ivClear.setVisible(false)
                if (binding.rvOpBtn.adapter != null) {
                    binding.rvOpBtn.adapter?.notifyDataSetChanged()
                }
            }
            binding.btnSetPrice.setOnClickDelay {
                if (!isShow) {
                    return@setOnClickDelay
                }
                // Checks run in this order: text present, amount positive, not below curPrice, not
                // above funds (the one-price exemption is the same as for the keys). Then the
                // panel is removed and an event carries the digits without "w". "0w" falls through
                // to the "enter an amount" toast. Example: curPrice 10 and text "8w" is rejected.
                if (binding.etValue.text.toString() != "") {
                    if (binding.etValue.text.toString().replace("w", "").toInt() > 0) {
                        if (curPrice > 0) {
                            if (binding.etValue.text.toString().replace("w", "").toInt() < curPrice) {
                                ToastUtils.show("出价金额必须大于当前最高金额" + curPrice + "w")
                                return@setOnClickDelay
                            }

                        }
                        if (myMoney < binding.etValue.text.toString().replace("w", "").toInt()) {
                            if (!isOnePrice || (isOnePrice && GameData!!.endGameCount == 5)) {
                                ToastUtils.show("出价不能高于自己的余额")
                                return@setOnClickDelay
                            }

                        }
                        // In one-price mode the bid goes out as the round-two money event instead
                        // of the normal one.
                        if (isOnePrice) {
                            removeSelf()
                            EventBus.getDefault().post(GuideEvent(TYPE.OUT_PRICE_ROUND2_MONEY,binding.etValue.text.toString().replace("w", "")))
                            return@setOnClickDelay
                        }
                        removeSelf()
                        EventBus.getDefault().post(GuideEvent(TYPE.OUT_PRICE_MONEY,binding.etValue.text.toString().replace("w", "")))

                        return@setOnClickDelay
                    }
                }
                ToastUtils.show("请输入出价金额")
                return@setOnClickDelay
            }
            binding.btnGiveUp.setOnClickDelay {
                if (!isShow) {
                    return@setOnClickDelay
                }
                if (isOnePrice) {
                    removeSelf()
                    EventBus.getDefault().post(GuideEvent(TYPE.OUT_PRICE_ROUND2_GIVE_UP))
                    return@setOnClickDelay
                }

                // Give-up is refused when the player has funds, the card is a dark-price card, and
                // the current user did not put the card down. Such a player can still bid 0.
                if (myMoney != 0 && cardType == CardsUtil.CardType.DARK_PRICE.type && GameData?.mDataPutCardInfo?.userId != UserUtil.mUserInfo?.user_id) {//暗标牌只能出牌方才能放弃
                    ToastUtils.show("暗标牌只能由出牌方放弃，可出价0")
                    return@setOnClickDelay
                }
                // The give-up event is posted only after removeSelf has started the exit
                // animation.
                binding.btnGiveUp.isEnabled = true
                removeSelf()
                EventBus.getDefault().post(GuideEvent(TYPE.OUT_PRICE_GIVE_UP))
            }
        }else if ( guideType?.type == 100) {
            binding.ivClear.setOnClickDelay {
                binding.etValue.setCharStrategy(Strategy.NoAnimation())
                binding.etValue.text = "0w"
                binding.ivClear.setVisible(false)
                if (binding.rvOpBtn.adapter != null) {
                    binding.rvOpBtn.adapter?.notifyDataSetChanged()
                }
            }
            binding.btnSetPrice.setOnClickDelay {
                if (!isShow) {
                    return@setOnClickDelay
                }
                if (binding.etValue.text.toString() != "") {
                    if (binding.etValue.text.toString().replace("w", "").toInt() > 0) {
                        if (curPrice > 0) {
                            if (binding.etValue.text.toString().replace("w", "").toInt() < curPrice) {
                                ToastUtils.show("出价金额必须大于当前最高金额" + curPrice + "w")
                                return@setOnClickDelay
                            }

                        }
                        if (myMoney < binding.etValue.text.toString().replace("w", "").toInt()) {
                            if (!isOnePrice || (isOnePrice && GameData!!.endGameCount == 5)) {
                                ToastUtils.show("出价不能高于自己的余额")
                                return@setOnClickDelay
                            }

                        }
                        // In the type 100 tutorial, any bid above 15 is rejected with a toast.
                        if(guideType.type == 100){
                            if(binding.etValue.text.toString().replace("w","").toInt() > 15){
                                ToastUtils.show("你的出价过高")
                                return@setOnClickDelay
                            }
                        }
                        removeSelf()


                        if (guideType.type == 23) {
                            EventBus.getDefault().post(GuideEvent(TYPE.OUT_PRICE_ROUND2_MONEY,binding.etValue.text.toString().replace("w", "")))
                            return@setOnClickDelay
                        }
                        return@setOnClickDelay
                    }
                }
                ToastUtils.show("请输入出价金额")
                return@setOnClickDelay
            }
        }
    }


    /**
     * Highlights the bid button. A tap on it dismisses this overlay and posts
     * PRICING_INPUT_PRICE_OK to move the tutorial on. Unlike the key guides, no
     * setAutoDismiss(false) call is made here.
     */
    fun guideOutPricing(msg: String) {
        val guide = GuideBuilder().apply {
            setTargetView(binding.btnSetPrice)
                    .setAlpha(150)
                    .setHighTargetCorner(20)
                    .setHighTargetPadding(10)
                    .setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
                        override fun onShown() {
                        }

                        override fun onDismiss() {

                        }
                    })
            addComponent(GuideTipsComponent(type = 1, msg, 0, 0, 2, 16))
            setOutsideTouchable(false)
        }.createGuide()
        guide?.apply {
            setOnCenterClickListener {
                this.dismiss()
                EventBus.getDefault().post(GuideEvent(TYPE.PRICING_INPUT_PRICE_OK))
            }
        }
        guide?.show(myContext)
    }

    /**
     * Highlights the "+5w" key. Each tap adds 5 until the text contains plus_btn's digits, then
     * chains to guideOutPricing. The match is by substring, so plus_btn 5 succeeds on the first
     * tap from "0w".
     */
    fun showGuidePlus5(plus_btn: Int, msg: String? = null, msgEnd: String? = null) {
        val guide = GuideBuilder().apply {
            setTargetView(view5)
                    .setAlpha(150)
                    .setHighTargetCorner(20)
                    .setHighTargetPadding(10)
                    .setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
                        override fun onShown() {
                        }

                        override fun onDismiss() {

                        }
                    })
            addComponent(GuideTipsComponent(type = 1, msg
                    ?: "点击下方的按钮即可增加你要出价的金额，现在我们尝试出价${plus_btn}w", 0, 0, 2, 16))
            setOutsideTouchable(false)
            setAutoDismiss(false)
        }.createGuide()
        guide?.apply {
            setOnCenterClickListener {
                addValueClick(0, 5)
                if (binding.etValue.text.toString().contains(plus_btn.toString())) {
                    guideOutPricing(msgEnd ?: "输入好金额后即可点击【出价】，参与竞价")
                    this.dismiss()
                }

            }
        }
        guide?.show(myContext)
    }

    /**
     * Same flow as showGuidePlus5, but with a caller-chosen target and per-tap step. Example:
     * view20, priceValue 20, plus_btn 40 goes 0w, 20w, 40w and then hands off.
     */
    fun showGuideByLimit(view: View?, plus_btn: Int, priceValue: Int, msg: String? = null, msgEnd: String? = null) {
        val guide = GuideBuilder().apply {
            setTargetView(view)
                    .setAlpha(150)
                    .setHighTargetCorner(20)
                    .setHighTargetPadding(10)
                    .setOnVisibilityChangedListener(object : GuideBuilder.GuideBuilderListener {
                        override fun onShown() {
                        }

                        override fun onDismiss() {

                        }
                    })
            addComponent(GuideTipsComponent(type = 1, msg
                    ?: "点击下方的按钮即可增加你要出价的金额，现在我们尝试出价${plus_btn}w", 0, 0, 2, 16))
            setOutsideTouchable(false)
            setAutoDismiss(false)
        }.createGuide()
        guide?.apply {
            setOnCenterClickListener {
                addValueClick(0, priceValue)
                if (binding.etValue.text.toString().contains(plus_btn.toString())) {
                    guideOutPricing(msgEnd ?: "输入好金额后即可点击【出价】，参与竞价")
                    this.dismiss()
                }

            }
        }
        guide?.show(myContext)
    }

    /**
     * Shows whatever controller is held in guide. When guide is null, the safe call does nothing.
     */
    fun showOnceBuyGuide() {
        guide?.show(myContext)
    }

    /**
     * Text of the last amount that updatePrice raised automatically, such as "21w".
     */
    private var nowHigerPrice = ""

    /**
     * 更新出价的最新值
     */
    fun updatePrice(price: Int) {
        if (!isShow) {
            return
        }
        if (binding.etValue.text.toString() == "") {
            return
        }
        // For any card type other than 4, a higher incoming price lifts the field one above it,
        // but only while the player can afford more. Example: price 20, text "12w", myMoney 50
        // gives "21w". With myMoney 20 nothing changes, because funds must be strictly greater
        // than the price.
        if (cardType != 4) {
            binding.etValue.clearAnimation()
            binding.etValue.setCharStrategy(Strategy.NoAnimation())
            if (price > binding.etValue.text.toString().replace("w", "").toInt() && myMoney > price) {
                nowHigerPrice = Editable.Factory.getInstance().newEditable("${price + 1}w").toString()
                binding.etValue.text = nowHigerPrice
            }
        }
    }

    fun addValueClick(position: Int, value: Int) {
        if (!isShow) {
            return
        }
        // The animation is configured before the text changes, so the new amount rolls over 200 ms
        // instead of jumping.
        binding.etValue.setAnimationDuration(200)
        binding.etValue.setCharStrategy(Strategy.NormalAnimation())
        binding.etValue.addCharOrder("0123456789")
        // With empty text the value becomes the amount. Otherwise it is added to it: "12w" plus 20
        // gives "32w".
        if (binding.etValue.text.toString() == "") {
            binding.etValue.text = Editable.Factory.getInstance().newEditable("${value}w")
        } else {
            binding.etValue.text = Editable.Factory.getInstance().newEditable("${binding.etValue.text.toString().replace("w", "").toInt() + value}w")
            isPlayingNow = true
        }
        // When the rolling animation ends, this listener re-enables key taps.
        binding.etValue.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                isPlayingNow = false
            }
        })

    }

    /**
     * These accessors hand internal views to outside code, for example to anchor guides.
     * getContentView and getParentView both return llContent.
     */
    fun addView(): TextView {
        return binding.tvAddValue
    }

    fun getCards(): List<String> {
        return cards
    }

    fun isOpen(): Boolean {
        return this.isOpen
    }

    fun priceView(): TextView {
        return binding.btnSetPrice
    }

    fun giveUpView(): TextView {
        return binding.btnGiveUp

    }

    fun getContentView(): LinearLayout {
        return binding.llContent
    }

    fun getParentView(): View {
        return binding.llContent
    }

    /**
     * Player funds from initView, 0 when the user is missing from the hand-card list. cardType
     * stays -1 until initView finds a card that is not join-price.
     */
    private var myMoney: Int = 0
    private var cardType = -1

    fun initView() {
        var userInfo : GameStartUserInfoModel? = null
        // Finds the current user's entry by user id. The first match wins.
        for (userInfo1 in GameData.mDataUserHandCard) {
            if(userInfo1.userId == UserUtil.mUserInfo?.user_id){
                userInfo = userInfo1
                break
            }
        }
        myMoney =userInfo?.funds?:0
        // The first played card whose auction type is not JOIN_PRICE sets cardType. If every card
        // is join-price, or none were played, it stays -1.
        for (cardId in GameData.mDataPutCardInfo?.brands ?: emptyList()) {
            val cardInfo = CardsUtil.getCardInfoById(context, cardId)
            if (cardInfo.auctionType != CardsUtil.CardType.JOIN_PRICE.type) {
                cardType = cardInfo.auctionType
                break
            }
        }
        // The adapter is built last because convert reads myMoney and isOnePrice.
        setKeyAdapter()
    }

    fun initPrice() {
        if (!isShow) {
            return
        }
        binding.ivClear.setVisible(true)
        // A normal auction starts one above the current bid: curPrice 10 gives "11w", and curPrice
        // 0 gives "0w". Dark-price cards and one-price mode start at curPrice itself.
        if (cardType != CardsUtil.CardType.DARK_PRICE.type && !isOnePrice) {
            if (curPrice == 0) {
                binding.etValue.text = (curPrice.toString() + "w")
            } else {
                binding.etValue.text = ((curPrice + 1).toString() + "w")
            }
        } else {
            binding.etValue.text = (curPrice.toString() + "w")
        }
    }

    var isShow = true
    fun showAddValue(value: Int) {
        if (!isShow) {
            return
        }
        binding.tvAddValue.text = "+${value}w"
        binding.tvAddValue.setVisible(true)
        // Handler() binds to the calling thread's looper. The "+value" label is hidden again 500
        // ms later.
        Handler().postDelayed({
            binding.tvAddValue.setInVisible(false)
        }, 500)
    }

    /**
     * Needs mDataPutCardInfo set and at least one card id, otherwise the !! or cardIds[0] throws.
     * The last joined card is added only when exactly one card was played and lastJoinId is not
     * empty. The stars of all ids are summed, and addition comes from index 1 of maxValues for the
     * first id. Example: stars 2 and 3 give sum 5; with addition 10 the result is 40 × 5 = 200,
     * negative if the last card is fake.
     */
    fun getPutPriceLimit(): Int {
        var cardIds = arrayListOf<String>()
        for (value in GameData.mDataPutCardInfo!!.brands) {
            cardIds.add(value)

        }
        if ((GameData.mDataPutCardInfo!!.brands.size == 1) && (GameData!!.lastJoinId != "")) {
            cardIds.add(GameData!!.lastJoinId)
        }
        var sum = 0
        cardIds.forEach {
            val cardInfo = CardsUtil.getCardInfoById(context, it)
            sum += cardInfo.star
        }
        val addition = CardsUtil.maxValues(context, cardIds[0])[1] as Int
        var sumdiff = 0
        // only the last card decides the sign of the result
        cardIds.forEach {
            val cardInfo = CardsUtil.getCardInfoById(context, it)
            sumdiff = (if (cardInfo.isFake) {
                -(addition + 30)
            } else {
                addition + 30
            }) * sum
        }

        return sumdiff
    }

    /**
     * Property initializers below this block run after it, so isNeedGuide and guidePosition are
     * set after these resets.
     */
    init {
        initLayout()
        isShow = true
        cardType = -1
        nowHigerPrice = ""
    }

    /** 是否需要加加第一次引导 */
    private var isNeedGuide: Boolean? = false
    private var guidePosition = -1//第一次加价的位置
    /**
     * Out-of-range positions fall back to the "+1w" key: pos 7 or -1 becomes 4.
     */
    fun setGuide(isGuide: Boolean, pos: Int) {
        isNeedGuide = isGuide
        guidePosition = if (pos > 4 || pos < 0) {
            4
        } else {
            pos
        }
    }

    /**
     * 消除自己
     */
    fun removeSelf() {
        // isShow drops at once, so clicks and updates during the 500 ms exit animation are
        // ignored. The view is detached only after that delay, which matches the animation length.
        playAnimations(false)
        isShow = false
        if (isOnePrice) {//发消息通知结束了
            darkCall?.invoke(0, false)
        }
        Handler().postDelayed({
            removeAllViews()
            clearAnimation()
            setVisible(false)
            parentLayout.removeView(this)

        }, 500)

    }

    fun showDialog() {
        // Failed players and audience members never see the panel, and none of its setup runs.
        if (GameData.isGameFail || GameData.isAudience) {
            return
        }
        // Clears the dim on the top activity's window so the tutorial screen stays fully visible
        // behind the panel.
        ActivityUtils.getTopActivity().window?.setDimAmount(0f);
        // Order matters: initView fills myMoney and cardType before initClick and initPrice read
        // them, and before the keys bind.
        initView()
        initClick()
        initPrice()
        this.addView(binding.root)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the panel spans the full width at the
        // bottom, 80 dp up.
        this.layoutParams = LayoutParams(-1, -2).apply {
            bottomMargin = DensityUtil.dp2px(80f)
            gravity = Gravity.BOTTOM
        }
        this.elevation = 0f
        parentLayout.addView(this)
        playAnimations(true)
        isShow = true
    }
}
