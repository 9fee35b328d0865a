// Stand-in for MSA OAID (device identifier); see README.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    String getOAID();
}
