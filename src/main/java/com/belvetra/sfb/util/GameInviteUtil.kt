/*
 * Decides whether to show a centered game-invite popup and tracks a cooldown time for each id.
 * showInvite drops an invite when a popup is already up, the sender is not a friend, a game is
 * running, or the invite is for the current room; the popup's dismiss listener clears isShowing
 * again. saveInviteNow stamps an id, isCanInvite compares that stamp with the 20-second window,
 * and startTimeCountDown runs a one-second Handler loop that reports and removes expired ids,
 * stopping once the map is empty. clearAllIds empties the map and cancels that loop.
 */
package com.belvetra.sfb.util

import android.annotation.SuppressLint
import android.os.Handler
import android.view.Gravity
import com.tencent.qcloud.tim.uikit.bean.RoomInviteBean
import com.belvetra.sfb.view.PopGameInvite
import razerdp.basepopup.BasePopupWindow
import logging.LogUtils

object GameInviteUtil {

    /**
     * Milliseconds, 20000; both checks use a strict greater-than, so an id stamped exactly 20000
     * ms ago is still cooling.
     */
    private val timeScope = 20 * 1000 //20s冷却时间
    var isShowing = false //弹窗暂时不显示

    @SuppressLint("StaticFieldLeak")
    private var popGameInvite: PopGameInvite? = null
    /**
     * Maps each id to the time saveInviteNow recorded; saving the same id again overwrites it and
     * restarts its cooldown.
     */
    private var listIds = HashMap<Long, Long>()
    /**
     * Keeps startTimeCountDown to a single posted loop; reset when the map empties or clearAllIds
     * runs.
     */
    private var countDownNow = false
    private var handler = Handler()
    private lateinit var runnable: Runnable

    /**
     * 弹窗显示
     */
    fun showInvite(roomInviteParam: RoomInviteBean) {
        if (isShowing) return //正在显示中
        if (roomInviteParam.param.isFriend == 0) return //不是好友

        val isGameNow = RoomUtils.isGameNow()
        if (isGameNow) return //当前正在游戏中

        //判断是否是当前房间
        val isSameRoom = RoomUtils.isRoomNow(roomInviteParam)
        if (isSameRoom) return

        ActivityDialogUtils.createActivity {
            val invite = PopGameInvite(it)
            invite.updateRoomData(roomInviteParam)
            invite.popupGravity = Gravity.CENTER_HORIZONTAL
            ActivityDialogUtils.showPopWindow(invite)
            // Cleared only by the dismiss listener below, which lets showInvite accept invites
            // again.
            isShowing = true
            invite.setOnDismissListener(object: BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    isShowing = false
                }
            })
        }

    }

    /**
     * 添加冷却的id
     */
    fun saveInviteNow(id: Long) {
        listIds[id] = System.currentTimeMillis()
    }

    /**
     * 获取当前列表的id
     */
    fun getNowList(): List<Long> {
        // Returns a copy of the keys, so callers can iterate it while the countdown removes
        // entries.
        return listIds.keys.toMutableList()
    }

    /**
     * 清理出所有id
     */
    fun clearAllIds() {
        listIds.clear()
        // Skips the timer when startTimeCountDown has not run yet, because runnable is lateinit and
        // reading it before assignment throws.
        if (::runnable.isInitialized) handler.removeCallbacks(runnable) //停止掉计时器
        countDownNow = false
    }

    /**
     * 是否能继续添加id
     */
    fun isCanInvite(id: Long): Boolean {
        if (listIds[id] == null) {
            return true
        } else if (listIds[id] != null) {
            // Example: saved at 1000, checked at 21001 gives 20001 > 20000, so the id may invite
            // again.
            return (System.currentTimeMillis() - listIds[id]!!) > timeScope
        }
        return false
    }

    /**
     * 开始id冷却时间
     */
    fun startTimeCountDown(callDownId: (id: Long) -> Unit) {
        // While a loop is running, later calls are ignored, including their callDownId; only the
        // first callback fires.
        if (!countDownNow) {
            countDownNow = true
            runnable = Runnable {
                var deleteId = 0L
                // Expired ids are gathered here and removed after the loop, because removing from
                // listIds while iterating its entries would throw ConcurrentModificationException.
                val deleteIds = ArrayList<Long>()
                val set = listIds.entries
                for (postEntity in set) {
                    if (System.currentTimeMillis() - postEntity.value > timeScope) {
                        deleteId = postEntity.key
                        deleteIds.add(deleteId)
                        callDownId(deleteId)
                        LogUtils.log("冷却结束", deleteId)
                    }
                }
                // Each tick removes every expired entry seen in the loop.
                listIds.keys.removeAll(deleteIds)
                // Reposts itself every second while any id is still cooling.
                if (listIds.size != 0) {
                    handler.postDelayed(runnable, 1000)
                } else {
                    handler.removeCallbacks(runnable)
                    countDownNow = false
                }
            }
            handler.postDelayed(runnable, 1000)
        }
    }

}
