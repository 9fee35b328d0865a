// Stand-in for Tencent COS (com.tencent.cos.xml); see README.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
