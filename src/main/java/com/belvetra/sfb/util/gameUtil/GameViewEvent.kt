/*
 * Wires the click and touch handlers of the game screen's binding and manages the small popups
 * drawn over it. The activity calls the bind methods with the binding and room data. Each handler
 * then reads shared game state from GameData and RoomUtils and either hands off to a dedicated
 * click class or to a helper here. The instance keeps references to its open popups so that a
 * second tap can close them, and it keeps the current hand-card selection for the price popup. The
 * score board moves 225dp down or up with a translate animation, and the ivSwitchBoard tag records
 * its state: 1 means open, while null or 0 means closed.
 */
package com.belvetra.sfb.util.gameUtil

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.children
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.checkIsMe
import com.belvetra.lib.getBoldSpanListString
import com.belvetra.lib.setBasicLayoutParams
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.mike.api.bean.CardModel
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ActivityGameBinding
import com.belvetra.sfb.util.BgmUtils
import com.belvetra.sfb.util.CountDownBtnUtil
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.RoomUtils
import com.belvetra.sfb.view.PopCardPrice
import com.belvetra.sfb.view.PopWindowBuilder
import com.belvetra.sfb.view.SetPriceDialogView
import utils.ColorResUtils
import util.DensityUtil
import logging.LogUtils

class GameViewEvent {
    var canCancelNow = false
    var isPostingNow = false
    /**
     * Price popup for the selected cards. showPricePop builds one only while this is null, so
     * hiddenValuePop has to clear it before a new selection can get its own popup.
     */
    var pop: PopCardPrice? = null
    /**
     * Kept so that openCardRemind can close the card hint on the next tap instead of opening a
     * second one.
     */
    var popCardAttention: PopWindowBuilder? = null
    var popCardAttentionTable: PopWindowBuilder? = null
    /**
     * Kept so that openBtnRemind toggles the hint bubble; closeAllAttentionGuide also closes it.
     */
    var popBtnRemind: PopWindowBuilder? = null
    /**
     * Removed when a hand card is tapped while it is shown, so the price dialog never stays up
     * over a changed selection.
     */
    var onePriceSetDialog: SetPriceDialogView? = null
    private var coundown = 8
    /**
     * Created on first access only.
     */
    val roomApi by lazy {
        ScriptRoomApiProvider()
    }

    /**
     * Hands the room's fillInterval to CountDownBtnUtil, with a listener bound to this room,
     * binding and instance. setPopMatchClick calls it only under its owner/openType/interval
     * condition.
     */
    fun startCountDown(gameView: ActivityGameBinding, roomData: RoomDetailModel) {
        CountDownBtnUtil.start(roomData.info.fillInterval, StartCountDownListener(roomData, gameView, this))
    }

    /**
     * Replaced on every hand-card tap by the list that CardsUtil.chooseCard returns. Its size
     * decides whether btnPutCard is enabled, and showPricePop passes it into the popup.
     */
    var chooseIds: MutableList<String> = arrayListOf()


