/*
 * Plays queued room-wide announcements one at a time, each as a HorseRaceLampView laid over the
 * top activity's content view. addHorse appends to horseLooper and starts playback only when
 * nothing is playing. showRoomHorse always shows the head of the queue, and its finish callback
 * removes the view, drops the head and calls showRoomHorse again, so the queue drains in order.
 */
package com.belvetra.sfb.util

import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.GiftRunningModel
import util.DensityUtil

/**
 * 房间内全房间公告工具类
 */
object HorseRaceLampUtil {

    var isAnimation = false //是否正在播放动画或者公告
    var horseLooper: MutableList<GiftRunningModel> = mutableListOf()

    //循环执行 每次执行一个
    fun showRoomHorse() {
        if (horseLooper.size == 0) return //没有公告需要播放
        // If ActivityUtils.getTopActivity() returns null, nothing plays, isAnimation stays false, and the queue is kept.
        if (ActivityUtils.getTopActivity() == null) return
        isAnimation = true //标识正在播放动画
        val activity = ActivityUtils.getTopActivity()

        val view = HorseRaceLampView(activity, null)
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // Places the banner 50dp below the top of the content area.
        lp.topMargin = DensityUtil.dip2px(50f)
        view.layoutParams = lp
        activity.window.decorView.findViewById<ViewGroup>(android.R.id.content).addView(view)

        view.setFinishCall{
            isAnimation = false
            if (!activity.isFinishing) { //Activity 未销毁时移除视图
                activity.window.decorView.findViewById<ViewGroup>(android.R.id.content).removeView(view)
            }
            //执行完成后从队列中删除
            horseLooper.removeAt(0)
            //继续播放下一个动画
            showRoomHorse()
        }
        view.setDestoryCall {
            // Only the flag is cleared and the head stays queued, so the next addHorse replays it
            // first.
            isAnimation = false //被迫销毁执行
        }

        view.show(horseLooper[0])
    }

    /**
     * 添加一个公告
     */
    fun addHorse(giftInfo: GiftRunningModel) {
        horseLooper.add(giftInfo)
        if (!isAnimation) {
            showRoomHorse()
        }
    }

}
