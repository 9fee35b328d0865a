// Stand-in for Tencent COS (com.tencent.cos.xml): base of the requests; see README.
package com.tencent.cos.xml.model;

public abstract class CosXmlRequest {
}
