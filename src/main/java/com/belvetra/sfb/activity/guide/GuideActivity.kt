/*
 * Shows a horizontal list of beginner-guide entries under two tabs and starts whichever guide, web
 * page or practice room the user taps. typeIndex picks the tab: 0 fills mGuideList from
 * guideFirstList(), 1 fills it from guideList(). mGuideList is the one list the adapter holds, so
 * each refresh clears and refills it in place and then notifies the adapter. Entry clicks go by
 * GuideBean.type, and child guide screens are opened for a result. A RESULT_OK from them leads on
 * to playFullRound(2) or startRound2(), both of which open GameActivity with the room id the
 * server returns.
 */
package com.belvetra.sfb.activity.guide

import prefs.PrefsUtil
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.mike.api.bean.scriptroom.CreateRoomModel
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.CustomWebActivity
import com.belvetra.sfb.activity.game.GameActivity
import com.belvetra.sfb.api.bean.event.GuidePlayAgainEvent
import com.belvetra.sfb.api.bean.guide.GuideBean
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.api.bean.guide.NewerReward
import com.belvetra.sfb.api.bean.guide.RoomUser
import com.belvetra.sfb.api.service.UserApi
import com.belvetra.sfb.databinding.ActivityGuideBinding
import com.belvetra.sfb.util.guide.Constant
import com.belvetra.sfb.util.guide.DataUtil.LEARNED
import com.belvetra.sfb.util.guide.GuideUtil
import id.ServiceLocator
import utils.StatusBarUtils as StatusBarUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/game/newbieGuide")
class GuideActivity : BaseActivity() {

    /**
     * Set in initLayout; guideFirstList and guideList write to txvTips through it, so initLayout
     * must have run before either is called.
     */
    private lateinit var mBinding : ActivityGuideBinding
    private var mHandler: Handler? = null
    /**
     * Default for the TEACH_PLAY flag in guideFirstList, used only when that key has never been
     * stored; it becomes 1 once stage 2 is known to be finished.
     */
    private var mLearnedTeach = 0
    /**
     * 0 means the first tab (guideFirstList) is showing and 1 means the stage tab (guideList);
     * onResume and the reward callback use it to decide which list to rebuild.
     */
    var typeIndex = 0
    var adapter: BaseQuickAdapter<GuideBean, BaseViewHolder>? = null
    private var adapterFirst: BaseQuickAdapter<GuideBean, BaseViewHolder>? = null
    private val scriptRoomService by lazy{
        ServiceLocator.getInstance().create(ScriptRoomApi::class.java);
    }

    private val userApi by lazy { ServiceLocator.getInstance().create(UserApi::class.java) }
    override fun initLayout(): ViewBinding {
         mBinding = ActivityGuideBinding.inflate(layoutInflater)
         return mBinding
    }

