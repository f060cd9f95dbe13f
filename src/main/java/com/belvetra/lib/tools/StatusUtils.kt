/*
 * Maps numeric host, credit, room-type and room-status codes to display text, colours and drawable
 * resources, and formats time ranges, weekday selections and coloured text spans for the UI. The
 * methods keep no shared state. Each setX method writes its mapping straight onto the views passed
 * in, while the matching getX methods return the same text or resource id for callers that bind
 * views themselves. The room-type text and background tables appear twice, in setFunRoomType and
 * in getFunRoomType/getFunRoomTypeBg, so a change to one must be made in both. getFileDir picks a
 * storage path from the current external storage state.
 */
package com.belvetra.lib.tools

import android.content.Context
import android.os.Environment
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.RelativeLayout
import android.widget.TextView
import com.belvetra.lib.getColorInt
import com.belvetra.sfb.R

object StatusUtils {

    /**
     * Styles a host status badge: 0 is offline, 1 idle and 2 in script. Any other value gets the
     * offline grey colour, icon and background with the unknown text. The icon goes only in the
     * start (left) slot, and passing 0 for the other three slots clears them.
     */
    fun setHostStatus(mContext: Context, view: TextView, status: Int) {
        when (status) {
            0 -> {
                // 离线
                view.text = "离线中"
                view.setTextColor(mContext.getColorInt(R.color.T4_5C6070))
                view.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_status_offline, 0, 0, 0)
                view.setBackgroundResource(R.drawable.bg_5c6070_alpha10_lb_tr_r8)
            }
            1 -> {
                // 空闲
                view.text = "空闲中"
                view.setTextColor(mContext.getColorInt(R.color.B4_8BD750))
                view.setBackgroundResource(R.drawable.bg_8bd750_alpha20_lb_tr_r8)
                view.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_status_free, 0, 0, 0)
            }
            2 -> {
                // 剧本中
                view.text = "剧本中"
                view.setTextColor(mContext.getColorInt(R.color.B6_A081FF))
                view.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_status_in_script, 0, 0, 0)
                view.setBackgroundResource(R.drawable.bg_a081ff_alpha10_lb_tr_r8)
            }
            else -> {
                // 未知
                view.text = "未知类型"
                view.setTextColor(mContext.getColorInt(R.color.T4_5C6070))
                view.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_status_offline, 0, 0, 0)
                view.setBackgroundResource(R.drawable.bg_5c6070_alpha10_lb_tr_r8)
            }
        }
    }

    /**
     * Text-only counterpart of setHostStatus; the offline wording here, 不在线, differs from the 离线中
     * shown on the badge.
     */
    fun getHostStatus(status: Int): String {
        return when (status) {
            0 -> "不在线"
            1 -> "空闲"
            2 -> "剧本中"
            else -> "未知类型"
        }
    }

    fun setHostCredit(mContext: Context, view: TextView, credit: Int) {
    }

    /**
     * Ranges are inclusive on both ends and cover 0–100 with no gaps. For example, 85 falls in
     * 80..89 and gives 信用优秀, while 101 or -1 fall through to 未知类型.
     */
    fun getHostCredit(credit: Int): String {
        return when (credit) {
            in 90..100 -> {
                // 90~100分 信用完美
                "信用完美"
            }
            in 80..89 -> {
                // 80~89分 信用优秀
                "信用优秀"
            }
            in 70..79 -> {
                // 70~79分 信用良好
                "信用良好"
            }
            in 60..69 -> {
                // 60~69分 信用合格
                "信用合格"
            }
            in 0..59 -> {
                // 0~59分 信用较差
                "信用较差"
            }
            else -> {
                // 未知
                "未知类型"
            }
        }
    }


    /**
     * Writes the room-type name into view and the matching gradient into contain, which are
     * separate views. Types outside 1–7 get empty text but still the type-1 gradient, so the
     * container keeps a background.
     */
    fun setFunRoomType(mContext: Context, view: TextView, contain: RelativeLayout, type: Int) {
        val text = when (type) {
            1 -> mContext.getString(R.string.fun_room_type_1)
            2 -> mContext.getString(R.string.fun_room_type_2)
            3 -> mContext.getString(R.string.fun_room_type_3)
            4 -> mContext.getString(R.string.fun_room_type_4)
            5 -> mContext.getString(R.string.fun_room_type_5)
            6 -> mContext.getString(R.string.fun_room_type_6)
            7 -> mContext.getString(R.string.fun_room_type_7)
            else -> ""
        }
        view.text = text
        val bg = when (type) {
            1 -> R.drawable.bg_gradient_fca95a_ff4e64_lt_rb_r8
            2 -> R.drawable.bg_gradient_f95af2_8e5af9_lt_rb_r8
            3 -> R.drawable.bg_gradient_0ab8e6_28f2b0_lt_rb_r8
            4 -> R.drawable.bg_gradient_75d25e_d8d265_lt_rb_r8
            5 -> R.drawable.bg_gradient_8d4fff_3154ff_lt_rb_r8
            6 -> R.drawable.bg_gradient_21caff_2e44ff_lt_rb_r8
            7 -> R.drawable.bg_gradient_ffb25d_f95af2_lt_rb_r8
            else -> R.drawable.bg_gradient_fca95a_ff4e64_lt_rb_r8
        }
        contain.setBackgroundResource(bg)
    }

    /**
     * Same text table as setFunRoomType; unknown types give an empty string.
     */
    fun getFunRoomType(mContext: Context, type: Int): String {
        return when (type) {
            1 -> mContext.getString(R.string.fun_room_type_1)
            2 -> mContext.getString(R.string.fun_room_type_2)
            3 -> mContext.getString(R.string.fun_room_type_3)
            4 -> mContext.getString(R.string.fun_room_type_4)
            5 -> mContext.getString(R.string.fun_room_type_5)
            6 -> mContext.getString(R.string.fun_room_type_6)
            7 -> mContext.getString(R.string.fun_room_type_7)
            else -> ""
        }
    }

    /**
     * Same drawable table as setFunRoomType; unknown types fall back to the type-1 gradient.
     */
    fun getFunRoomTypeBg(type: Int): Int {
        return when (type) {
            1 -> R.drawable.bg_gradient_fca95a_ff4e64_lt_rb_r8
            2 -> R.drawable.bg_gradient_f95af2_8e5af9_lt_rb_r8
            3 -> R.drawable.bg_gradient_0ab8e6_28f2b0_lt_rb_r8
            4 -> R.drawable.bg_gradient_75d25e_d8d265_lt_rb_r8
            5 -> R.drawable.bg_gradient_8d4fff_3154ff_lt_rb_r8
            6 -> R.drawable.bg_gradient_21caff_2e44ff_lt_rb_r8
            7 -> R.drawable.bg_gradient_ffb25d_f95af2_lt_rb_r8
            else -> R.drawable.bg_gradient_fca95a_ff4e64_lt_rb_r8
        }
    }

    /**
     * Uses the app-specific external files directory when external storage is mounted or built in
     * (non-removable), otherwise internal files storage. If getExternalFilesDir returns null in
     * the first case, the !! throws a NullPointerException.
     */
    fun getFileDir(context: Context): String {
        val cachePath: String
        cachePath =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
                context.getExternalFilesDir(null)!!.path
            } else {
                context.filesDir.path
            }
        return cachePath
    }

    /**
     * Codes 1 banned, 2 locked, 3 resting; any other code yields an empty string.
     */
    fun getFunRoomStatus(mStatus: Int): String {
        return when (mStatus) {
            1 -> "封禁中"
            2 -> "房间锁定中"
            3 -> "休息中"
            else -> ""
        }
    }

    /**
     * Unknown codes return the resting icon, the same as code 3; only getFunRoomStatus tells them
     * apart, by returning an empty string.
     */
    fun getFunRoomStatusRes(mStatus: Int): Int {
        return when (mStatus) {
            1 -> R.mipmap.ic_room_ban
            2 -> R.mipmap.ic_room_locking
            3 -> R.mipmap.ic_room_rest
            else -> R.mipmap.ic_room_rest
        }
    }



    /*
     * 处理起止时间(以“~”或“-”分隔),返回“起-止”样式的时间
     * 起止时间不是同一天时,在结束时间前加“次日”
     */
    fun handleTime(times: String): String {
        if (times.isBlank()) return ""
        // The tilde wins when present, so "20:00~02:00" splits on "~" even though the output is
        // joined with "-". Without a tilde the string splits on every "-".
        val arrayTime = if (times.contains("~")) {
            times.split("~")
        } else {
            times.split("-")
        }
        val start: String
        val end: String
        // One piece (no separator) is used as both start and end; three or more pieces, e.g.
        // "a-b-c", leave both empty.
        when (arrayTime.size) {
            1 -> {
                start = arrayTime[0]
                end = arrayTime[0]
            }
            2 -> {
                start = arrayTime[0]
                end = arrayTime[1]
            }
            else -> {
                start = ""
                end = ""
            }
        }
        // isSameDay gets both ends with the HH:mm pattern. When it returns false, 次日 is placed
        // before the end, so "20:00~02:00" becomes "20:00-次日02:00".
        return "$start-${if (isSameDay(start, end, "HH:mm")) "" else "次日"}$end"
    }

    /*
    * 处理选择星期,返回整齐样式的星期
    * 现有几种样式需要支持：
    * 1.星期一,星期二,星期三,星期四,星期五,星期六,星期日
    * 2.星期一,星期三,星期四
    * 3.星期四,星期一,星期五,星期二    无序数据
    * 4.星期一,星期二,星期五,星期六
    * 5.星期一
    * 6.日程类型的星期，日程才是无序数据，活动的都是有序的
    *
    * 返回样式：
    * 少于3天的数据原样返回；7天的数据返回“首至尾”；
    * 其余按资源中的星期顺序，连续超过2天的合并为“首至尾”，其余用“,”分隔
    */
    fun handleWeekday(mContext: Context, weekdays: String = "", list: MutableList<SelectWeekdayModel>? = null): String {
        // 如果没有数据就返回空
        if (weekdays.isBlank() && list.isNullOrEmpty()) return ""
        // Holds either the full resource week with selected flags (string path) or the caller's
        // models. Runs are found by position in this list, so its order decides which days count
        // as consecutive.
        val mSelectedWeekdays: MutableList<SelectWeekdayModel> = mutableListOf()
        // 如果老接口有数据就转换
        if (weekdays.isNotBlank()) {
            // The string path returns early in two cases: fewer than three names come back
            // unchanged, and exactly seven give first至last in input order, so unordered input
            // keeps its order there.
            val localWeekDays =
                weekdays.split(",")
            // 少于3天的数据直接返回
            if (localWeekDays.size < 3) return weekdays
            // 如果老数据有七天就直接返回首尾
            if (localWeekDays.size  == 7) {
                    return "${localWeekDays.first()}至${localWeekDays.last()}"
            }
            // 全部星期转化为mSelectedWeekdays
            val weekDaysArray = mContext.resources.getStringArray(R.array.weekday1)
            // Rebuilds the whole week in R.array.weekday1 order and then flags matching names,
            // which sorts unordered input. Names matching no entry are ignored, and duplicates
            // just set the same flag again.
            weekDaysArray.toMutableList().forEach { weekday ->
                val mModel =
                    SelectWeekdayModel(
                        weekday = weekday
                    )
                mSelectedWeekdays.add(mModel)
            }
            // 老数据中存在的星期标记为选中
            localWeekDays.forEachIndexed { _, localWeekDay ->
                mSelectedWeekdays.forEachIndexed { _, mSelectWeekdayModel ->
                    if (mSelectWeekdayModel.weekday == localWeekDay) {
                        mSelectWeekdayModel.select = true
                    }
                }
            }
        }
        // 存在list数据赋值给mSelectedWeekdays
        if (list != null && list.isNotEmpty()) mSelectedWeekdays.addAll(list)

        // 1.遍历查找出没有选中的下标
        val mNoRepeatWeekdays = ArrayList<Int>()
        // If both a string and a list are given, the list models are appended after the resource
        // models, so runs are found over the combined sequence. The positions of unselected
        // entries collected here act as separators between runs of selected days.
        mSelectedWeekdays.forEachIndexed { index, mSelectWeekdayModel ->
            if (!mSelectWeekdayModel.select) {
                mNoRepeatWeekdays.add(index)
            }
        }
        // 2.根据mNoRepeatWeekdays数据切割全部星期数据并重写给mWeekday
        val mWeekday: MutableList<MutableList<SelectWeekdayModel>> = mutableListOf()
        // 如果mNoRepeatWeekdays为空，则全选，整体添加
        if (mNoRepeatWeekdays.isEmpty()) {
            // No unselected entry means all entries form one run.
            mWeekday.add(mSelectedWeekdays)
        } else
        // 如果mNoRepeatWeekdays不为空，则需要遍历添加
        {
            // Each run is the slice between one separator and the next. The first branch adds the
            // run before the first separator, middle entries add the gap to the next separator
            // when it is non-empty, and the last adds the tail. Example with seven entries and
            // selected 0,1,2,4: separators are [3,5,6]; index 0 adds 0..2 and 4..4, index 1 adds
            // nothing since 6 follows 5, and index 2 adds nothing since 6 is the last position.
            mNoRepeatWeekdays.forEachIndexed { index, i ->
                //  判断第一位未选中日程的下标不为0
                if (index == 0 && mNoRepeatWeekdays[index] != 0) {
                    //  添加第一个subList
                    mWeekday.add(mSelectedWeekdays.subList(0, mNoRepeatWeekdays[index]))
                    // A lone nonzero separator never reaches the last-entry branch below, so its
                    // tail run is added here.
                    if (mNoRepeatWeekdays.size == 1) {
                        if (mNoRepeatWeekdays[index] != mSelectedWeekdays.size - 1) {
                            mWeekday.add(
                                mSelectedWeekdays.subList(
                                    mNoRepeatWeekdays[index] + 1,
                                    mSelectedWeekdays.size
                                )
                            )
                        }
                    } else {
                        if (mNoRepeatWeekdays[index] + 1 != mNoRepeatWeekdays[index + 1]) {
                            mWeekday.add(
                                mSelectedWeekdays.subList(
                                    mNoRepeatWeekdays[index] + 1,
                                    mNoRepeatWeekdays[index + 1]
                                )
                            )
                        }
                    }
                } else if (index != mNoRepeatWeekdays.size - 1) {
                    // Also reached for a first separator of 0, which has no leading run to add.
                    if (mNoRepeatWeekdays[index] + 1 != mNoRepeatWeekdays[index + 1]) {
                        mWeekday.add(
                            mSelectedWeekdays.subList(
                                mNoRepeatWeekdays[index] + 1,
                                mNoRepeatWeekdays[index + 1]
                            )
                        )
                    }
                }
                // 判断最后一个未选中日程不为最后一位
                else if (i != mSelectedWeekdays.size - 1) {
                    mWeekday.add(
                        mSelectedWeekdays.subList(
                            mNoRepeatWeekdays[index] + 1,
                            mSelectedWeekdays.size
                        )
                    )
                }
            }
        }

        // 3.遍历mWeekday中的数据，连续日期大于2天则拼接为“首至尾”，反之则逐个拼接，均以“,”分隔
        val mResultBuilder = StringBuilder()
        // Runs of three or more collapse to first至last, and runs of one or two are listed singly,
        // so the example above yields first至third,fifth. If nothing is selected, mWeekday stays
        // empty and the result is an empty string.
        mWeekday.forEach { daySelects ->
            if (daySelects.size > 2) {
                mResultBuilder.append("${daySelects.first().weekday}至${daySelects.last().weekday}")
                mResultBuilder.append(",")
            } else {
                daySelects.forEach { daySelect ->
                    mResultBuilder.append(daySelect.weekday)
                    mResultBuilder.append(",")
                }
            }
        }
        if (mResultBuilder.isNotEmpty())
            // Drops the trailing comma added after every piece.
            return mResultBuilder.toString().dropLast(1)
        return ""
    }


    /**
     * 获取单个字符串内 相同位置关键字字体颜色与大小
     * @param color 关键字字体颜色
     *
     * @return spannableString
     */
    fun getSpannableString(start: Int, end: Int, value: String, color: Int, textSize: Int = 0, needDealWithSize: Boolean = false) = SpannableStringBuilder(value).apply {
        // Colours value from start up to but not including end; setSpan throws
        // IndexOutOfBoundsException if that range lies outside value. With INCLUSIVE_EXCLUSIVE,
        // text later inserted at start takes the style and text inserted at end does not.
        setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        if(needDealWithSize)
            // textSize is applied only when needDealWithSize is true, and is read as pixels
            // because AbsoluteSizeSpan(Int) does not use dip.
            setSpan(AbsoluteSizeSpan(textSize), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    fun getUserLevel(level: Int): Int {
        return 0
    }

    fun getUserLevel2(level: Int): Int {
        return 0
    }
}
