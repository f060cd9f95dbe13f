package com.tencent.qcloud.tim.uikit.config;

/**
 * Custom emoji settings; the app uses the defaults.
 */
public class CustomFaceConfig {
}
