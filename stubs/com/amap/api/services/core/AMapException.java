/* Stand-in for AMap Search's AMapException (AMap is not served). */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
