/*
 * Shows the blacklisted users as a paged list inside a refresh layout, and lets each row remove
 * its user. The constructor binds the adapter to the shared userList and registers the refresh and
 * load-more listeners. Each successful fetch appends one page, advances mPageStep and shows or
 * hides the empty view. A removal waits for the server's success before it updates the messaging
 * blacklist and drops the row.
 */
package com.belvetra.sfb.view.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseFragment
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.tencent.qcloud.tim.uikit.im.TIMConversationUtil
import com.belvetra.mike.api.bean.msg.User
import com.belvetra.sfb.R
import com.belvetra.sfb.api.service.MessageService
import com.belvetra.sfb.databinding.ActivityBlankFriendBinding
import com.belvetra.sfb.databinding.ItemBlackListBinding
import id.ServiceLocator
import util.DensityUtil

class BlackListView(context: Context) : BaseView(context) {
    private val mBinding = ActivityBlankFriendBinding.inflate(LayoutInflater.from(context), this, true)

    var userList: MutableList<User> = ArrayList()
    private lateinit var mAdapter: BaseQuickAdapter<User, BaseViewHolder>
    private val msgService: MessageService by lazy { ServiceLocator.getInstance().create(MessageService::class.java) }
    private var mPageSize = 20//列表分页大小
    /**
     * Counts the items requested so far; it only grows in steps of mPageSize and resets to 0, so
     * it stays a multiple of the page size.
     */
    var mPageStep = 0

    init {
        initPageBusiness()
    }

    /**
     * The position is the row's layout position at tap time. Server errors are ignored and leave
     * the list unchanged.
     */
    internal fun cancelBlank(id: Long, position: Int) {
        ApiManager.request(
            null,
            msgService.removeBlankUser(mapOf("user_id" to id)),
            error = {},
            success = {
                TIMConversationUtil.removeBlankList("$id", TIMConversationUtil.BlankListResult)
                userList.removeAt(position)
                mAdapter.notifyDataSetChanged()
            })
    }

    /**
     * 分页请求列表协议
     */
    fun getData() {
        // The page number comes from the counter: with mPageStep 40 and mPageSize 20, this
        // requests page 3 with limit 20.
        ApiManager.request(null, msgService.getBlankList(mapOf("page" to (mPageStep / mPageSize + 1), "limit" to mPageSize)),
            error = {
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
            },
            success = {
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore() //刷新 完成
                if (it?.list != null) {
                    userList.addAll(it.list)
                    mAdapter.notifyDataSetChanged()
                    // The counter advances after any non-null list, even a page shorter than
                    // mPageSize.
                    mPageStep += mPageSize // 分页+1
                } else {
                    mAdapter.notifyDataSetChanged()
                }
                if (userList.size == 0) {
                    mBinding.evEmpty.visibility = View.VISIBLE
                } else {
                    mBinding.evEmpty.visibility = View.GONE
                }
            })
    }

    /**
     * 分页管理实现
     */
    fun initPageBusiness() {
        mAdapter = getAdapter(R.layout.item_black_list, userList, object : BaseFragment.AdapterConvert<User> {
            override fun onConvert(helper: BaseViewHolder, item: User?, position: Int) {
                item?.apply {
                    val binding = ItemBlackListBinding.bind(helper.itemView)
                    binding.groupIcon.load(avatar, radius = DensityUtil.dp2px(8f), centerCrop = true)
                    binding.nameText.text = nickname
                    binding.sexImage.setImageResource(
                        if (gender == 1) {
                            R.mipmap.ic_message_boy
                        } else {
                            R.mipmap.ic_message_girl
                        }
                    )
                    binding.gameStatusText.setVisible(roomInfo != null)
                    // The remove button appears only for users whose friendStatus is 0.
                    binding.removeNowText.setVisible(friendStatus == 0)
                    binding.removeNowText.setOnClickDelay() {
                        cancelBlank(id.toLong(), helper.layoutPosition)
                    }
                }
            }
        })
        mBinding.rvGroup.adapter = mAdapter


        mBinding.refreshLayout.setOnRefreshListener { //下拉刷新逻辑
            // The counter and list are cleared before fetching, so the refreshed first page
            // replaces the old rows instead of being appended to them.
            mPageStep = 0
            userList.clear()
            mAdapter.notifyDataSetChanged()
            getData()
        }
        mBinding.refreshLayout.setOnLoadMoreListener { //上拉加载逻辑
            getData()
        }
    }

}