    override fun initPageBusiness(bundle: Bundle?) {
        super.initPageBusiness(bundle)
        StatusBarUtil.setStatusBarStyle(this, 0)
        // Fills the shared list before the adapter is built, so the adapter starts with the first
        // tab's entries.
        mGuideList.addAll(guideFirstList())
        adapter = object : BaseQuickAdapter<GuideBean, BaseViewHolder>(
            R.layout.item_guide_newer, mGuideList
        ) {
            override fun convert(holder: BaseViewHolder, bean: GuideBean?) {
                // The bean is force-unwrapped, so convert expects every list slot to be non-null.
                holder.getView<ImageView>(R.id.img_icon).setImageResource(bean!!.iconRes)
                // The check mark shows only when learned is exactly 1; 0 or any other stored value
                // hides it.
                holder.getView<ImageView>(R.id.img_learned).setVisible(bean.learned == 1)
                holder.getView<TextView>(R.id.txv_name).text = bean.name
                // The listener is set again on every bind, so a recycled row always acts on the
                // bean it now shows.
                holder.itemView.setOnClickDelay {
                    // Type 11 is the full-game entry and opens a real room with two rounds; 100
                    // goes through the stage check, and 101 opens a web page.
                    if (bean.type == 11) {
                        playFullRound(2)
                    } else if (bean.type == 100) {
                        checkGuideStatus()
                    } else if (bean.type == 101) {
                        val webIntent = Intent(
                            this@GuideActivity,
                            CustomWebActivity::class.java
                        )
                        webIntent.putExtra(
                            "param",
                            "https://www.game-portal.example/#/activityPage?id=10001"
                        )
                        webIntent.putExtra("showTitle", "视频教学")
                        startActivity(webIntent)
                    } else {
                        // Every other type, such as 0–10 or 20–23, opens GuideGameActivity for a
                        // result. It logs a click event with the entry's name and passes a
                        // GuideType built from the name and type.
                        val intent =
                            Intent(this@GuideActivity, GuideGameActivity::class.java)
                        BuriedPointUtil.initClickAction(
                            this@GuideActivity,
                            0,
                            "新手引导",
                            null,
                            "点击",
                            bean.name,
                            null
                        )
                        intent.putExtra(
                            "guideType",
                            GuideType(
                                bean.name, 1,
                                bean.type
                            )
                        )
                        // The GUIDE_GAME_REQUEST result is handled in onActivityResult, where
                        // RESULT_OK starts a two-round game.
                        startActivityForResult(intent, GUIDE_GAME_REQUEST)
                    }
                }
            }
        }
        mBinding.rvGuide.adapter = adapter
        // When the local stage-2 flag is already 1, the list is rebuilt at once with mLearnedTeach
        // set; otherwise the server is asked and the list is refreshed if its reply shows
        // completion.
        if (Constant.getLearnState("learned_stage_2") == 1) {
            mLearnedTeach = 1
            mGuideList.clear()
            mGuideList.addAll(guideFirstList())
            adapter?.setNewData(mGuideList)
        } else {
            getNewerReward()
        }
    }

    override fun initPageUI(bundle: Bundle?) {
        super.initPageUI(bundle)

        mBinding.apply {
            // Horizontal so the guide entries scroll sideways in a single row.
            rvGuide.layoutManager = LinearLayoutManager(this@GuideActivity,LinearLayoutManager.HORIZONTAL,false)

            txvBack.setOnClickDelay {
                finish()
            }

            // Switches to tab 0: it swaps the button backgrounds, records the tab in typeIndex and
            // refills the shared list from guideFirstList.
            newerGameGuide.setOnClickDelay {
                newerGameGuide.setBackgroundResource(R.mipmap.btn_active);
                newerStageGuide.setBackgroundResource(R.mipmap.btn_default);
                typeIndex = 0;
                mGuideList.clear();
                mGuideList.addAll(guideFirstList());
                adapter?.setNewData(mGuideList)
            }

            // Switches to tab 1 the same way, but refills from guideList.
            newerStageGuide.setOnClickDelay {
                newerGameGuide.setBackgroundResource(R.mipmap.btn_default);
                newerStageGuide.setBackgroundResource(R.mipmap.btn_active);
                typeIndex = 1;
                mGuideList.clear();
                mGuideList.addAll(guideList());
                adapter?.setNewData(mGuideList)
            }
        }
        // The no-argument Handler binds to the calling thread's Looper, which is the main thread
        // here; until this line runs, playAgain posts nothing because mHandler is still null.
        mHandler = Handler()
    }


    // 查询第二阶段新手引导的完成状态，完成后解锁边玩边学
    private fun getNewerReward(){
        val api = ServiceLocator.getInstance().create(UserApi::class.java)
        // A failed request is ignored, and the list keeps whatever state it was built with.
        ApiManager.request(lifecycleScope, api.newerReward("newbie_guide_second"),
                applicationContext,
                fail = {
                    model: HttpErrorModel? -> }, success = {
                    reward: NewerReward? ->
                if(reward != null){
                    // Only finish_status 2 counts as completion; any other value changes nothing.
                    if(reward.finish_status == 2){
                        mLearnedTeach = 1;
                        // The flag is saved only when it reads 0, so repeated replies don't write
                        // it again.
                        if(Constant.getLearnState("learned_stage_2") == 0){
                            Constant.saveLearnState("learned_stage_2");
                        }
                        // Only the first tab depends on mLearnedTeach, so the stage tab is left
                        // alone if it is showing.
                        if(typeIndex == 0){
                            mGuideList.clear();
                            mGuideList.addAll(guideFirstList());
                            adapter?.setNewData(mGuideList)
                        }
                    }
                }
        })
    }

