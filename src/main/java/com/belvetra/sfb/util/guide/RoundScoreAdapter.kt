/*
 * Binds one scoreboard row per round, and each row holds a nested list of that round's scores. The
 * round header and the cells take their state from GameData.currentround. While binding, the
 * adapter stores selected row and cell views into fields of render, keyed by round row and cell
 * position. Cells are colored by position and labeled with the score and a rank from
 * render.getSortIndex. A zero score replaces the color with a status image.
 */
package com.belvetra.sfb.util.guide

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.sfb.R
import com.belvetra.sfb.util.GameData

/**
 * 每个回合一行的计分列表
 * */
class RoundScoreAdapter(
    val render: GuideRoomViewRender,
    val context: Context,
    list: MutableList<List<Int>>?) :
        BaseQuickAdapter<List<Int>, BaseViewHolder>(R.layout.item_guide_score_borad, list) {

    /**
     * Titles are 1-based, so adapterPosition 0 shows "第1回合". Each bind also builds a new nested
     * adapter for this round's data.
     */
    override fun convert(helper: BaseViewHolder, data: List<Int>) {
        helper.setText(R.id.tv_round_title, "第" + (helper.adapterPosition + 1) + "回合")

        // Only the first two rows are stored in render. These fields are reassigned whenever those
        // positions are bound again, so they point at the most recently bound item view.
        if (helper.adapterPosition == 0) {
            render.viewRound1 = helper.itemView
        } else if (helper.adapterPosition == 1) {
            render.viewRound2 = helper.itemView
        }

        // currentround is 1-based while rows are 0-based: with currentround 3, row 2 is marked
        // current with an icon, rows 0 and 1 are settled, and later rows are blank. Non-current
        // rows clear their drawable because recycled views may still carry the icon.
        if (GameData.currentround - 1 == helper.adapterPosition) {
            (helper.getView(R.id.tv_status) as TextView).text = "当前"
            (helper.getView<TextView>(R.id.tv_status)).setCompoundDrawablesWithIntrinsicBounds(context.resources.getDrawable(R.mipmap.icon_dynamic_location),
                    null, null, null)
        } else if (GameData.currentround - 1 > helper.adapterPosition) {
            (helper.getView(R.id.tv_status) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            (helper.getView(R.id.tv_status) as TextView).text = "已结算"
        } else {
            (helper.getView(R.id.tv_status) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            (helper.getView(R.id.tv_status) as TextView).text = ""
        }
        /*
        * 该回合内各项分数的嵌套列表
        * */
        (helper.getView(R.id.rv_score_blank) as RecyclerView).adapter = object : BaseQuickAdapter<Int,
                BaseViewHolder>(R.layout.item_score_boadr_value, data as MutableList<Int>?) {
            // helper is the outer row's holder, so helper.adapterPosition identifies the round and
            // holder.adapterPosition identifies the cell within it.
            override fun convert(holder: BaseViewHolder, item1: Int) {
                // Cell positions 0 to 4 map to blank, blue, green, yellow and red backgrounds.
                // render stores these cells only for rounds 0 to 3, and a sixth or later cell is
                // not recolored here.
                if (holder.adapterPosition == 0) {
                    (holder.getView(R.id.ll) as LinearLayout).background = context.resources.getDrawable(R.drawable.bg_score_color_blank)
                    when (helper.adapterPosition) {
                        0 -> render.viewBlack1_1 = holder.itemView
                        1 -> render.viewBlack2_1 = holder.itemView
                        2 -> render.viewBlack3_1 = holder.itemView
                        3 -> render.viewBlack4_1 = holder.itemView
                    }
                } else if (holder.adapterPosition == 1) {
                    (holder.getView(R.id.ll) as LinearLayout).background = context.resources.getDrawable(R.drawable.bg_score_color_blue)

                    when (helper.adapterPosition) {
                        0 -> render.viewBlue1_2 = holder.itemView
                        1 -> render.viewBlue2_2 = holder.itemView
                        2 -> render.viewBlue3_2 = holder.itemView
                        3 -> render.viewBlue4_2 = holder.itemView
                    }
                } else if (holder.adapterPosition == 2) {
                    (holder.getView(R.id.ll) as LinearLayout).background = context.resources.getDrawable(R.drawable.bg_score_color_green)
                    when (helper.adapterPosition) {
                        0 -> render.viewGreen1_3 = holder.itemView
                        1 -> render.viewGreen2_3 = holder.itemView
                        2 -> render.viewGreen3_3 = holder.itemView
                        3 -> render.viewGreen4_3 = holder.itemView
                    }
                } else if (holder.adapterPosition == 3) {
                    (holder.getView(R.id.ll) as LinearLayout).background = context.resources.getDrawable(R.drawable.bg_score_color_yellow)
                    when (helper.adapterPosition) {
                        0 -> render.viewYellow1_4 = holder.itemView
                        1 -> render.viewYellow2_4 = holder.itemView
                        2 -> render.viewYellow3_4 = holder.itemView
                        3 -> render.viewYellow4_4 = holder.itemView
                    }
                } else if (holder.adapterPosition == 4) {
                    (holder.getView(R.id.ll) as LinearLayout).background = context.resources.getDrawable(R.drawable.bg_score_color_red)
                    when (helper.adapterPosition) {
                        0 -> render.viewRed1_5 = holder.itemView
                        1 -> render.viewRed2_5 = holder.itemView
                        2 -> render.viewRed3_5 = holder.itemView
                        3 -> render.viewRed4_5 = holder.itemView
                    }
                }
                // 显示分数和排名
                holder.setText(R.id.tv_score, "+" + item1 + "w")
                // Above, a score of 12 renders as "+12w". The rank label comes from
                // render.getSortIndex, called with this score and a copy of the round's list.
                holder.setText(R.id.tv_sort, "No." + render.getSortIndex(item1, data.toMutableList()))

                // A zero score blanks both labels and replaces the color set above with an image.
                // The image follows the same current, settled or future split as the row status.
                if (item1 == 0) {// 无分数时按回合状态显示背景
                    if (GameData.currentround - 1 == helper.adapterPosition) {
                        holder.setText(R.id.tv_sort, "")
                        holder.setText(R.id.tv_score, "")
                        (holder.getView(R.id.ll) as LinearLayout).background = context.resources.getDrawable(R.mipmap.ic_sccore_current)

                    } else if (GameData.currentround - 1 > helper.adapterPosition) {
                        holder.setText(R.id.tv_score, "")
                        holder.setText(R.id.tv_sort, "")
                        (holder.getView(R.id.ll) as LinearLayout).background = context.resources.getDrawable(R.mipmap.ic_sccore_out_time)
                    } else {
                        holder.setText(R.id.tv_score, "")
                        holder.setText(R.id.tv_sort, "")
                        (holder.getView(R.id.ll) as LinearLayout).background = context.resources.getDrawable(R.mipmap.ic_score_feature)
                    }
                }
            }
        }
    }

}
