// Stand-in for Tencent COS (com.tencent.cos.xml.CosXmlService): the storage is the replacement
// server, which has one bucket ("stand-in" in "local"); see README.
package com.tencent.cos.xml;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.service.GetServiceRequest;
import com.tencent.cos.xml.model.service.GetServiceResult;
import com.tencent.cos.xml.model.tag.ListAllMyBuckets;

public class CosXmlService {
    public CosXmlService(Context context) {
    }

    /**
     * Answers with a fixed one-bucket list on the main thread and makes no network request, unlike
     * COS, which asks the service for the account's buckets.
     */
    public void getServiceAsync(final GetServiceRequest request, final CosXmlResultListener listener) {
        final GetServiceResult result = new GetServiceResult();
        result.httpCode = 200;
        result.httpMessage = "OK";
        result.listAllMyBuckets = new ListAllMyBuckets();
        ListAllMyBuckets.Bucket bucket = new ListAllMyBuckets.Bucket();
        bucket.name = "stand-in";
        bucket.location = "local";
        result.listAllMyBuckets.buckets.add(bucket);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(request, result);
            }
        });
    }
}
