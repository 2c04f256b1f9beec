/* Stand-in for AMap's internal request base com.amap.api.col.3sl.k6 (AMap is not served; its network layer is not rebuilt). */
package com.amap.api.col._3sl;

import java.util.Map;

public abstract class k6 {
    /** Request body. */
    public abstract byte[] g();

    /** Alternative URL to use instead of q(); none by default. */
    public String i() {
        return null;
    }

    public abstract Map<String, String> k();

    public abstract Map<String, String> n();

    /** Request URL. */
    public abstract String q();
}
