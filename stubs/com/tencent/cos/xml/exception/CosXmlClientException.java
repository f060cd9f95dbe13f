/** Stand-in for the Tencent COS SDK (com.tencent.cos, not served on Maven Central): a client-side failure. */
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
