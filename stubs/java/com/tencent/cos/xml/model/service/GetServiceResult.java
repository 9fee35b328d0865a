// Stand-in for Tencent COS (com.tencent.cos.xml): the account's buckets; see README.
package com.tencent.cos.xml.model.service;

import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.tag.ListAllMyBuckets;

public class GetServiceResult extends CosXmlResult {
    public ListAllMyBuckets listAllMyBuckets;
}
