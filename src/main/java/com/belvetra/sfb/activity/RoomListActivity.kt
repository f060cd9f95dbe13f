/*
 * Shows a paged, pull-to-refresh list of rooms and lets the user join, spectate, quick-join or
 * create one, then opens GameActivity with the room id. initPageBusiness builds an adapter over
 * the shared roomList, wires the refresh layout to queryRoomList, and makes the first request.
 * queryRoomList then fills or extends roomList and advances page. Each row's click chooses a join
 * or spectate request from the room's game status, and for encrypted rooms it first collects a
 * password through SetNumBerDialog. Leaving or pausing the screen calls GiftUtils.cancelAllView,
 * and resuming calls GameData.reSetData.
 */
package com.belvetra.sfb.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.lib.tools.DateFormatUtils
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.api.bean.scriptroom.ScriptRoomListModel
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.game.GameActivity
import com.belvetra.sfb.databinding.ActivityRoomListBinding
import com.belvetra.sfb.dialog.CreateRoomDialog
import com.belvetra.sfb.dialog.SetNumBerDialog
import com.belvetra.sfb.dialog.TipsDialog
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GiftUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import id.ServiceLocator
import utils.StatusBarUtils
import utils.ColorResUtils

class RoomListActivity : BaseActivity(){
    /**
     * Assigned in initLayout. Reading it before then throws UninitializedPropertyAccessException,
     * so initLayout has to run before initPageBusiness touches any view.
     */
    lateinit var mBinding: ActivityRoomListBinding
    /**
     * Created on first use through the service locator. Every room request on this screen,
     * including list, join, spectate and quick join, goes through this one instance.
     */
    private val scriptRoomService by lazy { ServiceLocator.getInstance().create(ScriptRoomApi::class.java) }
    /**
     * Next page to request. It starts at 1, is reset to 1 on pull-to-refresh, and grows by one
     * only after a response that reports more data.
     */
    private var page=1
    /**
     * Rows shown by the adapter. queryRoomList replaces or extends it, and the row click handlers
     * read the room at a row's position from it at click time.
     */
    val roomList = mutableListOf<ScriptRoomListModel>()
    /**
     * Nullable, but assigned in initPageBusiness before the first queryRoomList call, which is
     * what lets queryRoomList use !! on it.
     */
    private var adapter: BaseQuickAdapter<ScriptRoomListModel, BaseViewHolder>? =null


    /**
     * Inflates the view binding and keeps it in mBinding for every later view access.
     */
    override fun initLayout(): ViewBinding {
        mBinding = ActivityRoomListBinding.inflate(layoutInflater)
        return mBinding
    }

