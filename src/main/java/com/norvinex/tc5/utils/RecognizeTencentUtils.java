/*
 * Uploads a local file to cloud object storage and hands the resulting access URL to a callback,
 * or an empty string on failure. imgCOS reads credentials by index from NativeClass and lists the
 * account's buckets asynchronously. Only inside that listing's success callback does it start the
 * upload to the first bucket through a TransferManager. Upload progress is only logged. Each
 * outcome invokes callback once: with accessUrl when the upload succeeds, or with "" when either
 * the bucket listing or the upload fails.
 */
package com.norvinex.tc5.utils;

import com.norvinex.tc5.base.BaseActivity;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.service.GetServiceRequest;
import com.tencent.cos.xml.model.service.GetServiceResult;
import com.tencent.cos.xml.model.tag.ListAllMyBuckets;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 本地文件cos图片上传->图片url
 */
public class RecognizeTencentUtils {

    public static void imgCOS(final BaseActivity activity, File file, Function1<String, Unit> callback) {

        NativeClass.get(activity, NativeClass.TENCENT_SECRET_APPID);
        // The id and key must be read before any client is built, because both the listing service
        // and the upload service are created from them.
        String secret_id = NativeClass.get(activity, NativeClass.TENCENT_SECRET_ID);
        String secret_key = NativeClass.get(activity, NativeClass.TENCENT_SECRET_KEY);

        CosXmlService cosXmlService = CosServiceFactory.getCosXmlService(activity, secret_id, secret_key, false);
        GetServiceRequest requestSM = new GetServiceRequest();
        cosXmlService.getServiceAsync(requestSM, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                GetServiceResult getServiceResult = (GetServiceResult) result;
                // The upload target is the first bucket the listing returns, so the account must
                // own at least one bucket.
                ListAllMyBuckets.Bucket bucket = getServiceResult.listAllMyBuckets.buckets.get(0);
                LogUtil.INSTANCE.e(bucket);
                String bucketName = bucket.name;
                String region = bucket.location;
                TransferConfig transferConfig = new TransferConfig.Builder().build();
                // The TransferManager gets its own service instance, built from the same
                // credentials, rather than reusing the one that listed the buckets.
                TransferManager transferManager = new TransferManager(
                        CosServiceFactory.getCosXmlService(activity, secret_id, secret_key, false), transferConfig);
                String cosPath = "/cs.jpg";
                try {
                    long time = System.currentTimeMillis();
                    // Objects go under a folder named from the current milliseconds plus a fixed
                    // suffix, and keep the file's own name. Two uploads of same-named files
                    // therefore share a key only if they start in the same millisecond.
                    cosPath = "/" + time + "_6400_1854320106577436188/" + file.getName();

                } catch (Exception ex) {

                }
                COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucketName, cosPath, file.getPath(), null);
                cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
                    @Override
                    public void onProgress(long progress, long max) {
                        // Percent for the log only: 512 of 2048 bytes gives 512 * 100 / 2048 =
                        // 25.0.
                        float v = (float) progress * 100 / (float) max;
                        LogUtils.d("uploadFileToCosNew ImageCOS", "进度:" + v + "%");
                    }
                });
                cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        LogUtils.d("uploadFileToCosNew ImageCOS", "上传成功" + result);
                        // The generic result is cast to the upload task's result type to read
                        // accessUrl, which becomes the callback's argument.
                        COSXMLUploadTask.COSXMLUploadTaskResult uploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                        callback.invoke(uploadTaskResult.accessUrl);
                    }

                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                        LogUtils.d("uploadFileToCosNew ImageCOS", "上传失败");
                        StringBuilder sb = new StringBuilder();
                        // The client exception takes precedence; the service exception is reported
                        // only when there is no client exception. The combined message is logged
                        // and shown as a toast through BaseActivity before the callback receives
                        // "".
                        if (clientException != null) {
                            sb.append("CosXml客户端异常:" + clientException.toString());
                            LogUtils.e("uploadFileToCosNew ImageCOS", "CosXml客户端异常:" + clientException.toString());
                        } else {
                            sb.append("CosXml服务端异常:" + serviceException.toString());
                            LogUtils.e("uploadFileToCosNew ImageCOS", "CosXml服务端异常:" + serviceException.toString());
                        }
                        LogUtils.e("uploadFileToCosNew ImageCOS上传失败:", sb.toString());
                        activity.toast("上传失败:" + sb.toString());
                        callback.invoke("");
                    }
                });
            }

            // A failed bucket listing is logged and reported to callback as "".
            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                if (clientException != null) {
                    LogUtils.e("ImageCOS", "onFail Client:" + clientException.toString());
                } else {
                    LogUtils.e("ImageCOS", "onFail Service:" + serviceException.toString());
                }
                callback.invoke("");
            }
        });

    }

}
