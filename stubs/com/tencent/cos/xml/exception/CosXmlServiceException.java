/** Stand-in for the Tencent COS SDK (com.tencent.cos, not served on Maven Central): a service-side failure. */
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
