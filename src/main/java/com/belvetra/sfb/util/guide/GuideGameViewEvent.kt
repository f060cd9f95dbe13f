/*
 * Wires the guided tutorial game screen's touch handling onto an ActivityGuideGameBinding:
 * hand-card taps, the put-card, ready, give-up and cancel-ready buttons, the hint button and the
 * table-card info pops. A card tap checks shared GameData state first, then passes selection to
 * GuideCardsUtil.chooseCard, whose result is kept in chooseIds. That list later fills the price
 * pop and the scripted play result in initGuideBagCard. The instance owns the pops it opens, and
 * several methods toggle them, so a second call closes what the first opened. hiddenValuePop runs
 * before each new selection or button press, and closeAllAttentionGuide closes every pop at once.
 */
package com.belvetra.sfb.util.guide

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.children
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.getBoldSpanListString
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setBasicLayoutParams
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.mike.api.bean.CardModel
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.guide.GuideGameActivity
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.databinding.ActivityGuideGameBinding
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.RoomUtils
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.view.PopWindowBuilder
import com.belvetra.sfb.view.SetPriceDialogView
import com.belvetra.sfb.view.guide.GuidePopCardPrice
import utils.ColorResUtils
import util.DensityUtil
import logging.LogUtils

/**
 * Every method takes the binding and context as arguments; the instance keeps only the sound
 * helper, the guide type, the current selection and the pop windows it has opened.
 */
class GuideGameViewEvent {
    /**
     * Stays null until setSoundUtil is called; until then every sound call below is skipped
     * through the safe call.
     */
    var mSoundUtil: SoundUtil? = null
    /**
     * Built on first use; the ready, pass and unready requests in bindReadyEvent all go through it
     * under the "v2/script/" base path.
     */
    val roomApi: ScriptRoomApi by lazy {
        ApiManager.createApi("v2/script/", ScriptRoomApi::class.java)
    }
    var onePriceSetDialog: SetPriceDialogView? = null
    /**
     * The price pop for the raised card. It is built only when this is null, and hiddenValuePop
     * resets it to null so the next showPricePop builds a fresh one.
     */
    var pop: GuidePopCardPrice? = null//价格浮窗
    /**
     * Toggled by openCardRemind: a call while it is showing closes it instead of rebuilding it.
     */
    var popCardAttention: PopWindowBuilder? = null
    /**
     * Only closed in this class, in closeAllAttentionGuide.
     */
    var popCardAttentionTable: PopWindowBuilder? = null
    /**
     * Toggled by openBtnRemind in the same way as popCardAttention.
     */
    var popBtnRemind: PopWindowBuilder? = null //点击按钮浮窗
    /**
     * Handed to every GuideCardsUtil.chooseCard call, so it has to be set before the first card
     * tap.
     */
    var mGuideType: GuideType? = null
    /**
     * At most one help pop is kept: showCardPriceHelp dismisses the previous one before it stores
     * a new one.
     */
    private var popHelp: PopupWindow? = null

    /**
     * Ids of the chosen hand cards, as returned by chooseCard. Each tap replaces the whole list
     * instead of appending to it. An empty list disables the put button, and initGuideBagCard
     * sends a copy of it as the played cards.
     */
    var chooseIds: MutableList<String> = ArrayList()

    fun setSoundUtil(soundUtil: SoundUtil) {
        this.mSoundUtil = soundUtil
    }

    fun setGuideType(mGuideType: GuideType?) {
        this.mGuideType = mGuideType
    }

