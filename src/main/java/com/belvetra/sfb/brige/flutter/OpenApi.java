/*
 * Holds a fixed set of string keys, each exposed through its own getter, and nothing else. Every
 * value is identical to the name of the field that stores it, and no two values are equal, so a
 * key can be matched with exact String equality and traced back to a single getter. The class has
 * no static members, so code reads a key by creating an instance and calling the getter. No method
 * changes state, and every instance returns the same strings.
 */
package com.belvetra.sfb.brige.flutter;

import org.jetbrains.annotations.NotNull;

/**
 * All fields are final and set from literals, so an instance never changes after construction. The
 * implicit no-argument constructor is the only way to obtain one, and the class cannot be
 * subclassed to alter any getter.
 */
public final class OpenApi {

    @NotNull
    private final String apiHttpRequest = "apiHttpRequest";
    /**
     * The storage-named keys sit together, but the class keeps no storage itself; every value here
     * is only a name.
     */
    @NotNull
    private final String apiSaveStorage = "apiSaveStorage";
    @NotNull
    private final String apiGetStorage = "apiGetStorage";
    @NotNull
    private final String apiRemoveStorage = "apiRemoveStorage";
    @NotNull
    private final String apiClearAllStorage = "apiClearAllStorage";
    @NotNull
    private final String apiChooseImage = "apiChooseImage";
    @NotNull
    private final String apiToast = "apiToast";

    @NotNull
    private final String apiGetCityJson = "apiGetCityJson";
    @NotNull
    private final String apiUpdateUser = "apiUpdateUser";

    @NotNull
    private final String apiOpenPay = "apiOpenPay";
    @NotNull
    private final String apiOpenMallSend = "apiOpenMallSend";

    @NotNull
    private final String apiOpenUserCenter = "apiOpenUserCenter";
    @NotNull
    private final String apiUserAuthSuccess = "apiUserAuthSuccess";
    @NotNull
    private final String apiGetIp = "apiGetIp";

    @NotNull
    private final String apiOpenNativePage = "apiOpenNativePage";

    @NotNull
    private final String apiPay = "apiPay";
    @NotNull
    private final String apiBuriedPoint = "apiBuriedPoint";

    @NotNull
    private final String apiDressUpSuccess = "apiDressUpSuccess";
    @NotNull
    private final String apiLeaveGroup = "apiLeaveGroup";
    @NotNull
    private final String apiSendGroupTextMsg = "apiSendGroupTextMsg";
    @NotNull
    private final String apiGameInfo = "apiGameInfo";
    @NotNull
    private final String apiCloseGame = "apiCloseGame";
    /**
     * apiCloseGame is a prefix of this value: "apiCloseGameLoad".startsWith("apiCloseGame") is
     * true, while equals between them is false, so any lookup must compare whole strings to tell
     * the two keys apart.
     */
    @NotNull
    private final String apiCloseGameLoad = "apiCloseGameLoad";

    // 登录
    @NotNull
    private final String apiOtherDeviceLogined = "apiOtherDeviceLogined";

    // 分享
    @NotNull
    private final String apiSharePic = "apiSharePic";

    // 小程序生命周期
    @NotNull
    private final String apiDidBecomeActiveNotification = "apiDidBecomeActiveNotification";
    @NotNull
    private final String apiWillResignActiveNotification = "apiWillResignActiveNotification";//enter background
    @NotNull
    private final String apiUnityErrorReport = "apiUnityErrorReport";

    //游戏开黑
    @NotNull
    private final String apiSwitchVoiceService = "apiSwitchVoiceService";
    @NotNull
    private final String apiSwitchMyMic = "apiSwitchMyMic";
    @NotNull
    private final String apiLeaveViceRoom = "apiLeaveViceRoom";

    @NotNull
    private final String apiUserVoiceListener = "apiUserVoiceListener";
    /**
     * Differs from apiUserVoiceListener only by the inserted word Remove, so a contains() test for
     * "UserVoiceListener" matches both keys; only exact equality separates them.
     */
    @NotNull
    private final String apiRemoveUserVoiceListener = "apiRemoveUserVoiceListener";

    @NotNull
    private final String apiOpenEditDialog = "apiOpenEditDialog";
    @NotNull
    private final String apiOpenTipsDialog = "apiOpenTipsDialog";

    @NotNull
    private final String apiRecording = "apiRecording";
    @NotNull
    private final String apiUploadRecording = "apiUploadRecording";
    @NotNull
    private final String apiCityChose = "apiCityChose";
    @NotNull
    private final String apiKeFuHelp = "apiKeFuHelp";
    @NotNull
    private final String apiExitLogin = "apiExitLogin";

