// Stand-in for MSA OAID (device identifier): nothing to load; see README.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
