/*
 * A scrolling, paged list of the current user's past matches, built as a FrameLayout. Construction
 * inflates the layout, then showDialog and initView build the adapter, fetch page 1 and register
 * pull-to-refresh and load-more. Each fetch goes through getData, which posts the page and limit
 * to the records service and either replaces dataList on refresh or appends to it on load-more.
 * The adapter and the click handler read the same dataList, and page tracks the next page to
 * request.
 */
package com.belvetra.sfb.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.DateFormatUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.mike.api.bean.scriptroom.RecordsListModel
import com.belvetra.sfb.R
import com.belvetra.sfb.api.service.CommonService
import com.belvetra.sfb.databinding.ItemGameRecordBinding
import com.belvetra.sfb.databinding.PlayerRecordListViewBinding
import com.belvetra.sfb.dialog.PlayrecordDetailDialog
import com.belvetra.sfb.util.CoinUtil
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import id.ServiceLocator
import java.text.DecimalFormat

/**
 * 玩家个人对战记录
 */
@SuppressLint("ViewConstructor")
class PlayerRecordView(val myContext: Context) : FrameLayout(myContext) {
    /**
     * Reset to 1 on refresh and advanced only when a response reports hasMore, so it always points
     * at the next page to fetch.
     */
    var page = 1
    /**
     * The adapter is built over this exact list, and getData mutates it in place, so it must never
     * be reassigned.
     */
    private var dataList: MutableList<RecordsListModel> = ArrayList()
    private lateinit var binding: PlayerRecordListViewBinding

    private var decimalFormat = DecimalFormat("0.0")

    private var adapter: BaseQuickAdapter<RecordsListModel, BaseViewHolder>? = null

    private val commonService by lazy { ServiceLocator.getInstance().create(CommonService::class.java) }

    /**
     * Reads binding.recyclerView, so it only works after initLayout has inflated the layout.
     */
    private fun setKeyAdapter() {
        adapter =
            object : BaseQuickAdapter<RecordsListModel, BaseViewHolder>(
                R.layout.item_game_record, dataList
            ) {
                override fun convert(helper: BaseViewHolder, model: RecordsListModel?) {
                    val binding = ItemGameRecordBinding.bind(helper.itemView)
                    // the current user's entry in this match
                    var details = model!!.details.find {
                        it.userId == UserUtil.mUserInfo?.user_id
                    }

                    // gameMode 0 selects the first label, and every other value shows the second.
                    binding.tvGameMode.text = if (model.gameMode == 0) {
                        "现代艺术"

                    } else {
                        "决战苏富比"
                    }
                    binding.tvGameRank.setText(
                        "${
                            details?.ranking ?: 1
                        }"
                    )
                    // Negative funds show a fixed label instead of an amount, while zero or more
                    // shows the number with a w suffix, e.g. 35 becomes "35w".
                    binding.tvGameMoney.text = if ((details?.funds ?: 0) < 0) {
                        "破产"
                    } else {
                        "${details?.funds}w"
                    }
                    // Positive scores get an explicit plus sign (5 becomes "+5"), zero and
                    // negatives print as they are (-3 stays "-3"), and a missing entry prints
                    // nothing.
                    binding.tvGameScore.text =
                        if (details != null && details.score > 0) "+${details.score}" else "${details?.score ?: ""}"
                    // Applies the same sign rule to the settled coins, with the number formatted
                    // by CoinUtil.
                    binding.tvGameCoinScore.text = if (details != null && details.settleGoldCoin > 0) {
                        "+${CoinUtil.parseCoinValue(details!!.settleGoldCoin)}"
                    } else {
                        details?.let { CoinUtil.parseCoinValue(it.settleGoldCoin) } ?: ""
                    }
                    // Multiplying by 1000L treats startTime as seconds, passes milliseconds on,
                    // and makes the product a Long.
                    binding.tvGameTime.text = "${
                        DateFormatUtils.formatDate(
                            model.startTime * 1000L, "MM/dd HH:mm"
                        )
                    }"
                    // Only negative values are highlighted. Rows are recycled, so both branches
                    // set a color to clear one left by an earlier row.
                    if (details == null || details.score >= 0)
                        binding.tvGameScore.setTextColor(Color.BLACK)
                    else
                        binding.tvGameScore.setTextColor(Color.parseColor("#FF6D7B"))
                    if (details == null || details.settleGoldCoin >= 0)
                        binding.tvGameCoinScore.setTextColor(Color.BLACK)
                    else
                        binding.tvGameCoinScore.setTextColor(Color.parseColor("#FF6D7B"))
                }
            }

        binding.recyclerView.adapter = adapter
        // position indexes dataList directly, which lines up with the rows because the adapter
        // shows that same list.
        adapter?.setOnItemClickListener { _, _, position ->
            PlayrecordDetailDialog(context, dataList[position]) {
            }.showDialog()
        }
    }

    /**
     * The layout is inflated first, because showDialog builds the adapter and starts the first
     * fetch, and both read binding.
     */
    init {
        initLayout()
        showDialog()
    }

    @SuppressLint("InflateParams")
    fun initLayout() {
        binding = PlayerRecordListViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Values above 100000000 and above 10000 are scaled with one decimal place, e.g. 123456
     * becomes "12.3" plus the smaller unit. The comparisons are strict, so 10000 itself prints as
     * "10000".
     */
    fun parseValue(value: Int): String {
        val result: String
        when {
            value > 100000000 -> result = decimalFormat.format(value.toDouble() / 100000000) + "亿"
            value > 10000 -> result = decimalFormat.format(value.toDouble() / 10000) + "万"
            else -> {
                result = value.toString()
            }
        }
        return result
    }


    fun initView() {
        setKeyAdapter()
        getData(true)
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData(true)
            }
        })
    }

    /**
     * Calling this again after init would attach a new adapter and start another first-page fetch.
     */
    fun showDialog() {
        initView()
    }

    /**
     * refresh=true restarts from page 1 and replaces the list, while false requests the current
     * page and appends the results.
     */
    fun getData(refresh: Boolean) {
        if (refresh) {
            page = 1
        }
        var map = hashMapOf<String, Any?>()
        map["page"] = page
        map["limit"] = "20"
        // On an ignored error both indicators are stopped so neither keeps spinning, and page and
        // dataList stay unchanged.
        ApiManager.request(
            null,
            api = commonService.getRecords(map),
            ignoreError = {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()

            },
            success = {
                if (it != null) {
                    // page is already 1 on a refresh, so an empty first page shows the empty view.
                    // An empty later page keeps the existing rows visible.
                    if (it.list.isEmpty() && page == 1) {
                        binding.emptyView.setVisible(true)
                        binding.recyclerView.setVisible(false)

                    } else {
                        binding.emptyView.setVisible(false)
                        binding.recyclerView.setVisible(true)
                    }
                    if (it.hasMore) {
                        page++
                    }
                    // Clearing only on refresh keeps earlier pages during load-more. Both paths
                    // redraw the whole list.
                    if (refresh) {
                        binding.refreshLayout.finishRefresh()
                        dataList.clear()
                        dataList.addAll(it.list)
                        adapter!!.notifyDataSetChanged()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                        dataList.addAll(it.list)
                        adapter!!.notifyDataSetChanged()
                    }
                    // When hasMore is false, further load-more is disabled and page is not
                    // advanced.
                    binding.refreshLayout.setNoMoreData(!it.hasMore)
                }
            },
        )
    }
}
