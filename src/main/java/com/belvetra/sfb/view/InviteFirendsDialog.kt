/*
 * Shows a fixed-width dialog for inviting people into the game room described by the
 * RoomDetailModel passed in. It holds a paged list of friends with per-row invite buttons, a
 * horizontal strip of recommended users, and a card that shares the room to WeChat. initAfterShow
 * seeds listIdsDown from GameInviteUtil, builds both adapters, and after 300 ms loads the first
 * friend page and the recommendations. getData pages through friends with mPageStep and hasMore,
 * which pull-to-refresh resets and load-more consumes. Each invite starts GameInviteUtil's
 * countdown, whose callback adds ids to listIdsDown and redraws the friend list, so every bind
 * recomputes the row button from listIdsDown and GameInviteUtil.isCanInvite.
 */
package com.belvetra.sfb.view

import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.im.TIMMsgUtil
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.umeng.socialize.bean.SHARE_MEDIA
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.base.BaseFragment
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.setInVisible
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.lib.tools.OtherUtil
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.libthirdpartlogin.ShareUtil
import com.belvetra.mike.api.bean.msg.User
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.FriendChangeParam
import com.belvetra.sfb.api.service.MessageService
import com.belvetra.sfb.databinding.DialogInviteBinding
import com.belvetra.sfb.databinding.ItemFollowedUserBinding
import com.belvetra.sfb.databinding.ItemRecommendBinding
import com.belvetra.sfb.util.GameInviteUtil
import com.belvetra.sfb.util.TaskCenter
import id.ServiceLocator
import util.DensityUtil

/**
 * contextnow is the Activity handed to ShareUtil.share; roomDetailModel supplies the room id,
 * name, owner, seats and game mode used by invites and sharing.
 */
