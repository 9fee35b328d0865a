// Stand-in for Tencent COS (com.tencent.cos.xml.transfer.TransferManager): starts uploads to the
// replacement server; see README.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

public class TransferManager {

    public TransferManager(CosXmlService cosXmlService, TransferConfig transferConfig) {
    }

    /** Starts uploading srcPath at once; listeners set on the returned task right after still get every callback. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        // uploadId is ignored; the SDK uses it to resume an earlier multipart upload.
        COSXMLUploadTask task = new COSXMLUploadTask(bucket, cosPath, srcPath);
        task.start();
        return task;
    }
}
