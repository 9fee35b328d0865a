// Stand-in for Tencent COS (com.tencent.cos.xml): an error answered by the storage server; see README.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(int statusCode, String message) {
        super("HTTP " + statusCode + ": " + message);
    }
}
