/*
 * Shows a ranking panel with four board tabs, a three-slot podium, a scrolling list for ranks four
 * and up, and a row for the signed-in user. The constructor builds the day and week picker lists,
 * wires the tabs and fills the user header from cache, but sends no request; loading starts only
 * when a caller invokes updateNow or initSeesion. Each tab click writes the shared type and time
 * fields and calls initSeesion, whose success path hands the response to update. update splits
 * that response between updateTop, the adapter and the self row. The date row opens a
 * PopTimeSelect over the day list or the week list, chosen by type.
 */
package com.belvetra.sfb.view.rank

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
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
import com.belvetra.sfb.databinding.PointRankMoneyViewBinding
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
 * dialog is dismissed whenever any user popup built here reports "chat"; close is invoked only by
 * the close button.
 */
class PointRankMoneyView(
    context: Context, attrs: AttributeSet? = null,
    val dialog: RankDialog, val close:()->Unit
) : FrameLayout(context, attrs) {
    /**
     * Inflated with attachToParent true, so the layout is added as this FrameLayout's child during
     * construction.
     */
    val binding = PointRankMoneyViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Created on first access, which is the first initSeesion call.
     */
    val userApi: UserApi by lazy {
        ServiceLocator.getInstance().create(UserApi::class.java)
    }
    /**
     * Holds the full list from the last successful response; update searches it by index to place
     * the signed-in user, and the adapter receives a subList view of it from index 3.
     */
    var listdatas: List<RankModel> = ArrayList()
    /**
     * Entries for the day date picker: a "当前榜单" entry first, then the days from getFormatTimes,
     * each with an undashed time and a dashed label.
     */
    var listdatasDay: MutableList<TimeModel> = ArrayList()
    /**
     * Entries for the week picker, newest first; reassigned in init to a subList view when more
     * than five weeks exist.
     */
    var listdataweek: MutableList<TimeModel> = ArrayList()

    /**
     * Shows ranks four and up; updateTop covers the first three.
     */
    val adapter =  RankListAdapter()
    /**
     * Today as yyyyMMdd. The day, month and total tabs reset it to this, the week tab sets it to
     * the first week entry, and a picked date entry overwrites it.
     */
    var time = DateFormatUtils.getFormatTime(System.currentTimeMillis(),"yyyyMMdd")
    /**
     * Board selector: the day tab sets 2, week 3, total 1 and month 4. It starts at 2 to match the
     * day tab selected in init. The date row uses it to pick which list to open.
     */
    var type = 2
    private var decimalFormat: DecimalFormat = DecimalFormat("0.0")

    init {
        // Returning true consumes every touch on the card, so the events go neither to the card's
        // own handling nor to the views around it.
        binding.imCard.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return true
            }
        })
        // The three podium animations are loaded here and started just below, after all three
        // loads.
        PagUtil.loadAnimation(
            context,
            "pag/rank_1.pag",
            binding.pagRank1,
            false
        )
        PagUtil.loadAnimation(
            context,
            "pag/rank_2.pag",
            binding.pagRank2,
            false
        )
        PagUtil.loadAnimation(
            context,
            "pag/rank_3.pag",
            binding.pagRank3,
            false
        )
        // Each animation is played only after its load call above; keep that order if these calls
        // move.
        PagUtil.playAnimation(binding.pagRank1, -1)
        PagUtil.playAnimation(binding.pagRank2, -1)
        PagUtil.playAnimation(binding.pagRank3, -1)
        binding.imgClose.setOnClickListener {
            //关闭
            close()
        }
        // Opens the profile popup for the signed-in user; mUserInfo is asserted non-null, so this
        // throws if no user is stored.
        binding.imgRankAvatar.setOnClickDelay {  anchorView->
            //用户信息
            val user =  PopRoomUser(0L, 0, UserUtil.mUserInfo!!.user_id.toString(), 0, false, context, true){ msg->
                when(msg){
                    "chat"->{
                        dialog.dismiss()
                    }
                }
            }
            user.dismiss()
            user.setPopupGravity(Gravity.END )
            user.offsetY = DensityUtil.dp2px(112f)
            user.showPopupWindow(anchorView)

        }
        binding.recyclerList.adapter = adapter
        // Each day string keeps its dashed form as the label and loses the dashes for time, so a
        // yyyy-MM-dd value becomes a yyyyMMdd key matching the format of the time field.
        DateFormatUtils.getFormatTimes("yyyy-MM-dd", 29).forEach {
            val model = TimeModel()
            model.time = it.replace("-", "")
            model.subTime = it
            listdatasDay.add(model)

        }
        // Only when at least one day came back is a "当前榜单" entry put at index 0, keyed to today.
        if (listdatasDay.size > 0) {
            val model = TimeModel()
            model.subTime = "当前榜单"
            val datas = DateFormatUtils.getFormatTime(System.currentTimeMillis(), "yyyy-MM-dd")
            model.time = datas.replace("-", "")
            listdatasDay.add(0, model)
        }
        // Builds labels from each week value: 年 is inserted after the fourth character and 周 is
        // appended at the end, while time keeps the raw digits.
        DateFormatUtils.getYearsWeek().forEach {
            val data: TimeModel = TimeModel()
            val stringBuffer: StringBuffer = StringBuffer(it.toString())
            stringBuffer.insert(4, "年")
            stringBuffer.insert(stringBuffer.toString().length, "周")
            data.subTime = stringBuffer.toString()
            data.time = it.toString()
            listdataweek.add(data)
        }
        // Reversed so index 0 is the last value getYearsWeek returned.
        listdataweek.reverse()
        // With more than five weeks the list is cut to five entries. Example with 10 weeks after
        // reversing, w10 to w1: the "当前榜单" entry takes w10's time, subList(1, 5) keeps w9 to w6,
        // and the new entry is put in front. With five or fewer weeks the list stays whole and has
        // no "当前榜单" entry.
        if (listdataweek.size > 5) {
            val data: TimeModel = TimeModel()
            data.subTime = "当前榜单"
            data.time = listdataweek[0].time
            listdataweek = listdataweek.subList(1, 5)
            listdataweek.add(0, data)
        }

        // Click wiring runs before the tab flags are set. Only isSelected is set here, so text
        // size and typeface stay as the layout defines them until a tab is clicked.
        initclicks()
        binding.tvDialogRankDay.isSelected = true
        binding.tvDialogRankTotal.isSelected = false
        binding.tvDialogRankWeek.isSelected = false
        binding.tvDialogRankMonth.isSelected = false
        // Header is filled from cache now; update overwrites the same views once data arrives.
        initMyView()

    }

    var useHistoryType = 4
    private fun initMyView() {
        // Reads the cached login model; if it is absent, the avatar, nickname and gender icon stay
        // as the layout defines them.
        val userModel = getKeyFromMap<Any>("UserInfo") as LoginUserModel?
        if(userModel!=null){
            binding.imgRankAvatar.load(userModel.avatar, DensityUtil.dp2px(8f), false, false, true)
            binding.tvRankNickName.text = userModel.nickname
            binding.imgRankGender.setImageResource(
                if (userModel.gender == 1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women
            )
        }

    }

    /**
     * Only 5 and type are sent; time is not part of this request. On failure the podium and list
     * are cleared.
     */
    fun initSeesion() {
        // The error callback clears both the podium and the list, so a failed request never leaves
        // the previous board showing.
        ApiManager.request(
            null,
            api = userApi.getWRankList(5, type),
            error = {
                updateTop(null)
                adapter.setNewData(ArrayList())
            }
        ) {
            // update receives the parsed model; it asserts the model is non-null.
            update(it)
        }
    }

    /**
     * Set to true while a date popup is open and back to false on either popup callback.
     */
    private var isShowTime = false
    private fun initclicks() {

        // Shows the rank info image in a content dialog; the image fills the dialog width with
        // FIT_XY and adjusted bounds.
        binding.imgRankPointInfo.setOnClickListener {
            val img = ImageView(context)
            img.scaleType = ImageView.ScaleType.FIT_XY
            img.adjustViewBounds = true
            img.setImageResource(R.mipmap.rank_info)
            CommenContentDialog(
                "排行榜说明",
                img,
                context = context
            ).showDialog()

        }
        // Month tab. Like each tab handler, it selects only its own tab, sets it to 15sp bold and
        // the other three to 13sp normal, then sets type and time, reloads, and resets the date
        // label to "当前榜单".
        binding.tvDialogRankMonth.setOnClickDelay(d = BuriedPointUtil.initClickActionNoUpdate(context, 0L, "点击", "排行榜", null, "实力榜")) {
            binding.tvDialogRankDay.isSelected = false
            binding.tvDialogRankWeek.isSelected = false
            binding.tvDialogRankTotal.isSelected = false
            binding.tvDialogRankMonth.isSelected = true
            binding.tvDialogRankMonth.textSize = 15f
            binding.tvDialogRankMonth.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.tvDialogRankDay.textSize = 13f
            binding.tvDialogRankDay.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.tvDialogRankWeek.textSize = 13f
            binding.tvDialogRankWeek.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.tvDialogRankTotal.textSize = 13f
            binding.tvDialogRankTotal.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            type = 4
            time = DateFormatUtils.getFormatTime(System.currentTimeMillis(),"yyyyMMdd")
            initSeesion()
            binding.liDate.setInVisible(true)
            binding.tvDialogRankDate.text = "当前榜单"

        }

        // Day tab: type 2 with today's time, and the same flag and text styling as the other tab
        // handlers.
        binding.tvDialogRankDay.setOnClickDelay(d = BuriedPointUtil.initClickActionNoUpdate(context, 0L, "点击", "排行榜", null, "实力榜")) {
            binding.tvDialogRankMonth.isSelected = false
            binding.tvDialogRankDay.isSelected = true
            binding.tvDialogRankWeek.isSelected = false
            binding.tvDialogRankTotal.isSelected = false

            binding.tvDialogRankMonth.textSize = 13f
            binding.tvDialogRankMonth.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.tvDialogRankDay.textSize = 15f
            binding.tvDialogRankDay.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.tvDialogRankWeek.textSize = 13f
            binding.tvDialogRankWeek.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.tvDialogRankTotal.textSize = 13f
            binding.tvDialogRankTotal.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

            type = 2
            time = DateFormatUtils.getFormatTime(System.currentTimeMillis(),"yyyyMMdd")
            initSeesion()
            binding.liDate.setInVisible(true)
            binding.tvDialogRankDate.text = "当前榜单"

        }
        // Week tab: time comes from listdataweek[0], which is the "当前榜单" entry when more than five
        // weeks were built. This handler needs the week list to be non-empty.
        binding.tvDialogRankWeek.setOnClickDelay(d = BuriedPointUtil.initClickActionNoUpdate(context, 0L, "点击", "排行榜", null, "飙升榜")) {
            binding.tvDialogRankMonth.isSelected = false
            binding.tvDialogRankDay.isSelected = false
            binding.tvDialogRankWeek.isSelected = true
            binding.tvDialogRankTotal.isSelected = false

            binding.tvDialogRankMonth.textSize = 13f
            binding.tvDialogRankMonth.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.tvDialogRankDay.textSize = 13f
            binding.tvDialogRankDay.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.tvDialogRankWeek.textSize = 15f
            binding.tvDialogRankWeek.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.tvDialogRankTotal.textSize = 13f
            binding.tvDialogRankTotal.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

            type = 3
            time = listdataweek[0].time
            initSeesion()
            binding.liDate.setInVisible(true)
            binding.tvDialogRankDate.text = "当前榜单"

        }
        // Total tab: passes false to setInVisible where the other tabs pass true, and leaves the
        // date label text unchanged.
        binding.tvDialogRankTotal.setOnClickDelay(d = BuriedPointUtil.initClickActionNoUpdate(context, 0L, "点击", "排行榜", null, "总榜")) {
            binding.tvDialogRankMonth.isSelected = false
            binding.tvDialogRankDay.isSelected = false
            binding.tvDialogRankWeek.isSelected = false
            binding.tvDialogRankTotal.isSelected = true
            binding.tvDialogRankMonth.textSize = 13f
            binding.tvDialogRankMonth.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.tvDialogRankDay.textSize = 13f
            binding.tvDialogRankDay.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.tvDialogRankWeek.textSize = 13f
            binding.tvDialogRankWeek.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.tvDialogRankTotal.textSize = 15f
            binding.tvDialogRankTotal.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            type = 1
            time = DateFormatUtils.getFormatTime(System.currentTimeMillis(),"yyyyMMdd")
            initSeesion()
            binding.liDate.setInVisible(false)
        }
        // Only types 2 and 3 open a picker; on the total and month boards a tap here does nothing.
        binding.liDate.setOnClickListener {
            if (type == 2) {
                isShowTime = true
                // Clears the select flags of the other list before showing this one.
                listdataweek.forEach {
                    it.select = false
                }
                PopTimeSelect(
                    listdatasDay,
                    context,
                    {
                        isShowTime = false
                    },
                    {
                        // A picked entry sets time and reloads. The label shows the entry's
                        // subTime, so the header reads the picked day or "当前榜单".
                        time = it.time
                        initSeesion()
                        isShowTime = false
                        binding.tvDialogRankDate.text = it.subTime
                    }
                ).showAsDropDown(binding.liDate)

            } else if (type == 3) {
                // Same flow as the day branch, using the week list and clearing the day list's
                // flags.
                isShowTime = true
                listdatasDay.forEach {
                    it.select = false
                }
                PopTimeSelect(
                    listdataweek,
                    context,
                    {
                        isShowTime = false
                    },
                    {
                        time = it.time
                        initSeesion()
                        isShowTime = false
                        binding.tvDialogRankDate.text = it.subTime
                    }
                ).showAsDropDown(binding.liDate)

            }

        }
    }

    //星级 数量
    private fun updateStage(
        stage: Int,
        starNum: Int
    ) {
        // Builds the stage label as the stage word, the star count and 星; for example, stage 3
        // with starNum 2 gives "三阶2星". Any stage outside 1 to 5 falls to else and is shown as 五阶.
        when (stage) {
            1 -> {
                binding.tvRankStarClass.text = "一阶$starNum" + "星"
            }
            2 -> {
                binding.tvRankStarClass.text = "二阶$starNum" + "星"
            }
            3 -> {
                binding.tvRankStarClass.text = "三阶$starNum" + "星"
            }
            4 -> {
                binding.tvRankStarClass.text = "四阶$starNum" + "星"
            }
            5 -> {
                binding.tvRankStarClass.text = "五阶$starNum" + "星"
            }
            else -> {
                binding.tvRankStarClass.text = "五阶$starNum" + "星"

            }
        }
    }

    /**
     * Fills the podium. Value texts and gender icons are reset first, so fewer entries never leave
     * old values showing. With one or two entries, only those slots get nickname, avatar and click
     * handler; the other slots show the default avatar and "虚位以待" with no click handler.
     */
    private fun updateTop(model: ListRankModel?) {

        // Value texts, gender icons and avatar click handlers are cleared before any branch runs.
        // Nicknames and avatars are not cleared here; each branch below sets them for its own
        // slots.
        binding.tvRankNumber1Value.text = "-"
        binding.tvRankNumber2Value.text = "-"
        binding.tvRankNumber3Value.text = "-"
        binding.imgGenderNumber1.setVisible(false)
        binding.imgGenderNumber2.setVisible(false)
        binding.imgGenderNumber3.setVisible(false)
        binding.imgAvatorNumber1.setOnClickListener(null)
        binding.imgAvatorNumber2.setOnClickListener(null)
        binding.imgAvatorNumber3.setOnClickListener(null)
        // The card is set to this color on every call, whatever the data.
        binding.cardRank.setCardBackgroundColor(Color.parseColor("#f1f1ff"))
        model?.let {
            when {
                // Only the first three entries reach the podium; update gives any further entries
                // to the adapter.
                model.datas.size >= 3 -> {
                    binding.imgGenderNumber1.setVisible(true)
                    binding.imgGenderNumber2.setVisible(true)
                    binding.imgGenderNumber3.setVisible(true)
                    binding.imgGenderNumber1.setImageResource(
                        if (model.datas[0].gender == 1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women
                    )
                    binding.imgGenderNumber2.setImageResource(
                        if (model.datas[1].gender == 1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women

                    )
                    binding.imgGenderNumber3.setImageResource(
                        if (model.datas[2].gender == 1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women
                    )

                    binding.tvRankNickNameNumber1.text = model.datas[0].nickname
                    binding.tvRankNickNameNumber2.text = model.datas[1].nickname
                    binding.tvRankNickNameNumber3.text = model.datas[2].nickname
                    binding.imgAvatorNumber1.load(model.datas[0].avatar,
                        DensityUtil.dp2px(8f), false, false, true
                    )
                    binding.imgAvatorNumber2.load(model.datas[1].avatar,
                        DensityUtil.dp2px(8f), false, false, true
                    )
                    binding.imgAvatorNumber3.load(model.datas[2].avatar,
                        DensityUtil.dp2px(8f), false, false, true
                    )
                    binding.tvRankNumber1Value.text = parseValue(model.datas[0].value)
                    binding.tvRankNumber2Value.text = parseValue(model.datas[1].value)
                    binding.tvRankNumber3Value.text = parseValue(model.datas[2].value)

                    // Each handler captures the model from this call, so a later update replaces
                    // the handlers instead of reading new data through them.
                    binding.imgAvatorNumber1.setOnClickDelay {  anchorView->
                            //用户信息
                            showPopRoomUser(model.datas[0].userId.toString(),anchorView)
                        }
                    binding.imgAvatorNumber2.setOnClickDelay {  anchorView->
                        //用户信息
                        showPopRoomUser(model.datas[1].userId.toString(),anchorView)
                    }
                    // The third slot passes isLift true, so its popup opens with START gravity
                    // while the other two use END.
                    binding.imgAvatorNumber3.setOnClickDelay {  anchorView->
                        //用户信息
                        showPopRoomUser(model.datas[2].userId.toString(),anchorView,true)
                    }

                }
                else -> {
                    // This branch also runs for an empty list: slots 2 and 3 get placeholders,
                    // neither size check below matches, and the empty block after the when clears
                    // slot 1 as well.
                    binding.tvRankNickNameNumber2.text = "虚位以待"
                    binding.tvRankNickNameNumber3.text = "虚位以待"
                    binding.imgAvatorNumber2.load(
                        R.mipmap.icon_rank_default,DensityUtil.dp2px(8f), false, false, true )
                    binding.imgAvatorNumber3.load(
                        R.mipmap.icon_rank_default,DensityUtil.dp2px(8f), false, false, true )
                    // One entry: slot 1 is filled; slots 2 and 3 keep the placeholders set above,
                    // with hidden gender icons and no click handler.
                    if (model.datas.size == 1) {
                        binding.imgGenderNumber1.setVisible(true)

                        binding.imgGenderNumber1.setImageResource(
                            if (model.datas[0].gender == 1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women
                        )
                        binding.tvRankNickNameNumber1.text = model.datas[0].nickname
                        binding.imgAvatorNumber1.load(model.datas[0].avatar,
                            DensityUtil.dp2px(8f), false, false, true
                        )
                        binding.tvRankNumber1Value.text = parseValue(model.datas[0].value)
                        binding.imgAvatorNumber1.setOnClickDelay {  anchorView->
                            //用户信息
                            showPopRoomUser(model.datas[0].userId.toString(),anchorView)
                        }
                    }
                    // Two entries: slots 1 and 2 are filled and slot 3 keeps its placeholder.
                    if (model.datas.size == 2) {//只有2个人
                        binding.imgGenderNumber1.setVisible(true)
                        binding.imgGenderNumber2.setVisible(true)
                        binding.imgGenderNumber1.setImageResource(
                            if (model.datas[0].gender == 1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women
                        )
                        binding.imgGenderNumber2.setImageResource(
                            if (model.datas[1].gender == 1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women
                        )
                        binding.tvRankNickNameNumber1.text = model.datas[0].nickname
                        binding.tvRankNickNameNumber2.text = model.datas[1].nickname
                        binding.imgAvatorNumber1.load(model.datas[0].avatar,
                            DensityUtil.dp2px(8f), false, false, true)
                        binding.imgAvatorNumber2.load(model.datas[1].avatar,
                            DensityUtil.dp2px(8f), false, false, true
                        )
                        binding.tvRankNumber1Value.text = parseValue(model.datas[0].value)
                        binding.tvRankNumber2Value.text = parseValue(model.datas[1].value)
                        binding.imgAvatorNumber1.setOnClickDelay {  anchorView->
                            //用户信息
                            showPopRoomUser(model.datas[0].userId.toString(),anchorView)
                        }
                        binding.imgAvatorNumber2.setOnClickDelay {  anchorView->
                            //用户信息
                            showPopRoomUser(model.datas[1].userId.toString(),anchorView)
                        }
                    }
                }
            }
        }

        // A null model or an empty list counts as size 0. Both paths reach this block, which
        // resets all three slots to the default avatar, "虚位以待" and "-".
        if ((model?.datas?.size?:0) <= 0) {
            //空
            binding.imgGenderNumber1.setImageResource(0)
            binding.imgGenderNumber2.setImageResource(0)
            binding.imgGenderNumber3.setImageResource(0)
            binding.imgAvatorNumber1.load(
                R.mipmap.icon_rank_default,DensityUtil.dp2px(8f), false, false, true )
            binding.imgAvatorNumber2.load(
                R.mipmap.icon_rank_default,DensityUtil.dp2px(8f), false, false, true )
            binding.imgAvatorNumber3.load(
                R.mipmap.icon_rank_default,DensityUtil.dp2px(8f), false, false, true )
            binding.tvRankNickNameNumber1.text = "虚位以待"
            binding.tvRankNickNameNumber2.text = "虚位以待"
            binding.tvRankNickNameNumber3.text = "虚位以待"
            binding.tvRankNumber1Value.text = "-"
            binding.tvRankNumber2Value.text = "-"
            binding.tvRankNumber3Value.text = "-"
        }

    }

    /**
     * Returns the plain integer text, so 1234 becomes "1234". The podium, the self row and the
     * list rows all call this, so a change in formatting here reaches all three.
     */
    fun parseValue(value: Int): String {
        return value.toString()
    }

    /**
     * Builds the same popup as the inline handlers: the "chat" message dismisses the rank dialog,
     * and the popup opens 112dp lower at the anchor.
     */
    fun showPopRoomUser(userId:String, it: View, isLift:Boolean = false){
        //用户信息
        val user =  PopRoomUser(0L, 0, userId.toString(), 0, false, context, true){ msg->
            when(msg){
                "chat"->{
                    dialog.dismiss()
                }
            }
        }
        user.dismiss()
        // START when isLift is set, otherwise END.
        user.setPopupGravity(if(isLift)Gravity.START else Gravity.END )
        user.offsetY = DensityUtil.dp2px(112f)
        user.showPopupWindow(it)
    }

    /**
     * The podium is updated first and also handles a null model. The model!! on the next line then
     * throws for null, so the error path in initSeesion is the only route that clears the view
     * without data.
     */
    fun update(model: ListRankModel?) {
        updateTop(model)
        listdatas = model!!.datas.toMutableList()
        // Entries after the third go to the adapter. For example, 10 entries give the adapter
        // indices 3 to 9, shown as ranks 4 to 10; three or fewer give it an empty list.
        if (listdatas.size > 3) {
            adapter.setNewData(listdatas.subList(3, listdatas.size))
        } else {
            adapter.setNewData(ArrayList())
        }
        var isExist = false
        // The whole list is scanned for the signed-in user. When checkIsMe matches, the self row
        // is filled from that entry, and isExist tells the block after the loop whether a match
        // was found.
        listdatas.forEach {
            if (checkIsMe(it.userId.toLong())) {
                isExist = true
                // indexOf returns the first equal element, which gives the rank position. Indices
                // 0 to 2 show a medal icon instead of the number text.
                if (listdatas.indexOf(it) == 0) {
                    binding.imgRankIcon.setVisible(true)

                    binding.tvRankRank.setVisible(false)
                    binding.imgRankIcon.setImageResource(R.mipmap.icon_rank_first)

                } else if (listdatas.indexOf(it) == 1) {
                    binding.tvRankRank.setVisible(false)
                    binding.imgRankIcon.setVisible(true)
                    binding.imgRankIcon.setImageResource(R.mipmap.icon_rank_second)

                } else if (listdatas.indexOf(it) == 2) {
                    binding.tvRankRank.setVisible(false)
                    binding.imgRankIcon.setVisible(true)
                    binding.imgRankIcon.setImageResource(R.mipmap.icon_rank_third)

                } else {
                    binding.imgRankIcon.setVisible(false)
                    binding.tvRankRank.setVisible(true)
                    // Any other index shows its 1-based rank; an entry at index 5 shows "6".
                    binding.tvRankRank.text = (listdatas.indexOf(it) + 1).toString()
                }
                //更新用户信息
                updateStage(it.classStar, it.starCount)
                binding.tvRankTotalWinner.text = it.champion.toString()
                binding.tvRankTotalCount.text = parseValue(it.value)
                binding.tvRankTotalPoint.text = it.integral.toString()
                binding.tvRankNickName.text = it.nickname
                binding.starView.updateStar(UserRefreshUtil.getUserClassEmu(it.classStar), it.starCount)
                // The gender icon is taken from rankSelf, not from the matched entry, and model is
                // asserted non-null again here.
                binding.imgRankGender.setImageResource(
                    if (model!!.rankSelf.gender == 1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women
                )

            }

        }
        // When the user is not on the board, the rank shows "-", the nickname comes from
        // mUserInfo, and the other stats come from rankSelf.
        if (!isExist) {
            binding.imgRankIcon.setVisible(false)
            binding.tvRankRank.setVisible(true)
            binding.tvRankRank.text = "-"
            binding.tvRankNickName.text = UserUtil.mUserInfo!!.nickname
            binding.tvRankTotalWinner.text = model!!.rankSelf.champion.toString()
            binding.tvRankTotalCount.text = parseValue(model.rankSelf.value)
            binding.tvRankTotalPoint.text = model.rankSelf.integral.toString()
            binding.starView.updateStar(UserRefreshUtil.getUserClassEmu(model.rankSelf.classStar), model.rankSelf.starCount)
            binding.imgRankGender.setImageResource(
                if (model.rankSelf.gender == 1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women
            )
        }


    }

    /**
     * Public entry point for reloading the current type; it has the same effect as initSeesion.
     */
    fun updateNow() {
        initSeesion()
    }

    /**
     * An inner class, so it can reach context, dialog and parseValue of the enclosing view.
     */
    inner class  RankListAdapter: BaseQuickAdapter<RankModel, BaseViewHolder>(R.layout.rank_item_charm_view){
        override fun convert(helper: BaseViewHolder, item: RankModel?) {
            // Binds the existing row view again on each convert call instead of inflating a new
            // one.
            val binding =   RankItemCharmViewBinding.bind(helper.itemView)
            // When item is null, nothing is bound, and the row keeps whatever it showed before.
            item?.let {model->
                binding.imgRankAvatar.setOnClickDelay {anchorView->
                    //用户信息
                        val user =  PopRoomUser(0L, 0, model.userId.toString(), 0, false, context, true){ msg->
                            when(msg){
                                "chat"->{
                                    dialog.dismiss()
                                }
                            }
                        }
                    user.dismiss()
                    user.setPopupGravity(Gravity.END )
                    user.offsetY = DensityUtil.dp2px(112f)
                    user.showPopupWindow(anchorView)

                }
                binding.tvRankRank.setBackgroundResource(R.drawable.tv_blue_rank_shap)
                binding.imgRankIcon.setVisible(false)
                binding.tvRankRank.setVisible(true)
                // adapterPosition 0 holds listdatas[3], so its rank is shown as "4".
                binding.tvRankRank.text = (helper.adapterPosition + 4).toString()
                binding.cardRank.setCardBackgroundColor(Color.WHITE)
                binding.imgIcon.setImageResource(R.mipmap.icon_money_coin)
                binding.root.setVisible(true)
                binding.imgRankGender.setImageResource(
                    if (model.gender == 1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women
                )
                binding.imgRankAvatar.load(model.avatar, DensityUtil.dp2px(8f), false, false, true )
                binding.tvRankTotalWinner.text = model.champion.toString()
                binding.tvRankTotalCount.text = parseValue(model.value)
                binding.tvRankTotalPoint.text = model.integral.toString()
                binding.tvRankNickName.text = model.nickname
            }

        }
    }
}
