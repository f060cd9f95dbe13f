/*
 * Turns a route string into an in-app action. Names containing "flutter" open a Flutter page
 * through FlutterUtil. Other names are matched by their second underscore-separated segment
 * against ActionType. A match either calls a method on each MainActivity in ActivityUtils'
 * activity list, pushes a native activity, navigates through ARouter, or creates a room.
 * goToPageOrWindow is the outer entry: when a FlutterCustomActivity is on top it finishes it and
 * defers realGoToPage into an ActivityCallBackUtils callback, otherwise it calls realGoToPage at
 * once.
 */
package com.belvetra.sfb.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.activity.FlutterCustomActivity
import com.belvetra.sfb.activity.MainActivity
import com.belvetra.sfb.activity.RoomListActivity
import com.belvetra.sfb.activity.game.GameActivity
import com.belvetra.sfb.activity.guide.GuideActivity
import com.belvetra.sfb.activity.invitation.InvitationActivity
import com.belvetra.sfb.brige.flutter.FlutterUtil
import com.belvetra.sfb.dialog.TipsDialog

/**
 * 跳转到指定页面路由工具
 */
object RoutUtil {

    /**
     * ARouter paths; gamePage is the target opened by the "/game/gamePage" branch of realGoToPage.
     */
    object AppRouter {
        const val gamePage = "/game/gamePage"
        const val newbieGuide = "/game/newbieGuide"
    }

    /**
     * Values compared with the segment after the first underscore of a non-flutter route, e.g.
     * "x_signIn" selects signIn.
     */
    object ActionType {
        /**编辑我的页面详情，也就是我的资料*/
        const val editInfo = "editInfo"

        /**签到*/
        const val signIn = "signIn"

        /**好友消息*/
        const val friendsMessage = "friendsMessage"

        /**排行榜*/
        const val rankList = "rankList"

        /**输入邀请码*/
        const val invitationCode = "invitationCode"

        /**设置*/
        const val set = "set"

        /**复制微信*/
        const val copyWx = "copyWx"

        /**返回首页*/
        const val back_home = "back_home"

        /**APP app_sports*/
        const val AppSports = "app_sports"

        /**快速进入房间*/
        const val matching = "matching"

        /**快速观战房间*/
        const val watchGame = "watchGame"

        /**创建房间*/
        const val createRoom = "createRoom"

        /**认证*/
        const val certification = "certification"

        /**新手引导**/
        const val newbieGuide = "newbieGuide"
    }

