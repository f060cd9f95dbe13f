/*
 * Holds the process-wide state for the tutorial game flow and the helpers that start it and draw
 * its overlays. Data fields are filled either synchronously by loadData(context) from DataUtil or
 * by the load* launchers, each of which runs one loader on Dispatchers.IO inside an activity's
 * lifecycleScope, so that work is cancelled when the activity is destroyed. initMap must run
 * before release, because mUserMap is lateinit. Each show* method builds one GuideController from
 * a GuideBuilder, attaches an OnGuideListener that forwards clicks and dismissals to caller
 * lambdas, and shows it on the given activity.
 */
package com.belvetra.sfb.util.guide

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysGotBrandModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysOutsBrandModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysPassModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameRoomPlayCardModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameStartModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysEndModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceRetModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysPlayCardsRetModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysStatusChgModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.sfb.activity.guide.GuideGameActivity
import com.belvetra.sfb.activity.guide.component.AuctionTypeComponent
import com.belvetra.sfb.api.bean.guide.GuideEvent
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.api.bean.guide.TYPE
import com.belvetra.sfb.view.guide.GuideBuilder
import com.belvetra.sfb.view.guide.GuideComponent
import com.belvetra.sfb.view.guide.GuideController
import com.belvetra.sfb.view.guide.OnGuideListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.internal.Ref

/**
 * As a Kotlin object this is a single instance, so every field below keeps its value across
 * activities until it is overwritten or release clears it.
 */
object GuideUtil {

    var mRoomDetail: RoomDetailModel? = null//房间详情
    var mGameStart: GameStartModel? = null//房间开始
    var mOfferPrice: GmSothebysOfferPriceModel? = null//出价
    var mOfferPriceRet: GmSothebysOfferPriceRetModel? = null//我的出价
    var mPlayCard: GameRoomPlayCardModel? = null//打牌
    var mPlayCardRet: GmSothebysPlayCardsRetModel? = null//打牌
    var mPass: CmdGmSothebysPassModel? = null//pass
    var mGotCard: CmdGmSothebysGotBrandModel? = null//摸牌
    var mStatus: GmSothebysStatusChgModel? = null//状态变化
    var mSettle: GmSothebysSettleModel? = null//结算
    var mGameEnd: GmSothebysEndModel? = null//游戏结束
    var mRound1Settle: GmSothebysSettleModel? = null//第一轮结算
    var mGameData: GameDetailModel? = null
    var mOutCard: GameDetailModel? = null//模拟出牌
    var mOutPrice: GameDetailModel? = null//模拟第一次出价
    var mOutPrice2: GameDetailModel? = null//模拟第二次出价
    var mValue1: GameDetailModel? = null//模拟value1
    var mValue2: GameDetailModel? = null//模拟value2

    var mOutPriceSettle: GmSothebysSettleModel? = null//第一轮结算

    /**
     * initMap replaces this with a new map on every call. Reading it before the first initMap,
     * including the clear in release, throws UninitializedPropertyAccessException.
     */
    lateinit var mUserMap: HashMap<Int, Long>//用户列表

    /**
     * These flags are plain mutable globals that nothing in this object reads. release does not
     * reset them, so a value set during one guide stays set for the next.
     */
    var isOnceOutPrice = false      //单个交易引导 我出价
    var isSecondOutPrice = false    //多个交易引导 第二轮出价
    var isOnceGiveUp = false        //单个交易引导 放弃出价
    var isUnionGiveUp = false        //联合引导 放弃出价

    var isUnionPriceOk = false        //联合引导 出价

    var isPublicFirstOutPrice = false        //第一次希腊拍卖
    var isPublicFirstGiveUp = false        //放弃拍卖

    var isPricingFirst = false        //定价拍卖
    var isPricingSecond = false

    var mOutsCard: CmdGmSothebysOutsBrandModel? = null//其他人摸牌
    var mGameStartOnce: GameStartModel? = null

    var mGameStartUnion: GameStartModel? = null


    var mGameStartPublic: GameStartModel? = null
    var publicGotCardForNo2: CmdGmSothebysGotBrandModel? = null//2号摸牌3
    var pricingGotCardForMe: CmdGmSothebysGotBrandModel? = null//我摸牌了
    var pricingPassForMe: CmdGmSothebysPassModel? = null//我放弃了

    var mGameStartPricing: GameStartModel? = null


    //暗拍
    var mGameStartDark: GameStartModel? = null

    var outState: Bundle? = null

    var showBoard = false        //结算后显示计分板
    var mHasCallGuide = false

    /**
     * Posts to the default EventBus and returns at once. Whatever reacts to
     * GUIDE_SHOW_AUCTION_TYPE does so in its own subscriber, not here.
     */
    fun guideStart() {

        EventBus.getDefault()
            .post(GuideEvent(TYPE.GUIDE_SHOW_AUCTION_TYPE))
    }

