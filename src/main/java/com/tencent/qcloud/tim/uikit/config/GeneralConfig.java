package com.tencent.qcloud.tim.uikit.config;

/**
 * General kit settings; the app uses the defaults.
 */
public class GeneralConfig {
}
