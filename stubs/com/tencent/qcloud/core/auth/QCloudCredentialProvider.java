/** Stand-in for the Tencent Cloud core library (com.tencent.qcloud.core, not served on Maven Central): gives credentials. */
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
}
