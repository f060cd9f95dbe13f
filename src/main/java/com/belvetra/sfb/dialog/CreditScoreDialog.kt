/*
 * Shows a paged history of credit score changes in a dialog that back press and outside taps
 * cannot cancel. showDialog wires everything: initView builds the adapter over dataList, loads
 * page 1 and sends pull-to-refresh and load-more to getData, and initClick binds the close and
 * title buttons. getData treats page as the next page to request and either replaces or extends
 * dataList, the list the adapter reads. Every dismiss reports true to the caller's callback.
 */
package com.belvetra.sfb.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.DateFormatUtils
import com.belvetra.mike.api.bean.BasePageModel
import com.belvetra.mike.api.bean.scriptroom.CreditListModel
import com.belvetra.sfb.R
import com.belvetra.sfb.api.service.CommonService
import com.belvetra.sfb.databinding.DialogCreditScoreBinding
import com.belvetra.sfb.databinding.ItemGameCreditBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import id.ServiceLocator

class CreditScoreDialog(val myContext: Context, val call: ((isConfirm: Boolean) -> Unit)) :
    BaseDialog(myContext) {

    private lateinit var binding: DialogCreditScoreBinding
    private var adapter: BaseQuickAdapter<CreditListModel, BaseViewHolder>? = null
    /**
     * This same list instance is handed to the adapter, so each change here must be followed by
     * notifyDataSetChanged to appear on screen.
     */
    private var dataList: MutableList<CreditListModel> = mutableListOf()
    private val commonService by lazy {
        ServiceLocator.getInstance().create(CommonService::class.java)
    }
    /**
     * The next page to request. It is reset to 1 on refresh and advanced only when the server
     * reports more pages.
     */
    var page = 1


    private fun setKeyAdapter() {
        adapter = object : BaseQuickAdapter<CreditListModel, BaseViewHolder>(
            R.layout.item_game_credit,
            dataList
        ) {
            override fun convert(helper: BaseViewHolder, model: CreditListModel?) {
                val binding = ItemGameCreditBinding.bind(helper.itemView)

                model!!.apply {
                    // A positive credit gets a leading plus, so 5 shows "+5". Zero and negatives
                    // print as they are: 0 shows "0" and -3 shows "-3".
                    binding.creditView.text = when (credit > 0) {
                        true -> "+" + credit
                        false -> credit.toString()
                    }
                    // createTime is in seconds
                    binding.timeView.text = DateFormatUtils.formatTime(createTime * 1000).toString()
                    binding.reasonView.text = reason
                    // Zero falls into the else branch, so it is colored like a deduction.
                    if (credit > 0) {
                        binding.creditView.setTextColor(Color.BLACK)
                    } else {
                        binding.creditView.setTextColor(Color.parseColor("#FF6D7B"))
                    }
                }
            }
        }

        binding.recyclerView.adapter = adapter

    }


    override fun dismiss() {
        super.dismiss()
        // Fires after every dismiss, including the close button, and always passes true.
        call.invoke(true)
    }

    /**
     * A refresh first resets to page 1 and then replaces the list. A load-more appends the next
     * page.
     */
    fun getData(refresh: Boolean) {

        if (refresh) {
            page = 1
        }


        var map: MutableMap<String, Any?> = mutableMapOf()
        map["page"] = page
        // page is sent as a number, but limit is sent as the string "20".
        map["limit"] = "20"

        // On error both the refresh and load-more indicators are stopped, and page is left
        // unchanged, so a retry asks for the same page again.
        ApiManager.request(
            null,
            commonService.getCredit(map),
            error = { _: HttpErrorModel? ->
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        ) { data: BasePageModel<CreditListModel>? ->
            data?.let { list ->


                if (list.list.size == 0 && page == 1) {
                    // The empty view shows only when the first page comes back empty. An empty
                    // later page keeps the existing list visible.
                    binding.emptyView.setVisible(true)
                    binding.recyclerView.setVisible(false)
                } else {
                    binding.emptyView.setVisible(false)
                    binding.recyclerView.setVisible(true)
                }



                // Example: a refresh asks for page 1, hasMore is true, and page becomes 2. A
                // load-more then asks for page 2, hasMore is false, and page stays at 2.
                if (list.hasMore) {
                    page++
                }

                if (refresh) {
                    binding.refreshLayout.finishRefresh()
                    dataList.clear()
                    dataList.addAll(list.list)
                    adapter!!.notifyDataSetChanged()
                } else {
                    binding.refreshLayout.finishLoadMore()
                    dataList.addAll(list.list)
                    adapter!!.notifyDataSetChanged()
                }

                // When hasMore is false, further load-more gestures are turned off until the next
                // refresh.
                binding.refreshLayout.setNoMoreData(!list.hasMore)

            }
        }

    }


    fun initClick() {

        binding.close.setOnClickDelay {
            dismiss()
        }

        binding.title.setOnClickDelay {
            // Opens the rules dialog on top of this one, which stays open underneath.
            CreditScoreRuleDialog(context).showDialog()
        }

    }


    override fun initLayout(): ViewBinding {
        binding = DialogCreditScoreBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    fun initView() {
        setKeyAdapter()
        // Runs the first load as soon as the adapter is attached.
        getData(true)
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                //加载更多
                getData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData(true)
            }
        })
    }

    override fun showDialog() {
        super.showDialog()

        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        initView()

        initClick()

        // With cancel and outside touch both off, the close button, through dismiss, is the only
        // way out that reports back to the callback.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

    }


}