class InviteFirendsDialog(val contextnow: Activity,val roomDetailModel:RoomDetailModel) :
    BaseDialog(contextnow) {
    /**
     * Friend rows backed by userList; it is set in initAdapter, so calling getData before
     * initAdapter would throw on this lateinit property.
     */
    private lateinit var mAdapter: BaseQuickAdapter<User, BaseViewHolder>

    /**
     * Starts out bound to userRecommendList and is later given a fresh list through setNewData.
     */
    private lateinit var mRecommendAdapter: BaseQuickAdapter<User, BaseViewHolder>

    private var total = 0
    /**
     * Number of friends already loaded, raised by mPageSize for each page that carries a list;
     * getData derives the 1-based page number from it.
     */
    var mPageStep = 0
    private var mPageSize = 20
    private var mIsOnline = 0

    /**
     * Refresh clears this list and getData appends to it, always in place, so the adapter keeps
     * pointing at the same instance.
     */
    var userList: MutableList<User> = ArrayList()
    /**
     * Replaced rather than appended when recommendations arrive; the adapter receives the new
     * instance through setNewData.
     */
    var userRecommendList: MutableList<User> = ArrayList()

    private val msgService by lazy { ServiceLocator.getInstance().getService(MessageService::class.java) }

    /**
     * Builds both adapters and wires the refresh layout; initAfterShow calls it synchronously
     * before the delayed first load runs, so getData and the recommendation callback find both
     * adapters set.
     */
    private fun initAdapter() {
        mRecommendAdapter = getAdapter(R.layout.item_recommend, userRecommendList, object : BaseFragment.AdapterConvert<User> {
            override fun onConvert(helper: BaseViewHolder, user: User?, i: Int) {
                // A null item returns early, so the recycled view keeps whatever it showed before.
                if (user == null) return
                val binding = ItemRecommendBinding.bind(helper.itemView)
                binding.viewImage.load(user.avatar, DensityUtil.dp2px(8f), false, false, true)
                binding.nameText.text = user.nickname
                binding.genderImage.setImageResource(if (user.gender == 1) R.mipmap.ic_message_boy else R.mipmap.ic_message_girl)//更新性别

                binding.root.setOnClickDelay{
                    // Cooldown check per user id: while GameInviteUtil reports the user as not
                    // invitable, the tap only shows a toast.
                    if (!GameInviteUtil.isCanInvite(user.id.toLong())){
                        ToastUtils.show("你刚发送过邀请，请稍后再试")
                        return@setOnClickDelay
                    }

                    val map: MutableMap<String, Long> = LinkedHashMap()
                    map["user_id"] = user.id.toLong()
                    // The countdown starts as soon as the popup opens, before the user picks
                    // anything in it.
                    startToCountDown()

                    val window = PopSmallInvite(this@InviteFirendsDialog, user.nickname, user.id.toLong()) { isGoToWechat ->
                        if (isGoToWechat){
                            // followUser is sent with the user_id map only when the popup reports
                            // true, and its result and errors are ignored.
                            ApiManager.request(null, msgService.followUser(map), null, false, false, null, false, null, {}, {})
                        }
                    }
                    // The popup sits above the tapped card, shifted 33.75 dp to the left.
                    window.setPopupGravity(Gravity.TOP)
                    window.setOffsetX(-DensityUtil.dp2px(33.75f))
                    window.showPopupWindow(helper.itemView)


                }
            }
        })
        mAdapter = getAdapter(R.layout.item_followed_user, userList, object : BaseFragment.AdapterConvert<User> {
            override fun onConvert(helper: BaseViewHolder, user: User?, i: Int) {
                if (user == null) return
                val binding = ItemFollowedUserBinding.bind(helper.itemView)
                binding.groupIcon.load(user.avatar, DensityUtil.dp2px(8f))
                binding.nameText.text = user.nickname
                binding.genderImage.setImageResource(if (user.gender == 1) R.mipmap.ic_message_boy else R.mipmap.ic_message_girl)//更新性别

                //user.online_status   1在线 0离线    1在线的话user.room_info null：空闲中   不是null 对局中
                if (user.onlineStatus == 0) {
                    binding.statusText.text =  "离线"
                } else {
                    // Online users show idle when roomInfo is null and in-game otherwise.
                    binding.statusText.text =  if (user.roomInfo == null) {
                        "空闲中"
                    } else {
                        "对局中"
                    }
                }

                binding.tvFollowRoom.setInVisible(true)
                binding.tvFollowedSingle.setVisible(user.friendStatus == 0)
                // A match in listIdsDown switches the row to the blue invite button. A successful
                // send then greys the row and removes the id, so the next bind no longer takes
                // this branch.
                val count = listIdsDown.find { it==user.id.toLong() }
                count?.let {
                    binding.tvFollowRoom.setBackgroundResource(R.drawable.btn_blue_shap)
                    binding.tvFollowRoom.setTextColor(Color.WHITE)
                    binding.tvFollowRoom.text =  "邀请"
                    binding.tvFollowRoom.setPadding(DensityUtil.dp2px(20f),DensityUtil.dp2px(6f),DensityUtil.dp2px(20f),DensityUtil.dp2px(6f))
                    binding.tvFollowRoom.setOnClickDelay {

                        // Sends the IM game invite with the current user's nickname and the room's
                        // gameMode; UserUtil.mUserInfo must be non-null here or the !! throws.
                        TIMMsgUtil.sendGameInviteMsg(roomDetailModel, UserUtil.mUserInfo!!.nickname, user.id.toString(),roomDetailModel.info.gameMode, 1, object : IUIKitCallBack {
                            override fun onSuccess(data: Any?) {
                                ToastUtils.show("邀请发送成功")
                                TaskCenter.completeTask("send_invite_msg", true, true) {}
                                // Records the invite for this id in GameInviteUtil, the same
                                // helper whose isCanInvite decides the button on the next bind.
                                GameInviteUtil.saveInviteNow(user.id.toLong())

                                startToCountDown()
                                listIdsDown.remove(user.id.toLong())
                                binding.tvFollowRoom.setBackgroundResource(R.drawable.invite_has_did_shap)
                                binding.tvFollowRoom.text =  "已邀请"
                                binding.tvFollowRoom.setTextColor(Color.parseColor("#c0c1f4"))
                                binding.tvFollowRoom.setPadding(DensityUtil.dp2px(14f),DensityUtil.dp2px(6f),DensityUtil.dp2px(14f),DensityUtil.dp2px(6f))
                                binding.tvFollowRoom.setOnClickDelay {
                                    ToastUtils.show("你刚发送过邀请，请稍后再试")
                                }
                            }

                            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                                ToastUtils.show(errMsg)
                            }

                        })

                    }
                }

                // Ids absent from listIdsDown get the greyed invited look, whose tap only shows a
                // toast.
                if(listIdsDown.find { it==user.id.toLong() }==null){
                    binding.tvFollowRoom.setBackgroundResource(R.drawable.invite_has_did_shap)
                    binding.tvFollowRoom.text =  "已邀请"
                    binding.tvFollowRoom.setTextColor(Color.parseColor("#c0c1f4"))
                    binding.tvFollowRoom.setPadding(DensityUtil.dp2px(14f),DensityUtil.dp2px(6f),DensityUtil.dp2px(14f),DensityUtil.dp2px(6f))
                    binding.tvFollowRoom.setOnClickDelay {
                        ToastUtils.show("你刚发送过邀请，请稍后再试")
                    }
                }

                // This check runs last and sets background, text, colour, padding and click
                // handler in both branches, so it decides the final button on every bind whatever
                // the listIdsDown checks set. For example, an id in listIdsDown for which
                // isCanInvite returns false ends up showing invited.
                if (GameInviteUtil.isCanInvite(user.id.toLong())) {
                    binding.tvFollowRoom.setBackgroundResource(R.drawable.btn_blue_shap)
                    binding.tvFollowRoom.setTextColor(Color.WHITE)
                    binding.tvFollowRoom.text =  "邀请"
                    binding.tvFollowRoom.setPadding(DensityUtil.dp2px(20f),DensityUtil.dp2px(6f),DensityUtil.dp2px(20f),DensityUtil.dp2px(6f))
                    binding.tvFollowRoom.setOnClickDelay {

                        TIMMsgUtil.sendGameInviteMsg(roomDetailModel, UserUtil.mUserInfo!!.nickname, user.id.toString(),roomDetailModel.info.gameMode, 1, object : IUIKitCallBack {
                            override fun onSuccess(data: Any?) {
                                ToastUtils.show("邀请发送成功")
                                TaskCenter.completeTask("send_invite_msg", true, true) {}
                                GameInviteUtil.saveInviteNow(user.id.toLong())

                                startToCountDown()
                                listIdsDown.remove(user.id.toLong())
                                binding.tvFollowRoom.setBackgroundResource(R.drawable.invite_has_did_shap)
                                binding.tvFollowRoom.text =  "已邀请"
                                binding.tvFollowRoom.setTextColor(Color.parseColor("#c0c1f4"))
                                binding.tvFollowRoom.setPadding(DensityUtil.dp2px(14f),DensityUtil.dp2px(6f),DensityUtil.dp2px(14f),DensityUtil.dp2px(6f))
                                binding.tvFollowRoom.setOnClickDelay {
                                    ToastUtils.show("你刚发送过邀请，请稍后再试")
                                }
                            }

                            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                                ToastUtils.show(errMsg)
                            }

                        })

                    }
                }else{
                    binding.tvFollowRoom.setBackgroundResource(R.drawable.invite_has_did_shap)
                    binding.tvFollowRoom.text =  "已邀请"
                    binding.tvFollowRoom.setTextColor(Color.parseColor("#c0c1f4"))
                    binding.tvFollowRoom.setPadding(DensityUtil.dp2px(14f),DensityUtil.dp2px(6f),DensityUtil.dp2px(14f),DensityUtil.dp2px(6f))
                    binding.tvFollowRoom.setOnClickDelay {
                        ToastUtils.show("你刚发送过邀请，请稍后再试")
                    }
                }


                binding.groupIcon.setOnClickDelay {
                }
            }
        })

        mAdapter.setOnItemClickListener { adapter, view, position ->
        }
        binding.rvGroup.adapter = mAdapter
        binding.recyclerRecommendList.adapter = mRecommendAdapter

        // Recommendations scroll horizontally; rvGroup gets no layout manager in this code.
        binding.recyclerRecommendList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // pull to refresh: restart from the first page
        binding.srl.setOnRefreshListener {
            // Resetting mPageStep to 0 makes the next getData request page 1.
            mPageStep=0
            userList.clear()
            mAdapter.notifyDataSetChanged()
            hasMore = true
            getData()
        }
        // load more: fetch the next page while there is one
        binding.srl.setOnLoadMoreListener {
            // After a response whose has_more was false, load-more only stops its spinner and
            // sends no request.
            if (hasMore) {
                getData()
            } else {
                binding.srl.finishLoadMore()
            }
        }
    }
    /**
     * Ids whose invite button should be active. It is seeded from GameInviteUtil.getNowList and
     * filled by the countdown callback, which checks contains first to avoid duplicates.
     */
    private val listIdsDown = mutableListOf<Long>()


    /**
     * Each call starts GameInviteUtil's countdown with a callback that records the reported id
     * once and rebinds every friend row.
     */
    private fun startToCountDown() {
        GameInviteUtil.startTimeCountDown { id->
            if (!listIdsDown.contains(id)){
                listIdsDown.add(id)
            }
           // A full rebind lets every visible row re-evaluate listIdsDown and isCanInvite.
           mAdapter.notifyDataSetChanged()
        }
    }





    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Whether the server reported more friend pages; refresh sets it back to true.
     */
    private var hasMore = true

    /**
     * Requests one friend page and appends it; both the error and the success callbacks end the
     * refresh and load-more animations.
     */
    fun getData() {
        val map = HashMap<String, Any>()
        map["limit"] = mPageSize
        // The page is 1-based: with mPageSize 20, mPageStep 0 gives page 1 and mPageStep 40 gives
        // page 3.
        map["page"] = mPageStep / mPageSize + 1
        ApiManager.request(null, msgService.getFriend(map), null, false, false, null, false, null, {
            binding.srl.finishRefresh()
            binding.srl.finishLoadMore()
        }, {
            binding.srl.finishRefresh()
            binding.srl.finishLoadMore()
            total = if (it == null) 0 else it.total
            // A null response ends paging.
            hasMore = if (it == null) false else it.has_more

            if (it != null) {
                if (it.list != null) {
                    userList.addAll(it.list)
                    mAdapter.notifyDataSetChanged()
                    // The step advances only when a list came back, so a response without a list
                    // makes the next load request the same page again.
                    mPageStep += mPageSize
                } else {
                    mAdapter.notifyDataSetChanged()
                }
            }


            // The empty view follows the whole accumulated userList, not just this page.
            if (userList.size==0){
                if (mIsOnline==1){
                    binding.evEmpty.setEmptyText("你还没有可以邀请的好友")
                }else{
                    binding.evEmpty.setEmptyText("你还没有可以邀请的好友" )
                }
                binding.evEmpty.visibility = View.VISIBLE
            }else{
                binding.evEmpty.visibility = View.GONE
            }
            // Posted after every successful response with type 1 and the server total, which is
            // null when the response was null.
            LiveDataBus.with("friend_change", FriendChangeParam::class.java).postValue(FriendChangeParam(1, it?.total))

        })
    }

    /**
     * Fixed at 480 dp wide and full height.
     */
    override fun setWidthAndHeight(lp: WindowManager.LayoutParams) {
        lp.width =DensityUtil.dp2px(480f)
        lp.height=WindowManager.LayoutParams.MATCH_PARENT
    }
    /**
     * Adds a 35 dp inset at the top and bottom and none at the sides.
     */
    override fun setWindowPadding(window: Window) {
        window.decorView.setPadding(OtherUtil.dip2px(context, 0f),DensityUtil.dp2px(35f),OtherUtil.dip2px(context, 0f),DensityUtil.dp2px(35f))
    }

    private lateinit var binding:DialogInviteBinding
    /**
     * Inflates and keeps the binding that every other method reads.
     */
    override fun initLayout(): ViewBinding? {
        binding = DialogInviteBinding.inflate(layoutInflater)
        return binding
    }

    override fun initBeforeShow() {
        super.initBeforeShow()
    }

    override fun initAfterShow() {
        super.initAfterShow()
        // Seeds the active-invite ids before the adapters bind any rows.
        listIdsDown.addAll(GameInviteUtil.getNowList())

        // Loading waits 300 ms on a Handler tied to the calling thread's looper, and the isShowing
        // check skips both requests if the dialog was closed in the meantime.
        Handler().postDelayed({

            if (!isShowing) return@postDelayed
            getData()

            ApiManager.request(
                null,
                msgService.recommendList(),
                null,
                false,
                false,
                null,
                false,
                null,
                {

                },
                {
                    // A null response or a missing list leaves the recommendations unchanged, and
                    // errors are ignored.
                    if (it == null) return@request

                    it.list?.let { list ->
                        userRecommendList = list.toMutableList()
                        mRecommendAdapter.setNewData(userRecommendList)
                    }

                })
        }, 300)
        binding.commen.imgDialogClose.setOnClickDelay { dismiss() }

        binding.commen.tvDialogTitle.text = "邀请好友"
        initAdapter()


        binding.cardWechatShare.setOnClickDelay{
            var popLoadingDialog = LoadingDialog(context,"分享中")
            popLoadingDialog.show()
            // Picks the seats whose userInfo.user_id equals the room owner's id. The first match
            // supplies the name and avatar for the share link, or null is used when the owner
            // holds no seat.
            val listIdsDown1 = roomDetailModel.posInfo.filter {
                roomDetailModel.info.owner.toLong()==it.userInfo?.user_id
            }
            val userNowN = run lit@{
                if (listIdsDown1.isEmpty()){
                    return@lit null
                }else{
                    return@lit listIdsDown1.get(0).userInfo
                }
            }
            // The invite task is reported before the share result is known.
            TaskCenter.completeTask("send_invite_msg", true, true) {}
            // Shares to WeChat with the room name as title and a description naming the room id, a
            // label chosen by gameMode 0 versus any other value, and the seat count posInfo.size.
            // The link carries room_id plus the URI-encoded owner name and avatar.
            ShareUtil.share(
                contextnow,
                SHARE_MEDIA.WEIXIN,
                roomDetailModel.info.name,
                "房号:${roomDetailModel.info.id} 现代拍卖${if (roomDetailModel.info.gameMode==0) "(拍卖艺术)" else "(决战苏富比)"} ${roomDetailModel.posInfo.size}人局",
                "",
                "${ConfigInfo.sharePath}/#/share/gameRoom?room_id=${roomDetailModel.info.id}&name=${Uri.encode(userNowN?.nickname?.toString())}&avatar=${Uri.encode(userNowN?.avatar?.toString())}"
            ) {
                // The loading dialog is closed only in this callback.
                popLoadingDialog.dismiss()
            }
        }


    }
}
