package com.belvetra.sfb.view

/**
 *@Description Flutter 路由表
 */
class FlutterRoute {

    /** 商城跳转**/
    // 商城默认页面
    var MALL_PAGE: String = "/mall"

    // 背包商城页
    val BACK_UP_PAGE: String = "/knapsack"

    // 邮件页
    val EMAIL_PAGE: String = "/email"

    // 答题页
    val ANSWER: String = "/answer"

    // 任务页
    val TASK: String = "/task"

    // 新手计划
    val NEW_PERSON: String = "/newPersonPlan"

    // 邀请任务
    val INVITE_TASK: String = "/inviteTask"
}
