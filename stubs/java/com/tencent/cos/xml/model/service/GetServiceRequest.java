// Stand-in for Tencent COS (com.tencent.cos.xml): asks for the account's buckets; see README.
package com.tencent.cos.xml.model.service;

import com.tencent.cos.xml.model.CosXmlRequest;

public class GetServiceRequest extends CosXmlRequest {
}