    /**
     * Always starts from an empty map. For mode 100 it stays empty; for any other mode keys 1 to 6
     * are filled with fixed ids.
     */
    fun initMap(mode: Int) {
        mUserMap = HashMap()
        if (mode != 100) {
            mUserMap[1] = 10150555
            mUserMap[2] = 10125664
            mUserMap[3] = 10150615
            mUserMap[4] = 10125633
            mUserMap[5] = 10150585
            mUserMap[6] = 10148028
        }
    }

    /**
     * Fills the user map with mode 0 first, so all six entries exist before any loader runs. Only
     * types 20 to 23 start a loader; any other type leaves the data untouched, and the method
     * returns before the IO work finishes.
     */
    fun loadData(context: Context, guideType: GuideType, activity: GuideGameActivity) {
        initMap(0)
        when (guideType.type) {
            20 -> { //单个交易引导
                loadWay1(activity)
            }

            21 -> { //多个交易引导
                loadWay2(activity)
            }

            22 -> { //希腊拍卖
                loadSettlement(activity)
            }

            23 -> { //定价拍卖
                loadAdvanced(activity)
            }
        }
    }

    /**
     * Each launcher below follows the same pattern: it returns immediately, and the loader runs on
     * Dispatchers.IO in the activity's lifecycleScope. Results therefore arrive off the main
     * thread, and none of them is loaded if the activity is destroyed first.
     */
    fun loadBase(context: Context, activity: GuideGameActivity) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            context.loadBase()
        }
    }


    fun loadWay1(activity: GuideGameActivity) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            activity.loadWay1()
        }
    }

    fun loadWay2(activity: GuideGameActivity) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            activity.loadWay2()
        }
    }

    /**
     * This calls the one-argument loadValue1 inside the coroutine, not this two-argument overload,
     * so it does not recurse.
     */
    fun loadValue1(context: Context, activity: GuideGameActivity) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            loadValue1(context)
        }

    }

    fun loadValue2(context: Context, activity: GuideGameActivity) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            loadValue2(context)
        }
    }

    fun loadOutPrice(context: Context, activity: GuideGameActivity) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            context.loadOutPrice()
        }
    }

    fun loadOutCard(context: Context, activity: GuideGameActivity) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            context.loadOutCard()
        }
    }

    fun loadSettlement(activity: GuideGameActivity) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            activity.loadSettlement()
        }
    }

    fun loadAdvanced(activity: GuideGameActivity) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            activity.loadAdvanced()
        }
    }

    //单个交易引导
    fun loadOnceStepsData(context: Context, activity: GuideGameActivity) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            context.loadOnceStepsData()
        }
    }

    //多个交易引导
    fun loadRound1Data(activity: BaseActivity) {
        // Takes a BaseActivity rather than a GuideGameActivity, so any BaseActivity with a
        // lifecycleScope can start this load.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            activity.loadRound1Data()
        }
    }


    //希腊结算
    fun loadSettlementStepsData(context: Context, activity: GuideGameActivity) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // Like loadValue1 above, this resolves to the one-argument overload, not to this
            // method.
            loadSettlementStepsData(context)
        }
    }

    //联合拍
    fun loadUnionStepsData(context: Context, activity: GuideGameActivity) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            loadUnionStepsData(context)
        }
    }

    //定价策略
    fun loadPricingStepsData(context: Context, activity: GuideGameActivity) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            context.loadPricingStepsData()
        }
    }

    //单个
    fun loadPublicStepsData(context: Context, activity: GuideGameActivity) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            context.loadPublicStepsData()
        }
    }

    //暗拍
    fun loadDarkStepsData(context: Context, activity: GuideGameActivity) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            context.loadDarkStepsData()
        }
    }

    /**
     * 提前加载数据
     */
    fun loadData(context: Context) {
        // Runs synchronously on the caller's thread with no dispatcher. The caller should call it
        // off the main thread if DataUtil does slow work. Each field is overwritten even when
        // already set.
        mRoomDetail = DataUtil.roomDetail(context)
        mOfferPrice = DataUtil.offerPrice(context)
        mOfferPriceRet = DataUtil.offerPriceRet(context)
        mPlayCard = DataUtil.mePutCard(context)
        mPlayCardRet = DataUtil.mePutCardRet(context)
        mPass = DataUtil.offerPricePass(context)
        mGotCard = DataUtil.gotCard(context)
    }


    fun release() {
        //房间详情
        mRoomDetail = null
        //房间开始
        mGameStart = null
        //出价
        mOfferPrice = null
        //我的出价
        mOfferPriceRet = null
        //我的打牌
        mPlayCard = null
        //我的打牌
        mPlayCardRet = null
        //pass
        mPass = null
        //我的得牌
        mGotCard = null
        // 状态变化
        mStatus = null
        // Only the fields up to mStatus are nulled here; the fields declared after mStatus keep
        // their values.
        mUserMap.clear()

    }

    fun startPricingGame() {

    }

    fun showGuide(
        target: View,
        activity: Activity,
        component: GuideComponent,
        isControl: Boolean,
        offsetX: Int = 0,
        offsetY: Int = 0,
        click: (() -> Unit)? = null,
        centerClick: (() -> Unit)? = null,
        dismissAction: (() -> Unit)? = null
    ) {
        // guide is declared before the builder is configured so the centre-click lambda below can
        // capture it. It is assigned from the build call before show, so the lambda always sees a
        // non-null controller.
        val builder = GuideBuilder()
        var guide: GuideController? = null
        builder.t(target) //设置引导高亮区域
            .c(150) //设置引导层高亮区域形状为矩形
            .h(20) //内间距为 20
            .j(10)
        // onDismiss stops the component's animation before running dismissAction, so the caller's
        // follow-up step starts after the animation has stopped.
        builder.p(object : OnGuideListener {
            //引导点击动作
            override fun onClick() {
                click?.invoke()
            }

            override fun onDismiss() {
                component.stopPagAnim()
                dismissAction?.invoke()
            }
        })
        builder.d(isControl) //关闭导航点击外部
        builder.a(component)
        guide = builder.b()
        // A centre click stops the animation, dismisses the overlay and only then runs
        // centerClick, so the next guide opened from that callback does not overlap this one. With
        // a null centerClick no centre listener is set.
        if (centerClick != null) {
            guide.setOnCenterClickListener {
                component.stopPagAnim()
                guide.dismiss()
                centerClick.invoke()
            }
        }
        // Offsets are applied after the build and before show. With the defaults of 0 they leave
        // the position unchanged.
        guide.setOffsetX(offsetX)
        guide.setOffsetY(offsetY)
        guide.show(activity)
    }

    fun showGuideOther(
        target: View,
        otherTargetList: List<View>,
        activity: Activity,
        component: GuideComponent,
        isControl: Boolean,
        click: (() -> Unit)? = null,
        centerClick: (() -> Unit)? = null,
        dismissAction: (() -> Unit)? = null
    ) {
        // Works like showGuide, but also passes otherTargetList to the builder, and it sets no
        // offsets.
        val builder = GuideBuilder()
        var guide: GuideController? = null
        builder.t(target)
            .c(150).s(otherTargetList)
            .h(20) //内间距为 20
            .j(10)
        builder.p(object : OnGuideListener {
            override fun onClick() {
                click?.invoke()
            }

            override fun onDismiss() {
                component.stopPagAnim()
                dismissAction?.invoke()
            }
        })
            .d(isControl) //关闭导航点击外部
            .a(component)
        guide = builder.b()
        if (centerClick != null) {
            guide.setOnCenterClickListener {
                // The overlay is dismissed before centerClick runs, so the callback can open the
                // next guide on a screen with no overlay.
                guide.dismiss()
                centerClick.invoke()
            }
        }
        guide.show(activity)
    }

    //绑定标签
    fun showLabel(
        target: View,
        name: String,
        handler: Handler,
        activity: GuideGameActivity,
        callback: () -> Unit
    ) {
        // Clicks on the guide do nothing here. The label dismisses itself 2000 ms after it shows,
        // and the dismissal schedules callback on the given handler.
        val builder = GuideBuilder()
        var guide: GuideController? = null
        builder.t(target) //设置引导高亮区域
            .c(150) //设置引导层高亮区域形状为矩形
            .h(20) //内间距为 20
            .j(10)
        builder.p(object : OnGuideListener {
            //引导点击动作
            override fun onClick() {
            }

            override fun onDismiss() {
                // The callback is posted 1500 ms after the dismissal, not run inline. With the
                // 2000 ms auto-close, callback runs roughly 3500 ms after the label first shows.
                handler.postDelayed(callback, 1500)
            }
        })
        builder.d(false) //关闭导航点击外部
        builder.a(
            AuctionTypeComponent(
                -1,
                name
            )
        )
        // The label closes itself 2000 ms after it shows (GuideShowLabelListener).
        val guideRef = Ref.ObjectRef<GuideController>()
        builder.setOnVisibilityChangedListener(GuideShowLabelListener(handler, guideRef) {})
        guide = builder.b()
        // The listener is created before the controller exists, so it reaches the controller
        // through this reference. The element is set before show, so the reference is filled by
        // the time visibility changes.
        guideRef.element = guide
        guide.show(activity)
    }
}
