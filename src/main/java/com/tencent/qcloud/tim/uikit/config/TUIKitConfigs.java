/*
 * Holds the SDK, emoji and general settings objects, each null until its setter is called.
 * getConfigs creates one shared instance on first use, and TUIKitImpl.getConfigs falls back to
 * that instance before init.
 */
package com.tencent.qcloud.tim.uikit.config;

import com.tencent.imsdk.v2.V2TIMSDKConfig;

/**
 * The settings TUIKit.init takes: the IM SDK's, the emoji and the general ones.
 */
public class TUIKitConfigs {

    private static TUIKitConfigs sConfigs;
    private V2TIMSDKConfig sdkConfig;
    private CustomFaceConfig customFaceConfig;
    private GeneralConfig generalConfig;

    /**
     * The constructor is private, so getConfigs is the only way to get an instance.
     */
    private TUIKitConfigs() {
    }

    public static TUIKitConfigs getConfigs() {
        if (sConfigs == null) {
            sConfigs = new TUIKitConfigs();
        }
        return sConfigs;
    }

    /**
     * Null unless set; TUIKitImpl.init hands this value to the SDK's initSDK.
     */
    public V2TIMSDKConfig getSdkConfig() {
        return sdkConfig;
    }

    public void setSdkConfig(V2TIMSDKConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    public CustomFaceConfig getCustomFaceConfig() {
        return customFaceConfig;
    }

    public void setCustomFaceConfig(CustomFaceConfig customFaceConfig) {
        this.customFaceConfig = customFaceConfig;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public void setGeneralConfig(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
    }
}
