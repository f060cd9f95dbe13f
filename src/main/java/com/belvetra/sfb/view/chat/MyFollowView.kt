package com.belvetra.sfb.view.chat

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseFragment
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.setInVisible
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.api.bean.msg.User
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.FriendChangeParam
import com.belvetra.sfb.api.service.MessageService
import com.belvetra.sfb.databinding.FollowedViewBinding
import com.belvetra.sfb.databinding.ItemFollowedUserBinding
import com.belvetra.sfb.dialog.TipsDialog
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.RoomUtils
import com.belvetra.sfb.view.PopRoomUser
import id.ServiceLocator
import util.DensityUtil
import razerdp.basepopup.BasePopupWindow

/**
 * Shows the followed-users list in a RecyclerView backed by userList, with paging driven by the
 * srl refresh and load-more gestures and a tab strip whose selected index is stored in mIsOnline.
 */
class MyFollowView constructor(context: Context) : BaseView(context) {
    private var mBinding: FollowedViewBinding
    /**
     * Counts rows already requested; getData turns it into a 1-based page number as mPageStep /
     * mPageSize + 1, so after two full pages 40 / 20 + 1 asks for page 3.
     */
    var mPageStep: Int = 0
    private var mPageSize: Int = 20
    private var mIsOnline: Int = 0
    private var total = 0
    /**
     * Shared backing list of mAdapter; every change edits this list in place and then calls
     * notifyDataSetChanged.
     */
    var userList: MutableList<User> = ArrayList()
    lateinit var mAdapter: BaseQuickAdapter<User, BaseViewHolder>

    private val msgService by lazy {
        ServiceLocator.getInstance().create(MessageService::class.java)
    }

    /**
     * Order matters: mBinding must exist before initPageBusiness, which assigns the lateinit
     * mAdapter that initPageUI's tab callback later uses.
     */
    init {
        mBinding = FollowedViewBinding.inflate(LayoutInflater.from(context), this, true)
        initPageBusiness()
        initPageUI()
    }

    fun getData() {
        // Appends one page to userList; both callbacks finish refresh and load-more, so the
        // spinner stops whichever gesture started the request.
        ApiManager.request(null, msgService.getFollowNew(
                mPageStep / mPageSize + 1,
                mPageSize
        ), error = {

            mBinding.srl.finishRefresh()
            mBinding.srl.finishLoadMore()

        }, success = {
            mBinding.srl.finishRefresh()
            mBinding.srl.finishLoadMore()

            total = it?.total ?: 0
            if (it != null) {
                // mPageStep advances only when a list arrives, so a null list makes the next
                // load-more ask for the same page again.
                if (it.list != null) {
                    userList.addAll(it.list)
                    mAdapter.notifyDataSetChanged()
                    mPageStep += mPageSize
                } else {
                    mAdapter.notifyDataSetChanged()
                }
            }
            if (userList.size == 0) {
                if (mIsOnline == 1) {
                    mBinding.evEmpty.setEmptyText("您还没有关注任何人~")
                } else {
                    mBinding.evEmpty.setEmptyText("您还没有关注任何人~")
                }
                mBinding.evEmpty.setVisibility(View.VISIBLE )
            } else {
                mBinding.evEmpty.setVisibility(View.GONE )
            }
            LiveDataBus.with("friend_change", FriendChangeParam::class.java)
                    .postValue(FriendChangeParam(1, it?.total))
        })

    }

    private fun getCountData() {
    }



