/*
 * Builds a ranking panel inside a dialog: a podium for the top three entries, a list for the rest,
 * and a footer row for the signed-in user. Four tab views each set `type` (and reset `time`), then
 * call initSeesion, which requests the ranking and hands the result to update. update splits the
 * entries between updateTop and RankListAdapter, then finds the current user among them. `type` is
 * shared state: it chooses the request and also decides whether the date picker offers the day
 * list, the week list or nothing. Avatar taps on the podium, list and footer all open PopRoomUser,
 * and a "chat" callback dismisses the owning dialog.
 */
package com.belvetra.sfb.view.rank

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.checkIsMe
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.setInVisible
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.lib.tools.DateFormatUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.api.bean.rank.ListRankModel
import com.belvetra.sfb.api.bean.rank.RankModel
import com.belvetra.sfb.api.service.UserApi
import com.belvetra.sfb.databinding.PointRankViewBinding
import com.belvetra.sfb.databinding.RankItemCharmViewBinding
import com.belvetra.sfb.dialog.CommenContentDialog
import com.belvetra.sfb.dialog.RankDialog
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.PagUtil
import com.belvetra.sfb.util.UserRefreshUtil
import com.belvetra.sfb.view.PopRoomUser
import com.belvetra.sfb.view.PopTimeSelect
import com.belvetra.sfb.view.TimeModel
import id.ServiceLocator
import java.text.DecimalFormat
import util.DensityUtil

/**
 * Owns the RankDialog only so that choosing "chat" in a user popup can dismiss it; `close` is
 * called from the close icon.
 */
