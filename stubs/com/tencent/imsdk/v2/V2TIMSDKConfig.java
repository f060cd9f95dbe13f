package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK (not served on Maven Central): SDK options (none are read here). */
public class V2TIMSDKConfig {
}
