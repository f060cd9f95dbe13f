/*
 * Binds a score board in which each row is one round's list of integer scores. Each row shows its
 * round number and a status taken from comparing its position with GameData.currentround. The row
 * also gets a nested adapter over its values that colours each column, prints the score and a rank
 * from render.getSortIndex. A zero value is drawn as a placeholder image whose kind also depends
 * on the round comparison.
 */
package com.belvetra.sfb.util.gameUtil

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.sfb.R
import com.belvetra.sfb.util.GameData

class ScoreBoardAdapter(private val context: Context, private val render: RoomViewRender, list: MutableList<MutableList<Int>>) :
    BaseQuickAdapter<MutableList<Int>, BaseViewHolder>(R.layout.item_score_borad, list) {


    override fun convert(helper: BaseViewHolder, data: MutableList<Int>) {
        // adapterPosition is zero-based, so position 0 is shown as round 1.
        helper.setText(R.id.tv_round_title, "第${helper.adapterPosition + 1}回合")
        // currentround is one-based; with currentround 3, row 2 is current, rows 0 and 1 read
        // "已结算" and later rows have empty status.
        if (GameData.currentround - 1 == helper.adapterPosition) {
            helper.getView<TextView>(R.id.tv_status).text = "当前"
            helper.getView<TextView>(R.id.tv_status)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(context.resources.getDrawable(R.mipmap.icon_dynamic_location), null, null, null)
        } else if (GameData.currentround - 1 > helper.adapterPosition) {
            // The icon is cleared explicitly because RecyclerView reuses row views, so a row that
            // once showed the current icon would otherwise keep it.
            helper.getView<TextView>(R.id.tv_status).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            helper.getView<TextView>(R.id.tv_status).text = "已结算"
        } else {
            helper.getView<TextView>(R.id.tv_status).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            helper.getView<TextView>(R.id.tv_status).text = ""
        }
        // A new inner adapter is built on every bind and shows the row's list itself.
        helper.getView<RecyclerView>(R.id.rv_score_blank).adapter =
            object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_score_boadr_value, data) {
                override fun convert(holder: BaseViewHolder, i: Int) {
                    // Only positions 0 to 4 get a colour background here; any later column keeps
                    // the background it already had.
                    if (holder.position == 0) {
                        holder.getView<LinearLayout>(R.id.ll).background =
                            context.resources.getDrawable(R.drawable.bg_score_color_blank)
                    } else if (holder.position == 1) {
                        holder.getView<LinearLayout>(R.id.ll).background =
                            context.resources.getDrawable(R.drawable.bg_score_color_blue)
                    } else if (holder.position == 2) {
                        holder.getView<LinearLayout>(R.id.ll).background =
                            context.resources.getDrawable(R.drawable.bg_score_color_green)
                    } else if (holder.position == 3) {
                        holder.getView<LinearLayout>(R.id.ll).background =
                            context.resources.getDrawable(R.drawable.bg_score_color_yellow)
                    } else if (holder.position == 4) {
                        holder.getView<LinearLayout>(R.id.ll).background =
                            context.resources.getDrawable(R.drawable.bg_score_color_red)
                    }
                    // The score is printed with a plus sign and a "w" suffix, e.g. 12 becomes
                    // "+12w".
                    holder.setText(R.id.tv_score, "+${i}w")
                    // The rank is computed by render.getSortIndex from this value and the whole
                    // row.
                    holder.setText(R.id.tv_sort, "No.${render.getSortIndex(i, data)}")
                    // A zero value blanks the score and rank and replaces the colour set above
                    // with an image chosen by the same current, settled or future test as the row
                    // status.
                    if (i == 0) {
                        if (GameData.currentround - 1 == helper.adapterPosition) {
                            holder.setText(R.id.tv_sort, "")
                            holder.setText(R.id.tv_score, "")
                            holder.getView<LinearLayout>(R.id.ll).background =
                                context.resources.getDrawable(R.mipmap.ic_sccore_current)
                        } else if (GameData.currentround - 1 > helper.adapterPosition) {
                            holder.setText(R.id.tv_score, "")
                            holder.setText(R.id.tv_sort, "")
                            holder.getView<LinearLayout>(R.id.ll).background =
                                context.resources.getDrawable(R.mipmap.ic_sccore_out_time)
                        } else {
                            holder.setText(R.id.tv_score, "")
                            holder.setText(R.id.tv_sort, "")
                            holder.getView<LinearLayout>(R.id.ll).background =
                                context.resources.getDrawable(R.mipmap.ic_score_feature)
                        }
                    }
                }
            }
    }

}
