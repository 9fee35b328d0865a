// Stand-in for Tencent COS (com.tencent.cos.xml): base of the results; see README.
package com.tencent.cos.xml.model;

public abstract class CosXmlResult {
    public int httpCode;
    public String httpMessage;
    public String accessUrl;

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{httpCode=" + httpCode + ", accessUrl=" + accessUrl + "}";
    }
}