    /**
     * 区分的手牌点击
     */
    fun bindUserCardEvent(context: Context, gameView: ActivityGuideGameBinding) {
        // Snapshot of the zone's children taken at bind time, so views added later get no listener
        // from this call. Index i is used both for the child view and for GameData.myHandCard[i],
        // so the child order must match the hand list.
        var mycards = gameView.rlMyCardsZone.children.toList()
        for ((index, it) in mycards.withIndex()) {
            it.setOnClickDelay(isInvisibile = GameData.isAudience(),
                noticeMsg = "观战不可以操作"
            ) {
                // The checks run in this order, and each failing one shows a toast and returns
                // before the sound plays or the selection changes.
                if (GameData.isGameFail()) {
                    ToastUtils.show("您已破产")
                    return@setOnClickDelay
                }

                // Closes an open price-setting dialog first, so a new selection never leaves it
                // showing.
                if (onePriceSetDialog?.isShow == true) {
                    onePriceSetDialog?.removeSelf()
                }

                // An empty lastJoinId skips all the rules below. They apply only when the last
                // card on the table has auction type 5.
                if (GameData.lastJoinId != "") {
                    if (GuideCardsUtil.getCardInfoById(context, GameData.lastJoinId).auctionType == 5) {
                        // If this is the put-card step and another user is the one being waited
                        // on, or this is the price step, only a card view whose tag is 1 may be
                        // chosen. For example, during GAME_WAIT_PUT_PRICE a card tagged 0 is
                        // refused.
                        if ((GameData.mDataGameStep == GameStep.GAME_WAIT_PUT_CARD &&
                                    GameData.mDataWaitPutCardInfo?.userId != UserUtil.mUserInfo?.user_id) ||
                            GameData.mDataGameStep == GameStep.GAME_WAIT_PUT_PRICE
                        ) {
                            //我不是先手
                            if (it.tag != 1) {
                                ToastUtils.show("还没轮到你出牌哦")
                                return@setOnClickDelay
                            }
                        }
                        
                        // The chosen card must have the same colour as the last joined card. A red
                        // table card refuses a blue hand card.
                        if (GuideCardsUtil.getCardInfoById(context, GameData.myHandCard[index]).color !=
                            GuideCardsUtil.getCardInfoById(context, GameData.lastJoinId).color
                        ) {
                            ToastUtils.show("联合拍卖必须是相同颜色")
                            return@setOnClickDelay
                        }

                        // A type-4 card is refused only while endGameCount equals 6; at any other
                        // count it passes this check.
                        if (GuideCardsUtil.getCardInfoById(context, GameData.myHandCard[index]).auctionType == 4 &&
                            GameData.endGameCount == 6
                        ) {    //最后一次不能选择暗拍
                            ToastUtils.show("联合拍卖不能选择暗拍")
                            return@setOnClickDelay
                        }

                        // A second type-5 card on top of a type-5 table card is always refused.
                        if (GuideCardsUtil.getCardInfoById(context, GameData.myHandCard[index]).auctionType == 5) {
                            ToastUtils.show("对方已经出了一张联合拍卖")
                            return@setOnClickDelay
                        }
                    }
                }

                // The sound plays before the isCardUpping check, so a tap dropped for being too
                // quick still makes the choose sound.
                mSoundUtil?.playGameSoundEffect(SoundUtil.GAME_SOUND.CHOOSE_CARD)
                if (GameData.isCardUpping) {
                    ToastUtils.show("慢点操作～")
                    return@setOnClickDelay
                }

                // Closes the old price pop before choosing, so chooseCard's price callback can
                // open a new one for the new selection.
                hiddenValuePop()
                // chooseCard gets three callbacks, BindUserCardNoop, BindUserCardPrice bound to
                // this card index, and BindUserCardFirstTagged. Its returned list replaces
                // chooseIds.
                chooseIds = GuideCardsUtil.chooseCard(context, mycards as List<ImageView>, index, mGuideType,
                    BindUserCardNoop,
                    BindUserCardPrice(this, context, mycards, index),
                    BindUserCardFirstTagged(mycards, this, context))

                // The put button is usable at full alpha only while something is chosen; otherwise
                // it is disabled and dimmed to 0.6.
                if (chooseIds.size > 0) {
                    gameView.btnPutCard.isEnabled = true
                    gameView.btnPutCard.alpha = 1f
                } else {
                    gameView.btnPutCard.isEnabled = false
                    gameView.btnPutCard.alpha = .6f
                }
            }
        }
    }

