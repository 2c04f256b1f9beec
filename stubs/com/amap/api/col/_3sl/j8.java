/* Stand-in for AMap Location's internal request base com.amap.api.col.3sl.j8 (AMap is not served; its network layer is not rebuilt). */
package com.amap.api.col._3sl;

import android.content.Context;

import java.util.Map;

public abstract class j8 {
    protected j8(Context context, o6 sdkInfo) {
    }

    public abstract byte[] Q();

    public abstract byte[] R();

    public abstract boolean T();

    public abstract String U();

    public abstract String h();

    public abstract String i();

    public abstract Map<String, String> k();

    public abstract Map<String, String> n();

    public abstract String o();

    protected abstract boolean V();

    public abstract String q();

    /** The header written before a body; this stand-in frames bodies with none. */
    protected byte[] P(byte[] body) {
        return new byte[0];
    }
}