    /**
     * Builds the row adapter, attaches it to rvGroup and wires pull-to-refresh and load-more.
     */
    fun initPageBusiness() {
        mAdapter = getAdapter(R.layout.item_followed_user,
                userList, object : BaseFragment.AdapterConvert<User> {
            override fun onConvert(helper: BaseViewHolder, item: User?, i: Int) {
                if (item != null) {

                    val groupItemBinding = ItemFollowedUserBinding.bind(helper.itemView)
                    groupItemBinding.groupIcon.load(item.avatar, DensityUtil.dp2px(8f), isRoundCorner = true)
                    groupItemBinding.tvNickname.text = item.nickname
                    groupItemBinding.genderIcon.setImageResource(if (item.gender == 1) R.mipmap.ic_message_boy else R.mipmap.ic_message_girl)
                    // onlineStatus 0 gives the offline text; any other value picks between the two
                    // texts by whether roomInfo is null.
                    if (item.onlineStatus == 0) {
                        groupItemBinding.tvOnlineStatus.text = "离线"
                    } else {
                        groupItemBinding.tvOnlineStatus.text = if (item.roomInfo == null) "空闲中" else "对局中"
                    }
                    // The room button's visibility follows roomInfo != null, and a tap passes that
                    // roomInfo to RoomUtils.joinWaitRoom.
                    groupItemBinding.tvFollowRoom.setInVisible(item.roomInfo != null)
                    // tvFollowedSingle is visible only when friendStatus is 0.
                    groupItemBinding.tvFollowedSingle.setVisible(item.friendStatus==0)
                    groupItemBinding.tvFollowRoom.setOnClickDelay {
                        RoomUtils.joinWaitRoom(context, item.roomInfo)
                    }
                    groupItemBinding.groupIcon.setOnClickDelay {
                        // "unfollow" posts a FriendChangeParam of type 3 on friend_change; "black"
                        // removes the row at i, the position captured when this row was bound.
                        val roomUserView = PopRoomUser(0L, 0, item.id.toString(), 0, false, context, true, item.friendStatus, callClick = {
                            if (it == "unfollow") {
                                LiveDataBus.with("friend_change", FriendChangeParam::class.java).postValue(FriendChangeParam(3, 0))
                            } else if (it == "black") {
                                userList.removeAt(i)
                                mAdapter.notifyDataSetChanged()
                            }

                        })
                        roomUserView.dismiss()
                        // Places the popup at the start side of the avatar, shifted 44dp along x
                        // and 30dp up.
                        roomUserView.setPopupGravity(Gravity.START)
                        roomUserView.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE)
                        roomUserView.offsetX = DensityUtil.dp2px(44f)
                        roomUserView.offsetY = -DensityUtil.dp2px(30f)
                        roomUserView.showPopupWindow(it)
                    }

                }
            }
        })
        mAdapter.setOnItemClickListener { adapter, view, position ->

        }
        mBinding.rvGroup.adapter = mAdapter

        // Resets mPageStep and clears the list before fetching, so page 1 is requested and not
        // appended to the old rows.
        mBinding.srl.setOnRefreshListener {
            mPageStep = 0
            userList.clear()
            mAdapter.notifyDataSetChanged()
            getData()
            getCountData()
        }

        // Fetches the next page from the current mPageStep.
        mBinding.srl.setOnLoadMoreListener {
            getData()
        }
    }

    fun initPageUI() {
        val tabs = ArrayList<String>()
        tabs.add("全部")
        tabs.add("在线")
        // The callback receives the selected tab index, stores it in mIsOnline and reloads from
        // page 1, the same way a refresh does.
        mBinding.cstvStatus.setTabs(tabs) {
            mIsOnline = it
            mPageStep = 0
            userList.clear()
            mAdapter.notifyDataSetChanged()
            getData()
            getCountData()
        }
    }

    /**
     * Asks for confirmation, sends user_id to unFollowUser, and on success removes the row at
     * position; on error it shows the returned errMsg as a toast.
     */
    fun unFollowUse(id: Int, position: Int) {
        TipsDialog(context, "提示", "是否要取消关注对方", {}, successCall = {
            val map = linkedMapOf<String, Any>()
            map["user_id"] = id
            ApiManager.request(null, msgService.unFollowUser(map), error = {
                ToastUtils.show(it!!.errMsg)
            }, success = {
                userList.removeAt(position)
                mAdapter.notifyDataSetChanged()
            })
        }).showDialog()
    }

}
