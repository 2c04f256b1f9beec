/* Stand-in for AMap's BitmapDescriptorFactory (AMap is not served): wraps bitmaps and asset names; loads nothing. */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    /** An image from the SDK's assets, by name; the map engine that would load it is not here. */
    public static BitmapDescriptor c(String assetName) {
        return new BitmapDescriptor(null, assetName);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap, null);
    }
}