    /**
     * The value keeps the capital M exactly as written: "apiAgreeMent".equals("apiAgreement") is
     * false, so callers must use this getter or the identical spelling.
     */
    @NotNull
    private final String apiAgreeMent = "apiAgreeMent";
    @NotNull
    private final String apiAdShow = "apiAdShow";
    @NotNull
    private final String apiAdClose = "apiAdClose";
    @NotNull
    private final String apiGetUserInfo = "apiGetUserInfo";
    @NotNull
    private final String apiLocation  = "apiLocation";
    @NotNull
    private final String apiShopItemClick = "apiShopItemClick";
    @NotNull
    private final String apiGoToErrorPage = "apiGoToErrorPage";
    @NotNull
    private final String apiOpenShareView = "apiOpenShareView";
    @NotNull
    private final String apiBindWeChat = "apiBindWeChat";
    @NotNull
    private final String apiBindZfb = "apiBindZfb";
    @NotNull
    private final String apiCheckGps = "apiCheckGps";
    /**
     * Shortest of the point-named keys: "apiPointUpload".startsWith("apiPoint") is true, so a
     * prefix check for this key would also accept apiPointUpload; exact equality keeps them apart.
     */
    @NotNull
    private final String apiPoint = "apiPoint";
    @NotNull
    private final String apiShareWx = "apiShareWx";
    @NotNull
    private final String apiVerSion = "apiVerSion";
    @NotNull
    private final String apiNetWorkInit = "apiNetWorkInit";
    @NotNull
    private final String apiAppPoint = "apiAppPoint";

    @NotNull
    private final String apiCloseDialog = "apiCloseDialog";
    @NotNull
    private final String apiPopView = "apiPopView";

    @NotNull
    private final String apiRouteParam = "apiRouteParam";

    @NotNull
    private final String apiStoreData = "apiStoreData";
    @NotNull
    private final String apiChannelName = "apiChannelName";

    //问答
    @NotNull
    private final String apiAnswerUnlock = "apiAnswerUnlock";
    @NotNull
    private final String apiTaskJump = "apiTaskJump";

    //积分上报
    @NotNull
    private final String apiPointUpload = "apiPointUpload";

    //TEST
    @NotNull
    private final String test = "test";
    /**
     * mall and test, just above, are the only values without the api prefix, so a check such as
     * startsWith("api") rejects exactly these two of the keys here.
     */
    @NotNull
    private final String mall = "mall";

    /**
     * Each getter is final and returns its field unchanged, so repeated calls return the same
     * String object. An == test against a literal of the same text is true because both are
     * interned literals, but equals is the comparison that does not depend on that.
     */
    @NotNull
    public final String getApiHttpRequest() {
        return apiHttpRequest;
    }

    @NotNull
    public final String getApiSaveStorage() {
        return apiSaveStorage;
    }

    /**
     * The method name doubles the Get because the value itself starts with apiGet; each getter
     * name is get plus the field name with its first letter raised.
     */
    @NotNull
    public final String getApiGetStorage() {
        return apiGetStorage;
    }

    @NotNull
    public final String getApiRemoveStorage() {
        return apiRemoveStorage;
    }

    @NotNull
    public final String getApiClearAllStorage() {
        return apiClearAllStorage;
    }

    @NotNull
    public final String getApiChooseImage() {
        return apiChooseImage;
    }

    @NotNull
    public final String getApiToast() {
        return apiToast;
    }

    @NotNull
    public final String getApiGetCityJson() {
        return apiGetCityJson;
    }

    @NotNull
    public final String getApiUpdateUser() {
        return apiUpdateUser;
    }

    @NotNull
    public final String getApiOpenPay() {
        return apiOpenPay;
    }

    @NotNull
    public final String getApiOpenMallSend() {
        return apiOpenMallSend;
    }

    @NotNull
    public final String getApiOpenUserCenter() {
        return apiOpenUserCenter;
    }

    @NotNull
    public final String getApiUserAuthSuccess() {
        return apiUserAuthSuccess;
    }

    @NotNull
    public final String getApiGetIp() {
        return apiGetIp;
    }

    @NotNull
    public final String getApiOpenNativePage() {
        return apiOpenNativePage;
    }

    @NotNull
    public final String getApiPay() {
        return apiPay;
    }

    @NotNull
    public final String getApiBuriedPoint() {
        return apiBuriedPoint;
    }

    @NotNull
    public final String getApiDressUpSuccess() {
        return apiDressUpSuccess;
    }

    @NotNull
    public final String getApiLeaveGroup() {
        return apiLeaveGroup;
    }

    @NotNull
    public final String getApiSendGroupTextMsg() {
        return apiSendGroupTextMsg;
    }

    @NotNull
    public final String getApiGameInfo() {
        return apiGameInfo;
    }

    @NotNull
    public final String getApiCloseGame() {
        return apiCloseGame;
    }

    @NotNull
    public final String getApiCloseGameLoad() {
        return apiCloseGameLoad;
    }