    // 第一阶段已完成而第二阶段未完成时直接开始第二轮，否则重新开始新手引导
    fun checkGuideStatus(){
        // Example: stage1 = 1 and stage2 = 0 goes straight to startRound2; stage1 = 0, or stage2 =
        // 1, reruns the guided flow through guideUserInfo.
        if(Constant.getLearnState("learned_stage_2") == 0 && Constant.getLearnState("learned_stage_1") == 1){
            startRound2();
        }else{
            guideUserInfo();
        }
    }

    private fun guideUserInfo(){
        // Round-1 data is loaded before the user list is fetched, so it is in place by the time
        // GuideGameActivity starts.
        GuideUtil.loadRound1Data(this@GuideActivity);
        val dialog = LoadingDialog(this@GuideActivity, "请稍后...")
        dialog.show()

        // The loading dialog is dismissed on failure and on success; a null reply only closes it.
        ApiManager.request(lifecycleScope, userApi.userList(),
                applicationContext,
                fail = {
                    model: HttpErrorModel? -> dialog.dismiss() }, success = {
                    userList: RoomUser? ->
                dialog.dismiss()
                if (userList != null) {
                    // With no users the guided round cannot be set up, so the user gets a toast
                    // and no screen opens.
                    if (userList.list.isEmpty()) {
                        ToastUtils.show("服务端数据异常，无法开始新手引导")
                        return@request
                    }
                    val intent =
                            Intent(
                                    this@GuideActivity,
                                    GuideGameActivity::class.java
                            )
                    // Type 100 with the fetched user list marks this as the guided play-and-learn
                    // round; its RESULT_OK leads on to startRound2 through ROUND2_REQUEST.
                    intent.putExtra(
                            "guideType",
                            GuideType("新手引导", 1, 100)
                    )
                    intent.putExtra("userList", userList)
                    startActivityForResult(
                            intent,
                            ROUND2_REQUEST
                    )


                }

        })
    }

    /**
     * Creates a six-player room and opens GameActivity in it. Callers here always pass 2 rounds;
     * the default of 4 applies only when the argument is left out.
     */
    fun playFullRound(rounds: Int = 4) {
        // LinkedHashMap keeps the parameters in the order they are inserted.
        val params: MutableMap<String, Any> = LinkedHashMap()
        val userInfo = UserUtil.mUserInfo
        // Force-unwrapped: a null user info or nickname throws here, before the dialog is shown.
        params["name"] = userInfo?.nickname!!
        params["game_mode"] = 1
        params["ban_wheat"] = 1
        params["players"] = 6
        params["game_loan"] = 0
        params["room_type"] = 1
        params["rounds"] = rounds;

        val dialog = LoadingDialog(this@GuideActivity, "创建房间中...")
        dialog.show()
        // loadDialog = this is passed along with the local dialog, which this code dismisses on
        // failure and on a non-null success.
        ApiManager.request(lifecycleScope, scriptRoomService.createRoom(params), this,
                loadDialog = this,
                fail = {model: HttpErrorModel? ->
                    dialog.dismiss()
                    ToastUtils.show("创建房间失败， 请稍后再试...")
                }, success = {model: CreateRoomModel? ->
            if (model != null) {
                dialog.dismiss()
                // The room id is handed to GameActivity as a string.
                pushPage(GameActivity::class.java, model!!.roomId.toString())
            }

        });

    }

    /**
     * Asks the server to start round two and opens GameActivity in the room it returns. The dialog
     * is dismissed on both outcomes, and failure shows a toast.
     */
    private fun startRound2(){
        val dialog = LoadingDialog(this@GuideActivity, "请稍后...")
        dialog.show()
        ApiManager.request(lifecycleScope, scriptRoomService.startRound2(),
                this, loadDialog = this,
                fail = {
                    model: HttpErrorModel? -> dialog.dismiss(); ToastUtils.show("操作失败， 请稍后再试...") }, success = {
                    model: CreateRoomModel? -> dialog.dismiss()
                    if(model != null) pushPage(GameActivity::class.java, model!!.roomId.toString())
        });
    }

