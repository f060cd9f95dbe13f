/** Stand-in for the Tencent COS SDK (com.tencent.cos, not served on Maven Central): the result of an upload: where the object can be read. */
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public String accessUrl;

    public CosXmlResult(String accessUrl) {
        this.accessUrl = accessUrl;
    }
}
