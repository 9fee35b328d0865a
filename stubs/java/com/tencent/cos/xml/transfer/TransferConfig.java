// Stand-in for Tencent COS (com.tencent.cos.xml): transfer settings; uploads here are always one
// request, so there is nothing to set. See README.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    private TransferConfig() {
    }

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
