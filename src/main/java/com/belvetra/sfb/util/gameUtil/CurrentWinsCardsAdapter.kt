/*
 * Binds one row of score points for a single color and drives that row's end-of-game reminder. idx
 * picks the color branch (0 to 4; any other value binds nothing) and is also the position in
 * render's rvScore whose row holds the pag_end_remind view. For each point, convert compares the
 * holder's position and the color's GameData count against GameData.endGameCount. From that it
 * chooses a filled or empty background, shows or hides a light icon, and starts or stops the
 * reminder animation. All of this state is read from GameData at bind time, so changed counts show
 * only after the points are bound again.
 */
package com.belvetra.sfb.util.gameUtil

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
 * convert never reads the Int values of the items, so the list's size alone sets how many points
 * the row shows. render supplies rvScore for the reminder lookup, and context supplies the
 * drawables and the PAG file.
 */
class CurrentWinsCardsAdapter(
    private val emptyList: MutableList<Int>,
    private val idx: Int,
    private val context: Context,
    private val render: RoomViewRender,
) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_score_rule_squre, emptyList) {
    /**
     * Runs once per bound point. The light depends on both the position and the count, while the
     * reminder depends only on the count, so every point in the row repeats the same reminder step
     * with the same outcome.
     */
    override fun convert(helper: BaseViewHolder, item: Int) {
        when (idx) {
            0 -> {
                // Positions below the count are filled. With colorBlankCount 3, positions 0, 1 and
                // 2 get the blank drawable and position 3 onward gets the empty one; a count of 0
                // or less leaves every point empty.
                if (helper.position <= GameData.colorBlankCount - 1) {
                    helper.getView<View>(R.id.view_point).background =
                        context.resources.getDrawable(R.drawable.bg_score_point_blank)
                } else {
                    // This branch is needed because holders are reused, so a point that was filled
                    // by an earlier bind must be reset to empty here.
                    helper.getView<View>(R.id.view_point).background =
                        context.resources.getDrawable(R.drawable.bg_score_point_empty)
                }
                // 设置小灯泡
                if (GameData.colorBlankCount == GameData.endGameCount - 1 && helper.position == GameData.endGameCount - 2) {
                    (helper.getView<View>(R.id.ic_light) as ImageView).setImageResource(R.mipmap.ic_blank_light)
                    // Reached only when the count is one short of endGameCount and this is
                    // position endGameCount - 2, which is then the last filled point. With
                    // endGameCount 5 and count 4, positions 0 to 3 are filled and the light sits
                    // on position 3.
                    helper.getView<View>(R.id.ic_light).setVisible(true)
                } else {
                    // Hiding in every other case clears a light left on a reused holder or by an
                    // earlier count.
                    helper.getView<View>(R.id.ic_light).setVisible(false)
                }

                // The lookup uses rvScore at adapter position idx rather than this
                // holder, so every point bound in this row reaches the same reminder view.
                val layout = render.mGameView.rvScore.layoutManager
                var pagEndRemind: PAGView? = null
                // findViewByPosition gives null when rvScore has no attached view at position idx,
                // and findViewById gives null when that view lacks pag_end_remind. Both cases end
                // as null here, as does a missing layout manager.
                pagEndRemind = if (layout != null) {
                    // 通过LayoutManager找到当前position的View
                    val view = layout.findViewByPosition(idx)
                    // 再通过该View找到其内部的结束提醒动画View
                    view?.findViewById(R.id.pag_end_remind)
                } else {
                    null
                }
                // The !! smart-casts pagEndRemind to non-null for the steps below, so binding
                // requires the rvScore row at idx to be attached and to contain pag_end_remind;
                // otherwise it throws NullPointerException.
                pagEndRemind!!
                // The reminder runs only while the count is exactly one short of endGameCount, for
                // example count 4 with endGameCount 5. Any other count, including one that has
                // reached or passed endGameCount, stops it.
                if (GameData.colorBlankCount == GameData.endGameCount - 1) {
                    // Every point in the row reaches this step, so this check skips loading and
                    // starting again while the animation is already playing, and binding the other
                    // points does not restart it.
                    if (!pagEndRemind.isPlaying) {
                        PagUtil.loadAnimation(context, "pag/pag_ebd_remind.pag", pagEndRemind, false, "", 0)
                        PagUtil.playAnimation(pagEndRemind, -1) { }
                    }
                    // Set visible whether or not the animation was just started, so the view shows
                    // when it was already running.
                    pagEndRemind.setVisible(true)
                } else {
                    pagEndRemind.setVisible(false)
                    // No isPlaying check guards this branch, so finishing runs on every bound
                    // point even when nothing is playing.
                    PagUtil.finishAnimation(pagEndRemind)
                }
            }
            // Same steps as case 0, using the blue counter, drawable, light and the empty end call.
            1 -> {
                if (helper.position <= GameData.colorBlueCount - 1) {
                    helper.getView<View>(R.id.view_point).background =
                        context.resources.getDrawable(R.drawable.bg_score_point_blue)
                } else {
                    helper.getView<View>(R.id.view_point).background =
                        context.resources.getDrawable(R.drawable.bg_score_point_empty)
                }
                if (GameData.colorBlueCount == GameData.endGameCount - 1 && helper.position == GameData.endGameCount - 2) {
                    (helper.getView<View>(R.id.ic_light) as ImageView).setImageResource(R.mipmap.ic_blue_light)
                    helper.getView<View>(R.id.ic_light).setVisible(true)
                } else {
                    helper.getView<View>(R.id.ic_light).setVisible(false)
                }

                val layout = render.mGameView.rvScore.layoutManager
                var pagEndRemind: PAGView? = null
                pagEndRemind = if (layout != null) {
                    // 通过LayoutManager找到当前position的View
                    val view = layout.findViewByPosition(idx)
                    // 再通过该View找到其内部的结束提醒动画View
                    view?.findViewById(R.id.pag_end_remind)
                } else {
                    null
                }
                pagEndRemind!!
                // Only colorBlueCount decides this branch's reminder; the other colors' counts do
                // not affect it.
                if (GameData.colorBlueCount == GameData.endGameCount - 1) {
                    if (!pagEndRemind.isPlaying) {
                        PagUtil.loadAnimation(context, "pag/pag_ebd_remind.pag", pagEndRemind, false, "", 0)
                        PagUtil.playAnimation(pagEndRemind, -1) { }
                    }
                    pagEndRemind.setVisible(true)
                } else {
                    pagEndRemind.setVisible(false)
                    PagUtil.finishAnimation(pagEndRemind)
                }
            }
            // Same steps as case 0, using the green counter, drawable, light and the empty end call.
            2 -> {
                // A colorGreenCount above the number of items simply fills every point, while the
                // light and reminder still test for the exact value endGameCount - 1.
                if (helper.position <= GameData.colorGreenCount - 1) {
                    helper.getView<View>(R.id.view_point).background =
                        context.resources.getDrawable(R.drawable.bg_score_point_green)
                } else {
                    helper.getView<View>(R.id.view_point).background =
                        context.resources.getDrawable(R.drawable.bg_score_point_empty)
                }
                if (GameData.colorGreenCount == GameData.endGameCount - 1 && helper.position == GameData.endGameCount - 2) {
                    (helper.getView<View>(R.id.ic_light) as ImageView).setImageResource(R.mipmap.ic_green_light)
                    helper.getView<View>(R.id.ic_light).setVisible(true)
                } else {
                    helper.getView<View>(R.id.ic_light).setVisible(false)
                }

                val layout = render.mGameView.rvScore.layoutManager
                var pagEndRemind: PAGView? = null
                pagEndRemind = if (layout != null) {
                    // 通过LayoutManager找到当前position的View
                    val view = layout.findViewByPosition(idx)
                    // 再通过该View找到其内部的结束提醒动画View
                    view?.findViewById(R.id.pag_end_remind)
                } else {
                    null
                }
                pagEndRemind!!
                if (GameData.colorGreenCount == GameData.endGameCount - 1) {
                    if (!pagEndRemind.isPlaying) {
                        PagUtil.loadAnimation(context, "pag/pag_ebd_remind.pag", pagEndRemind, false, "", 0)
                        PagUtil.playAnimation(pagEndRemind, -1) { }
                    }
                    pagEndRemind.setVisible(true)
                } else {
                    pagEndRemind.setVisible(false)
                    PagUtil.finishAnimation(pagEndRemind)
                }
            }
            // Same steps as case 0, using the yellow counter, drawable, light and the empty end call.
            3 -> {
                if (helper.position <= GameData.colorYellowCount - 1) {
                    helper.getView<View>(R.id.view_point).background =
                        context.resources.getDrawable(R.drawable.bg_score_point_yellow)
                } else {
                    helper.getView<View>(R.id.view_point).background =
                        context.resources.getDrawable(R.drawable.bg_score_point_empty)
                }
                if (GameData.colorYellowCount == GameData.endGameCount - 1 && helper.position == GameData.endGameCount - 2) {
                    (helper.getView<View>(R.id.ic_light) as ImageView).setImageResource(R.mipmap.ic_yellow_light)
                    helper.getView<View>(R.id.ic_light).setVisible(true)
                } else {
                    helper.getView<View>(R.id.ic_light).setVisible(false)
                }

                val layout = render.mGameView.rvScore.layoutManager
                var pagEndRemind: PAGView? = null
                pagEndRemind = if (layout != null) {
                    // 通过LayoutManager找到当前position的View
                    val view = layout.findViewByPosition(idx)
                    // 再通过该View找到其内部的结束提醒动画View
                    view?.findViewById(R.id.pag_end_remind)
                } else {
                    null
                }
                pagEndRemind!!
                if (GameData.colorYellowCount == GameData.endGameCount - 1) {
                    if (!pagEndRemind.isPlaying) {
                        PagUtil.loadAnimation(context, "pag/pag_ebd_remind.pag", pagEndRemind, false, "", 0)
                        PagUtil.playAnimation(pagEndRemind, -1) { }
                    }
                    pagEndRemind.setVisible(true)
                } else {
                    pagEndRemind.setVisible(false)
                    PagUtil.finishAnimation(pagEndRemind)
                }
            }
            // Same steps as case 0, using the red counter, drawable, light and the empty end call.
            4 -> {
                if (helper.position <= GameData.colorRedCount - 1) {
                    helper.getView<View>(R.id.view_point).background =
                        context.resources.getDrawable(R.drawable.bg_score_point_red)
                } else {
                    helper.getView<View>(R.id.view_point).background =
                        context.resources.getDrawable(R.drawable.bg_score_point_empty)
                }
                if (GameData.colorRedCount == GameData.endGameCount - 1 && helper.position == GameData.endGameCount - 2) {
                    (helper.getView<View>(R.id.ic_light) as ImageView).setImageResource(R.mipmap.ic_red_light)
                    helper.getView<View>(R.id.ic_light).setVisible(true)
                } else {
                    helper.getView<View>(R.id.ic_light).setVisible(false)
                }

                val layout = render.mGameView.rvScore.layoutManager
                var pagEndRemind: PAGView? = null
                pagEndRemind = if (layout != null) {
                    // 通过LayoutManager找到当前position的View
                    val view = layout.findViewByPosition(idx)
                    // 再通过该View找到其内部的结束提醒动画View
                    view?.findViewById(R.id.pag_end_remind)
                } else {
                    null
                }
                pagEndRemind!!
                if (GameData.colorRedCount == GameData.endGameCount - 1) {
                    if (!pagEndRemind.isPlaying) {
                        PagUtil.loadAnimation(context, "pag/pag_ebd_remind.pag", pagEndRemind, false, "", 0)
                        PagUtil.playAnimation(pagEndRemind, -1) { }
                    }
                    pagEndRemind.setVisible(true)
                } else {
                    pagEndRemind.setVisible(false)
                    PagUtil.finishAnimation(pagEndRemind)
                }
            }
        }
    }
}
