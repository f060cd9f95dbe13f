package com.belvetra.sfb.util

//任务完成的时间记录
data class TaskLocalBean(
    var userId: Long,
    var key: String,
    var timeStamp: Long
)