    @NotNull
    public final String getApiOtherDeviceLogined() {
        return apiOtherDeviceLogined;
    }

    @NotNull
    public final String getApiSharePic() {
        return apiSharePic;
    }

    /**
     * This getter and the next return distinct strings, and nothing in this class links them, so
     * any pairing between the two is kept by callers.
     */
    @NotNull
    public final String getApiDidBecomeActiveNotification() {
        return apiDidBecomeActiveNotification;
    }

    @NotNull
    public final String getApiWillResignActiveNotification() {
        return apiWillResignActiveNotification;
    }

    @NotNull
    public final String getApiUnityErrorReport() {
        return apiUnityErrorReport;
    }

    @NotNull
    public final String getApiSwitchVoiceService() {
        return apiSwitchVoiceService;
    }

    @NotNull
    public final String getApiSwitchMyMic() {
        return apiSwitchMyMic;
    }

    @NotNull
    public final String getApiLeaveViceRoom() {
        // Returns the string exactly as spelled in its field, "apiLeaveViceRoom"; a lookup spelled
        // any other way will not match it.
        return apiLeaveViceRoom;
    }

    @NotNull
    public final String getApiUserVoiceListener() {
        return apiUserVoiceListener;
    }

    @NotNull
    public final String getApiRemoveUserVoiceListener() {
        return apiRemoveUserVoiceListener;
    }

    @NotNull
    public final String getApiOpenEditDialog() {
        return apiOpenEditDialog;
    }

    @NotNull
    public final String getApiOpenTipsDialog() {
        return apiOpenTipsDialog;
    }

    @NotNull
    public final String getApiRecording() {
        return apiRecording;
    }

    @NotNull
    public final String getApiUploadRecording() {
        return apiUploadRecording;
    }

    @NotNull
    public final String getApiCityChose() {
        return apiCityChose;
    }

    @NotNull
    public final String getApiKeFuHelp() {
        return apiKeFuHelp;
    }

    @NotNull
    public final String getApiExitLogin() {
        return apiExitLogin;
    }

    @NotNull
    public final String getApiAgreeMent() {
        return apiAgreeMent;
    }

    @NotNull
    public final String getApiAdShow() {
        return apiAdShow;
    }

    @NotNull
    public final String getApiAdClose() {
        return apiAdClose;
    }

    @NotNull
    public final String getApiGetUserInfo() {
        return apiGetUserInfo;
    }

    @NotNull
    public final String getApiLocation() {
        return apiLocation;
    }

    @NotNull
    public final String getApiShopItemClick() {
        return apiShopItemClick;
    }

    @NotNull
    public final String getApiGoToErrorPage() {
        return apiGoToErrorPage;
    }

    @NotNull
    public final String getApiOpenShareView() {
        return apiOpenShareView;
    }

    @NotNull
    public final String getApiBindWeChat() {
        return apiBindWeChat;
    }

    @NotNull
    public final String getApiBindZfb() {
        return apiBindZfb;
    }

    @NotNull
    public final String getApiCheckGps() {
        return apiCheckGps;
    }

    @NotNull
    public final String getApiPoint() {
        return apiPoint;
    }

    @NotNull
    public final String getApiShareWx() {
        return apiShareWx;
    }

    /**
     * Returns "apiVerSion" with the capital S; String.equals is case-sensitive, so a value
     * compared as "apiVersion" does not match, while equalsIgnoreCase would.
     */
    @NotNull
    public final String getApiVerSion() {
        return apiVerSion;
    }

    @NotNull
    public final String getApiNetWorkInit() {
        return apiNetWorkInit;
    }

    @NotNull
    public final String getApiAppPoint() {
        return apiAppPoint;
    }

    @NotNull
    public final String getApiCloseDialog() {
        return apiCloseDialog;
    }

    @NotNull
    public final String getApiPopView() {
        return apiPopView;
    }

    @NotNull
    public final String getApiRouteParam() {
        return apiRouteParam;
    }

    @NotNull
    public final String getApiStoreData() {
        return apiStoreData;
    }

    @NotNull
    public final String getApiChannelName() {
        return apiChannelName;
    }

    @NotNull
    public final String getApiAnswerUnlock() {
        return apiAnswerUnlock;
    }

    @NotNull
    public final String getApiTaskJump() {
        return apiTaskJump;
    }

    /**
     * See the apiPoint field for why this key and apiPoint must be compared in full.
     */
    @NotNull
    public final String getApiPointUpload() {
        return apiPointUpload;
    }

    /**
     * This getter and getMall are the last two; adding a key means adding both a field and a
     * matching final getter to keep the one-field-one-getter pattern.
     */
    @NotNull
    public final String getTest() {
        return test;
    }

    @NotNull
    public final String getMall() {
        return mall;
    }

}
