/*
 * Shows the users who follow the current user in a list that supports pull-to-refresh and
 * load-more. Rows live in userList, which the adapter built in initPageBusiness reads. getData
 * fetches the next page, appends it and advances mPageStep. A refresh resets mPageStep and
 * userList before fetching again. After each successful load, the total is posted on the
 * friend_change LiveDataBus channel with type 0. initPageBusiness runs from init, so mAdapter is
 * set before any listener can call getData.
 */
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
import com.belvetra.mike.api.bean.msg.User
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.FriendChangeParam
import com.belvetra.sfb.api.service.MessageService
import com.belvetra.sfb.databinding.FollowedViewBinding
import com.belvetra.sfb.databinding.ItemFollowedUserBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.RoomUtils
import com.belvetra.sfb.view.PopRoomUser
import id.ServiceLocator
import util.DensityUtil
import razerdp.basepopup.BasePopupWindow

/** The fans tab of FriendView: the users who follow me, paged like MyFollowView. */
class FollowerView constructor(context: Context) : BaseView(context) {
    private var mBinding: FollowedViewBinding
    /**
     * Count of rows already requested. It grows by mPageSize for each page that returns a list, so
     * mPageStep / mPageSize + 1 is the next 1-based page number.
     */
    var mPageStep: Int = 0
    private var mPageSize: Int = 20
    var userList: MutableList<User> = ArrayList()
    lateinit var mAdapter: BaseQuickAdapter<User, BaseViewHolder>

    private val msgService by lazy {
        ServiceLocator.getInstance().create(MessageService::class.java)
    }

    init {
        mBinding = FollowedViewBinding.inflate(LayoutInflater.from(context), this, true)
        initPageBusiness()
    }

    fun getData() {
        // The page number is derived from the offset: after two loads mPageStep is 40, so 40 / 20
        // + 1 asks for page 3. Both the refresh and load-more indicators are finished on success
        // and on error, since either gesture may have started the call.
        ApiManager.request(null, msgService.getFansNew(
                mPageStep / mPageSize + 1,
                mPageSize
        ), error = {
            mBinding.srl.finishRefresh()
            mBinding.srl.finishLoadMore()
        }, success = {
            mBinding.srl.finishRefresh()
            mBinding.srl.finishLoadMore()
            if (it?.list != null) {
                // A null list leaves the offset unchanged, so the next load-more asks for the same
                // page again. The event posted below then carries a null total.
                userList.addAll(it.list)
                mPageStep += mPageSize
            }
            mAdapter.notifyDataSetChanged()
            if (userList.size == 0) {
                mBinding.evEmpty.setEmptyText("还没有人关注您~")
                mBinding.evEmpty.setVisibility(View.VISIBLE)
            } else {
                mBinding.evEmpty.setVisibility(View.GONE)
            }
            LiveDataBus.with("friend_change", FriendChangeParam::class.java)
                    .postValue(FriendChangeParam(0, it?.total))
        })
    }

    fun initPageBusiness() {
        mAdapter = getAdapter(R.layout.item_followed_user,
                userList, object : BaseFragment.AdapterConvert<User> {
            override fun onConvert(helper: BaseViewHolder, item: User?, i: Int) {
                if (item != null) {
                    val groupItemBinding = ItemFollowedUserBinding.bind(helper.itemView)
                    groupItemBinding.groupIcon.load(item.avatar, DensityUtil.dp2px(8f), isRoundCorner = true)
                    groupItemBinding.tvNickname.text = item.nickname
                    // gender 1 picks the boy icon; any other value picks the girl icon.
                    groupItemBinding.genderIcon.setImageResource(if (item.gender == 1) R.mipmap.ic_message_boy else R.mipmap.ic_message_girl)
                    // onlineStatus 0 gives the offline label. Any other value picks one of the two
                    // other labels by whether roomInfo is present.
                    if (item.onlineStatus == 0) {
                        groupItemBinding.tvOnlineStatus.text = "离线"
                    } else {
                        groupItemBinding.tvOnlineStatus.text = if (item.roomInfo == null) "空闲中" else "对局中"
                    }
                    groupItemBinding.tvFollowRoom.setInVisible(item.roomInfo != null)
                    groupItemBinding.tvFollowedSingle.setVisible(item.friendStatus == 0)
                    groupItemBinding.tvFollowRoom.setOnClickDelay {
                        RoomUtils.joinWaitRoom(context, item.roomInfo)
                    }
                    groupItemBinding.groupIcon.setOnClickDelay {
                        // The popup reports actions by string. follow or unfollow posts a type 3
                        // friend_change event, and black removes the row at position i, then
                        // redraws the list.
                        val roomUserView = PopRoomUser(0L, 0, item.id.toString(), 0, false, context, true, item.friendStatus, callClick = {
                            if (it == "follow" || it == "unfollow") {
                                LiveDataBus.with("friend_change", FriendChangeParam::class.java).postValue(FriendChangeParam(3, 0))
                            } else if (it == "black") {
                                userList.removeAt(i)
                                mAdapter.notifyDataSetChanged()
                            }
                        })
                        roomUserView.dismiss()
                        roomUserView.setPopupGravity(Gravity.START)
                        roomUserView.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE)
                        // The popup sits on the avatar's start side, shifted 44 dp along x and 30
                        // dp up from that anchor side.
                        roomUserView.offsetX = DensityUtil.dp2px(44f)
                        roomUserView.offsetY = -DensityUtil.dp2px(30f)
                        roomUserView.showPopupWindow(it)
                    }
                }
            }
        })
        mBinding.rvGroup.adapter = mAdapter

        // Refresh restarts paging at offset 0 with an empty list. The list is redrawn before the
        // fetch, so old rows disappear while the first page loads.
        mBinding.srl.setOnRefreshListener {
            mPageStep = 0
            userList.clear()
            mAdapter.notifyDataSetChanged()
            getData()
        }
        // Load-more fetches the page after the current offset.
        mBinding.srl.setOnLoadMoreListener {
            getData()
        }
    }
}
