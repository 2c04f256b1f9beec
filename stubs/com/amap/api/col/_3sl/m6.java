/* Stand-in for AMap's internal check result com.amap.api.col.3sl.m6 (AMap is not served). */
package com.amap.api.col._3sl;

public final class m6 {
    public final hu.c_2 a_4;
    public final String b;

    m6(hu.c_2 code, String message) {
        this.a_4 = code;
        this.b = message;
    }
}
