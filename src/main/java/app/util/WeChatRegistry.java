/*
 * Creates the shared WeChat API handle with the configured app id and registers that id with
 * WeChat; the static api field stays null until register runs, and WeChatShare reads it.
 */
package app.util;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belvetra.lib.base.BaseApplication;
import com.belvetra.lib.tools.ConfigInfo;

public class WeChatRegistry {

    public static IWXAPI api;

    /**
     * 注册
     */
    public static void register() {
        api = WXAPIFactory.createWXAPI(BaseApplication.application, ConfigInfo.INSTANCE.getWechatAppId(), true);

        api.registerApp(ConfigInfo.INSTANCE.getWechatAppId());

        WXAPIFactory.createWXAPI(BaseApplication.application,null).registerApp(ConfigInfo.INSTANCE.getWechatAppId());
    }
}