class PointRankView(context: Context,
                    attributeSet: AttributeSet? = null,
                    val dialog: RankDialog,
                    val close: () -> Unit) : FrameLayout(context, attributeSet) {


    /**
     * Inflated with attachToParent = true, so the layout is added to this FrameLayout as soon as
     * the property initialises.
     */
    val binding = PointRankViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created on first use, which is the first initSeesion call triggered from init.
     */
    val userApi by lazy { ServiceLocator.getInstance().create(UserApi::class.java) }
    /**
     * Replaced by a fresh copy on every update; it holds the full response, including the three
     * podium entries.
     */
    var listdatas = mutableListOf<RankModel>()

    /**
     * Day options for the date picker: a leading "current" entry followed by the dated entries,
     * each keeping a compact time and a dashed label.
     */
    var listdatasDay = mutableListOf<TimeModel>()

    /**
     * Week options for the date picker, trimmed in init to at most five entries with a "current"
     * entry first.
     */
    var listdataweek = mutableListOf<TimeModel>()

    /**
     * Inner class, so each row can reach this view's context and dialog for the user popup.
     */
    val adapter = RankListAdapter()

    /**
     * Compact yyyyMMdd form; each tab click resets it to today, except the week tab, which takes
     * the first week entry instead.
     */
    var time = DateFormatUtils.getFormatTime(System.currentTimeMillis(), "yyyyMMdd")
    /**
     * Starts at 2, the day tab's value, to match the day tab being selected in init.
     */
    var type = 2
    /**
     * Fills the footer from the cached "UserInfo" model; if that is absent nothing changes here,
     * and update later writes the nickname and gender anyway.
     */
    private fun initMyView() {
        getKeyFromMap<LoginUserModel>("UserInfo")?.let {
            binding.rankAvatarImage.load(it.avatar, DensityUtil.dp2px(8f), isCircle = true)
            binding.rankNickName.text = it.nickname
            val imRes = if (it.gender == 1)
                R.mipmap.icon_rank_man
            else R.mipmap.icon_rank_women
            binding.rankGenderImage.setImageResource(imRes)
        }
    }

    /**
     * Order matters: the lists must be built before initclicks, because the week listener reads
     * listdataweek[0], and the listeners must exist before performClick below.
     */
    init {
        // consume touches so they do not reach the views underneath
        binding.imCardContainer.setOnTouchListener { _, _ -> true }

        // Each podium slot gets its own animation view, started right after loading.
        PagUtil.loadAnimation(context, "pag/rank_1.pag", binding.pagRank1)
        PagUtil.loadAnimation(context, "pag/rank_2.pag", binding.pagRank2)
        PagUtil.loadAnimation(context, "pag/rank_3.pag", binding.pagRank3)

        PagUtil.playAnimation(binding.pagRank1, -1)
        PagUtil.playAnimation(binding.pagRank2, -1)
        PagUtil.playAnimation(binding.pagRank3, -1)

        binding.closeImage.setOnClickListener { close() }
        binding.rankAvatarImage.setOnClickDelay {

            // Requires UserUtil.mUserInfo to be set; the !! throws if it is null when the footer
            // avatar is tapped.
            val mWindow = PopRoomUser(0L, 0, UserUtil.mUserInfo!!.user_id.toString(), 0, false, context, true, callClick = {
                if (it == "chat") {
                    dialog.dismiss()
                }
            })
            mWindow.dismiss()
            mWindow.popupGravity = Gravity.END
            mWindow.offsetY = DensityUtil.dp2px(112f)
            mWindow.showPopupWindow(it)
        }
        // Attached before any data arrives; rows appear only after update calls setNewData.
        binding.recyclerList.adapter = adapter
        // Each dated entry keeps the dashed string as its label and the dash-free form as `time`,
        // matching the yyyyMMdd form used for `time`.
        for (item in DateFormatUtils.getFormatTimes("yyyy-MM-dd", 29)) {
            TimeModel().apply {
                time = item.replace("-", "")
                subTime = item
                listdatasDay.add(this)
            }
        }
        // The "current" entry is added only when at least one dated entry exists, so an empty
        // source leaves the day list empty.
        if (listdatasDay.size > 0) {
            TimeModel().apply {
                subTime = "当前榜单"
                time = DateFormatUtils.getFormatTime(System.currentTimeMillis(), "yyyy-MM-dd").replace("-", "")
                listdatasDay.add(0, this)
            }
        }
        // Each week string gets a marker inserted after its fourth character and another appended
        // at the end to build its label; `time` keeps the raw string.
        for (item in DateFormatUtils.getYearsWeek()) {
            val buffer = StringBuffer(item)
            buffer.insert(4, "年")
            buffer.insert(buffer.toString().length, "周")
            TimeModel().apply {
                subTime = buffer.toString()
                time = item
                listdataweek.add(this)
            }
        }
        // Reversed first so that index 0 is the entry promoted to "current" below.
        listdataweek.reverse()
        // With, for example, 8 weeks, subList(1, 5) keeps indexes 1–4 and the "current" entry
        // takes index 0's time, giving 5 entries. With 5 or fewer weeks the list is left as
        // reversed, with no "current" entry.
        if (listdataweek.size > 5) {
            // the newest week becomes the "current" entry, followed by the next four weeks
            TimeModel().apply {
                subTime = "当前榜单"
                time = listdataweek[0].time
                listdataweek = listdataweek.subList(1, 5)
                listdataweek.add(0, this)
            }
        }
        // Must run before performClick, otherwise the day tab has no listener and no first request
        // is made.
        initclicks()

        /**
         * 默认选中时间榜单
         */
        binding.dialogRankDay.isSelected = true
        binding.dialogRankTotal.isSelected = false
        binding.dialogRankWeek.isSelected = false
        binding.dialogRankMonth.isSelected = false

        initMyView()

        // Runs the day tab's listener, which restyles the tabs and makes the first request.
        binding.dialogRankDay.performClick()


    }

    /**
     * Asks for the ranking chosen by the current `type`; success goes through update, which
     * rebuilds the podium, list and footer.
     */
    internal fun initSeesion() {
        // On failure the podium and list are cleared.
        ApiManager
                .request(
                        null,
                        api = userApi.getWRankList(2, type),
                        error = {
                            updateTop(null)
                            adapter.setNewData(mutableListOf())
                        },
                        success = {
                            update(it)
                        }
                )
    }

    private var isShowTime = false
    private var decimalFormat = DecimalFormat("0.0")
    var useHistoryType = 4

    /**
     * The four tab listeners differ only in which tab is bold at 15sp, the `type` they set and how
     * they reset `time`. The date row's listener opens a picker only for types 2 and 3.
     */
    private fun initclicks() {
        binding.rankPointInfoImage.setOnClickListener {
            // Shows a static info image in a content dialog; it does not depend on the current
            // tab.
            CommenContentDialog("排行榜说明",
                    ImageView(context).apply {
                        this.scaleType = ImageView.ScaleType.FIT_XY
                        this.adjustViewBounds=true
                        this.setImageResource(R.mipmap.rank_info)
                    }, context
            ).showDialog()
        }
        // Sets type 4 and today's time, refetches, and resets the date label to the "current"
        // text.
        binding.dialogRankMonth.setOnClickDelay(BuriedPointUtil.initClickActionNoUpdate(context, 0L, "点击", "排行榜", subValue = "实力榜"), click = {
            binding.dialogRankDay.isSelected = false
            binding.dialogRankWeek.isSelected = false
            binding.dialogRankTotal.isSelected = false
            binding.dialogRankMonth.isSelected = true
            binding.dialogRankMonth.textSize = 15F
            binding.dialogRankMonth.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.dialogRankDay.textSize = 13F
            binding.dialogRankDay.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.dialogRankWeek.textSize = 13F
            binding.dialogRankWeek.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.dialogRankTotal.textSize = 13F
            binding.dialogRankTotal.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            type = 4
            time = DateFormatUtils.getFormatTime(System.currentTimeMillis(), "yyyyMMdd")
            initSeesion()
            binding.dateLayout.setInVisible(true)
            binding.dialogRankDate.text = "当前榜单"

        })
        // Sets type 2; init triggers this listener with performClick, so its request is the
        // panel's first load.
        binding.dialogRankDay.setOnClickDelay(BuriedPointUtil.initClickActionNoUpdate(context, 0L, "点击", "排行榜", subValue = "实力榜"), click = {
            binding.dialogRankMonth.isSelected = false
            binding.dialogRankDay.isSelected = true
            binding.dialogRankWeek.isSelected = false
            binding.dialogRankTotal.isSelected = false
            binding.dialogRankMonth.textSize = 13F
            binding.dialogRankMonth.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.dialogRankDay.textSize = 15F
            binding.dialogRankDay.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.dialogRankWeek.textSize = 13F
            binding.dialogRankWeek.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.dialogRankTotal.textSize = 13F
            binding.dialogRankTotal.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            type = 2
            time = DateFormatUtils.getFormatTime(System.currentTimeMillis(), "yyyyMMdd")
            initSeesion()
            binding.dateLayout.setInVisible(true)
            binding.dialogRankDate.text = "当前榜单"

        })
        // Sets type 3 and takes `time` from the first week entry, so listdataweek must not be
        // empty or this indexing throws.
        binding.dialogRankWeek.setOnClickDelay(BuriedPointUtil.initClickActionNoUpdate(context, 0L, "点击", "排行榜", subValue = "飙升榜"), click = {
            binding.dialogRankMonth.isSelected = false
            binding.dialogRankDay.isSelected = false
            binding.dialogRankWeek.isSelected = true
            binding.dialogRankTotal.isSelected = false
            binding.dialogRankMonth.textSize = 13F
            binding.dialogRankMonth.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

            binding.dialogRankDay.textSize = 13F
            binding.dialogRankDay.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

            binding.dialogRankWeek.textSize = 15F
            binding.dialogRankWeek.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

            binding.dialogRankTotal.textSize = 13F

            binding.dialogRankTotal.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

            type = 3
            time = listdataweek[0].time
            initSeesion()
            binding.dateLayout.setInVisible(true)
            binding.dialogRankDate.text = "当前榜单"
        })
        // Sets type 1 and refetches; unlike the other tabs it passes false to setInVisible for the
        // date row and does not reset the date label.
        binding.dialogRankTotal.setOnClickDelay(BuriedPointUtil.initClickActionNoUpdate(context, 0L, "点击", "排行榜", subValue = "总榜"), click = {
            binding.dialogRankMonth.isSelected = false
            binding.dialogRankDay.isSelected = false
            binding.dialogRankWeek.isSelected = false
            binding.dialogRankTotal.isSelected = true


            binding.dialogRankMonth.textSize = 13F
            binding.dialogRankMonth.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

            binding.dialogRankDay.textSize = 13F
            binding.dialogRankDay.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

            binding.dialogRankWeek.textSize = 13F
            binding.dialogRankWeek.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

            binding.dialogRankTotal.textSize = 15F
            binding.dialogRankTotal.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            type = 1
            time = DateFormatUtils.getFormatTime(System.currentTimeMillis(), "yyyyMMdd")
            initSeesion()
            binding.dateLayout.setInVisible(false)
        })
        // For type 2 it clears the week entries' selection and offers the day list; for type 3 it
        // does the reverse. For types 1 and 4 a tap does nothing. A choice stores its `time`,
        // refetches and shows its label.
        binding.dateLayout.setOnClickListener {
            if (type == 2) {
                isShowTime = true
                for (item in listdataweek) {
                    item.select = false
                }
                PopTimeSelect(listdatasDay, context, {
                    isShowTime = false
                }, {
                    time = it.time
                    initSeesion()
                    isShowTime = false
                    binding.dialogRankDate.text = it.subTime
                }).showAsDropDown(binding.dateLayout)
            } else if (type == 3) {
                isShowTime = true
                for (item in listdatasDay) {
                    item.select = false
                }
                PopTimeSelect(listdataweek, context, {
                    isShowTime = false
                }, {
                    time = it.time
                    initSeesion()
                    isShowTime = false
                    binding.dialogRankDate.text = it.subTime
                }).showAsDropDown(binding.dateLayout)
            }
        }
    }

     /**
      * Opens the user popup anchored at `it`; `left` switches the gravity to START, which only the
      * third podium avatar uses.
      */
     fun showPopRoomUser(userId:String,it:View,left:Boolean=false){
        val mWindow = PopRoomUser(0L, 0, userId.toString(), 0, false, context, true, callClick = {
            if (it == "chat") {
                dialog.dismiss()
            }
        })
        mWindow.dismiss()
        mWindow.popupGravity = if (left){ Gravity.START}else{Gravity.END}
        mWindow.offsetY = DensityUtil.dp2px(112f)
        mWindow.showPopupWindow(it)
    }

    /**
     * classStar values 1–4 get their own tier prefix, and any other value, including 0 or a
     * negative, falls through to the fifth. For example, classStar 2 with starCount 3 shows the
     * second-tier prefix followed by "3星".
     */
    private fun updateStage(classStar: Int, starCount: Int) {
        when (classStar) {
            1 -> {
                binding.rankStarClass.text = "一阶" + starCount + "星"
            }
            2 -> {
                binding.rankStarClass.text = "二阶" + starCount + "星"
            }
            3 -> {
                binding.rankStarClass.text = "三阶" + starCount + "星"
            }
            4 -> {
                binding.rankStarClass.text = "四阶" + starCount + "星"
            }
            else -> {
                binding.rankStarClass.text = "五阶" + starCount + "星"
            }
        }

    }

    /**
     * Always resets the three value labels to the placeholder and hides the gender icons before
     * filling slots. A slot that stays unfilled with one or two entries therefore shows the
     * placeholder as its value, while null or empty data shows "-". Entries beyond the third are
     * ignored here.
     */
    private fun updateTop(rank: ListRankModel?) {
        binding.tvRankNumber1Value.text = "虚位以待"
        binding.tvRankNumber2Value.text = "虚位以待"
        binding.tvRankNumber3Value.text = "虚位以待"
        binding.genderNumber1Image.setVisible(false)
        binding.genderNumber2Image.setVisible(false)
        binding.genderNumber3Image.setVisible(false)
        if (rank != null) {
            // Three or more entries fill every slot and rebind all three avatar clicks to the
            // matching userId.
            if (rank.datas.size >= 3) {
                binding.genderNumber1Image.setVisible(true)
                binding.genderNumber2Image.setVisible(true)
                binding.genderNumber3Image.setVisible(true)
                binding.genderNumber1Image.setImageResource(if (rank.datas[0].gender == 1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women)
                binding.genderNumber2Image.setImageResource(if (rank.datas[1].gender == 1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women)
                binding.genderNumber3Image.setImageResource(if (rank.datas[2].gender == 1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women)

                binding.tvRankNickNameNumber1.text = rank.datas[0].nickname
                binding.tvRankNickNameNumber2.text = rank.datas[1].nickname
                binding.tvRankNickNameNumber3.text = rank.datas[2].nickname

                binding.avatorNumber1Image.load(rank.datas[0].avatar, DensityUtil.dp2px(8f), isCircle = true)
                binding.avatorNumber2Image.load(rank.datas[1].avatar, DensityUtil.dp2px(8f), isCircle = true)
                binding.avatorNumber3Image.load(rank.datas[2].avatar, DensityUtil.dp2px(8f), isCircle = true)
                binding.tvRankNumber1Value.text = parseValue(rank.datas[0].value)
                binding.tvRankNumber2Value.text = parseValue(rank.datas[1].value)
                binding.tvRankNumber3Value.text = parseValue(rank.datas[2].value)
                binding.avatorNumber1Image.setOnClickDelay {
                    showPopRoomUser(rank.datas[0].userId.toString(),it)
                }
                binding.avatorNumber2Image.setOnClickDelay {
                    showPopRoomUser(rank.datas[1].userId.toString(),it)
                }
                binding.avatorNumber3Image.setOnClickDelay {
                    showPopRoomUser(rank.datas[2].userId.toString(),it,true)
                }
            } else if (rank.datas.size == 2) {
                binding.genderNumber1Image.setVisible(true)
                binding.genderNumber2Image.setVisible(true)
                binding.genderNumber1Image.setImageResource(if (rank.datas[0].gender == 1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women)
                binding.genderNumber2Image.setImageResource(if (rank.datas[1].gender == 1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women)
                binding.genderNumber3Image.setImageResource(0)
                binding.tvRankNickNameNumber3.text = "虚位以待"
                binding.avatorNumber3Image.load(R.mipmap.icon_rank_default, DensityUtil.dp2px(8f), isCircle = true)
                binding.avatorNumber3Image.setOnClickListener(null)

                binding.tvRankNickNameNumber1.text = rank.datas[0].nickname
                binding.tvRankNickNameNumber2.text = rank.datas[1].nickname

                binding.avatorNumber1Image.load(rank.datas[0].avatar, DensityUtil.dp2px(8f), isCircle = true)
                binding.avatorNumber2Image.load(rank.datas[1].avatar, DensityUtil.dp2px(8f), isCircle = true)
                binding.tvRankNumber1Value.text = parseValue(rank.datas[0].value)
                binding.tvRankNumber2Value.text = parseValue(rank.datas[1].value)
                binding.avatorNumber1Image.setOnClickDelay {
                    showPopRoomUser(rank.datas[0].userId.toString(),it)
                }
                binding.avatorNumber2Image.setOnClickDelay {
                    showPopRoomUser(rank.datas[1].userId.toString(),it)
                }
            } else if (rank.datas.size == 1) {
                binding.genderNumber1Image.setVisible(true)
                binding.genderNumber1Image.setImageResource(if (rank.datas[0].gender == 1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women)
                binding.tvRankNickNameNumber2.text = "虚位以待"
                binding.tvRankNickNameNumber3.text = "虚位以待"
                binding.avatorNumber2Image.load(R.mipmap.icon_rank_default, DensityUtil.dp2px(8f), isCircle = true)
                binding.avatorNumber3Image.load(R.mipmap.icon_rank_default, DensityUtil.dp2px(8f), isCircle = true)
                binding.avatorNumber2Image.setOnClickListener(null)
                binding.avatorNumber3Image.setOnClickListener(null)
                binding.tvRankNickNameNumber1.text = rank.datas[0].nickname
                binding.avatorNumber1Image.load(rank.datas[0].avatar, DensityUtil.dp2px(8f), isCircle = true)
                binding.tvRankNumber1Value.text = parseValue(rank.datas[0].value)
                binding.avatorNumber1Image.setOnClickDelay {
                    showPopRoomUser(rank.datas[0].userId.toString(),it)
                }
            }
        }
        // Also reached after a failed request, because the error handler passes null; every slot
        // gets the default avatar, placeholder name and "-" value.
        if (rank == null || rank.datas.size <= 0) {
            binding.genderNumber1Image.setImageResource(0)
            binding.genderNumber2Image.setImageResource(0)
            binding.genderNumber3Image.setImageResource(0)
            binding.avatorNumber1Image.load(R.mipmap.icon_rank_default, DensityUtil.dp2px(8f), isCircle = true)
            binding.avatorNumber2Image.load(R.mipmap.icon_rank_default, DensityUtil.dp2px(8f), isCircle = true)
            binding.avatorNumber3Image.load(R.mipmap.icon_rank_default, DensityUtil.dp2px(8f), isCircle = true)

            binding.tvRankNickNameNumber1.text = "虚位以待"
            binding.tvRankNickNameNumber2.text = "虚位以待"
            binding.tvRankNickNameNumber3.text = "虚位以待"
            binding.tvRankNumber1Value.text = "-"
            binding.tvRankNumber2Value.text = "-"
            binding.tvRankNumber3Value.text = "-"
        }
    }

    /**
     * Receives only entries from index 3 on, so adapter position 0 is fourth place, and the
     * displayed rank is adapterPosition + 4.
     */
    inner class RankListAdapter : BaseQuickAdapter<RankModel, BaseViewHolder>(R.layout.rank_item_charm_view) {
        /**
         * Rebinds the row's view binding on each call and rebuilds the avatar click with this
         * row's userId, so recycled rows never keep the previous user's listener.
         */
        override fun convert(helper: BaseViewHolder, model: RankModel?) {
            val binding = RankItemCharmViewBinding.bind(helper.itemView)
            if (null != model) {
                binding.imgRankAvatar.setOnClickDelay {
                    val mWindow = PopRoomUser(0L, 0, model.userId.toString(), 0, false, context, true, callClick = {
                        if (it == "chat") {
                            dialog.dismiss()
                        }
                    })
                    mWindow.dismiss()
                    mWindow.popupGravity = Gravity.END
                    mWindow.offsetY = DensityUtil.dp2px(112f)
                    mWindow.showPopupWindow(it)
                }
                binding.imgRankIcon.setVisible(false)
                binding.tvRankRank.setVisible(true)
                binding.tvRankRank.text = (helper.adapterPosition + 4).toString()
                binding.cardRank.setCardBackgroundColor(Color.WHITE)
                binding.root.setVisible(true)
                binding.imgRankGender.setImageResource(if (model.gender == 1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women)
                binding.imgRankAvatar.load(model.avatar, DensityUtil.dp2px(8f), isCircle = true)
                binding.tvRankTotalWinner.text = model.champion.toString()
                binding.tvRankTotalCount.text = parseValue(model.value)
                binding.tvRankTotalPoint.text = model.integral.toString()
                binding.tvRankNickName.text = model.nickname
            }
        }
    }

    /**
     * Returns the plain integer text; every value label in the podium, list and footer goes
     * through it.
     */
    fun parseValue(value: Int): String {
        return value.toString()
    }

    /**
     * Requires a non-null response; the !! throws on null, so failed requests go to the error
     * handler instead of here.
     */
    fun update(it: ListRankModel?) {
        updateTop(it)
        listdatas = it!!.datas.toMutableList()
        // For example, 5 entries send indexes 3 and 4 to the list, shown as ranks 4 and 5; with 3
        // or fewer entries the list is emptied.
        if (listdatas.size > 3) {
            adapter.setNewData(listdatas.subList(3, listdatas.size))
        } else {
            adapter.setNewData(mutableListOf())
        }
        var meExists = false

        // Every entry is checked, so if the user matches more than one entry, the last match
        // decides the footer. The position shown is listdatas.indexOf(item), the index of the
        // first entry equal to it.
        for (item in listdatas) {
            /**
             * 自己，刷新下自己的排行榜信息
             */
            if (checkIsMe(item.userId.toLong())) {
                /**
                 * 当前列表位置为0，显示第一的icon
                 */
                if (listdatas.indexOf(item) == 0) {
                    binding.rankIconImage.setVisible(true)
                    binding.rankRank.setVisible(false)
                    binding.rankIconImage.setImageResource(R.mipmap.icon_rank_first)
                } else if (listdatas.indexOf(item) == 1) {
                    binding.rankRank.setVisible(false)
                    binding.rankIconImage.setVisible(true)
                    binding.rankIconImage.setImageResource(R.mipmap.icon_rank_second)

                } else if (listdatas.indexOf(item) == 2) {
                    binding.rankRank.setVisible(false)
                    binding.rankIconImage.setVisible(true)
                    binding.rankIconImage.setImageResource(R.mipmap.icon_rank_third)
                } else {
                    binding.rankIconImage.setVisible(false)
                    binding.rankRank.setVisible(true)
                    binding.rankRank.text = (listdatas.indexOf(item) + 1).toString()
                }
                updateStage(item.classStar, item.starCount)
                binding.rankTotalWinner.text = item.champion.toString()
                binding.rankTotalCount.text = parseValue(item.value)
                binding.rankTotalPoint.text = item.integral.toString()
                binding.rankNickName.text = item.nickname
                // The stars come from the matched entry, but the gender icon on the next line
                // comes from rankSelf.
                binding.starView.updateStar(UserRefreshUtil.getUserClassEmu(item.classStar), item.starCount)
                binding.rankGenderImage.setImageResource(if (it.rankSelf.gender == 1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women)

                meExists = true
            }
        }
        // When the user is absent from the list, the footer shows "-" as the rank and takes its
        // figures from rankSelf and the nickname from UserUtil.mUserInfo, which must not be null
        // here.
        if (!meExists) {
            binding.rankIconImage.setVisible(false)
            binding.rankRank.setVisible(true)
            binding.rankRank.text = "-"
            binding.rankNickName.text = UserUtil.mUserInfo!!.nickname
            binding.rankTotalWinner.text = it.rankSelf.champion.toString()
            binding.rankTotalCount.text = parseValue(it.rankSelf.value)
            binding.rankTotalPoint.text = it.rankSelf.integral.toString()
            binding.starView.updateStar(UserRefreshUtil.getUserClassEmu(it.rankSelf.classStar), it.rankSelf.starCount)

            binding.rankGenderImage.setImageResource(if (it.rankSelf.gender == 1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women)
        }
    }
}