    /**
     *
     * 绑定展开面板事件，触发回调
     */
    fun bindBoardSwitch(context: Context,  gameView: ActivityGameBinding,call:()->Unit) {
        // Acts as an open-only toggle. If the tag is non-null and non-zero (board already open),
        // only the callback runs. Otherwise the board slides down; for example, the first tap with
        // tag null opens it and sets tag 1.
        gameView.ivSwitchBoard.setOnClickDelay {
            // 225dp in pixels, the same distance boardAnimation uses, so opening and closing move
            // the board by equal amounts.
            val h = CardsUtil.dp2px(225.0f, context)
            val duration = 500L;
            if (gameView.ivSwitchBoard.tag != null) {
                if (gameView.ivSwitchBoard.tag != 0) {
                    call();
                    return@setOnClickDelay;
                }
            }
            // The arrow is flipped and tag 1 is set before the animation starts, so a tap during
            // the 500ms slide already takes the early-return path.
            gameView.ivSwitchBoard.rotation = 180f;
            gameView.ivSwitchBoard.tag = 1;
            context.apply {
                val animation = TranslateAnimation(
                    0.00f, 0.00f,
                    0.00f, h
                )
                animation.duration = duration
                // fillAfter keeps the board drawn at its translated spot until the delayed block
                // below moves it in the layout.
                animation.fillAfter = true
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation) {
                        // Here the callback fires when the animation ends. In boardAnimation it
                        // fires from the delayed layout block instead.
                        call();
                    }
                })
                gameView.llScoreBoard.startAnimation(animation)
                // After the same duration the animation is cleared and h is added to topMargin, so
                // the real layout position matches where the animation left the board. The clear
                // comes first so the translation is not drawn on top of the new margin. At density
                // 3, for example, 225dp adds 675px.
                RoomUtils.delay({
                    gameView.llScoreBoard.clearAnimation()
                    // The cast requires llScoreBoard to sit in a RelativeLayout; any other parent
                    // throws ClassCastException here.
                    val param = gameView.llScoreBoard.layoutParams as
                            RelativeLayout.LayoutParams
                    param.topMargin += h.toInt()
                    gameView.llScoreBoard.layoutParams = param
                }, duration.toLong())
            };
        }
    }


    /**
     * 展开或收起看板，动画完成后触发回调
     */

    fun boardAnimation(context: Context,flag: Boolean, duration: Int,gameView: ActivityGameBinding,call:()->Unit) {
        // flag true opens the board and false closes it. In both cases the callback runs after the
        // margin is updated, or at once if the board is already in the requested state.
        if (flag) {
            val h = CardsUtil.dp2px(225.0f, context)
            if (gameView.ivSwitchBoard.tag != null) {
                if (gameView.ivSwitchBoard.tag != 0) {
                    call();
                    return;
                }
            }
            gameView.ivSwitchBoard.rotation = 180f;
            gameView.ivSwitchBoard.tag = 1;
            context.apply {
                val animation = TranslateAnimation(
                    0.00f, 0.00f,
                    0.00f, h
                )
                animation.duration = duration.toLong()
                animation.fillAfter = true
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation) {}
                })
                gameView.llScoreBoard.startAnimation(animation)
                RoomUtils.delay({
                    gameView.llScoreBoard.clearAnimation()
                    val param = gameView.llScoreBoard.layoutParams as
                            RelativeLayout.LayoutParams
                    param.topMargin += h.toInt()
                    gameView.llScoreBoard.layoutParams = param
                    call();
                }, duration.toLong())
            };
        } else {
            // A negative distance, so the animation moves upward and the later margin change
            // subtracts 225dp.
            val h = -CardsUtil.dp2px(225.0f, context)
            // The board closes only from the open state (tag 1). A tag of null or 0 means it is
            // already closed, so only the callback runs.
            if (gameView.ivSwitchBoard.tag == 1) {
                gameView.ivSwitchBoard.rotation = 0f;
                context.apply {
                    val animation = TranslateAnimation(
                        0.00f, 0.00f,
                        0.00f, h
                    )
                    animation.duration = duration.toLong()
                    animation.fillAfter = true
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}
                        override fun onAnimationRepeat(animation: Animation?) {}
                        override fun onAnimationEnd(animation: Animation) {}
                    })
                    gameView.llScoreBoard.startAnimation(animation)
                    // Tag 0 is set right after the animation starts, so a second close request
                    // during the slide just calls back.
                    gameView.ivSwitchBoard.tag = 0;
                    RoomUtils.delay({
                        gameView.llScoreBoard.clearAnimation()
                        val param = gameView.llScoreBoard.layoutParams as
                                RelativeLayout.LayoutParams
                        param.topMargin += h.toInt()
                        gameView.llScoreBoard.layoutParams = param
                        call();
                    }, duration.toLong())
                };
            } else {
                call();
            }
        }
    }


    /**
     * 绑定准备阶段及房间内各按钮、卡牌区域的点击事件
     */
    fun bindReadyEvent(context: Activity,  gameView: ActivityGameBinding,roomData: RoomDetailModel, function:(()->Unit)?=null) {

        // Rooms of type 6 get no chat handler. bindVoiceActionEvent also disables music for the
        // same type.
        if(roomData.info.roomType!=6){
            //打开聊天室
            gameView.liChating.setOnClickDelay(click = ChatClick(context))
        }

        // This may also start the fill countdown for the room owner.
        setPopMatchClick(context, gameView)
        //准备按钮事件
        gameView.btnReady.setOnClickDelay(click = ReadyClick(gameView, roomData, function, this))
        gameView.btnGiveup.setOnClickDelay(click = PassClick(gameView, this, roomData))
        gameView.btnCancelReady.setOnClickDelay(click = UnReadyClick(gameView, this, roomData))
        // Picks the hint text from whether this player puts the first card of the round, the
        // room's round count (2 or 4) and GameData.currentround. For 4 rounds, rounds 1–2 get the
        // early-game text and rounds 3–4 the late-game text. Combinations not listed show nothing,
        // and nothing happens while RoomUtils.roomData is null.
        gameView.btnRemind.setOnClickDelay{
            BgmUtils.playEffect(BgmUtils.GAME_MP3.MIC_CLICK)
            if (RoomUtils.roomData!=null) {
                val norData = RoomUtils.roomData!!;
                if(RoomUtils.nowRoundFirstPutCard) {
                    // With 2 rounds, round 1 gets the early-game text and round 2 the late-game
                    // text.
                    if (norData.info.rounds==2&& GameData.currentround == 1) {
                        openBtnRemind(context, gameView, "1.在前期尽量打低星，累计价值\n2.打自己手牌中数量最多的颜色")
                        return@setOnClickDelay;
                    }
                    if (norData.info.rounds==2&& GameData.currentround == 2) {
                        openBtnRemind(context, gameView, "1.在后期尽量打高星，换取更多价值\n2.打自己手牌中数量最多的颜色")
                        return@setOnClickDelay;
                    }
                    if (norData.info.rounds==4&& GameData.currentround == 1) {
                        openBtnRemind(context, gameView, "1.在前期尽量打低星，累计价值\n2.打自己手牌中数量最多的颜色")
                        return@setOnClickDelay;
                    }
                    if (norData.info.rounds==4&& GameData.currentround == 2) {
                        openBtnRemind(context, gameView, "1.在前期尽量打低星，累计价值\n2.打自己手牌中数量最多的颜色")
                        return@setOnClickDelay;
                    }
                    if (norData.info.rounds==4&& GameData.currentround == 3) {
                        openBtnRemind(context, gameView, "1.在后期尽量打高星，换取更多价值\n2.打自己手牌中数量最多的颜色")
                        return@setOnClickDelay;
                    }
                    if (norData.info.rounds==4&& GameData.currentround == 4) {
                        openBtnRemind(context, gameView, "1.在后期尽量打高星，换取更多价值\n2.打自己手牌中数量最多的颜色")
                        return@setOnClickDelay;
                    }
                }else{
                    // When not first, a game close to its end always gets the end-the-round hint.
                    // Otherwise, bought cards lead to the bought-colour hint, and with no bought
                    // cards there is no popup.
                    if(GameData.myWinCards.isNotEmpty()){
                        LogUtils.log("买到的手牌数量",GameData.myWinCards.size)
                        if(RoomUtils.isGameEndingSoon()){
                            openBtnRemind(context, gameView, "1.自己收益最大化的情况下可选择主动结束回合")
                        }else if (GameData.myWinCards.isNotEmpty()) {
                            openBtnRemind(context, gameView, "1.打自己买到的最多星级的颜色")
                        }
                    }else{
                        if(RoomUtils.isGameEndingSoon()){
                            openBtnRemind(context, gameView, "1.自己收益最大化的情况下可选择主动结束回合")
                        }
                    }
                }
            }
        }
        //抬起时落在规则提示图标范围内，打开卡牌提示
        gameView.rootLayout.setOnTouchListener { v, event ->
            event?.apply {
                // Event coordinates are relative to rootLayout. Adding the root's window location
                // turns them into window coordinates, which isInThisViewTouchView compares with
                // ivRemindRule's window rectangle.
                if ((action == MotionEvent.ACTION_UP)) {
                    val location = IntArray(2)
                    v.getLocationInWindow(location)
                    if (isInThisViewTouchView(gameView.ivRemindRule, event.x + location[0], event.y + location[1])) {
                        openCardRemind(context, gameView)
                    }
                }
            }
            // Returning true consumes every event that reaches the root, including ACTION_DOWN,
            // which is what lets the matching ACTION_UP arrive here.
            true;
        }
        //点击桌面卡牌价值区域，打开卡牌提示
        gameView.rlTableCardValue.setOnClickDelay{
            openCardRemind(context, gameView)
        }

        //天选之牌，叠牌第二张触发
        gameView.ivTableCard2.setOnClickDelay(click = TableCard2GuideClick(gameView, roomData, this, context))
        gameView.ivTableCard1.setOnClickDelay(click = TableCard1GuideClick(gameView, roomData, this, context))
        //打开房间帮助
        gameView.ivRoomHelp.setOnClickDelay(click = HelpInfoClick)
        gameView.ivRoomMenu.setOnClickDelay(click = RoomMenuClick(gameView, context, roomData))
        gameView.btnInvite.setOnClickDelay(click = InviteClick(context, roomData))
        gameView.liAudience.setOnClickDelay(click = AudienceListClick(roomData, context))
    }

    fun bindPlayCardBtnEvent(context: Activity, gameView: ActivityGameBinding, roomData: RoomDetailModel) {
        // GameData.isAudience is read once, when this is bound, and that value is what the
        // delayed-click helper gets.
        gameView.btnPutCard.setOnClickDelay(isInvisibile = GameData.isAudience, noticeMsg = "观战不可以操作", click = PlayCardClick(gameView, this, context, roomData))
    }

    fun bindUserCardEvent(context: Context,  gameView: ActivityGameBinding) {

        // The children of rlMyCardsZone are captured at bind time. A view's index maps to
        // GameData.myHandCard[index], so the hand list must cover every tapped position.
        val cardList = gameView.rlMyCardsZone.children.toList()
        cardList.forEachIndexed { index, it ->
            it.setOnClickDelay(isInvisibile = GameData.isAudience, noticeMsg = "观战不可以操作") {

                // A bankrupt player can select no card at all.
                if (GameData.isGameFail) {
                    ToastUtils.show("您已破产");
                    return@setOnClickDelay;
                }
                if (onePriceSetDialog != null && onePriceSetDialog!!.isShow) {
                    onePriceSetDialog?.removeSelf()
                }

                // These checks apply only when the last played card (lastJoinId) has auctionType
                // 5, which the messages here call a joint auction. Off-turn taps are refused, the
                // chosen card must match its colour, and type 4 (while endGameCount is 6) or a
                // second type 5 are refused.
                if (GameData.lastJoinId!="") {
                    if ((CardsUtil.getCardInfoById(context, GameData.lastJoinId).auctionType == 5)) {
                        if ((GameData.mDataGameStep == GameStep.GAME_WAIT_PUT_CARD && GameData.mDataWaitPutCardInfo?.userId != UserUtil.mUserInfo?.user_id
                                ) || GameData.mDataGameStep == GameStep.GAME_WAIT_PUT_PRICE) {
                            // A card view whose tag is 1 passes the turn check even off-turn.
                            if(it.tag!=1){
                                ToastUtils.show("还没轮到你出牌哦")
                                return@setOnClickDelay;
                            }
                        }
                        if ((CardsUtil.getCardInfoById(
                                context,
                                GameData.myHandCard[index]
                            ).color != CardsUtil.getCardInfoById(
                                context,
                                GameData.lastJoinId
                            ).color)
                        ) {
                            ToastUtils.show("联合拍卖必须是相同颜色")
                            return@setOnClickDelay;
                        }
                        if ((CardsUtil.getCardInfoById(
                                context,
                                GameData.myHandCard[index]
                            ).auctionType == 4)&&(GameData.endGameCount==6) ) {
                            ToastUtils.show("联合拍卖不能选择暗拍")
                            return@setOnClickDelay;
                        }
                        if ((CardsUtil.getCardInfoById(
                                context,
                                GameData.myHandCard[index]
                            ).auctionType == 5) ) {
                            ToastUtils.show("对方已经出了一张联合拍卖")
                            return@setOnClickDelay;
                        }
                    }
                }
                BgmUtils.playEffect(BgmUtils.GAME_MP3.MIC_CHOOSE_CARD)
                // Taps are refused while GameData.isCardUpping is set, before the selection
                // changes.
                if (GameData.isCardUpping) {
                    ToastUtils.show("慢点操作～")
                    return@setOnClickDelay;
                }
                // The old price popup goes away before the selection changes, so the next one is
                // built from the new chooseIds.
                hiddenValuePop();
                // The cast assumes every child of rlMyCardsZone is an ImageView. The
                // finished-raise callback shows the price popup for the tapped card, and the
                // finished-lower callback handles the popup when the card drops back.
                chooseIds = CardsUtil.chooseCard(
                    context,
                    cardList as List<ImageView>,
                    index,
                    CardUpStartNoop,
                    CardUpFinishedPricePop(this, context, cardList, index),
                    CardDownFinishedPricePop(cardList, this, context))
                // The play button is usable only with at least one chosen card; 0.6 alpha dims it
                // when nothing is selected.
                if (chooseIds.size > 0) {
                    gameView.btnPutCard.isEnabled = true
                    gameView.btnPutCard.alpha = 1f
                } else {
                    gameView.btnPutCard.isEnabled = false
                    gameView.btnPutCard.alpha = 0.6f
                }
            }
        }
    }

    fun bindVoiceActionEvent(context: Context, gameView: ActivityGameBinding, roomData: RoomDetailModel) {
        // Type 6 rooms show the banned-sound icon and attach no toggle.
        if (roomData.info.roomType == 6) {
            gameView.ivMusic.setImageResource(R.mipmap.ic_ban_sound)
        } else {
            gameView.ivMusic.setOnClickDelay(click = SoundSwitchClick(gameView))
        }
    }

    fun setPopMatchClick(context: Context, binding: ActivityGameBinding){
        RoomUtils.roomData?.let {
            // The countdown starts only when openType is 1, the current user owns the room and
            // fillInterval is positive. It runs on every call, so each rebind starts it again.
            if(it.info.openType==1&& checkIsMe(it.info.owner.toLong())&&it.info.fillInterval>0){
                startCountDown(binding,it)
            }
        }
        binding.btnPopMatch.setOnClickDelay(click = SetPopMatchClickListener(context, this, binding))
    }

    /**
     * 显示价格弹窗
     */
    fun showPricePop(context: Context, view: ImageView) {

        // A new popup is made only when none exists. It opens above the card view, offset by 62dp
        // and 22dp.
        if (pop == null) {
            pop = PopCardPrice(context);
            pop!!.isTouchable = true
            pop!!.showAsDropDown(
                context, chooseIds, view, CardsUtil.dp2px(
                    context, 62.0f
                ), CardsUtil.dp2px(
                    context, 22.0f
                ), Gravity.TOP
            )
        }
    }

    /**
     * 关闭价格弹窗
     */
    fun hiddenValuePop() {
        // Inside apply, this is the current popup. It is dismissed if shown, and the field is
        // cleared either way so that showPricePop can create a fresh one.
        pop.apply {
            if (this != null && isShowing) {
                this.dismiss();
                pop = null;
            } else {
                if (pop != null) {
                    pop = null;
                }
            }
        }
    }

    /**
     *
     * 在posInfo里按用户id查找座位号（从1开始），找不到时返回1
     */
     fun getUserSeatById(l:Long,roomData: RoomDetailModel): Int{
        // For example, a user found at pos 2 gets seat 3.
        return (roomData.posInfo.firstOrNull {
            it.userInfo?.user_id == l
        }?.pos ?:0)+1
    }


    /**
     * 判断当前触摸点是否在有效范围内
     */
    fun isInThisViewTouchView(contentView: View, x: Float, y: Float): Boolean {
        // getDrawingRect gives the view's size offset by its scroll. The left and top are replaced
        // with the window location and that location is added to right and bottom, which yields
        // window coordinates when the view is not scrolled. A 48×48 view at window (100,200), for
        // example, becomes 100..148 × 200..248, so callers must pass window coordinates.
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
     * The price popup's inner builder is closed only while it is showing. None of these fields are
     * set back to null here.
     */
    fun closeAllAttentionGuide() {
        popCardAttention?.close()
        popCardAttentionTable?.close()
        popBtnRemind?.close()
        pop?.run {
            if(isShowing){
                popWindowBuilder?.close()
            }
        }
    }


    /**
     * 提示按钮的弹窗，已显示时再次调用则关闭
     * @param context 上下文
     * @param gameView 游戏界面
     * @param s 提示内容，为空时使用默认提示
     */
    fun openBtnRemind(context: Context,  gameView: ActivityGameBinding,s:String? = null){
        // A second tap closes the shown bubble and builds nothing new.
        if(popBtnRemind!=null&&popBtnRemind?.isShowing==true){
            popBtnRemind!!.close()
        }else{
            val v = FrameLayout(context).apply {
                setBasicLayoutParams()
            }
            v.addView(TextView(context).apply {
                setBasicLayoutParams()
                (layoutParams as FrameLayout.LayoutParams).apply {
                    gravity = Gravity.CENTER
                    this.marginEnd = DensityUtil.dp2px(12.0f);
                    this.marginStart = DensityUtil.dp2px(12.0f);
                    this.topMargin = DensityUtil.dp2px(12.0f);
                    this.bottomMargin = DensityUtil.dp2px(12.0f);
                }
                // With no text given, a three-line default combining the early-game and colour
                // hints is used.
                val s1 = if(s==null){
                    "1.在前期尽量打低星，累计价值\n" +
                            "2.打自己手牌中数量最多的颜色\n" +
                            "3.打自己买到的最多星级的颜色\n"
                }else{
                   s;
                }
                // getBoldSpanListString styles these fragments of the text with
                // text_style_blue_not_blod, so the numbering and key phrases stand out.
                val ss= arrayOf("1.","2.","3.","在后期尽量","在前期尽量","打自己手牌中","，累计价值","的颜色","，换取更多价值","自己","的情况下可选择主动结束回合","打自己买到的");
                this.text = getBoldSpanListString(
                    s1,
                    *ss, style = R.style.text_style_blue_not_blod
                )
                textSize = 13.0f;

                setTextColor(Color.BLACK)
            })
            v.setBackgroundResource(R.drawable.white_shap_r10)
            // The bubble is anchored to btnRemind, 235dp wide and wrapping its height, raised by
            // 10dp and drawn over the small bottom-pointing background.
            popBtnRemind = PopWindowBuilder.Builder(context)
               .setContentView(v)
                .setGravityMode(Gravity.TOP)
                .setyOffsects(DensityUtil.dp2px(-10.0f))
                .setMargin(DensityUtil.dp2px(8.0f),DensityUtil.dp2px(20.0f),DensityUtil.dp2px(8.0f),DensityUtil.dp2px(8.0f))
                .setCoustomBackResouce(R.mipmap.bg_game_pop_static_bottom_small2)
                .setContentMode("view_type")
            .archView(gameView.btnRemind)
                .setWidthAndHeight(DensityUtil.dp2px(235.0f),ViewGroup.LayoutParams.WRAP_CONTENT)
                .build()
            popBtnRemind?.show()
        }
    }

    fun openCardRemind(context: Context, gameView: ActivityGameBinding) {
        // The table cards carry their CardModel under these tag keys; a value of another type
        // makes the casts below throw.
        val tag = gameView.ivTableCard1.getTag(R.id.card_img);
        val tag2 = gameView.ivTableCard2.getTag(R.id.card_img2);
        // The hint works as a toggle: if it is shown, this tap only closes it.
        if(popCardAttention?.isShowing==true){
            popCardAttention!!.close()
        }else {
            // The visibility check comes after the close branch, so an open hint can still be
            // closed while the rule icon is hidden.
            if(gameView.ivRemindRule.visibility!=View.VISIBLE){
                return;
            }
           // With a second table card, the estimate comes from both cards (first, then second) and
           // the colour count from the second. Otherwise the first card alone is used, and with no
           // cards nothing is shown.
           if(tag2!=null){
                var card = tag2 as CardModel;
                var card2 = tag as CardModel;
                val endCard = RoomUtils.getCardAttention(card2,card)
                val endCard1 = CardsUtil.getCardColor(card.color)+"当前数量："+ RoomUtils.getEndCardBuyColor(card.color)+"张\n"+
                        endCard+"\n"+
                        "\t\n"+
                        "如果手中对应颜色的联合卡牌较多，可考虑调高出价购得此牌";


                // These fragments are set in bold black. The count phrase is built exactly like
                // the start of endCard1, so it matches that text.
                val dialogCords = arrayOf("预估价值:",CardsUtil.getCardColor(card.color)+"当前数量："+ RoomUtils.getEndCardBuyColor(card.color)+"张")
                popCardAttention =
                PopWindowBuilder.Builder(context).setMargin(0, 0, DensityUtil.dp2px(8.0f), DensityUtil.dp2px(8.0f)).setLocationMode("left").setTextSize(13.0f).setGravityMode(Gravity.END).setContentMode(
                    "text_type").archView(gameView.rlTableCardValue).setTextSize(13.0f).setTextColor(ColorResUtils.getColor(R.color.blue_6958ff))
                    .setContent( getBoldSpanListString(endCard1,*dialogCords, style = R.style.text_style_black_blod)).setyOffsects(DensityUtil.dp2px(120.0f)).setxOffsects(DensityUtil.dp2px(15.0f)).setWidthAndHeight(DensityUtil.dp2px(232.0f), ViewGroup.LayoutParams.WRAP_CONTENT).build();
                popCardAttention?.show()
            } else if (tag != null) {
                var card = tag as CardModel;
                val endCard1 = CardsUtil.getCardColor(card.color)+"当前数量："+ RoomUtils.getEndCardBuyColor(card.color)+"张\n"+
                        RoomUtils.getCardAttention(card)+"\n"+
                        "\t\n"+
                        "如果手中对应颜色的联合卡牌较多，可考虑调高出价购得此牌";

                val dialogCords = arrayOf("预估价值:",CardsUtil.getCardColor(card.color)+"当前数量："+ RoomUtils.getEndCardBuyColor(card.color)+"张")
                // This single-card popup uses the same anchor, offsets, width and styling as the
                // two-card case.
                popCardAttention = PopWindowBuilder.Builder(context).setMargin(0, 0, DensityUtil.dp2px(8.0f), DensityUtil.dp2px(8.0f)).setLocationMode("left").setGravityMode(Gravity.END).setTextSize(13.0f).setTextColor(ColorResUtils.getColor(R.color.blue_6958ff))
                    .setContent( getBoldSpanListString(endCard1,*dialogCords, style = R.style.text_style_black_blod)).setContentMode("text_type").archView(gameView.rlTableCardValue)
                    .setyOffsects(DensityUtil.dp2px(120.0f)).setxOffsects(DensityUtil.dp2px(15.0f)).setWidthAndHeight(DensityUtil.dp2px(232.0f), ViewGroup.LayoutParams.WRAP_CONTENT).build();
                popCardAttention?.show()
            }
        }
    }

}