    /**
     * 区分的手牌点击——主动触发点击事件
     */
    fun guideUpCard(
        context: Context,
        gameView: ActivityGuideGameBinding,
        chooseIndex: Int = 0,
        showPriceTips: Boolean = false,
        dismissCall: (() -> Unit)? = null,
        showCallback: (() -> Unit)? = null,
    ) {
        // Scripted counterpart of a card tap: it skips the rule checks, the sound and the
        // card-moving guard, and selects chooseIndex directly.
        val mycards = gameView.rlMyCardsZone.children.toList()
        // With an empty card zone nothing happens, and chooseIds keeps its old value.
        if (mycards.isNotEmpty()) {
            hiddenValuePop()
            // The price callback opens showPricePop on the chosen card, passing showPriceTips as
            // the guide flag along with the guide's dismiss and show callbacks.
            chooseIds = GuideCardsUtil.chooseCard(context, mycards as List<ImageView>, chooseIndex, mGuideType,
                GuideUpCardNoop,
                {
                    // 引导手牌之后显示价格框
                    showPricePop(context, mycards[chooseIndex] as ImageView, showPriceTips, dismissCall, showCallback)
                },
                GuideUpCardFirstTagged(mycards, this, context, showPriceTips, dismissCall, showCallback))

            //触发点击意味着卡牌确认点击，所以直接卡牌点击确定
            gameView.btnPutCard.isEnabled = true
            // The button is enabled whatever chooseCard returned, even if the returned list is
            // empty.
            gameView.btnPutCard.alpha = 1f
        }
    }

    /**
     * The scripted put of the raised card: the price pop closes and the put-card button is off, as
     * after a press of the button.
     */
    fun guidePutBag(context: Context, gameView: ActivityGuideGameBinding) {
        // Makes no request and leaves chooseIds untouched, so initGuideBagCard can still send the
        // selection afterwards.
        hiddenValuePop()
        gameView.btnPutCard.isEnabled = false
        gameView.btnPutCard.alpha = .6f
    }

    /**
     * Does exactly what guidePutBag does, by delegating to it.
     */
    fun guideInitBag(context: Context, gameView: ActivityGuideGameBinding) {
        guidePutBag(context, gameView)
    }

    /**
     * The put card reaches the table: the guide user's chosen cards go out as the scripted play
     * result, and the card-value tip follows (its dismissal picks the lesson's next step).
     */
    fun initGuideBagCard(context: Context, gameView: ActivityGuideGameBinding) {
        // Requires the binding's root context to be a GuideGameActivity; any other context makes
        // this cast throw.
        val activity = gameView.root.context as GuideGameActivity
        // apply changes the shared GuideUtil.mPlayCardRet in place. If it is null, null is passed
        // on. The user id is forced with !!, so user info must be loaded. brands gets a copy of
        // chooseIds, so later taps do not change what was sent.
        activity.onGmSothebysPlayCardsRet(GuideUtil.mPlayCardRet?.apply {
            userId = UserUtil.mUserInfo!!.user_id
            brands = chooseIds.toMutableList()
        })
        // Hides the ready tips before the value tip appears.
        activity.mRoomViewRender.renderHideTipsReadyButton()
        // The card-value tip waits 1000 ms on the activity's handler, so it appears after the
        // played card is rendered.
        activity.mHandler.postDelayed({ activity.showOnceGuideValue(null) }, 1000)
    }

    /**
     * 按钮事件
     */
    fun bindPlayCardBtnEvent(
        context: Activity,
        gameView: ActivityGuideGameBinding,
        roomData: RoomDetailModel,
    ) {
        // Each press plays the click sound, closes the price pop, then builds a fresh
        // PlayCardBtnClickAction from the current arguments and calls it with the pressed view.
        gameView.btnPutCard.setOnClickDelay(
            isInvisibile = GameData.isAudience(),
            noticeMsg = "观战不可以操作"
        ) {
            mSoundUtil?.playGameSoundEffect(SoundUtil.GAME_SOUND.BTN_CLICK)
            hiddenValuePop()
            PlayCardBtnClickAction(gameView, this, context, roomData)(it)
        }
    }

