/*
 * Shows a paged list of received gift records inside a FrameLayout, built entirely during
 * construction. The init block inflates the binding, then showDialog calls initView, which
 * installs the adapter over the shared dataList, requests the first page and wires pull-to-refresh
 * and load-more to getData. getData fetches pages of 20 from CommonService, tracks the next page
 * number in page, and either replaces or appends to dataList before notifying the adapter.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.DateFormatUtils
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.GiftHistoryModel
import com.belvetra.sfb.api.service.CommonService
import com.belvetra.sfb.databinding.ItemGiftHistoryItemBinding
import com.belvetra.sfb.databinding.PlayerGiftHistoryViewBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import id.ServiceLocator

class PlayerGiftHistoryView  constructor(val myContext: Context) : FrameLayout(myContext) {


    /**
     * Backing list handed to the adapter by reference; getData mutates it in place, so reassigning
     * it would detach the adapter.
     */
    private val dataList: MutableList<GiftHistoryModel> = ArrayList()

    private val commonService by lazy { ServiceLocator.getInstance().create(CommonService::class.java) }
    private var adapter: BaseQuickAdapter<GiftHistoryModel, BaseViewHolder>? = null

    private lateinit var binding: PlayerGiftHistoryViewBinding

    /**
     * Next page to request; reset to 1 on refresh and advanced only when a response reports
     * hasMore.
     */
    var page = 1


    /**
     * initLayout must run first because showDialog leads to initView, which reads binding.
     */
    init {
        initLayout()
        showDialog()
    }

    private fun setKeyAdapter() {
        adapter = object :
            BaseQuickAdapter<GiftHistoryModel, BaseViewHolder>(R.layout.item_gift_history_item, dataList) {
            override fun convert(helper: BaseViewHolder, item: GiftHistoryModel) {
                val itemBinding = ItemGiftHistoryItemBinding.bind(helper.itemView)
                itemBinding.tvGameMode.text = item.sendUserName
                itemBinding.tvGameMoney.text = item.propName
                itemBinding.tvGameScore.text = "" + item.number
                // createTime is multiplied by 1000 before formatting as MM/dd HH:mm, e.g.
                // 1700000000 becomes 1700000000000.
                itemBinding.tvGameTime.text = item.createTime.times(1000L).let {
                    DateFormatUtils.formatTime(
                        it,
                        "MM/dd HH:mm"
                    )
                }.toString()


                itemBinding.imgGiftItem.load(item.picUrl)

            }
        }
        binding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener { adapter, _, position ->

        }
    }

    /**
     * With isRefresh true it restarts at page 1 and replaces the rows; with false it appends the
     * page held in page.
     */
    fun getData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        }
        ApiManager.request(
            null,
            commonService.getGiftHistory(page, 20),
            onFailure = {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }, onSuccess = { rep ->
                rep?.run {

                    // The empty view appears only when the first page is empty; an empty later
                    // page keeps existing rows visible.
                    if (rep!!.list.size==0&&page ==1) {
                        binding.emptyView.setVisible(true)
                        binding.recyclerView.setVisible(false)
                    } else {
                        binding.emptyView.setVisible(false)
                        binding.recyclerView.setVisible(true)
                    }
                    if (rep!!.hasMore) {
                        page++
                    }
                    if (isRefresh) {
                        binding.refreshLayout.finishRefresh()
                        dataList.clear()
                        dataList.addAll(rep!!.list)
                        adapter!!.notifyDataSetChanged()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                        dataList.addAll(rep!!.list)
                        adapter!!.notifyDataSetChanged()
                    }
                    // Turns off further load-more once the server reports no more pages.
                    binding.refreshLayout.setNoMoreData(!rep!!.hasMore)

                }

            }
        )
    }





    fun initLayout(){
        //布局绑定
        binding = PlayerGiftHistoryViewBinding.inflate(LayoutInflater.from(context),this, true)
    }


    fun initView() {

        setKeyAdapter()



        getData(true)

        // Pull-down reloads from page 1; pull-up appends the next page.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {


                getData(true)
            }
        })


    }
    fun showDialog(){
        initView()

    }

}
