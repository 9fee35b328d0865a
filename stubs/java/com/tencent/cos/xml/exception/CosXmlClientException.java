// Stand-in for Tencent COS (com.tencent.cos.xml): a failure on the client side (I/O, file); see README.
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
