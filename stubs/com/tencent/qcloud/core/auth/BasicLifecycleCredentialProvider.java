/** Stand-in for the Tencent Cloud core library (com.tencent.qcloud.core, not served on Maven Central): a provider that fetches new credentials when asked. */
package com.tencent.qcloud.core.auth;

public abstract class BasicLifecycleCredentialProvider implements QCloudCredentialProvider {
    protected abstract QCloudLifecycleCredentials fetchNewCredentials();
}
