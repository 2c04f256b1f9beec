/* Stand-in for AMap SDK type com.amap.api.services.busline.b (AMap is not served): a type the project's files only name. */
package com.amap.api.services.busline;

public class b {
    public interface a {
    }
}
