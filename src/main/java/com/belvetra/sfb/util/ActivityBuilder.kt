package com.belvetra.sfb.util

import android.content.Context
import android.content.Intent
import com.belvetra.sfb.activity.CustomWebActivity
import logging.LogUtils

/**
 * Stateless helper that keeps no reference to any Context passed in.
 */
object ActivityBuilder {
    /**
     * 登录之后操作
     * @param context 上下文
     */
    fun backgroundModeMainView(context: Context) {
    }

    /**
     * 跳转绑定页面
     * @param context 上下文
     */
    fun startBindPage(context: Context) {
    }

    /**
     * 跳转绑定手机页面
     * @param context 上下文
     */
    fun startBindPhonePage(context: Context) {
    }

    /**
     * 充值页面
     * @param context 上下文     不能空
     */
    fun startPayPage(context: Context) {
    }

    /**
     * 剧本列表
     * @param context
     */
    fun startScriptListPage(context: Context) {
    }

    /**
     * 进入排行榜列表
     * @param context
     */
    fun startRankPage(context: Context) {
    }

    /**
     * 进入主持人页面
     * @param context
     */
    fun startHosterActivity(context: Context) {
    }

    /**
     * 显示主持人中心
     * @param context
     */
    fun goToHostCenter(context: Context) {
    }

    /**
     * 去签到
     * @param context 上下文
     */
    fun startUserSignActivity(context: Context) {
    }

    /**
     * 去装扮
     * @param context 上下文
     */
    fun startDressUpPage(context: Context) {
    }

    /**
     * 背包
     * @param context 上下文
     */
    fun startUserBackPack(context: Context) {

    }

    /**
     * 封面
     * @param context 上下文
     */
    fun startUserArticleActivity(context: Context, id: String) {

    }

    /**
     * 任务中心
     * @param context 上下文
     */
    fun goToTaskCenter(context: Context) {

    }


    /**
     * 举报
     * @param context 上下文
     */
    fun startUserComplaint(context: Context, id: String, type: String) {

    }

    /**
     * 跳转用户主页
     * @param context 上下文
     * @param id 用户id
     */
    fun startUserDetailActivity(context: Context, id: String) {
        LogUtils.log("跳转用户个人中心")
    }

    /**
     * 通过push 跳转用户主页
     * @param context 上下文
     * @param id 用户id
     */
    fun startUserDetailActivityPush(context: Context, id: String) {
        LogUtils.log("跳转用户个人中心")
    }

    /**
     * 跳转H5
     * @param context
     * @param url
     */
    fun startWebView(context: Context, url: String,showTitle:Boolean=true) {
        val intent = Intent(context, CustomWebActivity::class.java)
        // The URL travels as the "param" extra, so the receiving activity must read exactly that
        // key.
        intent.putExtra("param", url)
        // showTitle defaults to true, so two-argument callers always send true here.
        intent.putExtra("showTitle", showTitle)
        // No FLAG_ACTIVITY_NEW_TASK is set, so pass an Activity context. Starting from a
        // non-Activity context without that flag can throw on Android.
        context.startActivity(intent)
    }
}
