/*
 * Shows a ranking list inside a RankDialog with day and week tabs, plus a summary card for the
 * signed-in user. Each tab click sets type (1 for day, 2 for week) and calls initSeesion, which
 * requests the list through userApi and hands the result to update. update fills the adapter, then
 * either copies the current user's row from the list into the card or falls back to the response's
 * rankSelf. The card and every adapter row use the same tier-label, medal and parseValue
 * formatting. Construction makes no request, so the list stays empty until a tab is clicked or
 * updateNow is called.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belvetra.lib.checkIsMe
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.load
import com.belvetra.lib.setVisible
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.api.bean.rank.ListRankModel
import com.belvetra.sfb.api.bean.rank.RankModel
import com.belvetra.sfb.api.service.UserApi
import com.belvetra.sfb.databinding.PointRankNormalViewBinding
import com.belvetra.sfb.databinding.RankItemViewBinding
import com.belvetra.sfb.dialog.RankDialog
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.UserRefreshUtil
import id.ServiceLocator
import util.DensityUtil
import java.text.DecimalFormat

class PointNormalRankView(
    context: Context,
    var type: Int = 1,
    val dialog: RankDialog
) :
    FrameLayout(context) {
    /**
     * The layout is inflated with attachToRoot set to true, so its views become children of this
     * FrameLayout.
     */
    private var binding = PointRankNormalViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Created through ServiceLocator on first access, which is the first initSeesion call.
     */
    val userApi by lazy { ServiceLocator.instance().create(UserApi::class.java) }


    /**
     * Holds the most recent server list. update replaces it with a mutable copy, which then backs
     * the adapter.
     */
    var listdatas: MutableList<RankModel> = ArrayList()
    var listdatasDay: MutableList<TimeModel> = ArrayList()
    var listdataweek: MutableList<TimeModel> = ArrayList()
    val adapter = RankListAdapter()
    var time = TimeUtils.getFormatTime(System.currentTimeMillis(), "yyyyMMdd")


    init {
        binding.tvOne.text = "荣誉值"
        binding.tvTwo.text = "荣誉等级"
        // consume touches so they don't reach the views beneath the card
        binding.cardImage.setOnTouchListener { v, event -> true }
        // Tapping the card avatar opens the profile popup for the current user. The "chat" action
        // also closes the enclosing RankDialog.
        binding.avatarImage.setOnClickDelay(
            click = {
                PopRoomUser(
                    0L, 0, UserUtil.mUserInfo!!.user_id.toString(), 0, false, context, true,
                    callClick = { action ->
                        if (action == "chat") {
                            dialog.dismiss()
                        }
                    }).apply {
                    // The popup is anchored on the click callback's argument, at the end side and
                    // shifted down by 112 dp converted to pixels.
                    dismiss()
                    this.popupGravity = Gravity.END
                    this.offsetY = DensityUtil.dp(112f)
                    showPopupWindow(it)
                }
            })

        binding.recyclerList.adapter = adapter

        // Each date string keeps its dashed form for display in subTime. Its dash-free form goes
        // into time.
        TimeUtils.getFormatTimes("yyyy-MM-dd", 29).forEach {
            val timeModel = TimeModel().also { model ->
                model.time = it.replace("-", "")
                model.subTime = it
            }
            listdatasDay.add(timeModel)
        }
        // A "当前榜单" entry carrying today's date is put first, but only when the date list is
        // non-empty.
        if (listdatasDay.size > 0) {
            val timeModel = TimeModel().also { model ->
                model.subTime = "当前榜单"
                model.time =
                    TimeUtils.getFormatTime(System.currentTimeMillis(), "yyyy-MM-dd").replace("-", "")
            }
            listdatasDay.add(0, timeModel)
        }



        // Week strings are turned into labels by inserting "年" after the first four characters and
        // "周" at the end. For example, a string such as "202415" becomes "2024年15周", while time
        // keeps the raw string.
        TimeUtils.getYearsWeek().forEach {
            val timeModel = TimeModel().also { model ->
                val sbuffer = StringBuffer(it)
                sbuffer.insert(4, "年")
                sbuffer.insert(sbuffer.toString().length, "周")
                model.subTime = sbuffer.toString()
                model.time = it
            }
            listdataweek.add(timeModel)
        }
        // After reversing, the week entries run in the opposite order to what getYearsWeek
        // returned.
        listdataweek.reverse()
        // This step runs only with more than five weeks. The "current" entry copies the time of
        // the first reversed week. The list is then cut to reversed entries 1 through 4, and the
        // current entry is put in front, giving five entries. With five or fewer weeks, the
        // reversed list is used as is, with no current entry.
        if (listdataweek.size > 5) {
            val timeModel = TimeModel().also { model ->
                model.subTime = "当前榜单"
                model.time = listdataweek[0].time
            }
            // subList returns a view backed by the reversed list. The following add therefore goes
            // through that view.
            listdataweek = listdataweek.subList(1, 5)
            listdataweek.add(0, timeModel)
        }

        initMyView()
        // This buried-point action is built once here and passed to the day tab's click wrapper.
        val defaultClickDefaultAction = BuriedPointUtil.initClickActionNoUpdate(
            context,
            0L,
            "点击",
            detail = "排行榜",
            currentPage = "实力榜",
        )
        // The day tab marks itself selected, bold and at 15sp, and returns the week tab to 13sp
        // normal. It then requests the list with type 1.
        binding.dialogRankDay.setOnClickDelay(
            defaultClickDefaultAction,
            click = { rankDay ->
                binding.dialogRankDay.isSelected = true
                binding.dialogRankWeek.isSelected = false

                binding.dialogRankDay.textSize = 15f
                binding.dialogRankDay.typeface =
                    Typeface.defaultFromStyle(Typeface.BOLD)
                binding.dialogRankWeek.textSize = 13f
                binding.dialogRankWeek.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                type = 1
                time = TimeUtils.getFormatTime(System.currentTimeMillis(), "yyyyMMdd")
                initSeesion()
            })

        // The week tab mirrors the day tab, requests with type 2, and takes time from the first
        // week entry.
        binding.dialogRankWeek.setOnClickDelay(
            BuriedPointUtil.initClickActionNoUpdate(
                context,
                0L,
                "点击",
                detail = "排行榜",
                currentPage = "飙升榜",
            ), click = { rankWeek ->
                binding.dialogRankDay.isSelected = false
                binding.dialogRankWeek.isSelected = true
                binding.dialogRankDay.textSize = 13f
                binding.dialogRankDay.typeface =
                    Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.dialogRankWeek.textSize = 15f
                binding.dialogRankWeek.typeface =
                    Typeface.defaultFromStyle(Typeface.BOLD)
                type = 2
                time = listdataweek[0].time
                initSeesion()
            }
        )
        // The day tab starts selected to match the default type of 1. No fetch happens here.
        binding.dialogRankDay.isSelected = true
        binding.dialogRankWeek.isSelected = false
    }

    /**
     * Prefills the user card from the login model cached under "UserInfo". If that model is
     * absent, the card is left untouched. A later update overwrites these fields.
     */
    private fun initMyView() {
        val model = getKeyFromMap<LoginUserModel>("UserInfo")
        model?.let {
            binding.avatarImage.load(it.avatar, DensityUtil.dp(8f), isCirlec = true)
            binding.rankNickName.text = it.nickname
            binding.genderImage.setImageResource(
                if (it.gender == 1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women
            )
        }
    }

    /**
     * The request depends only on type. On error the list is cleared.
     */
    private fun initSeesion() {
        ApiManager.request(null, userApi.getRankList(type),
              errorCall = { adapter.setNewData(ArrayList()) },
              successCall = { data ->
                  update(data)
              })
    }

    /**
     * Any classStar outside 1–4, including 0 or negatives, falls to the fifth-tier label. For
     * example, classStar 2 with starCount 3 gives "二阶3星".
     */
    private fun updateStage(classStar: Int, starCount: Int) {
        when (classStar) {
            1 -> {
                binding.rankStarClass.text = "一阶$starCount" + "星"
            }
            2 -> {
                binding.rankStarClass.text = "二阶$starCount" + "星"
            }
            3 -> {
                binding.rankStarClass.text = "三阶$starCount" + "星"
            }
            4 -> {
                binding.rankStarClass.text = "四阶$starCount" + "星"
            }
            else -> {
                binding.rankStarClass.text = "五阶$starCount" + "星"
            }
        }
    }

    private var decimalFormat = DecimalFormat("0.0")
    /**
     * Only values strictly above 100000 are shortened to ten-thousands with one decimal. For
     * example, 123456 becomes 12.3456 and prints as "12.3w", and 150000 prints as "15.0w". Exactly
     * 100000 stays "100000".
     */
    fun parseValue(value: Int): String {
        return if (value > 100000) {
            decimalFormat.format(value / 10000.0) + "w"
        } else {
            value.toString()
        }
    }


    /**
     * model is force-unwrapped, so a null response throws here before the adapter is touched.
     */
    fun update(model: ListRankModel?) {
        listdatas = model!!.datas.toMutableList()
        adapter.setNewData(listdatas)
        var hasMy = false
        // Every entry is checked with checkIsMe. If several entries match, the last one decides
        // what the card shows.
        listdatas.forEach {
            if (checkIsMe(it.userId.toLong())) {
                hasMy = true
                // indexOf returns the first entry equal to it. Positions 0–2 get medal icons, and
                // later positions show a one-based number, so index 5 displays "6".
                if (listdatas.indexOf(it) == 0) {
                    binding.iconImage.setVisible(true)
                    binding.rankRank.setVisible(false)
                    binding.iconImage.setImageResource(R.mipmap.icon_rank_first)
                } else if (listdatas.indexOf(it) == 1) {
                    binding.rankRank.setVisible(false)
                    binding.iconImage.setVisible(true)
                    binding.iconImage.setImageResource(R.mipmap.icon_rank_second)
                } else if (listdatas.indexOf(it) == 2) {
                    binding.rankRank.setVisible(false)
                    binding.iconImage.setVisible(true)
                    binding.iconImage.setImageResource(R.mipmap.icon_rank_third)
                } else {
                    binding.iconImage.setVisible(false)
                    binding.rankRank.setVisible(true)
                    binding.rankRank.text = (listdatas.indexOf(it) + 1).toString()
                }
                updateStage(it.classStar, it.starCount)
                binding.rankTotalWinner.text = it.champion.toString()
                binding.rankTotalCount.text = parseValue(it.integral)
                binding.rankTotalPoint.text = it.integral.toString()
                binding.rankNickName.text = it.nickname
                binding.starView.updateStar(UserRefreshUtil.getUserClassEmu(it.classStar), it.starCount)
                // Gender comes from rankSelf rather than from the matched list entry.
                binding.genderImage.setImageResource(
                    if (model.rankSelf.gender==1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women
                )
            }
        }
        // When the user is not in the list, the rank shows "-". The nickname comes from
        // UserUtil.mUserInfo, and all statistics come from rankSelf.
        if (!hasMy) {
            binding.iconImage.setVisible(false)
            binding.rankRank.setVisible(true)

            binding.rankRank.text = "-"
            binding.rankNickName.text = UserUtil.mUserInfo!!.nickname
            binding.rankTotalWinner.text = model.rankSelf.champion.toString()
            binding.rankTotalCount.text = parseValue(model.rankSelf.integral)
            binding.rankTotalPoint.text = model.rankSelf.integral.toString()
            updateStage(model.rankSelf.classStar, model.rankSelf.starCount)
            binding.starView.updateStar(UserRefreshUtil.getUserClassEmu(model.rankSelf.classStar), model.rankSelf.starCount)
            binding.genderImage.setImageResource(
                if (model.rankSelf.gender==1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women
            )
        }
    }

    /**
     * A public way to refetch with the current type, for example after the dialog becomes visible.
     */
    fun updateNow() {
        initSeesion()
    }


    /**
     * Rows are styled by their adapter position, not by any rank field in RankModel. The row order
     * from the server therefore sets the displayed rank.
     */
    inner class RankListAdapter :
        BaseQuickAdapter<RankModel, BaseViewHolder>(R.layout.rank_item_view) {
        override fun convert(helper: BaseViewHolder, item: RankModel?) {
            // The binding is rebuilt on each bind over the recycled item view. Because of that,
            // every branch below sets visibility and color explicitly, so no state is carried over
            // from an earlier row.
            val itemBinding = RankItemViewBinding.bind(helper.itemView)
            item?.let { model ->
                itemBinding.imgRankAvatar.setOnClickDelay(
                    click = {
                        PopRoomUser(
                            0L, 0, model.userId.toString(), 0, false, this@PointNormalRankView.context, true,
                            callClick = { action ->
                                if (action == "chat") {
                                }
                            }).apply {
                            dismiss()
                            this.popupGravity = Gravity.END
                            this.offsetY = DensityUtil.dp(112f)
                            showPopupWindow(it)
                        }
                    })


                // Position 0 gets the first medal and its own card color. Positions 1 and 2 get
                // their medals with the shared default color. Any other position shows its
                // one-based rank as text.
                when (helper.adapterPosition) {
                    0 -> {
                        itemBinding.imgRankIcon.setVisible(true)
                        itemBinding.tvRankRank.setVisible(false)
                        itemBinding.imgRankIcon.setImageResource(R.mipmap.icon_rank_first)
                        itemBinding.cardRank.setCardBackgroundColor(Color.parseColor("#FFD058"))

                    }
                    1 -> {
                        itemBinding.tvRankRank.setVisible(false)
                        itemBinding.imgRankIcon.setVisible(true)
                        itemBinding.imgRankIcon.setImageResource(R.mipmap.icon_rank_second)
                        itemBinding.cardRank.setCardBackgroundColor(Color.parseColor("#ffe1e2ff"))
                    }
                    2 -> {
                        itemBinding.tvRankRank.setVisible(false)
                        itemBinding.imgRankIcon.setVisible(true)
                        itemBinding.imgRankIcon.setImageResource(R.mipmap.icon_rank_third)
                        itemBinding.cardRank.setCardBackgroundColor(Color.parseColor("#ffe1e2ff"))
                    }
                    else -> {
                        itemBinding.imgRankIcon.setVisible(false)
                        itemBinding.tvRankRank.setVisible(true)
                        itemBinding.tvRankRank.text = (helper.adapterPosition + 1).toString()
                        itemBinding.cardRank.setCardBackgroundColor(Color.parseColor("#ffe1e2ff"))
                    }
                }
                itemBinding.imgRankGender.setImageResource(
                    if (model.gender == 1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women
                )
                itemBinding.imgRankAvatar.load(model.avatar, DensityUtil.dp(8f), isCirlec = true)
                itemBinding.tvRankTotalWinner.text = model.champion.toString()
                itemBinding.tvRankTotalCount.text = parseValue(model.integral)
                itemBinding.tvRankTotalPoint.text = model.integral.toString()
                itemBinding.tvRankNickName.text = model.nickname
                // This is the same tier mapping as updateStage, applied to the row's own views.
                // Any classStar outside 1–4 shows the fifth-tier label.
                when (model.classStar) {
                    1 -> {
                        itemBinding.tvRankStarClass.text = "一阶${model.starCount}星"

                    }
                    2 -> {
                        itemBinding.tvRankStarClass.text = "二阶${model.starCount}星"

                    }
                    3 -> {
                        itemBinding.tvRankStarClass.text = "三阶${model.starCount}星"

                    }
                    4 -> {
                        itemBinding.tvRankStarClass.text = "四阶${model.starCount}星"

                    }
                    else -> {
                        itemBinding.tvRankStarClass.text = "五阶${model.starCount}星"
                    }
                }
                itemBinding.starView.updateStar(UserRefreshUtil.getUserClassEmu(model.classStar), model.starCount)
            }
        }
    }
}