    /**
     * Dispatches one route using only the text between the first and second underscore, so
     * "flutter_mall_x" yields "/mall". A route with no underscore throws IndexOutOfBoundsException
     * at split(...)[1]. An empty route or an unmatched action does nothing.
     */
    fun realGoToPage(
        context: Context, name_route: String, map: Map<String, Any?>
    ) {
        if (name_route == null || name_route.isEmpty()) {
            return
        }
        // Any route containing "flutter" anywhere takes this branch, even when that word is not
        // its first segment.
        if (name_route.contains("flutter")) {
            var route = "/" + name_route.split("_")[1]
            // An answer route opens the QA dialog on every MainActivity in the stack instead of a
            // Flutter page; with none, nothing happens.
            if (route.contains("/answer")) { //预测答题
                val activities = ActivityUtils.getActivityList()
                for (activitiy1 in activities) {
                    if (activitiy1 is MainActivity) {
                        activitiy1.openQaDialog()
                    }
                }
                return
            }
            val data1: MutableMap<String, Any?> = mutableMapOf()
            // With typeStr present only one "type" entry is forwarded, holding typeStr's text (a
            // null value becomes "null"), and all other keys are dropped; e.g. typeStr 3 gives
            // {type="3"}.
            if (map.containsKey("typeStr")) {
                data1.put("type", map.get("typeStr").toString())
                // Routes containing "mall", such as "/mall", go through goToPageNoCached; every
                // other route uses goToPage.
                if (route.contains("mall")) {
                    FlutterUtil.goToPageNoCached(context,route, data1)
                } else {
                    FlutterUtil.goToPage(context, route, data1)
                }
            } else {
                // Without typeStr the whole map is copied and passed on unchanged.
                FlutterUtil.goToPage(context, route, map.toMutableMap())
            }
        } else {
            val type = name_route.split("_")[1]
            when (type) {
                // Each MainActivity-based action loops over the whole activity list, so every
                // MainActivity instance gets the call; a list without one does nothing.
                ActionType.editInfo -> { //编辑我的页面详情，也就是我的资料
                    val activities = ActivityUtils.getActivityList()
                    for (i in activities) {
                        if (i is MainActivity) {
                            i.openEditInfo()
                        }
                    }
                    return
                }
                // back_home and app_sports are matched but perform no action.
                ActionType.back_home -> {
                }
                ActionType.AppSports -> {
                }
                ActionType.signIn -> { //签到
                    val activities = ActivityUtils.getActivityList()
                    for (i in activities) {
                        if (i is MainActivity) {
                            i.openSignBoard()
                        }
                    }
                    return
                }
                ActionType.friendsMessage -> { //好友消息
                    val activities = ActivityUtils.getActivityList()
                    for (i in activities) {
                        if (i is MainActivity) {
                            i.openFriendMessage()
                        }
                    }
                    return;
                }
                ActionType.rankList -> { //排行榜
                    val activities = ActivityUtils.getActivityList()
                    for (i in activities) {
                        if (i is MainActivity) {
                            i.openRankList()
                        }
                    }
                }
                ActionType.certification -> {
                    val activities = ActivityUtils.getActivityList()
                    for (i in activities) {
                        if (i is MainActivity) {
                            i.openCertification()
                        }
                    }
                }
                ActionType.createRoom -> { //创建房间
                    val activities = ActivityUtils.getActivityList()
                    for (i in activities) {
                        if (i is MainActivity) {
                            i.opencreatRoom()
                        }
                    }
                }
                ActionType.invitationCode -> { //输入邀请码
                    // Pushes InvitationActivity from the caller's context rather than through
                    // MainActivity.
                    BaseActivity.pushPage(context, InvitationActivity::class.java)
                }
                ActionType.set -> { //设置
                    val activities = ActivityUtils.getActivityList()
                    for (i in activities) {
                        if (i is MainActivity) {
                            i.openSetting()
                        }
                    }
                }
                ActionType.copyWx -> { //复制微信
                    // Copies a fixed text to the clipboard, then asks through a dialog whether to
                    // open the external app.
                    val copy = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    copy.setText("example_service")
                    // The dialog is hosted by the top activity, not by context, which may be any
                    // Context.
                    val activity1: Activity = ActivityUtils.getTopActivity()
                    val dialog = TipsDialog(
                        activity1, "提示", "已经复制客服微信号至剪切板，是否跳转至微信",
                        cancelText = "取消", confirmtext = "确定"
                    ) {
                        // Runs only when the dialog is confirmed: it completes the
                        // "add_customer_service" task, then launches the launcher activity of the
                        // package named below.
                        try {
                            TaskCenter.completeTask("add_customer_service", true, true, true) {}
                            val intent = Intent(Intent.ACTION_MAIN)
                            val comp1 = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
                            intent.addCategory(Intent.CATEGORY_LAUNCHER)
                            // Android requires FLAG_ACTIVITY_NEW_TASK when context is not an
                            // Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.component = comp1
                            // If that package is not installed, startActivity throws
                            // ActivityNotFoundException, which becomes a toast; other exceptions
                            // are not caught here.
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            ToastUtils.show("检查到您手机没有安装微信，请安装后使用该功能")
                        }
                    }
                    dialog.showDialog()
                    dialog.setCancelShow(true)
                }
                ActionType.matching -> { //快速进入房间 快速观战房间
                    // type must be a Double or the cast throws. Its integer part picks the mode,
                    // e.g. 1.0 gives 1 and selects createHigherRoom. Values other than 0, 1 or 2
                    // do nothing.
                    val type = map["type"] as Double
                    val gameMode = map.get("game_mode")
                    val rounds = map.get("rounds")
                    when (type.toInt()) {
                        0->{ //新手房
                            // GameActivity is pushed with the room id as text only when the
                            // callback reports success, and from whichever activity is on top at
                            // that moment.
                            RoomUtils.createNewerRoom(ActivityUtils.getTopActivity()) { success, roomId ->
                                if (success) {
                                    BaseActivity.pushPage(ActivityUtils.getTopActivity(), GameActivity::class.java, roomId.toString())
                                }
                            }
                        }
                        1->{
                            // game_mode must also be a Double; 2.0 becomes mode 2.
                            RoomUtils.createHigherRoom(ActivityUtils.getTopActivity(), (gameMode as Double).toInt()) { success, roomId ->
                                if (success) {
                                    BaseActivity.pushPage(ActivityUtils.getTopActivity(), GameActivity::class.java, roomId.toString())
                                }
                            }
                        }
                        2->{
                            // Mode 2 starts a full round on every MainActivity instead of creating
                            // a room.
                            val activities = ActivityUtils.getActivityList()
                            for (activitiy in activities) {
                                if (activitiy is MainActivity) {
                                    activitiy.playFullRound()
                                }
                            }
                            return;
                        }
                    }
                }
                "/game/gamePage" -> { //进入小游戏
                    // Navigates by ARouter path rather than by a class reference.
                    ARouter.getInstance().build(RoutUtil.AppRouter.gamePage)
                        .navigation(context)
                }
                "watchGame" -> {
                    // Opens RoomListActivity with "0" as its argument.
                    BaseActivity.pushPage(
                        context,
                        RoomListActivity::class.java,
                        "0"
                    )
                }
                ActionType.newbieGuide -> { //进入新手引导
                    BaseActivity.pushPage(
                        context,
                        GuideActivity::class.java
                    )
                }
                else -> return
            }
        }
    }


    /**
     * Entry point for routing. When a FlutterCustomActivity is on top, any route containing
     * "invitationCode" opens InvitationActivity over it and stops. Any other route finishes that
     * activity and stores the navigation through ActivityCallBackUtils.setCall, so realGoToPage
     * runs only when that callback is invoked, not here. Otherwise the route runs at once.
     */
    fun goToPageOrWindow(
        context: Context, name_route: String, map: Map<String, Any>
    ) {
        if (ActivityUtils.getTopActivity() is FlutterCustomActivity) {
            var type = false
            if (name_route.contains("invitationCode")) {
                type = true
                BaseActivity.pushPage(
                    context,
                    InvitationActivity::class.java
                )
            }
            if (type) {
                return
            }
            // The stored block uses the context and map captured at this call.
            ActivityUtils.getTopActivity().finish()
            ActivityCallBackUtils.setCall {
                realGoToPage(context, name_route, map)
                // After navigating, an empty block is passed to setCall, so the stored navigation
                // is not run a second time.
                ActivityCallBackUtils.setCall { }
            }
        } else {
            realGoToPage(context, name_route, map)
            // Also sets an empty callback here, discarding any navigation still stored by an
            // earlier call.
            ActivityCallBackUtils.setCall { }
        }
    }
}
