/*
 * Shows the signed-in user's game records in a paged list inside a non-cancelable dialog, with
 * pull-to-refresh, load-more and a detail dialog on item tap. showDialog drives the setup: it
 * registers the dialog with DialogListUtil, builds the adapter, fetches page 1, wires the refresh
 * listener and the close button. getData shares dataList, page and adapter with the rest of the
 * class, so the adapter must exist before any response arrives. Dismissing always reports back
 * through call.
 */
package com.belvetra.sfb.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.DateFormatUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.mike.api.bean.scriptroom.RecordsListModel
import com.belvetra.sfb.R
import com.belvetra.sfb.api.service.CommonService
import com.belvetra.sfb.databinding.DialogPlayRecordBinding
import com.belvetra.sfb.databinding.ItemGameRecordBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.DialogListUtil
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import id.ServiceLocator

/**
 * 对局记录弹窗
 */
class PlayrecordDialog(val myContext: Context, val call: (Boolean) -> Unit) :
    BaseDialog(
        myContext,
    ) {
    /**
     * The adapter renders this exact list. getData changes it in place and then notifies, so
     * assigning a new list would leave the adapter showing the old one.
     */
    private var dataList: MutableList<RecordsListModel> = ArrayList()
    private var adapter: BaseQuickAdapter<RecordsListModel, BaseViewHolder>? = null

    private val commonService by lazy {
        ServiceLocator.getInstance().create(CommonService::class.java)
    }

    /**
     * The next page to request. A refresh resets it to 1, and it only grows when the server
     * reports hasMore. For example, page 1 with hasMore moves it to 2, so the next load-more asks
     * for page 2.
     */
    var page = 1
    private lateinit var binding: DialogPlayRecordBinding
    override fun initLayout(): ViewBinding {
        binding = DialogPlayRecordBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    fun initView() {
        // The adapter is built before the first fetch because the success callback dereferences
        // adapter!!.
        setKeyAdapter()
        getData(true)
        binding.srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getData(false)
            }
        })
    }

    private fun setKeyAdapter() {
        adapter = object : BaseQuickAdapter<RecordsListModel, BaseViewHolder>(
            R.layout.item_game_record, dataList
        ) {
            override fun convert(helper: BaseViewHolder, item: RecordsListModel?) {
                val itemBinding = ItemGameRecordBinding.bind(helper.itemView)
                // 当前登录用户在该局中的记录
                val detailModel = item!!.details.find {
                    it.userId == UserUtil.mUserInfo?.user_id
                }
                itemBinding.tvGameMode.text = if (item.gameMode == 0) "现代艺术" else "决战苏富比"
                itemBinding.tvGameRank.text = (detailModel?.ranking ?: 1).toString()
                val moneyInt = detailModel?.funds ?: 0
                itemBinding.tvGameMoney.text =
                    if (moneyInt < 0) "破产" else moneyInt.toString() + "w"
                itemBinding.tvGameScore.text = (detailModel?.score ?: 0).toString()
                itemBinding.tvGameTime.text =
                    DateFormatUtils.formatTimestamp(item.startTime * 1000).toString()
            }

        }
        binding.rv.adapter = adapter
        adapter?.setOnItemClickListener { adapter, view, position ->
            PlayrecordDetailDialog(context, dataList[position]) {}.showDialog()
        }
    }

    fun initClick() {
        binding.ivClose.setOnClickDelay {
            dismiss()
        }
    }

    override fun showDialog() {
        super.showDialog()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        DialogListUtil.add(this)
        initView()
        initClick()
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun dismiss() {
        super.dismiss()
        // Runs on every dismiss, including the close button.
        call.invoke(true)
    }

    fun getData(isFirst: Boolean) {
        if (isFirst) {
            page = 1
        }
        val params: MutableMap<String, Any> = HashMap()
        params["page"] = page
        params["limit"] = "20"
        // The error path stops both indicators because it does not track which request was
        // pending.
        ApiManager.request(null, commonService.getRecords(params),
            errorCallback = {
                binding.srl.finishRefresh()
                binding.srl.finishLoadMore()
            }) {
            if (it != null) {
                // The empty view appears only when page 1 is empty. An empty later page leaves the
                // list visible.
                if (it.list.size == 0 && page == 1) {
                    binding.emptyView.setVisible(true)
                    binding.rv.setVisible(false)
                } else {
                    binding.emptyView.setVisible(false)
                    binding.rv.setVisible(true)
                }

                if (it.hasMore) {
                    page++
                }
                if (isFirst) {
                    binding.srl.finishRefresh()
                    dataList.clear()
                    dataList.addAll(it.list)
                    adapter!!.notifyDataSetChanged()
                } else {
                    binding.srl.finishLoadMore()
                    dataList.addAll(it.list)
                    adapter!!.notifyDataSetChanged()
                }
                // Turns off load-more once the server reports no further pages.
                binding.srl.setNoMoreData(!it.hasMore)
            }
        }
    }
}
