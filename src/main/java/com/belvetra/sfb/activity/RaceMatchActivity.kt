/*
 * Shows a list of arena rooms, checks whether the user may enter one, and creates a custom room
 * for the chosen entry. Startup first loads user info, then fetches the race list into
 * listRaceItem and binds it to the adapter built in initPageUI, then checks for a free-coin
 * reward. Clicking a room checks its open status and play count, then refreshes the wallet and
 * compares the coin balance with the room's min_coin and max_coin. If the balance is too low or
 * too high, a tips dialog opens; otherwise createArena opens GameActivity. These tips dialogs can
 * also be triggered by an intent extra or by EventBus events, so one flow can start from several
 * places.
 */
package com.belvetra.sfb.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.model.EventBusModel
import com.belvetra.lib.setInVisible
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.game.GameActivity
import com.belvetra.sfb.api.bean.home.RaceModel
import com.belvetra.sfb.api.service.CommonService
import com.belvetra.sfb.api.service.UserApi
import com.belvetra.sfb.brige.flutter.FlutterUtil
import com.belvetra.sfb.databinding.ActivityRaceMatchBinding
import com.belvetra.sfb.databinding.RaceItemBinding
import com.belvetra.sfb.dialog.BlueTipsDialog
import com.belvetra.sfb.dialog.SingleRewardDialog
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.CoinUtil
import com.belvetra.sfb.util.RoomUtils
import com.belvetra.sfb.util.UserRefreshUtil
import com.belvetra.sfb.view.PopToastView
import id.ServiceLocator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.DensityUtil
import utils.StatusBarUtils as StatusBarCompat
import java.text.DecimalFormat

class RaceMatchActivity : BaseActivity() {
    private val commenservice by lazy { ServiceLocator.getInstance().create(CommonService::class.java) }
    private val userApi by lazy { ServiceLocator.getInstance().create(UserApi::class.java) }
    private lateinit var adapter: BaseQuickAdapter<RaceModel, BaseViewHolder>
    lateinit var mBinding: ActivityRaceMatchBinding
    /**
     * Backing list shared by the adapter, the click handlers and sfbOverTips; an item's position
     * here is what selectIndex refers to.
     */
    internal val listRaceItem = mutableListOf<RaceModel>()
    private val decimalFormat = DecimalFormat("0")
    private var isFirst = false
    /**
     * Index in listRaceItem of the room last clicked or auto-picked; sfbOverTips reads it to
     * decide whether a later room exists.
     */
    internal var selectIndex = 0
    override fun initLayout(): ViewBinding {
        mBinding = ActivityRaceMatchBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT)
        // The race list loads only after user info arrives, because item binding and click checks
        // read the locally cached user's play count.
        UserRefreshUtil.loadUserInfo(true, {
            loadRaceList()
            mBinding.coinView.setCoinRes(R.mipmap.icon_money_coin)
        })
        mBinding.helpImage.setOnClickDelay {
            val pop = PopToastView(this, 0.7f, DensityUtil.dp2px(186f), DensityUtil.dp2px(148f)) {
                it.textSize = 12f
                it.text =
                    "1.进入限制：拥有的苏富币必须满足进入房间的限制。\n2.在竞技场中禁止使用语音及聊天功能。\n3.在竞技场中每局开始会扣除一定数量的服务费。"
            }
            pop.setPopupGravity(Gravity.BOTTOM)
            pop.setOffsetX(-DensityUtil.dp2px(69f))
            pop.showPopupWindow(it)
        }

