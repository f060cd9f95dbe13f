/*
 * Records task completions locally per key as TaskLocalBean entries holding the user id and time,
 * and uses those records to decide whether a once-only or daily task still needs reporting.
 * completeTask may check the daily limit, then posts the key as trigger_type to the task-complete
 * endpoint. It runs the callback and saves the record either before the request or on success.
 */
package com.belvetra.sfb.util

import com.belvetra.lib.checkIsMe
import com.belvetra.lib.clearKeyMap
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.saveToKeyMap
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.api.service.UserApi
import id.ServiceLocator
import java.util.Calendar

/**
 * 只针对http任务做触发
 * */
object TaskCenter {

    val userApi: UserApi by lazy {
        ServiceLocator.getInstance()
            .getService(UserApi::class.java)
    }

    /**
     * 每日签到任务
     */
    private const val SIGN_TASK = "sign_in"

    /**
     * A record owned by the current user gives true and no record gives false; a value readable
     * only as a String is cleared and also gives true.
     */
    private fun checkOneceTaskLimit(key: String): Boolean {
        val local = getKeyFromMap<TaskLocalBean>(key) ?: run {
            return if (getKeyFromMap<String>(key) == null) {
                false
            } else {
                clearKeyMap(key)
                true
            }
        }
        return checkIsMe(local.userId)
    }

    /**
     * True means the task may run again today.
     */
    private fun checkTaskDayLimit(key: String): Boolean {
        val local =
            getKeyFromMap<TaskLocalBean>(key) ?: run {
                if (getKeyFromMap<String>(key) != null) {
                    clearKeyMap(key)
                }
                return true
            }

        // Builds the start of today in the device's time zone, so a record from 23:50 yesterday
        // falls below it and allows the task again.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        // A record saved under another user's id also allows the task.
        return !checkIsMe(local.userId) || local.timeStamp < calendar.timeInMillis
    }

    fun checkOneCeMissionIsComplete(key: String): Boolean {
        return checkOneceTaskLimit(key)
    }

    fun checkSignTask(): Boolean {
        // Inverted, so true means today's sign-in is already recorded for this user.
        return !checkTaskDayLimit(key = SIGN_TASK)
    }

    fun completeTask(
        key: String,
        checkDayLimit: Boolean = false,//是否限制每日触发一次
        isDailyTask: Boolean = true,
        completeNow: Boolean = false,//是否不等服务器返回，立即执行
        callComplete: () -> Unit
    ) {
        // With isDailyTask false the day check is skipped even when checkDayLimit is true.
        if (checkDayLimit && isDailyTask && !checkTaskDayLimit(key)) {
            return
        }
        // With completeNow, callComplete and the record run once before the request, not on success.
        if (completeNow) {
            saveCompleteResult(key)
            callComplete()
        }
        val map = mutableMapOf<String, Any>()
        map["trigger_type"] = key
        // Failures are ignored, so without completeNow a failed request leaves no callback and no
        // record.
        ApiManager.request(
            null,
            api = userApi.taskComplete(map),
            onFailure = {
            },
            onSuccess = {
                if (!completeNow) {
                    callComplete()
                    saveCompleteResult(key)
                }
            }
        )
    }

    /**
     * With no loaded user info the record is saved with userId 0.
     */
    fun saveCompleteResult(key: String) {
        //记录【记录时间】
        val taskLocal = TaskLocalBean(
            userId = UserUtil.mUserInfo?.user_id ?: 0,
            key = key,
            timeStamp = System.currentTimeMillis()
        )
        taskLocal.saveToKeyMap(key)
    }
}
