/* Stand-in for AMap SDK type com.amap.api.services.nearby.b (AMap is not served): a type the project's files only name. */
package com.amap.api.services.nearby;

public class b {
    public static class b_2 {
    }
    public static class c_2 {
    }
}
