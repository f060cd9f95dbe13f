/** Stand-in for the Tencent COS SDK (com.tencent.cos, not served on Maven Central): an upload's progress. */
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