    /**
     * Request code for the guided round started by guideUserInfo; it differs from
     * GUIDE_GAME_REQUEST, so onActivityResult can tell the two results apart.
     */
    val ROUND2_REQUEST = 0x0F1


    // 新手玩法列表
    fun guideFirstList():List<GuideBean>{
        // 基础介绍
        val list = mutableListOf<GuideBean>()
        // Every flag is read with default 0 and cast with as Int, so a stored value of another
        // type throws ClassCastException.
        val baseLearned: Int = PrefsUtil.get(LEARNED.BASE.name,0) as Int
        val carBase = GuideBean(R.mipmap.ic_guide_auction_base, "基础介绍", baseLearned, 0)
        //公开拍卖
        val openLearned =  PrefsUtil.get(LEARNED.PUBLIC.name,0) as Int
        val carPublic = GuideBean(R.mipmap.ic_guide_auction_public, "公开拍卖", openLearned, 3)
        //一轮拍卖
        val singleLearned = PrefsUtil.get(LEARNED.ONCE.name,0) as Int
        val carOne = GuideBean(R.mipmap.ic_guide_auction_once, "一轮拍卖", singleLearned, 2)
        //定价拍卖
        val priceLearned = PrefsUtil.get(LEARNED.PRICING.name,0) as Int
        val carPrice = GuideBean(R.mipmap.ic_guide_auction_pricing, "定价拍卖", priceLearned, 1)
        //暗标拍卖
        val darkLearned = PrefsUtil.get(LEARNED.DARK.name,0) as Int
        val carDark = GuideBean(R.mipmap.ic_guide_auction_dark, "暗标拍卖", darkLearned, 4)
        //联合拍卖
        val unionLearned = PrefsUtil.get(LEARNED.UNION.name,0) as Int
        val carUnion = GuideBean(R.mipmap.ic_guide_auction_union, "联合拍卖", unionLearned, 5)
        //计算卡牌价值
        val comp1Learned = PrefsUtil.get(LEARNED.VALUE1.name,0) as Int
        val comp1 = GuideBean(R.mipmap.ic_guide_auction_value, "计算卡牌价值1", comp1Learned, 6)
        val comp2Learned = PrefsUtil.get(LEARNED.VALUE2.name,0) as Int
        val comp2 = GuideBean(R.mipmap.ic_guide_auction_value, "计算卡牌价值2", comp2Learned, 7)
        //特色玩法
        val soLearned = PrefsUtil.get(LEARNED.SFB.name,0) as Int
        val carSpecial = GuideBean(R.mipmap.ic_guide_auction_special, "特色玩法", soLearned, 8)
        //出牌策略
        val strategy1Learned = PrefsUtil.get(LEARNED.STRATEGY_OUT_CARD.name,0) as Int
        val carCard = GuideBean(R.mipmap.ic_guide_auction_card, "出牌策略", strategy1Learned, 9)
        //出价策略
        val strategy2Learned = PrefsUtil.get(LEARNED.STRATEGY_OUT_PRICE.name,0) as Int
        val carPrice2 = GuideBean(R.mipmap.ic_guide_auction_money,"出价策略", strategy2Learned, 10)
        //完整玩一局
        val playLearned = PrefsUtil.get(LEARNED.SFB.name,0) as Int
        val playGame = GuideBean(R.mipmap.ic_guide_auction_play, "完整玩一局", playLearned, 11)
        //拍卖
        val auctionLearned1 = PrefsUtil.get(LEARNED.AUCTION_ONE.name, 0) as Int
        val auction1 = GuideBean(R.mipmap.ic_guide_auction_card_put, "拍卖方式1", auctionLearned1, 20)

        val auctionLearned2 = PrefsUtil.get(LEARNED.AUCTION_TWO.name, 0) as Int
        val auction2 = GuideBean(R.mipmap.ic_guide_auction_pricing, "拍卖方式2", auctionLearned2, 21)

        //结算介绍
        val carSetting = PrefsUtil.get(LEARNED.AUCTION_SETTLE.name, 0) as Int
        val auctionSetting = GuideBean(R.mipmap.ic_guide_auction_base, "结算介绍", carSetting, 22)

        //拍卖进阶引导
        val auctionAdvanced = PrefsUtil.get(LEARNED.AUCTION_ADVANCED.name + "_" + UserUtil.mUserInfo?.user_id, 0) as Int
        val advanced = GuideBean(R.mipmap.ic_guide_auction_card, "进阶引导", auctionAdvanced, 23)
        // 边玩边学
        val teachPlay = PrefsUtil.get(LEARNED.TEACH_PLAY.name, mLearnedTeach) as Int
        val teachGame = GuideBean(R.mipmap.icon_newer_guide_teach, "边玩边学", teachPlay, 100)

        // 添加视频教学
        val moviePlay = PrefsUtil.get(LEARNED.MOVIE_PLAY.name, 0) as Int
        val movieGame = GuideBean(R.mipmap.av_teach, "视频教学", moviePlay, 101)
        // Only these three entries are shown, in this order: play-and-learn (100), full game (11)
        // and video (101).
        list.add(teachGame)
        list.add(playGame)
        list.add(movieGame)

        // Side effect: building the list also updates the tip banner. With the advanced flag at 1
        // it shows the completion text and a thumbs-up icon, otherwise the unlock hint.
        if(advanced.learned == 1){
            mBinding.txvTips.setText("恭喜你完成了所有的引导")
            mBinding.txvTips.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.mipmap.ic_thumbs_up),
                    null, null, null);
        }else{
            mBinding.txvTips.setText("完成当前步骤可解锁下一个引导")
        }
        return  list
    }


    // 新手阶段列表
    fun guideList():List<GuideBean>{
        // Builds the stage tab. Its four auction entries, 20–23, read per-user keys made of the
        // enum name, "_" and the current user_id.
        val list = mutableListOf<GuideBean>()
        val baseLearned: Int = PrefsUtil.get(LEARNED.BASE.name,0) as Int
        val carBase = GuideBean(R.mipmap.ic_guide_auction_base, "基础介绍", baseLearned, 0)
        //公开拍卖
        val openLearned =  PrefsUtil.get(LEARNED.PUBLIC.name,0) as Int
        val carPublic = GuideBean(R.mipmap.ic_guide_auction_public, "公开拍卖", openLearned, 3)
        //一轮拍卖
        val singleLearned = PrefsUtil.get(LEARNED.ONCE.name,0) as Int
        val carOne = GuideBean(R.mipmap.ic_guide_auction_once, "一轮拍卖", singleLearned, 2)
        //定价拍卖
        val priceLearned = PrefsUtil.get(LEARNED.PRICING.name,0) as Int
        val carPrice = GuideBean(R.mipmap.ic_guide_auction_pricing, "定价拍卖", priceLearned, 1)
        //暗标拍卖
        val darkLearned = PrefsUtil.get(LEARNED.DARK.name,0) as Int
        val carDark = GuideBean(R.mipmap.ic_guide_auction_dark, "暗标拍卖", darkLearned, 4)
        //联合拍卖
        val unionLearned = PrefsUtil.get(LEARNED.UNION.name,0) as Int
        val carUnion = GuideBean(R.mipmap.ic_guide_auction_union, "联合拍卖", unionLearned, 5)
        //计算卡牌价值
        val comp1Learned = PrefsUtil.get(LEARNED.VALUE1.name,0) as Int
        val comp1 = GuideBean(R.mipmap.ic_guide_auction_value, "计算卡牌价值1", comp1Learned, 6)
        val comp2Learned = PrefsUtil.get(LEARNED.VALUE2.name,0) as Int
        val comp2 = GuideBean(R.mipmap.ic_guide_auction_value, "计算卡牌价值2", comp2Learned, 7)
        //特色玩法
        val soLearned = PrefsUtil.get(LEARNED.SFB.name,0) as Int
        val carSpecial = GuideBean(R.mipmap.ic_guide_auction_special, "特色玩法", soLearned, 8)
        //出牌策略
        val strategy1Learned = PrefsUtil.get(LEARNED.STRATEGY_OUT_CARD.name,0) as Int
        val carCard = GuideBean(R.mipmap.ic_guide_auction_card, "出牌策略", strategy1Learned, 9)
        //出价策略
        val strategy2Learned = PrefsUtil.get(LEARNED.STRATEGY_OUT_PRICE.name,0) as Int
        val carPrice2 = GuideBean(R.mipmap.ic_guide_auction_money,"出价策略", strategy2Learned, 10)
        //完整玩一局
        val playLearned = PrefsUtil.get(LEARNED.SFB.name,0) as Int
        val playGame = GuideBean(R.mipmap.ic_guide_auction_play, "完整玩一局", playLearned, 11)
        //拍卖
        val auctionLearned1 = PrefsUtil.get(LEARNED.AUCTION_ONE.name + "_" + UserUtil.mUserInfo?.user_id, 0) as Int
        val auction1 = GuideBean(R.mipmap.ic_guide_auction_card_put, "拍卖方式1", auctionLearned1, 20)

        val auctionLearned2 = PrefsUtil.get(LEARNED.AUCTION_TWO.name + "_" + UserUtil.mUserInfo?.user_id, 0) as Int
        val auction2 = GuideBean(R.mipmap.ic_guide_auction_pricing, "拍卖方式2", auctionLearned2, 21)

        //结算介绍
        val carSetting = PrefsUtil.get(LEARNED.AUCTION_SETTLE.name + "_" + UserUtil.mUserInfo?.user_id, 0) as Int
        val auctionSetting = GuideBean(R.mipmap.ic_guide_auction_base, "结算介绍", carSetting, 22)

        //拍卖进阶引导
        val auctionAdvanced = PrefsUtil.get(LEARNED.AUCTION_ADVANCED.name + "_" + UserUtil.mUserInfo?.user_id, 0) as Int
        val advanced = GuideBean(R.mipmap.ic_guide_auction_card, "进阶引导", auctionAdvanced, 23)

        // The entries are added in the order 20, 21, 22, 23, so they display in that order.
        list.add(auction1)
        list.add(auction2)
        list.add(auctionSetting)
        list.add(advanced)
        // Sets the same tip banner as guideFirstList, using the same per-user advanced flag.
        if(advanced.learned == 1){
            mBinding.txvTips.setText("恭喜你完成了所有的引导")
            mBinding.txvTips.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.mipmap.ic_thumbs_up),
                    null, null, null);
        }else{
            mBinding.txvTips.setText("完成当前步骤可解锁下一个引导")
        }
        return  list
    }

    /**
     * Request code for the individual guide screens opened from the list.
     */
    val GUIDE_GAME_REQUEST = 0x0FF
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Resultcode -1 is Activity.RESULT_OK; other request codes, and any other result, are
        // ignored.
        if(requestCode == GUIDE_GAME_REQUEST && resultCode == -1){
            playFullRound(2);
        }else if(requestCode == ROUND2_REQUEST && resultCode == -1){
            startRound2();
        }
    }

    override fun  onDestroy() {
        super.onDestroy()
    }

    /**
     * The same instance is always mutated in place, because the adapter was built over it and
     * keeps that reference.
     */
    var mGuideList: MutableList<GuideBean> = ArrayList()

    /**
     * Runs each time the screen returns, including the first showing, so check marks pick up flags
     * that child screens saved.
     */
    override fun onResume() {
        super.onResume()
        if(typeIndex == 0){
            mGuideList.clear()
            // The local stage-2 flag is checked again here before the first tab is rebuilt, so a
            // stage finished elsewhere takes effect.
            if(Constant.getLearnState("learned_stage_2") == 1){
                mLearnedTeach = 1;
            }
            mGuideList.addAll(guideFirstList())
        }else{
            mGuideList.clear()
            mGuideList.addAll(guideList())
        }
        // notifyDataSetChanged is enough here because the adapter already holds mGuideList and
        // only its contents changed.
        adapter?.notifyDataSetChanged()
    }

    // 再来一局
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playAgain(event: GuidePlayAgainEvent) {
        // Posted on the main-thread handler 300 ms later, so playFullRound(2) runs after a short
        // pause.
        mHandler?.postDelayed({ playFullRound(2) }, 300)
    }
}
