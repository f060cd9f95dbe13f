/*
 * WorkManager worker that logs the current time as yyyy-MM-dd HH:mm:ss and always returns success,
 * so WorkManager never retries it.
 */
package com.belvetra.sfb.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.belvetra.lib.tools.DateFormatUtils
import logging.LogUtils

class MyWorker(
    var context: Context,
    var parameters: WorkerParameters
) : Worker(context, parameters) {
    override fun doWork(): Result {
        val time = DateFormatUtils.formatMillis(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss")
        LogUtils.log("work日志","执行操作",time)
        //执行结果
        val success = Result.success()
        return success
    }
}