    /**
     * 准备测试按钮
     */
    fun bindReadyEvent(
        context: Activity,
        gameView: ActivityGuideGameBinding,
        roomData: RoomDetailModel,
    ) {
        // Each of the three buttons below is disabled while its request is in flight and
        // re-enabled on success or error, so a second press cannot send a duplicate request.
        gameView.btnReady.setOnClickDelay(
            isInvisibile = GameData.isAudience(),
            noticeMsg = "观战不可以准备"
        ) {
            mSoundUtil?.playGameSoundEffect(SoundUtil.GAME_SOUND.BTN_CLICK)
            gameView.btnReady.isEnabled = false
            // The room id comes from the roomData passed at bind time; a later room change is not
            // picked up.
            ApiManager.request(null, roomApi.ready(mapOf("room_id" to roomData.info.id)),
                onSuccess = {
                    gameView.btnReady.isEnabled = true
                },
                onError = {
                    gameView.btnReady.isEnabled = true
                }
            )
        }

        // Give-up sends putPass for the room.
        gameView.btnGiveup.setOnClickDelay(
            isInvisibile = GameData.isAudience(),
            noticeMsg = "观战不可以操作"
        ) {
            mSoundUtil?.playGameSoundEffect(SoundUtil.GAME_SOUND.BTN_CLICK)
            gameView.btnGiveup.isEnabled = false
            ApiManager.request(null, roomApi.putPass(mapOf("room_id" to roomData.info.id)),
                onSuccess = {
                    gameView.btnGiveup.isEnabled = true
                },
                onError = {
                    gameView.btnGiveup.isEnabled = true
                }
            )
        }

        // Cancel-ready sends unReady for the room.
        gameView.btnCancelReady.setOnClickDelay(
            isInvisibile = GameData.isAudience(),
            noticeMsg = "观战不可以操作"
        ) {
            mSoundUtil?.playGameSoundEffect(SoundUtil.GAME_SOUND.BTN_CLICK)
            gameView.btnCancelReady.isEnabled = false
            ApiManager.request(null, roomApi.unReady(mapOf("room_id" to roomData.info.id)),
                onSuccess = {
                    gameView.btnCancelReady.isEnabled = true
                },
                onError = {
                    gameView.btnCancelReady.isEnabled = true
                }
            )
        }

        // The hint button is not blocked for the audience, unlike the other buttons. Pressing it
        // again while the hint is open closes it, because openBtnRemind toggles.
        gameView.btnRemind.setOnClickDelay() {
            mSoundUtil?.playGameSoundEffect(SoundUtil.GAME_SOUND.BTN_CLICK)
            // Nothing opens when RoomUtils.roomData is null.
            RoomUtils.roomData?.let {
                //第一手
                if (RoomUtils.nowRoundFirstPutCard) {
                    // On the first put of a round, the hint depends on the game length and the
                    // current round. In 2-round games, round 1 gets the early tip and round 2 the
                    // late tip. In 4-round games, rounds 1–2 get the early tip and rounds 3–4 the
                    // late tip. For example, with rounds = 4 and currentround = 3 the late tip
                    // shows. Any other round count shows nothing.
                    if (it.info.rounds == 2) {
                        if (GameData.currentround == 1) {
                            openBtnRemind(
                                context,
                                gameView,
                                "1.在前期尽量打低星，累计价值\n2.打自己手牌中数量最多的颜色"
                            )
                        } else if (GameData.currentround == 2) {
                            openBtnRemind(
                                context,
                                gameView,
                                "1.在后期尽量打高星，换取更多价值\n2.打自己手牌中数量最多的颜色"
                            )
                        }
                    } else if (it.info.rounds == 4) {
                        if (GameData.currentround == 1) {
                            openBtnRemind(
                                context,
                                gameView,
                                "1.在前期尽量打低星，累计价值\n2.打自己手牌中数量最多的颜色"
                            )
                        } else if (GameData.currentround == 2) {
                            openBtnRemind(
                                context,
                                gameView,
                                "1.在前期尽量打低星，累计价值\n2.打自己手牌中数量最多的颜色"
                            )
                        } else if (GameData.currentround == 3) {
                            openBtnRemind(
                                context,
                                gameView,
                                "1.在后期尽量打高星，换取更多价值\n2.打自己手牌中数量最多的颜色"
                            )
                        } else if (GameData.currentround == 4) {
                            openBtnRemind(
                                context,
                                gameView,
                                "1.在后期尽量打高星，换取更多价值\n2.打自己手牌中数量最多的颜色"
                            )
                        }
                    }
                } else {
                    //不是第一手
                    if (GameData.myWinCards.isNotEmpty() || RoomUtils.isGameEndingSoon()) {
                        LogUtils.log("买到的手牌数量", GameData.myWinCards.size)
                        if (GameData.myWinCards.isNotEmpty()) {
                            openBtnRemind(
                                context,
                                gameView,
                                "1.打自己买到的最多星级的颜色"
                            )
                        } else if (RoomUtils.isGameEndingSoon()) {
                            openBtnRemind(
                                context,
                                gameView,
                                "1.自己收益最大化的情况下可选择主动结束回合"
                            )
                        }
                    }
                }
            }
        }

        // The rule icon toggles the card info pop; the dismiss callback does nothing.
        gameView.ivRemindRule.setOnClickDelay {
            openCardRemind(context, gameView, dismissCall = {
            })
        }

        //触摸提示规则按钮区域时切换卡牌浮窗
        gameView.rootLayout.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // 获取指点坐标
                val location = IntArray(2)
                // event.x and event.y are relative to rootLayout, so the root's window position is
                // added to put the point in the same window coordinates that isInThisViewTouchView
                // uses.
                v.getLocationInWindow(location)
                // Only an ACTION_UP that lands inside the rule icon's bounds toggles the card pop.
                if (isInThisViewTouchView(gameView.ivRemindRule, event.x + location[0], event.y + location[1])) {
                    openCardRemind(context, gameView, dismissCall = {
                    })
                }
            }
            // Returning true consumes every event, including ACTION_DOWN, which is what lets the
            // later ACTION_UP reach this listener. rootLayout's own click handling never runs.
            true
        }

        //点击弹出卡牌浮窗
        gameView.ivTableCard2.setOnClickDelay {
            // Both table cards toggle the same card info pop as the rule icon.
            openCardRemind(context, gameView, dismissCall = {
            })
        }
        gameView.ivTableCard1.setOnClickDelay {
            openCardRemind(context, gameView, dismissCall = {
            })
        }
    }

    /**
     * 浮动游戏面板
     */
    fun bindBoardSwitch(context: Context, gameView: ActivityGuideGameBinding, call: () -> Unit) {

    }

    /**
     * 浮动游戏动画针对视图id
     */
    fun boardAnimation(
        context: Context,
        isOpen: Boolean,
        duration: Int,
        gameView: ActivityGuideGameBinding,
        call: () -> Unit,
    ) {
        // The tag on ivSwitchBoard records the board state: null or 0 means closed and 1 means
        // open.
        val openTag = 1
        val closeTag = 0
        if (isOpen) {
            // Opening runs only from the closed state; if the board is already open, call runs at
            // once.
            if (gameView.ivSwitchBoard.tag == null || gameView.ivSwitchBoard.tag == closeTag) {
                gameView.ivSwitchBoard.rotation = 180f
                gameView.ivSwitchBoard.tag = openTag
                // The board slides down by 225dp converted to pixels.
                val value = GuideCardsUtil.dp2px(225f, context)
                val translateAnimation = TranslateAnimation(0f, 0f, 0f, value)
                translateAnimation.duration = duration.toLong()
                translateAnimation.fillAfter = true
                translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // fillAfter only keeps the drawn position. Clearing the animation and
                        // adding the same offset to translationY moves the real view there, so
                        // touches line up. For example, translationY 0 becomes px(225).
                        gameView.llScoreBoard.clearAnimation()
                        gameView.llScoreBoard.translationY = gameView.llScoreBoard.translationY + value
                        call()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
                gameView.llScoreBoard.startAnimation(translateAnimation)
            } else {
                // Already open, so nothing moves and only the callback runs.
                call()
            }
        } else {
            //当前面板是打开的
            if (gameView.ivSwitchBoard.tag == openTag) {
                // Closing reverses the open: the arrow rotation resets and the board slides back
                // up by the same 225dp, so px(225) returns to 0.
                gameView.ivSwitchBoard.rotation = 0f
                val value = -GuideCardsUtil.dp2px(225f, context)
                val translateAnimation = TranslateAnimation(0f, 0f, 0f, value)
                translateAnimation.duration = 500
                translateAnimation.fillAfter = true
                translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        gameView.llScoreBoard.clearAnimation()
                        gameView.llScoreBoard.translationY = gameView.llScoreBoard.translationY + value
                        call()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
                gameView.llScoreBoard.startAnimation(translateAnimation)
                // The tag flips to closed as soon as the animation starts, so a second close
                // request during the animation only runs call.
                gameView.ivSwitchBoard.tag = closeTag

            } else {
                call()
            }
        }
    }

    /**
     * 语音动作
     */
    fun bindVoiceActionEvent(
        context: Context,
        gameView: ActivityGuideGameBinding,
        roomData: RoomDetailModel,
    ) {


    }


    /**
     * 显示价格提示
     */
    fun showPricePop(
        context: Context, view: ImageView, isGuide: Boolean = false,
        dismissCall: (() -> Unit)? = null,
        showCallback: (() -> Unit)? = null,
    ) {
        // A pop is built and shown only when none exists; an existing pop is neither moved nor
        // refreshed. It is anchored on the card view with 62dp and 22dp offsets and top gravity,
        // and its content comes from chooseIds.
        if (pop == null) {
            pop = GuidePopCardPrice(context, isGuide) {
                dismissCall?.invoke()
            }
            pop?.showAsDropDown(
                context,
                chooseIds,
                view,
                GuideCardsUtil.dp2px(context, 62f),
                GuideCardsUtil.dp2px(context, 22f),
                Gravity.TOP
            )
        }
        // 引导中的显示卡牌的回调
        if (pop != null && dismissCall != null){
            // Only in the guide flow, where a dismissCall is given, the pop receives a simulated
            // click 200 ms later. The Handler is created on the calling thread's looper.
            Handler().postDelayed({
                pop?.simulateClick()
            }, 200)
        }
    }

    /**
     * 隐藏价格提示
     */
    fun hiddenValuePop() {
        // Dismisses the pop when it is showing. Either way the reference becomes null, so the next
        // showPricePop builds a new pop.
        if (pop != null && pop?.isShowing == true) {
            pop?.dismiss()
            pop = null
        } else {
            if (pop != null) {
                pop = null
            }
        }
    }

    /**
     * 判断触摸坐标是否落在该视图范围内
     */
    fun isInThisViewTouchView(contentView: View, x: Float, y: Float): Boolean {
        // getDrawingRect gives the view's local bounds. The left and top edges are replaced by the
        // view's window position, and right and bottom are shifted by it. For example, a 100×50
        // view at window (20, 300) gives the rect (20, 300, 120, 350), and the point (60, 320)
        // falls inside.
        val rect = Rect()
        val location = IntArray(2)
        contentView.getDrawingRect(rect)
        contentView.getLocationInWindow(location)
        rect.left = location[0]
        rect.top = location[1]
        rect.right += location[0]
        rect.bottom += location[1]
        return rect.contains(x.toInt(), y.toInt())
    }

    /**
     * 通过userId查找在第几手
     */
    fun getUserSeatById(userId: Long, roomData: RoomDetailModel): Int {
        // Returns the seat position plus one for the first seat holding this user. For example,
        // pos 2 gives 3. An unknown user also gives 1, the same as a user at pos 0.
        roomData.posInfo.find { it.userInfo?.user_id == userId }
            ?.let {
                return it.pos + 1
            }
        return 1
    }

    /**
     * 点击屏幕卡牌浮窗解析
     */
    fun openCardRemind(
        context: Context,
        gameView: ActivityGuideGameBinding,
        dismissCall: () -> Unit,
    ) {
        // The table card views carry their CardModel under these tag keys; a null tag means no
        // card there.
        val tag1 = gameView.ivTableCard1.getTag(R.id.card_img)
        val tag2 = gameView.ivTableCard2.getTag(R.id.card_img2)

        // Works as a toggle: while the pop is showing, a call only closes it.
        if (popCardAttention != null && popCardAttention?.isShowing == true) {
            popCardAttention?.close()
        } else {
            // While the rule icon is hidden, nothing opens.
            if (gameView.ivRemindRule.visibility != View.VISIBLE) return
            // With two table cards, the advice covers both cards, while the count line uses the
            // second card's colour. The tag1 cast is non-null, so the first card's tag must be set
            // whenever the second card's is.
            if (tag2 != null) {
                val tableCardValue2 = tag2 as CardModel
                val tableCardValue1 = tag1 as CardModel
                // The list is spread into varargs because getCardAttention takes a variable number
                // of cards.
                val attention = RoomUtils.getCardAttention(*listOf(tableCardValue1, tableCardValue2).toTypedArray())
                var str = "${CardsUtil.getCardColor(tableCardValue2.color)}当前数量：${RoomUtils.getEndCardBuyColor(tableCardValue2.color)}张\n$attention"
                str = "$str\n\t\n如果手中对应颜色的联合卡牌较多，可考虑调高出价购得此牌"
                // The first label and the colour-count line are bolded. The pop is anchored to
                // rlTableCardValue, 232dp wide, with 15dp x and 120dp y offsets.
                popCardAttention = PopWindowBuilder.Builder(context)
                    .setGravityMode(Gravity.END).setMargin(0, 0, DensityUtil.dp2px(8f), DensityUtil.dp2px(8f))
                    .setLocationMode("left").setTextSize(13f)
                    .setContentMode("text_type").archView(gameView.rlTableCardValue)
                    .setContent(
                        getBoldSpanListString(
                            str,
                            *arrayOf("预估价值:",
                                "${CardsUtil.getCardColor(tableCardValue2.color)}当前数量：${RoomUtils.getEndCardBuyColor(tableCardValue2.color)}张"),
                            style = R.style.text_style_black_blod
                        )
                    ).setTextSize(13f).setTextColor(ColorResUtils.getColor(R.color.blue_6958ff)).setDismissCallBack(dismissCall)
                    .setWidthAndHeight(DensityUtil.dp2px(232f), -2).setyOffsects(DensityUtil.dp2px(120f)).setxOffsects(DensityUtil.dp2px(15f))
                    .build()

                popCardAttention?.show()
            } else (tag1 as CardModel?)
                ?.let {
                    val attention = RoomUtils.getCardAttention(*listOf(it).toTypedArray())
                    var str = "${CardsUtil.getCardColor(it.color)}当前数量：${RoomUtils.getEndCardBuyColor(it.color)}张\n$attention"
                    str = "$str\n\t\n如果手中对应颜色的联合卡牌较多，可考虑调高出价购得此牌"
                    popCardAttention = PopWindowBuilder.Builder(context)
                        .setContent(
                            getBoldSpanListString(
                                str,
                                *arrayOf("预估价值:",
                                    "${CardsUtil.getCardColor(it.color)}当前数量：${RoomUtils.getEndCardBuyColor(it.color)}张"),
                                style = R.style.text_style_black_blod
                            )
                        ).setTextColor(ColorResUtils.getColor(R.color.blue_6958ff))
                        .setContentMode("text_type").setTextSize(13f)
                        .setDismissCallBack(dismissCall)
                        .setGravityMode(Gravity.END).setMargin(0, 0, DensityUtil.dp2px(8f), DensityUtil.dp2px(8f))
                        .setLocationMode("left")
                        .setWidthAndHeight(DensityUtil.dp2px(232f), -2)
                        .archView(gameView.rlTableCardValue).setyOffsects(DensityUtil.dp2px(120f)).setxOffsects(DensityUtil.dp2px(15f)).build()

                    popCardAttention?.show()
                }

        }
    }

    fun showCardPriceHelp(activity: BaseActivity) {
        // Runs only while the price pop is showing. Any earlier help pop is dismissed first, then
        // the help layout is shown at 0,0 with no gravity, using the price pop's content view as
        // the token view.
        if (pop != null && pop?.isShowing == true) {
            val findViewById = pop?.getContentView()?.findViewById(R.id.img_icon_help) as ImageView?
            popHelp?.dismiss()
            val popupWindow = PopupWindow(activity)
            popHelp = popupWindow
            val inflate = LayoutInflater.from(activity).inflate(R.layout.view_guide_skill, null)
            popupWindow.contentView = inflate
            popupWindow.showAtLocation(pop?.getContentView(), Gravity.NO_GRAVITY, 0, 0)

        }
    }

    /**
     * 底部提示
     */
    fun openBtnRemind(context: Context, gameView: ActivityGuideGameBinding, content: String? = null) {
        // Works as a toggle: while the hint is showing, a call closes it and ignores content, even
        // when the text differs.
        if (popBtnRemind == null || popBtnRemind?.isShowing != true) {
            // A FrameLayout wraps a centred black TextView with 12dp margins on every side, on a
            // rounded white background.
            val layout = FrameLayout(context)
            layout.setBasicLayoutParams()
            val textView = TextView(context)
            textView.setBasicLayoutParams()
            (textView.layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.CENTER
                marginEnd = DensityUtil.dp2px(12f)
                marginStart = DensityUtil.dp2px(12f)
                topMargin = DensityUtil.dp2px(12f)
                bottomMargin = DensityUtil.dp2px(12f)
            }
            textView.setTextColor(Color.BLACK)
            // The default text is used only when content is null; every call in this class passes
            // content.
            val valueStr = content ?: "1.在前期尽量打低星，累计价值\n2.打自己手牌中数量最多的颜色\n3.打自己买到的最多星级的颜色\n"
            // Each listed phrase that appears in the text gets the blue style; phrases not in the
            // text are ignored by the lookup.
            textView.text =
                getBoldSpanListString(valueStr,
                    *arrayOf("1.", "2.", "3.", "在后期尽量", "在前期尽量", "打自己手牌中", "，累计价值",
                        "的颜色", "，换取更多价值", "自己", "的情况下可选择主动结束回合", "打自己买到的",),
                    style = R.style.text_style_blue_not_blod
                )
            textView.setTextSize(13f)
            layout.addView(textView)
            layout.setBackgroundResource(R.drawable.white_shap_r10)

            // Anchored above btnRemind with a -10dp y offset, 235dp wide, and drawn on its own
            // background image.
            popBtnRemind = PopWindowBuilder.Builder(context).setContentView(layout)
                .setGravityMode(Gravity.TOP)
                .setyOffsects(DensityUtil.dp2px(-10f))
                .setMargin(DensityUtil.dp2px(8f), DensityUtil.dp2px(20f), DensityUtil.dp2px(8f), DensityUtil.dp2px(8f))
                .setCoustomBackResouce(R.mipmap.bg_game_pop_static_bottom_small2)
                .setContentMode("view_type")
                .archView(gameView.btnRemind)
                .setWidthAndHeight(DensityUtil.dp2px(235f), -2)
                .build()
            popBtnRemind?.show()
        } else {
            popBtnRemind?.close()
        }
    }

    /**
     * 隐藏所有浮窗
     */
    fun closeAllAttentionGuide() {
        // Closes every pop this class opens. popHelp is cleared, but pop keeps its reference, so
        // showPricePop builds a new price pop only after hiddenValuePop has cleared it.
        popCardAttention?.close()
        popCardAttentionTable?.close()
        popBtnRemind?.close()
        popHelp?.dismiss()
        popHelp = null
        if (pop?.isShowing == true) {
            pop?.popWindowBuilder?.close()
        }
    }
}
