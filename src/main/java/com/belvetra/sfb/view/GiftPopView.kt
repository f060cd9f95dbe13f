/*
 * Shows a full-size panel that loads either mall gifts (type 1) or backpack props (type 2) once,
 * at construction, and groups them into per-page lists, with each page shown as a four-column grid
 * inside a ViewPager with an indicator. The pager and indicator are set up only after the request
 * returns with a non-null body. Tapping a cell clears selection flags on every page, stores the
 * item in selectGiftInfo or selectBackUpinfo and passes its name and description to desinvoke.
 * subBackUp lowers a prop's count after use and rebuilds the pages, dropping exhausted entries
 * from the live grids.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.averageAssign
import com.belvetra.lib.getNowOwner
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.BackUpInfo
import com.belvetra.sfb.api.bean.BackUpList
import com.belvetra.sfb.api.bean.MallItem
import com.belvetra.sfb.api.bean.MallList
import com.belvetra.sfb.api.bean.SaleInfo
import com.belvetra.sfb.api.service.PayService
import com.belvetra.sfb.databinding.GiftOrBackupItemBinding
import com.belvetra.sfb.databinding.GiftPopViewpagerBinding
import id.ServiceLocator
import utils.ColorResUtils

class GiftPopView
constructor(
    context: Context,
    var type: Int = 1,
    val desinvoke: (String, String?) -> Unit
) : FrameLayout(context) {
    // attachToRoot is true, so the inflated pager layout becomes this frame's child.
    private var binding = GiftPopViewpagerBinding.inflate(LayoutInflater.from(context), this, true)
    private var giftAdapter: GiftViewPagerAdapter? = null
    // Resolved on first access, which is the request started from init.
    private val payService by lazy {
        ServiceLocator.getInstance().get(PayService::class.java)
    }

    // Stays null until a gift cell is tapped; it is replaced on each tap.
    var selectGiftInfo: MallItem? = null
    var selectBackUpinfo: BackUpInfo? = null

    // Each inner list backs one grid page, so when type is 1 its size is the pager's page count.
    private var listMallGift: List<MutableList<MallItem>> = emptyList()
    private var listAllGift = mutableListOf<MallItem>()

    private var listBackUpAll = mutableListOf<BackUpInfo>()
    private var listBackUp: List<MutableList<BackUpInfo>> = emptyList()

    // Each backpack grid created by instantiateItem is added here so that subBackUp can prune and
    // redraw it; entries are never removed.
    private var listItemAdapter = mutableListOf<ItemBackUpAdapter>()

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The request starts at once; until it answers, the pager has no adapter and shows
        // nothing.
        loadItemsData()
    }

    private fun initMagicNav() {
        // Runs after initViewPager, so the indicator is bound once the adapter is attached.
        binding.magicIndicator.setUpWidthViewPager(binding.viewDaaPager)
    }

    private fun initViewPager() {
        giftAdapter = GiftViewPagerAdapter()
        binding.viewDaaPager.adapter = giftAdapter
        // Keeps every page alive, so no page is destroyed: with 3 pages the limit is 2.
        binding.viewDaaPager.offscreenPageLimit = giftAdapter!!.count - 1
        // Forces another layout pass 100 ms after the pages are attached.
        binding.viewDaaPager.postDelayed(Runnable { binding.viewDaaPager.requestLayout() }, 100)
    }

    private fun loadItemsData() {
        // Any type other than 1 or 2 loads nothing and leaves the pager empty.
        when (type) {
            1 -> {
                //礼物
                ApiManager.request(
                    owner = getNowOwner(),
                    call = payService.getMallItems(
                        1,
                        0,
                        1,
                        1,
                        5000
                    )
                ) { it: MallList? ->
                    it?.let {
                        listAllGift.toMutableList().addAll(it.list)
                        // If averageAssign returns null, listMallGift keeps its previous value,
                        // and at first that is an empty list with zero pages.
                        averageAssign(it.list, 8)?.let {
                            listMallGift = it
                        }
                        initViewPager()
                        initMagicNav()
                    }
                }
            }
            2 -> {
                //背包
                ApiManager.request(
                    owner = getNowOwner(),
                    call = payService.getBackUpInfo(1, 1)
                ) { it: BackUpList? ->
                    it?.let {
                        listBackUpAll.toMutableList().addAll(it.props)
                        // Same grouping as for gifts, but applied to the backpack props.
                        averageAssign(it.props, 8)?.let {
                            listBackUp = it
                        }
                        initViewPager()
                        initMagicNav()
                    }
                }
            }
        }
    }

    // Consumes num units of a prop. It flattens all pages, finds the prop by id and lowers its
    // number, then regroups the rest into pages. It then removes any zero-count entry from each
    // live grid and clears the selection if that entry was the selected prop. For example, a count
    // of 3 used once becomes 2 and stays, while a count of 1 used once becomes 0 and is dropped.
    fun subBackUp(backUpInfo: BackUpInfo, num: Int) {
        // The page count is captured before regrouping so that a lost page can be detected.
        val oldPageSize = listBackUp.size

        // Flattening lets the prop be found on any page and lets the remaining items be regrouped
        // without gaps.
        val newList = mutableListOf<BackUpInfo>()
        listBackUp.forEach {
            newList.addAll(it)
        }
        // The match is by id, so the argument need not be the same instance. If nothing matches,
        // nothing is decremented, but the pages are still regrouped.
        val findItem = newList.find { it.id == backUpInfo.id }

        findItem?.apply {
            number -= num
            // A count at or below zero takes the item out of the flattened list so that it is not
            // regrouped.
            if (number <= 0)
                newList.remove(findItem)
        }

        //这里操作一下数据，刷新一下列表
        listBackUp.toMutableList().clear()
        if (newList.isNotEmpty()) {
            listBackUp = averageAssign(newList.toList(), 8)!!
            listItemAdapter.forEach {
                // Only entries whose number is exactly 0 are removed from a grid.
                val find = it.data.find { it.number == 0 }
                find?.apply {
                    if (selectBackUpinfo?.id == findItem?.id) {
                        selectBackUpinfo = null
                    }
                    it.data.remove(this)
                }
                it.notifyDataSetChanged()
            }

            // When regrouping loses a page, the pager is refreshed and moved to the new last page:
            // going from 3 pages to 2 selects index 1.
            if (listBackUp.size < oldPageSize) {
                giftAdapter?.notifyDataSetChanged()
                //页少了一页，让界面自行跳转到上一页
                binding.viewDaaPager.setCurrentItem(listBackUp.size - 1)
            }
        } else {
            // This branch runs when the last remaining prop was consumed. listBackUp is not
            // regrouped here, and the zero-count entry is removed from every grid.
            giftAdapter?.notifyDataSetChanged()
            listItemAdapter.forEach {
                val find = it.data.find { it.number == 0 }
                find?.apply {
                    if (selectBackUpinfo?.id == findItem?.id) {
                        selectBackUpinfo = null
                    }
                    it.data.remove(this)
                }
                it.notifyDataSetChanged()
            }
        }
    }

    // Binds one mall gift cell and handles tap selection.
    inner class ItemGiftInfoAdapter :
        BaseQuickAdapter<MallItem, BaseViewHolder>(R.layout.gift_or_backup_item) {
        override fun convert(helper: BaseViewHolder, item: MallItem?) {
            item?.let {
                val binding = GiftOrBackupItemBinding.bind(helper.itemView)
                // A selected cell gets the highlight background and a yellow name. Other cells get
                // no background (0) and -1 as the text color, which is opaque white.
                binding.liRoot.setBackgroundResource(if (item.isSelected) R.mipmap.gift_select_bg else 0)
                binding.tvGiftName.setTextColor(if (item.isSelected) ColorResUtils.getColor(R.color.yellow_FFBD5C) else -1)

                ImageLoader.getInstance().displayImage(
                    item.picUrl,
                    binding.imgGiftIcon,
                    DisplayImageOptions.Builder()
                        .cacheInMemory(true).cacheOnDisk(true).build()
                )
                // The price is taken from the first saleInfo entry, so saleInfo must not be empty.
                binding.tvGiftDiamonCount.text = "${(item.saleInfo[0] as SaleInfo).price}钻石"
                binding.tvGiftName.text = item.goodsName
                // The word badge appears only when giftWord is non-empty.
                binding.cardSendWord.setVisible((!item.giftWord.isNullOrEmpty()))

                binding.liRoot.setOnClickListener {
                    // Flags are cleared on every page, but only this grid is notified, so other
                    // pages show stale highlights until they are rebound.
                    listMallGift.forEach {
                        it.forEach {
                            it.isSelected = false
                        }
                    }
                    selectGiftInfo = item
                    item.isSelected = true
                    notifyDataSetChanged()
                    desinvoke.invoke(
                        item.goodsName,
                        item.desc
                    )
                }
            }
        }
    }

    // Supplies one grid page per group; type chooses whether the gift or the backpack groups are
    // used.
    inner class GiftViewPagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return if (type == 1) {
                listMallGift.size
            } else {
                listBackUp.size
            }
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the page's root view as its key, so an identity check is
            // enough.
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val root = FrameLayout(
                context
            )
            val view = RecyclerView(context)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // The root reuses the same LayoutParams object as the grid, so both fill the page.
            root.layoutParams = view.layoutParams

            view.layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            when (type) {
                1 -> {
                    val adapter = ItemGiftInfoAdapter()
                    adapter.setNewData(listMallGift[position])
                    view.adapter = adapter
                }
                2 -> {
                    val adapter = ItemBackUpAdapter()
                    adapter.setNewData(listBackUp[position])
                    // The adapter is registered so that subBackUp can reach this page's data.
                    listItemAdapter.add(adapter)
                    view.adapter = adapter
                }
            }


            root.addView(view)
            container.addView(root)
            return root
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Only the view is removed; the page's adapter stays in listItemAdapter.
            container.removeView(`object` as View)
        }
    }


    // Binds one backpack prop cell, with the same selection behaviour as the gift cells, but it
    // shows a count instead of a price.
    inner class ItemBackUpAdapter :
        BaseQuickAdapter<BackUpInfo, BaseViewHolder>(R.layout.gift_or_backup_item) {
        override fun convert(helper: BaseViewHolder, item: BackUpInfo?) {
            item?.let {
                val binding = GiftOrBackupItemBinding.bind(helper.itemView)
                binding.liRoot.setBackgroundResource(if (item.isSelected) R.mipmap.gift_select_bg else 0)
                binding.tvGiftName.setTextColor(if (item.isSelected) ColorResUtils.getColor(R.color.yellow_FFBD5C) else -1)

                ImageLoader.getInstance().displayImage(
                    item.propPicUrl,
                    binding.imgGiftIcon,
                    DisplayImageOptions.Builder()
                        .cacheInMemory(true).cacheOnDisk(true).build()
                )

                binding.cardSendWord.setVisible((!item.giftWord.isNullOrEmpty()))
                // The count text is the number followed by 个, so a number of 5 is shown as 5个.
                binding.tvGiftDiamonCount.text = "${item.number}个"
                binding.tvGiftName.text = item.propName

                binding.liRoot.setOnClickListener {
                    // Clears the selection across all backpack pages before marking the tapped
                    // prop.
                    listBackUp.forEach {
                        it.forEach {
                            it.isSelected = false
                        }
                    }
                    selectBackUpinfo = item
                    item.isSelected = true
                    notifyDataSetChanged()

                    desinvoke.invoke(
                        item.propName,
                        item.propDesc
                    )
                }
            }
        }

    }
}