        //后退
        mBinding.backTextView.setOnClickDelay {
            finish()
        }
    }

    /**
     * Offers the free-coin reward only when its status is 0 and its goldCoinNum exceeds the
     * freshly refreshed balance, e.g. goldCoinNum 5000 against moneyCoin 200 shows the dialog;
     * closing it refreshes the wallet again.
     */
    private fun checkFreeGold() {
        ApiManager.request(null, userApi.getCoinDialogDetail(), get = { coinAttention ->
            if (coinAttention != null) {
                mBinding.wallteView.refreshData { wallte ->
                    mBinding.coinView.refreshData(wallte)
                    if (coinAttention.status == 0 && coinAttention.goldCoinNum > wallte.moneyCoin)
                        SingleRewardDialog(this, coinAttention) {
                            mBinding.wallteView.refreshData {
                                mBinding.coinView.refreshData(it)
                            }
                        }.showDialog()
                }
            }
        })
    }

    /**
     * Shows a loading dialog on the top activity and dismisses it in the callback whatever the
     * outcome; on success the room id is passed to GameActivity as a string, on failure the error
     * message, if any, is toasted.
     */
    internal fun createArena(times: Int) {
        val dialog = LoadingDialog(ActivityUtils.getTopActivity(), "创建房间中...")
        dialog.show()
        RoomUtils.createCustomRoom(this, 1, 4, 6, 4, times) { isSuccess, roomId, errorModel ->
            dialog.dismiss()
            if (isSuccess) {
                pushPage(GameActivity::class.java, roomId.toString())
            } else {
                errorModel?.let { ToastUtils.show(it.errMsg) }
            }

        }
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        super.initPageUI(savedInstanceState)
        setKeyAdapter()
    }

    private fun loadRaceList() {
        ApiManager.request(null, commenservice.getRaceList(), this, true, get = {
            it?.let{raceList ->
                listRaceItem.addAll(raceList.list)
                // Relies on setKeyAdapter having already assigned the lateinit adapter; if it had
                // not, this line would throw.
                adapter.setNewData(listRaceItem)
                mBinding.recyclerRaceList.adapter = adapter
                checkFreeGold()
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy so that sfbTips receives events only while
        // the activity exists.
        EventBus.getDefault().register(this)
        // Runs after registration so that the tips requested by the starting intent appear as soon
        // as the page is created.
        reConnCheckSfb()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * isFirst is never set to true in this class, so the wallet and coin views are refreshed on
     * every resume, e.g. after returning from GameActivity or the mall.
     */
    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
        }
        if (!isFirst) {
            mBinding.wallteView.refreshData {
                mBinding.coinView.refreshData(it)
            }
        }
    }

    /**
     * Maps the intent extra "param" to a dialog; a null, empty or unrecognised value shows
     * nothing.
     */
    private fun reConnCheckSfb() {
        val param: String? = intent.getStringExtra("param")
        if (!param.isNullOrEmpty()) {
            if (param == "sfb_lack") {
                sfbLackTips()
            } else if (param == "sfb_over") {
                sfbOverTips()
            }
        }
    }

    private fun setKeyAdapter() {
        adapter = getAdapter(
            R.layout.race_item,
            listRaceItem,
            object : BaseActivity.AdapterConvert<RaceModel> {
                override fun onConvert(helper: BaseViewHolder, item: RaceModel?, position: Int) {
                    item?.let { raceModel ->
                        val binding = RaceItemBinding.bind(helper.itemView)
                        ImageLoader.getInstance().displayImage(
                            raceModel.background_pic, binding.imgRaceBg,
                            DisplayImageOptions.Builder().cacheOnDisk(true).build()
                        )
                        // For open rooms, the lock overlay shows only when the user's plays are
                        // below min_play, e.g. plays 3 and min_play 10 show the overlay with the
                        // text (3/10).
                        if (raceModel.open_status == 1) {
                            UserRefreshUtil.getLocalUser()?.let { user ->
                                binding.faSuo.setVisible(user.plays < raceModel.min_play)
                                binding.tvSuoDes.text =
                                    "对局(${user.plays}/${raceModel.min_play})后解锁"
                                binding.imgSuoIcon.setVisible(true)
                                binding.tvSuoDes.setVisible(true)
                            }

                        } else if (raceModel.open_status == 0) {
                            binding.faSuo.setInVisible(true)
                            binding.imgSuoIcon.setInVisible(false)
                            binding.tvSuoDes.setInVisible(false)
                            binding.tvSuoStatue.text = "未开启"
                        }
                        binding.container.setOnClickDelay {
                            // Records the clicked position before any check so that a later
                            // sfbOverTips call knows which room the user came from.
                            selectIndex = listRaceItem.indexOf(raceModel)
                            val user = UserRefreshUtil.getLocalUser()
                            // If no local user is cached, the open-status and play-count checks
                            // are skipped and only the coin range is checked.
                            user?.let {
                                if (raceModel.open_status == 0) {
                                    ToastUtils.show("暂未开启，尽请期待")
                                    return@setOnClickDelay
                                } else if (user.plays < raceModel.min_play) {
                                    ToastUtils.show(
                                        "解锁条件：任意对局${raceModel.min_play}局"
                                    )
                                    return@setOnClickDelay
                                }
                            }
                            UserRefreshUtil.refreshAndGetWallte(true, {
                                // A max_coin of 0 means no upper limit; e.g. min 1000, max 5000
                                // and balance 6000 show the over-limit tips, and balance 3000
                                // creates the room.
                                if (raceModel.min_coin > it.moneyCoin) {
                                    sfbLackTips()
                                } else if (raceModel.max_coin < it.moneyCoin && raceModel.max_coin > 0) {
                                    sfbOverTips()
                                } else {
                                    createArena(raceModel.times)
                                }
                            })
                        }
                        // Limit label: 0 when both bounds are 0, "min以上" when only max_coin is 0,
                        // otherwise "min-max", each value formatted by CoinUtil.
                        if (raceModel.max_coin == 0L && raceModel.min_coin == 0L) {
                            binding.tvRaceLimit.text = "0"
                        } else if (raceModel.max_coin == 0L) {
                            binding.tvRaceLimit.text =
                                "${CoinUtil.parseCoinValueNoDecimal(raceModel.min_coin)}以上"
                        } else {
                            binding.tvRaceLimit.text = "${CoinUtil.parseCoinValueNoDecimal(raceModel.min_coin)}-" +
                                    "${CoinUtil.parseCoinValueNoDecimal(raceModel.max_coin)}"
                        }

                    }

                }
            })
    }


    /**
     * Values above 100000 are divided by 10000, rounded to a whole number and given the 万 suffix,
     * e.g. 250000 gives 25万; 100000 itself stays 100000.
     */
    fun parseValue(value: Int): String {
        return if (value > 100000) {
            decimalFormat.format((value.toDouble() / 10000)) + "万"
        } else {
            value.toString()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sfbTips(event: EventBusModel) {
        // Events that arrive while the activity is finishing are dropped so no dialog is attached
        // to a closing window.
        if (isFinishing) return
        if (event.key == "sfb_lack_race") {
            sfbLackTips()
        } else if (event.key == "sfb_over_race") {
            sfbOverTips()
        }
    }

    /**
     * Asks the user to exchange coins; the confirm action opens the Flutter mall route with type
     * set to coin, and cancel does nothing.
     */
    internal fun sfbLackTips() {
        val margin1 = mutableListOf(
            DensityUtil.dp2px(32f),
            DensityUtil.dp2px(8f),
            DensityUtil.dp2px(32f),
            DensityUtil.dp2px(8f)
        )
        val margin2 = mutableListOf(
            DensityUtil.dp2px(24f),
            DensityUtil.dp2px(8f),
            DensityUtil.dp2px(24f),
            DensityUtil.dp2px(8f)
        )
        val dialog =
            BlueTipsDialog(this, "系统提示", "你的苏富币不足，是否前往兑换？", {}, "取消", "前往兑换",
                margin1, margin2) {
                // The map passes the type value to the Flutter route.
                FlutterUtil.goToPage(this, "/mall",
                    LinkedHashMap<String, Any?>().apply {
                        put("type", "coin")
                    })
            }
        dialog.showDialog()
    }

    /**
     * On confirm, picks a higher room with the refreshed balance and runs the same checks as an
     * item click.
     */
    internal fun sfbOverTips() {
        val margin1 = mutableListOf(
            DensityUtil.dp2px(32f),
            DensityUtil.dp2px(8f),
            DensityUtil.dp2px(32f),
            DensityUtil.dp2px(8f)
        )
        val margin2 = mutableListOf(
            DensityUtil.dp2px(32f),
            DensityUtil.dp2px(8f),
            DensityUtil.dp2px(32f),
            DensityUtil.dp2px(8f)
        )
        val dialog = BlueTipsDialog(
            this,
            "系统提示", "你的苏富币已达当前房间上限，是否前往高级场？", {}, "取消", "确定", margin1, margin2
        ) {
            // Only searches when the selected room is not the last item; otherwise it toasts that
            // no higher room exists.
            if (selectIndex < listRaceItem.size - 1) {
                UserRefreshUtil.refreshAndGetWallte(true, { userWallte ->
                    var isApear: Boolean = false
                    var nextRacemodel: RaceModel? = null
                    // Keeps the first room in list order with no upper limit, with max_coin above
                    // the balance, or with min_coin 0; isApear stops later rooms from replacing
                    // it.
                    listRaceItem.forEach {
                        if (((it.max_coin != 0L && it.max_coin > userWallte.moneyCoin) || it.max_coin == 0L
                                    || it.min_coin == 0L) && !isApear
                        ) {
                            nextRacemodel = it
                            isApear = true
                        }

                    }
                    if (nextRacemodel != null) {
                        // The open and play checks apply only when a local user is cached; if one
                        // fails, it toasts and ends the wallet callback without creating a room.
                        UserRefreshUtil.getLocalUser()?.let { user ->
                            nextRacemodel?.let { raceModel ->
                                if (raceModel.open_status == 0) {
                                    ToastUtils.show("暂未开启，尽请期待")
                                    return@refreshAndGetWallte
                                } else if (user.plays < raceModel.min_play) {
                                    ToastUtils.show(
                                        "解锁条件：任意对局${raceModel.min_play}局"
                                    )
                                    return@refreshAndGetWallte
                                }
                            }
                        }

                        // A room picked here can still be over its limit, which shows this dialog
                        // again.
                        if (nextRacemodel!!.min_coin > userWallte.moneyCoin) {
                            sfbLackTips()
                        } else if (nextRacemodel!!.max_coin < userWallte.moneyCoin && nextRacemodel!!.max_coin > 0) {
                            sfbOverTips()
                        } else {
                            // selectIndex is updated before creating the room so that any later
                            // over-limit prompt starts from the new room.
                            selectIndex = listRaceItem.indexOf(nextRacemodel)
                            createArena(nextRacemodel!!.times)
                        }
                    }
                    if (nextRacemodel == null) {
                        ToastUtils.show("已经没有更高倍的场次了")
                    }

                })
            } else {
                ToastUtils.show("已经没有更高倍的场次了")
            }
        }
        dialog.showDialog()
    }
}
