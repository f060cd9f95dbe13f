/*
 * Colours the score-dot row for one of five colours, picked by `index` (0 blank, 1 blue, 2 green,
 * 3 yellow, 4 red), from counts held in `GameData`. For each item position, `convert` paints a
 * filled or empty dot and, when the colour is one point short of `endGameCount`, shows a light on
 * the last filled dot. On every bind it also looks up the row at position `index` in `rvScore` and
 * starts or stops that row's end-reminder PAG animation. The Int items are never read: only the
 * holder position and the shared counts decide what is drawn.
 */
package com.belvetra.sfb.util.guide

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.PagUtil

import org.libpag.PAGView

/**
 * `index` selects the colour branch and is also the position looked up in `rvScore`; any value
 * outside 0..4 only hides the light.
 */
class CurrentWinsCardsAdapter(private val emptyList: List<Int>,
                              private val index : Int,
                              private val context: Context,
                              private val render: GuideRoomViewRender ) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_score_rule_squre,emptyList){
    /**
     * Each colour branch runs the same three steps, differing only in the count field and the
     * drawables used.
     */
    override fun convert(helper: BaseViewHolder, item: Int) {
        // Holders are recycled, so the light is reset before a branch decides whether this
        // position shows it.
        helper.getView<View>(R.id.ic_light).setVisible(false)
        when (index) {
            0 -> {
                // Positions below the count are filled: with colorBlankCount = 3, positions 0, 1
                // and 2 get the blank dot and 3 onward get the empty one.
                if (helper!!.position <= GameData.colorBlankCount - 1) {
                    helper.getView<View>(R.id.view_point).background = context.resources.getDrawable(R.drawable.bg_score_point_blank)
                } else {
                    helper.getView<View>(R.id.view_point).background = context.resources.getDrawable(R.drawable.bg_score_point_empty)
                }
                //terminar el juego
                if (GameData.colorBlankCount == GameData.endGameCount - 1) {
                    // The light marks the last filled dot: with endGameCount = 5 and a count of 4,
                    // only position 3 (5 - 2) shows it.
                    if (helper!!.position == GameData.endGameCount - 2) {
                        (helper.getView<View>(R.id.ic_light) as ImageView).setImageResource(R.mipmap.ic_blank_light)
                        helper.getView<View>(R.id.ic_light).setVisible(true)
                    }
                }
                // Runs once per bound item, so every dot in this row reaches the same row view in
                // the outer list.
                val view: PAGView? = render.mGameView.rvScore.layoutManager?.findViewByPosition(index)?.findViewById(R.id.pag_end_remind)
                if (GameData.colorBlankCount == GameData.endGameCount - 1) {
                    // The animation is loaded and started only when not already playing, so
                    // rebinding further dots does not restart it.
                    if (!view!!.isPlaying) {
                        PagUtil.loadAnimation(context, "pag/pag_ebd_remind.pag", view, false, "", 0)
                        PagUtil.playAnimation(view, -1) { }
                    }
                    // The reminder is shown only while the colour sits exactly one point before
                    // the game ends.
                    view!!.setVisible(true)
                } else {
                    // At any other count, the reminder is hidden and its animation is finished.
                    view!!.setVisible(false)
                    PagUtil.finishAnimation(view)
                }
            }
            1 -> {
                if (helper!!.position <= GameData.colorBlueCount - 1) {
                    helper.getView<View>(R.id.view_point).background = context.resources.getDrawable(R.drawable.bg_score_point_blue)
                } else {
                    helper.getView<View>(R.id.view_point).background = context.resources.getDrawable(R.drawable.bg_score_point_empty)
                }
                //terminar el juego
                if (GameData.colorBlueCount == GameData.endGameCount - 1) {
                    // Same rule as the blank branch: the light goes on position endGameCount - 2
                    // once the blue count reaches endGameCount - 1.
                    if (helper!!.position == GameData.endGameCount - 2) {
                        (helper.getView<View>(R.id.ic_light) as ImageView).setImageResource(R.mipmap.ic_blue_light)
                        helper.getView<View>(R.id.ic_light).setVisible(true)
                    }
                }
                val view: PAGView? = render.mGameView.rvScore.layoutManager?.findViewByPosition(index)?.findViewById(R.id.pag_end_remind)
                if (GameData.colorBlueCount == GameData.endGameCount - 1) {
                    if (!view!!.isPlaying) {
                        PagUtil.loadAnimation(context, "pag/pag_ebd_remind.pag", view, false, "", 0)
                        PagUtil.playAnimation(view, -1) { }
                    }
                    view!!.setVisible(true)
                } else {
                    view!!.setVisible(false)
                    PagUtil.finishAnimation(view)
                }
            }
            2 -> {
                if (helper!!.position <= GameData.colorGreenCount - 1) {
                    helper.getView<View>(R.id.view_point).background = context.resources.getDrawable(R.drawable.bg_score_point_green)
                } else {
                    helper.getView<View>(R.id.view_point).background = context.resources.getDrawable(R.drawable.bg_score_point_empty)
                }
                //terminar el juego
                if (GameData.colorGreenCount == GameData.endGameCount - 1) {
                    // Same light rule, applied to the green count.
                    if (helper!!.position == GameData.endGameCount - 2) {
                        (helper.getView<View>(R.id.ic_light) as ImageView).setImageResource(R.mipmap.ic_green_light)
                        helper.getView<View>(R.id.ic_light).setVisible(true)
                    }
                }
                val view: PAGView? = render.mGameView.rvScore.layoutManager?.findViewByPosition(index)?.findViewById(R.id.pag_end_remind)
                if (GameData.colorGreenCount == GameData.endGameCount - 1) {
                    if (!view!!.isPlaying) {
                        PagUtil.loadAnimation(context, "pag/pag_ebd_remind.pag", view, false, "", 0)
                        PagUtil.playAnimation(view, -1) { }
                    }
                    view!!.setVisible(true)
                } else {
                    view!!.setVisible(false)
                    PagUtil.finishAnimation(view)
                }
            }
            3 -> {
                if (helper!!.position <= GameData.colorYellowCount - 1) {
                    helper.getView<View>(R.id.view_point).background = context.resources.getDrawable(R.drawable.bg_score_point_yellow)
                } else {
                    helper.getView<View>(R.id.view_point).background = context.resources.getDrawable(R.drawable.bg_score_point_empty)
                }
                //terminar el juego
                if (GameData.colorYellowCount == GameData.endGameCount - 1) {
                    // Same light rule, applied to the yellow count.
                    if (helper!!.position == GameData.endGameCount - 2) {
                        (helper.getView<View>(R.id.ic_light) as ImageView).setImageResource(R.mipmap.ic_yellow_light)
                        helper.getView<View>(R.id.ic_light).setVisible(true)
                    }
                }
                val view: PAGView? = render.mGameView.rvScore.layoutManager?.findViewByPosition(index)?.findViewById(R.id.pag_end_remind)
                if (GameData.colorYellowCount == GameData.endGameCount - 1) {
                    if (!view!!.isPlaying) {
                        PagUtil.loadAnimation(context, "pag/pag_ebd_remind.pag", view, false, "", 0)
                        PagUtil.playAnimation(view, -1) { }
                    }
                    view!!.setVisible(true)
                } else {
                    view!!.setVisible(false)
                    PagUtil.finishAnimation(view)
                }
            }
            4 -> {
                if (helper!!.position <= GameData.colorRedCount - 1) {
                    helper.getView<View>(R.id.view_point).background = context.resources.getDrawable(R.drawable.bg_score_point_red)
                } else {
                    helper.getView<View>(R.id.view_point).background = context.resources.getDrawable(R.drawable.bg_score_point_empty)
                }
                //terminar el juego
                if (GameData.colorRedCount == GameData.endGameCount - 1) {
                    // Same light rule, applied to the red count.
                    if (helper!!.position == GameData.endGameCount - 2) {
                        (helper.getView<View>(R.id.ic_light) as ImageView).setImageResource(R.mipmap.ic_red_light)
                        helper.getView<View>(R.id.ic_light).setVisible(true)
                    }
                }
                val view: PAGView? = render.mGameView.rvScore.layoutManager?.findViewByPosition(index)?.findViewById(R.id.pag_end_remind)
                if (GameData.colorRedCount == GameData.endGameCount - 1) {
                    if (!view!!.isPlaying) {
                        PagUtil.loadAnimation(context, "pag/pag_ebd_remind.pag", view, false, "", 0)
                        PagUtil.playAnimation(view, -1) { }
                    }
                    view!!.setVisible(true)
                } else {
                    view!!.setVisible(false)
                    PagUtil.finishAnimation(view)
                }
            }
        }
    }

}
