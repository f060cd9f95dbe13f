/** Stand-in for the Tencent COS SDK (com.tencent.cos, not served on Maven Central): the storage is a folder on this machine, cos/<bucket>/ under the app's files. */
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;

public class CosXmlService {
    private final File root;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider provider) {
        root = new File(context.getFilesDir(), "cos");
    }

    public File objectFile(String bucket, String cosPath) {
        return new File(new File(root, bucket), cosPath);
    }
}
