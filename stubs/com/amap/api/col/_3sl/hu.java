/* Stand-in for AMap's privacy-compliance check com.amap.api.col.3sl.hu (AMap is not served). The user's agreement to the
 * SDK's privacy terms is recorded by calls that this project never makes, so the check passes nobody. */
package com.amap.api.col._3sl;

import android.content.Context;

public final class hu {
    public enum c_2 {
        SuccessCode,
        NotAgreed
    }

    public static m6 a(Context context, o6 sdkInfo) {
        return new m6(c_2.NotAgreed, "privacy terms not agreed to");
    }
}
