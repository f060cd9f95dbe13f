/*
 * Turns an offline push payload into a screen launch. The JSON is parsed into an OfflinePushModel,
 * and its jump parameters, themselves a JSON string, are parsed into a PushModelValue. The jump
 * path gets the /page/ prefix when it lacks that segment, and a switch then picks the
 * ActivityBuilder call. Any exception thrown while parsing or launching is caught and logged here
 * rather than passed to the caller.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import com.belvetra.sfb.api.bean.OfflinePushModel;
import com.belvetra.sfb.api.bean.PushModelValue;
import com.belvetra.sfb.util.ActivityBuilder;

import json.JsonUtils;
import logging.LogUtils;

/**
 * 推送跳转处理器
 */
public class PushJumpHandler {
    public void handlePushJump(Context context, String json) {
        try {
            OfflinePushModel offlinePushModel = JsonUtils.fromJson(json, OfflinePushModel.class);
            if (offlinePushModel != null) {
                PushModelValue params = JsonUtils.fromJson(offlinePushModel.getJumpParams(), PushModelValue.class);

                String path = offlinePushModel.getJumpPath();
                // For example, "payPage" becomes "/page/payPage" and "/page/payPage" stays as is,
                // while "x/page/y" is left unchanged and falls to default; a null path throws here
                // and ends in the catch below.
                if (!path.contains("/page/")) {
                    path = "/page/" + path;
                }

                switch (path) {
                    case "/page/webURL":
                        // webURL and h5URL both call startWebView with params.getId() and differ
                        // only in the final flag: true here, false for h5URL.
                        ActivityBuilder.INSTANCE.startWebView(context, params.getId(), true);
                        break;
                    case "/page/h5URL":
                        ActivityBuilder.INSTANCE.startWebView(context, params.getId(), false);
                        break;
                    case "/page/scriptHall":
                        ActivityBuilder.INSTANCE.startScriptListPage(context);
                        break;
                    case "/page/payPage":
                        ActivityBuilder.INSTANCE.startPayPage(context);
                        break;
                    case "/page/scriptOrder":
                        break;
                    case "/page/scriptRoom":
                        break;
                    case "/page/userInfo":
                        LogUtils.log("跳转用户个人中心,条件分支");
                        ActivityBuilder.INSTANCE.startUserDetailActivityPush(context, params.getId());
                        break;
                    case "/page/bingPhone":
                        break;
                    case "/page/bingHome":
                        break;
                    case "/page/normalRoom":
                        break;
                    case "/page/hostCenter":
                        break;
                    case "/page/taskCenter":
                        break;
                    case "/page/backHome":
                        for (Activity activity : com.blankj.utilcode.util.ActivityUtils.getActivityList()) {
                                activity.getClass().getSimpleName().equals("MainActivity");
                        }
                        break;
                    case "/page/rankList":
                        break;
                    case "/page/hosterRank":
                        break;
                    case "/page/dressUp":
                        break;
                    case "/page/userSetting":
                        ActivityBuilder.INSTANCE.startUserSignActivity(context);
                        break;
                    case "/page/leaflet":
                        ActivityBuilder.INSTANCE.startUserArticleActivity(context, params.getId());
                        break;
                    case "/page/userAppeal":
                        // The appeal screen takes both the id and the complaint type from the
                        // parsed parameters.
                        ActivityBuilder.INSTANCE.startUserComplaint(context, params.getId(), params.getComplaintType());

                        break;
                    case "/page/knapsack":
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // Only the exception message is logged; the payload and the stack trace are not.
            LogUtils.log("错误", e.getMessage());
        }
    }
}
