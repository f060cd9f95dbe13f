package com.belvetra.sfb.util.gameUtil

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.tools.ToastImgUtils
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.game.GameActivity
import com.belvetra.sfb.util.BgmUtils
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.view.commenView.CommenCustomView
import com.belvetra.sfb.view.commenView.EmptyView
import kotlin.jvm.internal.Ref
import anim.FlyAnimFromViewRunnable
import anim.FlyAnimRunnable
import ext.dp

// This excerpt is part 15 of 17 of RoomViewRender. It shows the code that sets the top
// bar's auction and round text and the code that plays the flying-icon translate animation.
// Members used here but declared in other parts:
//   val mGameView: ActivityGameBinding
//   val mRoomData: RoomDetailModel
//   fun getRondom(i: Int, i1: Int): Int
//   fun getUserInfoById(l: Long): UserInfoBean?
class RoomViewRender {
    /**
     * This must be assigned before renderTranslateAnimate is called, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mHandler: Handler

    fun renderTopView(context: Context) {
            when {
                GameData.mDataGameStep == GameStep.GAME_WAIT_PUT_PRICE -> {
                    var buyType = ""
                    GameData.mDataPutCardInfo?.brands.orEmpty().forEach { brand ->
                        val card = CardsUtil.getCardInfoById(context, brand)
                        // Cards with auctionType 5 are skipped and leave buyType unchanged.
                        if (card.auctionType == 5) return@forEach
                        // Unknown types keep the previous value, so the label reflects the last
                        // recognised card.
                        buyType = when (card.auctionType) {
                            1 -> "定价拍卖"
                            2 -> "一轮拍卖"
                            3 -> "公开拍卖"
                            // The real/fake suffix is shown only when endGameCount is exactly 6.
                            4 -> if (GameData.endGameCount == 6) "暗标拍卖·" + (if (card.isFake) "假" else "真") else "暗标拍卖"
                            else -> buyType
                        }

                        //联合
                        val lastJoinType = if (GameData.lastJoinId == ""
                            && (GameData.mDataPutCardInfo?.brands?.size
                                ?: 0) <= 1
                        ) "" else "联合·"
                        // The "联合·" prefix is added when lastJoinId is non-empty or more than one
                        // brand was put.
                        buyType = lastJoinType.plus(buyType)
                        // Toast and sound fire only when the label is about to change, and never
                        // while "联合拍卖" is showing. A label containing "·" (a joint prefix or a
                        // dark-bid reveal) gets no toast here.
                        if (mGameView.tvAuctionType.text != buyType && mGameView.tvAuctionType.text != "联合拍卖") {
                            if (!buyType.contains("·")) {
                                ToastImgUtils.show(
                                    buyType,
                                    CardsUtil.getBuyTypeImgByCard(context, card)
                                )
                            }
                            when (card.auctionType) {
                                1 -> {
                                    // A missing userId is looked up as 0; if no user is found, no
                                    // sound plays.
                                    getUserInfoById(GameData.mDataPutCardInfo?.userId ?: 0L)?.apply {
                                        BgmUtils.playCardEffect(
                                            BgmUtils.GAMEING_EFFECT.PRICE_SALE,
                                            this.gender
                                        )
                                    }
                                }
                                2 -> {
                                    getUserInfoById(GameData.mDataPutCardInfo?.userId ?: 0L)?.apply {
                                        BgmUtils.playCardEffect(
                                            BgmUtils.GAMEING_EFFECT.ONE_BATTLE_SALE,
                                            this.gender
                                        )
                                    }
                                }
                                3 ->
                                    getUserInfoById(GameData.mDataPutCardInfo?.userId ?: 0L)?.apply {
                                        BgmUtils.playCardEffect(
                                            BgmUtils.GAMEING_EFFECT.COMMEN_SALE,
                                            this.gender
                                        )
                                    }
                                4 -> {
                                    getUserInfoById(GameData.mDataPutCardInfo?.userId ?: 0L)?.apply {
                                        BgmUtils.playCardEffect(
                                            BgmUtils.GAMEING_EFFECT.ANBIAO_SALE,
                                            this.gender
                                        )
                                    }
                                }
                            }

                        }

                        // Runs when the label carries the joint prefix. The joint toast always
                        // uses the first brand's image, and the sound is picked by substring match
                        // on the label.
                        if (lastJoinType != "" || (GameData.mDataPutCardInfo?.brands?.size ?: 0) > 1) {
                            //处理联合
                            if (mGameView.tvAuctionType.text != buyType) {
                                ToastImgUtils.show(
                                    buyType,
                                    CardsUtil.getBuyTypeImgByCard(
                                        context,
                                        CardsUtil.getCardInfoById(
                                            context,
                                            GameData.mDataPutCardInfo!!.brands[0]
                                        )
                                    )
                                )
                                when {
                                    buyType.contains("联合") && buyType.contains("一轮") -> {
                                        getUserInfoById(GameData.mDataPutCardInfo?.userId ?: 0L)?.apply {
                                            BgmUtils.playCardEffect(
                                                BgmUtils.GAMEING_EFFECT.ONE_BATTLE_SALE,
                                                this.gender
                                            )
                                        }
                                    }
                                    buyType.contains("联合") && buyType.contains("公开") -> {
                                        getUserInfoById(GameData.mDataPutCardInfo?.userId ?: 0L)?.apply {
                                            BgmUtils.playCardEffect(
                                                BgmUtils.GAMEING_EFFECT.COMMEN_SALE,
                                                this.gender
                                            )
                                        }
                                    }
                                    buyType.contains("联合") && buyType.contains("暗标") -> {
                                        getUserInfoById(GameData.mDataPutCardInfo?.userId ?: 0L)?.apply {
                                            BgmUtils.playCardEffect(
                                                BgmUtils.GAMEING_EFFECT.ANBIAO_SALE,
                                                this.gender
                                            )
                                        }
                                    }
                                    buyType.contains("联合") && buyType.contains("定价") -> {
                                        getUserInfoById(GameData.mDataPutCardInfo?.userId ?: 0L)?.apply {
                                            BgmUtils.playCardEffect(
                                                BgmUtils.GAMEING_EFFECT.PRICE_SALE,
                                                this.gender
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The label is set after the loop, so the comparisons inside the loop test the
                    // text shown before this call. With no brands, the label becomes empty.
                    mGameView.tvAuctionType.text = buyType

                }
                // When waiting for a card with exactly one brand put, the label shows joint
                // auction. The sound plays only on the change to that label, but the toast shows
                // on every call.
                GameData.mDataGameStep == GameStep.GAME_WAIT_PUT_CARD && GameData.mDataPutCardInfo?.brands?.size == 1 -> {
                    if (mGameView.tvAuctionType.text != "联合拍卖") {
                        getUserInfoById(GameData.mDataPutCardInfo?.userId ?: 0L)?.apply {
                            BgmUtils.playCardEffect(
                                BgmUtils.GAMEING_EFFECT.BOTH_SALE,
                                this.gender
                            )
                        }

                    }
                    mGameView.tvAuctionType.text = "联合拍卖"
                    GameData.mDataPutCardInfo?.also {
                        ToastImgUtils.show(
                            "联合拍卖",
                            CardsUtil.getBuyTypeImgByCard(
                                context,
                                CardsUtil.getCardInfoById(context, it.brands[0])
                            )
                        )
                    }
                }
                else -> {
                    val roomType = mRoomData.info.roomType
                    // Room types 2/5 and 3/4 share labels; unlisted types fall back to "普通场".
                    var gameType = when (roomType) {
                        1 -> "人机场"
                        2, 5 -> "新手场"
                        3, 4 -> "娱乐场"
                        6 -> "竞技场"
                        else -> "普通场"
                    }
                    // The spaces on both sides are part of the displayed round text.
                    mGameView.tvRoundInfo.text = " $gameType·第${GameData.currentround}回合 "
                }
            }
    }
    /**
     * 添加平移动画
     * */
    fun renderTranslateAnimate(fromView:View,targetViews:List<View>,size:Int,isSame:Boolean,isActivity:Boolean){
        // The sound plays whenever there are targets, even if the early return below skips the
        // animation.
        if (!targetViews.isNullOrEmpty()){
            BgmUtils.playEffect(BgmUtils.GAME_MP3.GOLD_FLY, volume = 10)
        }
        // The overlay and icons are created on the top activity, so nothing is animated unless
        // that activity is a GameActivity.
        if(ActivityUtils.getTopActivity() !is GameActivity){
            return
        }
        val animalLayout = CommenCustomView.Builder(ActivityUtils.getTopActivity())
            .buildView(EmptyView(ActivityUtils.getTopActivity()))
            .build()
        // These are window coordinates, so fromView and every target must already be laid out or
        // the coordinates come out as zeros.
        val fromLocation = IntArray(2)
        fromView.getLocationInWindow(fromLocation)

        if(!isSame) {
            // One counter is shared by every runnable for every target, and each runnable is also
            // given size.
            val checkTime = Ref.IntRef()
            targetViews.forEach { targetView->
                val rondom = getRondom(24,36).toFloat()
                val list = mutableListOf<ImageView>()
                for (i in 1..size) {
                    val animView = ImageView(ActivityUtils.getTopActivity())
                    animView.setImageResource(R.mipmap.icon_flaot)
                    animView.layoutParams = FrameLayout.LayoutParams(
                        rondom.dp,
                        rondom.dp
                    )
                    // The tag runs 1..size and sets the delay: tag*100+100 ms. For example, tag 1
                    // starts at 200 ms and tag 5 at 600 ms. Icons for different targets share the
                    // same schedule. With size 0, nothing is posted.
                    animView.tag = i
                    list.add(animView)
                }
                val toLocation = IntArray(2)
                targetView.getLocationInWindow(toLocation)
                list.forEach {
                    // Here the target's location goes in as fromRect and fromView's location as
                    // targetAniPoint. This is the reverse of the isSame branch.
                    mHandler.postDelayed(
                        FlyAnimFromViewRunnable(
                            animView = it,
                            targetAniPoint = fromLocation,
                            aniParentView = fromView,
                            animalFrameLayout = animalLayout,
                            fromRect = toLocation,
                            viewRender = this,
                            checkTime=checkTime,
                            size=size
                        ),
                        ((it.tag as Int) * 100 + 100).toLong()
                    )
                }
            }
        }else{
            val checkTime = Ref.IntRef()
            targetViews.forEach { targetView->
                val list = mutableListOf<ImageView>()
                for (i in 1..size) {
                    val animView = ImageView(ActivityUtils.getTopActivity())
                    animView.setImageResource(R.mipmap.icon_flaot)
                    val rondom = getRondom(24,36).toFloat()
                    animView.layoutParams = FrameLayout.LayoutParams(
                        rondom.dp,
                        rondom.dp
                    )
                    animView.tag = i
                    list.add(animView)
                }
                val toLocation = IntArray(2)
                targetView.getLocationInWindow(toLocation)
                list.forEach {
                    mHandler.postDelayed(
                        FlyAnimRunnable(
                            animView = it,
                            targetAniPoint = toLocation,
                            aniParentView = targetView,
                            animalFrameLayout = animalLayout,
                            isAnalyzeTo = isActivity,
                            fromRect = fromLocation,
                            viewRender = this,
                            checkTime=checkTime,
                            size=size
                        ),
                        ((it.tag as Int) * 100 + 100).toLong()
                    )
                }
            }
        }
    }

}