    /**
     * Builds the row adapter, attaches it, and wires the refresh, back, create and quick-join
     * controls, then loads page 1. The adapter must exist before that final load, because the
     * response handler notifies it.
     */
    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)
        StatusBarUtils.setStatusBar(this,0)
        adapter=object : BaseQuickAdapter<ScriptRoomListModel, BaseViewHolder>(R.layout.item_room, roomList) {
            // Binds one row. Rows are recycled, so each property that varies between rooms is set
            // in every branch. A row therefore never keeps a lock icon, TOP badge or background
            // from a room it showed earlier.
            override fun convert(helper: BaseViewHolder, data: ScriptRoomListModel) {

                (helper.getView(R.id.iv_avatar) as ImageView).load(
                    data.ownerAvatar,
                    10,
                    centerCrop = true
                )
                (helper.getView(R.id.tv_name) as TextView).text = data.name
                // The else branch clears the end drawable. Without it, a recycled row could keep
                // the lock icon of an earlier encrypted room.
                if (data.isEncrypt) {
                    (helper.getView(R.id.tv_name) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        resources.getDrawable(R.mipmap.ic_room_lock),
                        null
                    )
                }else{
                    (helper.getView(R.id.tv_name) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                }
                (helper.getView(R.id.img_charm_level) as ImageView).setVisible(data.ownerCharmRank > 0)
                // Ranks 1 to 5 each map to their own badge image. The visibility call above
                // already hides the badge for 0 or below.
                when (data.ownerCharmRank) {
                    1 -> (helper.getView(R.id.img_charm_level) as ImageView).setImageResource(R.mipmap.icon_charm_room_rank1)
                    2 -> (helper.getView(R.id.img_charm_level) as ImageView).setImageResource(R.mipmap.icon_charm_room_rank2)
                    3 -> (helper.getView(R.id.img_charm_level) as ImageView).setImageResource(R.mipmap.icon_charm_room_rank3)
                    4 -> (helper.getView(R.id.img_charm_level) as ImageView).setImageResource(R.mipmap.icon_charm_room_rank4)
                    5 -> (helper.getView(R.id.img_charm_level) as ImageView).setImageResource(R.mipmap.icon_charm_room_rank5)
                }
                (helper.getView(R.id.img_icon_mic) as ImageView).setVisible(data.banWheat==1)
                (helper.getView(R.id.tv_id) as TextView).text = data.id.toString()
                (helper.getView(R.id.tv_time) as TextView).text = DateFormatUtils.formatTime(data.gameStartTime * 1000L)
                // Status 0 styles the button as a join action. Any other status styles it as a
                // spectate action with a different text color and background, and the click
                // handler makes the same split.
                if (data.gameStatus == 0) {
                    (helper.getView(R.id.tv_join) as TextView).text="加入"
                    (helper.getView(R.id.tv_join) as TextView).setTextColor(resources.getColor(R.color.white))
                    (helper.getView(R.id.tv_join) as TextView).background=resources.getDrawable(R.drawable.btn_join_btn)
                } else {
                    (helper.getView(R.id.tv_join) as TextView).text="观战"
                    (helper.getView(R.id.tv_join) as TextView).setTextColor(Color.parseColor("#698FFE"))
                    (helper.getView(R.id.tv_join) as TextView).background=resources.getDrawable(R.drawable.bg_a6_060618_alpha10_r10)
                }
                (helper.getView(R.id.tv_current_audience_num) as TextView).text = data.obUser.toString()

                // The mode row is shown for every room and only its label changes: gameMode 1
                // gives one label and any other value gives the other.
                helper.getView<LinearLayout>(R.id.ll_mode).setVisible(
                    true
                )
                (helper.getView(R.id.tv_mode) as TextView).text = if (data.gameMode == 1) "决战苏富比" else "拍卖艺术"
                (helper.getView(R.id.card_room_type) as CardView).setVisible(data.roomType in listOf(2, 3, 4, 6))
                // The tag card is visible only for types 2, 3, 4 and 6. Other types hide it and
                // match no branch here, and types 3 and 4 get the same letter and color.
                when (data.roomType) {
                    2 -> {
                        (helper.getView(R.id.tv_room_type) as TextView).text = "新"
                        (helper.getView(R.id.card_room_type) as CardView).setCardBackgroundColor(
                            Color.parseColor(
                                "#64de86"
                            )
                        )
                    }
                    3 -> {
                        (helper.getView(R.id.tv_room_type) as TextView).text = "娱"
                        (helper.getView(R.id.card_room_type) as CardView).setCardBackgroundColor(
                            Color.parseColor(
                                "#ff6d7b"
                            )
                        )
                    }
                    4 -> {
                        (helper.getView(R.id.tv_room_type) as TextView).text = "娱"
                        (helper.getView(R.id.card_room_type) as CardView).setCardBackgroundColor(
                            Color.parseColor(
                                "#ff6d7b"
                            )
                        )
                    }
                    6 -> {
                        (helper.getView(R.id.tv_room_type) as TextView).text = "竞"
                        (helper.getView(R.id.card_room_type) as CardView).setCardBackgroundColor(
                            ColorResUtils.getColor(R.color.blue_6958ff)
                        )
                    }
                }
                // Owner rank wins over charm rank. ownerRank 2 with ownerCharmRank 3 takes this
                // branch and shows TOP2 on the rank background. ownerRank 0 with ownerCharmRank 3
                // falls to the charm branch, which keeps the red ID styling but hides the TOP
                // text.
                if (data.ownerRank in 1..5) {
                    (helper.getView(R.id.tv_id_flag) as TextView).background =
                        resources.getDrawable(R.drawable.bg_ff6d7b_r4)
                    (helper.getView(R.id.tv_id) as TextView).background =
                        resources.getDrawable(R.drawable.bg_ff6d7b_a10)
                    (helper.getView(R.id.tv_id) as TextView).setTextColor(resources.getColor(R.color.text_ff6d7b))
                    helper.getView<TextView>(R.id.tv_top).setVisible(
                        true
                    )
                    (helper.getView(R.id.tv_top) as TextView).text = "TOP" + data.ownerRank
                    (helper.getView(R.id.root) as LinearLayout).background =
                        resources.getDrawable(R.mipmap.bg_room_rank)
                } else if (data.ownerCharmRank in 1..5) {
                    (helper.getView(R.id.tv_id_flag) as TextView).background =
                        resources.getDrawable(R.drawable.bg_ff6d7b_r4)
                    (helper.getView(R.id.tv_id) as TextView).background =
                        resources.getDrawable(R.drawable.bg_ff6d7b_a10)
                    (helper.getView(R.id.tv_id) as TextView).setTextColor(resources.getColor(R.color.text_ff6d7b))
                    helper.getView<TextView>(R.id.tv_top).setVisible(
                        false
                    )
                    (helper.getView(R.id.root) as LinearLayout).background =
                        resources.getDrawable(R.mipmap.bg_room_charm_rank)
                } else {
                    (helper.getView(R.id.tv_id_flag) as TextView).background =
                        resources.getDrawable(R.drawable.bg_a2_6958ff_r4)
                    (helper.getView(R.id.tv_id) as TextView).background =
                        resources.getDrawable(R.drawable.bg_a2_6958ff_r4_a10)
                    (helper.getView(R.id.tv_id) as TextView).setTextColor(resources.getColor(R.color.text_323064))
                    helper.getView<TextView>(R.id.tv_top).setVisible(
                        false
                    )
                    (helper.getView(R.id.root) as LinearLayout).background =
                        resources.getDrawable(R.drawable.bg_e1e2ff_r8)
                }
                (helper.getView(R.id.root) as LinearLayout).setOnClickDelay(
                    click = {
                        if (data.roomType == 6 && data.gameStatus != 0){
                            // A started type 6 room stops here, so these rooms can be joined but
                            // not spectated from this list.
                            ToastUtils.show("竞技场不允许观战")
                            return@setOnClickDelay
                        }
                        if (data.gameStatus != 0) {
                            // A started room needs confirmation first. The empty lambda makes
                            // cancel do nothing, and the trailing lambda runs the spectate flow on
                            // confirm.
                            TipsDialog(this@RoomListActivity, "提示", "该房间已开局，是否要进入房间观战？", {

                            }) {
                                // The room is read back from roomList at the holder's current
                                // position when confirm fires, not from the data captured at bind
                                // time.
                                if (roomList[helper.position].isEncrypt) {
                                    // Encrypted rooms collect the password first. The request is
                                    // sent only from the completion callback, with the entered
                                    // text as the password.
                                    val dialog = SetNumBerDialog(this@RoomListActivity, "输入密码", 4).apply {
                                        setCompleteCall {
                                            //加入房间
                                            val joinRoom: MutableMap<String, Any> = linkedMapOf()
                                            joinRoom["room_id"] = roomList[helper.position].id
                                            joinRoom["password"] = it
                                            // Spectating calls audienceRoom with the same room_id
                                            // and password keys that joining uses. Only a non-null
                                            // result dismisses the dialog, records the click and
                                            // opens GameActivity with the returned roomId.
                                            ApiManager.request(
                                                requestNetCode = null,
                                                responseModel = scriptRoomService.audienceRoom(joinRoom),
                                                baseActivity = this@RoomListActivity,
                                                showProgress = true,
                                                block = {
                                                    if (it != null) {
                                                        this.dismiss()
                                                        // The analytics mode label comes from param, not
                                                        // from the room: param 0 gives one label and any
                                                        // other number gives the other.
                                                        BuriedPointUtil.initClickAction(
                                                            this@RoomListActivity,
                                                            0L,
                                                            mode = if (param.toString().toInt() == 0) "拍卖艺术" else "决战苏富比",
                                                            angle = "点击",
                                                            operate = "观战"
                                                        )
                                                        pushPage(GameActivity::class.java, "${it.roomId}")
                                                    }
                                                })
                                        }
                                    }
                                    dialog.showDialog()
                                } else {
                                    // Without a password, the click is recorded before the request
                                    // is sent, so it is logged whatever the request returns.
                                    BuriedPointUtil.initClickAction(
                                        this@RoomListActivity,
                                        0L,
                                        mode = if (param.toString().toInt() == 0) "拍卖艺术" else "决战苏富比",
                                        angle = "点击",
                                        operate = "观战"
                                    )
                                    //加入房间
                                    val joinRoom: MutableMap<String, Any> = linkedMapOf()
                                    joinRoom["room_id"] = roomList[helper.position].id
                                    // Unencrypted rooms still send the password key, with an empty
                                    // value.
                                    joinRoom["password"] = ""
                                    ApiManager.request(
                                        requestNetCode = null,
                                        responseModel = scriptRoomService.audienceRoom(joinRoom),
                                        baseActivity = this@RoomListActivity,
                                        showProgress = true,
                                        block = {
                                            if (it != null) {
                                                pushPage(GameActivity::class.java, "${it.roomId}")
                                            }
                                        })
                                }
                            }.showDialog()
                        } else {
                            // A room that has not started goes straight to joining. It uses the
                            // same encrypted-or-open split as spectating, but calls joinRoom and
                            // records the operation as a join.
                            if (roomList[helper.position].isEncrypt) {
                                val dialog = SetNumBerDialog(this@RoomListActivity, "输入密码", 4).apply {
                                    setCompleteCall {
                                        //加入房间
                                        val joinRoom: MutableMap<String, Any> = linkedMapOf()
                                        joinRoom["room_id"] = roomList[helper.position].id
                                        joinRoom["password"] = it
                                        ApiManager.request(
                                            requestNetCode = null,
                                            responseModel = scriptRoomService.joinRoom(joinRoom),
                                            baseActivity = this@RoomListActivity,
                                            showProgress = true,
                                            block = {
                                                if (it != null) {
                                                    this.dismiss()
                                                    // As in the spectate path, an encrypted join is
                                                    // recorded only after a non-null result comes back.
                                                    BuriedPointUtil.initClickAction(
                                                        this@RoomListActivity,
                                                        0L,
                                                        mode = if (param.toString().toInt() == 0) "拍卖艺术" else "决战苏富比",
                                                        angle = "点击",
                                                        operate = "加入"
                                                    )
                                                    pushPage(GameActivity::class.java, "${it.roomId}")
                                                }
                                            })
                                    }
                                }
                                dialog.showDialog()
                            } else {
                                BuriedPointUtil.initClickAction(
                                    this@RoomListActivity,
                                    0L,
                                    mode = if (param.toString().toInt() == 0) "拍卖艺术" else "决战苏富比",
                                    angle = "点击",
                                    operate = "加入"
                                )
                                //加入房间
                                val joinRoom: MutableMap<String, Any> = linkedMapOf()
                                joinRoom["room_id"] = roomList[helper.position].id
                                joinRoom["password"] = ""
                                ApiManager.request(
                                    requestNetCode = null,
                                    responseModel = scriptRoomService.joinRoom(joinRoom),
                                    baseActivity = this@RoomListActivity,
                                    showProgress = true,
                                    block = {
                                        if (it != null) {
                                            pushPage(GameActivity::class.java, "${it.roomId}")
                                        }
                                    })
                            }
                        }
                    })
            }
        }

        mBinding.recyclerView.adapter=adapter
        // Keeps up to 10 off-screen row views bound, so short scrolls back can reuse them without
        // calling convert again.
        mBinding.recyclerView.setItemViewCacheSize(10)
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object: OnRefreshLoadMoreListener {
            // Load-more leaves page as it is, because the last response that reported more data
            // already advanced it.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                queryRoomList(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Reset before the request so a refresh always asks for page 1. The refresh flag
                // makes the response replace roomList instead of appending to it.
                page = 1
                queryRoomList(true)
            }
        })
        mBinding.ivBack.setOnClickDelay{
            finish()
        }
        // btnCreate and ivCreate behave the same way. Both open CreateRoomDialog with param as an
        // Int and open GameActivity with the new room id.
        mBinding.btnCreate.setOnClickDelay(
            BuriedPointUtil.initClickActionNoUpdate(
                this@RoomListActivity,
                0L,
                module = if (param.toString().toInt() == 0) "拍卖艺术" else "决战苏富比",
                type = "点击",
                name = "创建房间"
            )
        ) {
            // param!! means a null param throws here before the dialog is built.
            CreateRoomDialog(
                this, param!!.toInt(), lifecycleScope, null,
                object : CreateRoomDialog.OnCreateResultListener {
                    override fun onCreate(isPwRoom: Boolean, rid: Int, pwd: String) {
                        pushPage(GameActivity::class.java, "$rid")
                    }
                }
            ).showDialog()
        }
        mBinding.ivCreate.setOnClickDelay(
            BuriedPointUtil.initClickActionNoUpdate(
                this@RoomListActivity,
                0L,
                module = if (param.toString().toInt() == 0) "拍卖艺术" else "决战苏富比",
                type = "点击",
                name = "创建房间"
            )
        ) {
            CreateRoomDialog(
                this, param!!.toInt(), lifecycleScope, null,
                object : CreateRoomDialog.OnCreateResultListener {
                    override fun onCreate(isPwRoom: Boolean, rid: Int, pwd: String) {
                        pushPage(GameActivity::class.java, "$rid")
                    }
                }
            ).showDialog()
        }
        mBinding.btnJoin.setOnClickDelay(
            BuriedPointUtil.initClickActionNoUpdate(
                this@RoomListActivity,
                0L,
                module = if (param.toString().toInt() == 0) "拍卖艺术" else "决战苏富比",
                type = "点击",
                name = "快速加入"
            )
        ) {
            fastJoin()
        }
        queryRoomList(true)
    }

    /**
     * Asks the server for a room in the current mode and opens GameActivity with the returned id.
     * Unlike the list request, it passes no activity or progress flag, and its error handler is
     * empty, so this method reacts to no failure itself.
     */
    private fun fastJoin(){
        val joinRoom: MutableMap<String, Any> = hashMapOf()
        // The key is sent as game_moe, with param converted to an Int as its value.
        joinRoom["game_moe"] = param.toString().toInt()
        ApiManager.request(
            requestNetCode = lifecycleScope,
            responseModel = scriptRoomService.faseJoinRoom(joinRoom),
            errorAction = { },
            block = {
                if (it != null) {
                    pushPage(GameActivity::class.java, "${it.roomId}")
                }
            })
    }

    /**
     * Fetches one page of up to 50 rooms. With refresh true the result replaces roomList, and
     * otherwise it is appended. page is read when the request is built and advanced afterwards, so
     * the next load-more asks for the following page.
     */
    private fun queryRoomList(refresh: Boolean){
        val queryParams: MutableMap<String, Any> = hashMapOf()
        queryParams["page"] = page
        // limit goes into the same map as a string, while page goes in as an Int.
        queryParams["limit"] = "50"
        ApiManager.request(
            requestNetCode = lifecycleScope,
            responseModel = scriptRoomService.getRoomList(queryParams),
            baseActivity = this@RoomListActivity,
            showProgress = false,
            errorAction = {
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
            },
            block = {
                if (it != null) {
                    // The empty state appears only when the first page comes back empty, and an
                    // empty later page keeps the list on screen. page is still the requested page
                    // here because it is advanced only below. opLayout is hidden in both branches.
                    if (it.list.size == 0 && page == 1) {
                        mBinding.emptyView.setVisible(true)
                        mBinding.opLayout.setVisible(false)
                        mBinding.recyclerView.setVisible(false)
                    } else {
                        mBinding.emptyView.setVisible(false)
                        mBinding.opLayout.setVisible(false)
                        mBinding.recyclerView.setVisible(true)
                    }
                    // Example: page 1 returns with hasMore true, so page becomes 2 and the next
                    // load-more requests page 2. If hasMore is false, page stays put and
                    // setNoMoreData below turns load-more off.
                    if (it.hasMore) {
                        page += 1
                    }
                    // Each branch ends only the gesture that started the request, then redraws the
                    // whole list.
                    if (refresh) {
                        mBinding.refreshLayout.finishRefresh()
                        roomList.clear()
                        roomList.addAll(it.list)
                        adapter!!.notifyDataSetChanged()
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                        roomList.addAll(it.list)
                        adapter!!.notifyDataSetChanged()
                    }
                    // Turns load-more off once the server reports no further pages. A later
                    // refresh response with more data turns it back on.
                    mBinding.refreshLayout.setNoMoreData(!it.hasMore)
                }
            })
    }

    /**
     * Cancels gift views as the screen closes. onPause does the same, so they are also cancelled
     * whenever another screen covers this one.
     */
    override fun finish() {
        super.finish()
        GiftUtils.cancelAllView(this)
    }
    override fun onPause() {
        super.onPause()
        GiftUtils.cancelAllView(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the list becomes visible again, including on return from GameActivity.
        GameData.reSetData("RoomList onResume")
    }
}
