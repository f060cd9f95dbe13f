/** Stand-in for the Tencent COS SDK (com.tencent.cos, not served on Maven Central): copies the file into the local storage folder, on the main thread after the listeners
 * are set, and answers a file: URL of the copy. */
package com.tencent.cos.xml.transfer;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class COSXMLUploadTask {
    private final CosXmlService service;
    private final String bucket;
    private final String cosPath;
    private final String srcPath;
    private CosXmlResultListener resultListener;
    private CosXmlProgressListener progressListener;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        this.resultListener = listener;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    void start() {
        new Handler(Looper.getMainLooper()).post(this::run);
    }

    /**
     * Unlike the real COS SDK, which uploads the file to the bucket over the network and reports
     * progress as bytes go out, this stub copies it to a local file and reports progress once,
     * with complete equal to target.
     */
    private void run() {
        CosXmlRequest request = new CosXmlRequest(bucket, cosPath);
        File src = new File(srcPath);
        File dst = service.objectFile(bucket, cosPath);
        try {
            dst.getParentFile().mkdirs();
            Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException | RuntimeException e) {
            if (resultListener != null) resultListener.onFail(request, new CosXmlClientException(e.toString(), e), null);
            return;
        }
        if (progressListener != null) progressListener.onProgress(dst.length(), dst.length());
        if (resultListener != null) resultListener.onSuccess(request, new CosXmlResult(Uri.fromFile(dst).toString()));
    }
}
