/* Stand-in for AMap's internal file utility com.autonavi.base.amap.mapcore.f (AMap is not served): reads the SDK's assets. */
package com.autonavi.base.amap.mapcore;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class f {
    /** Opens an asset in a folder. */
    public static InputStream u(Context context, String folder, String name) throws IOException {
        return t(context, folder + "/" + name);
    }

    /** Opens an asset. */
    public static InputStream t(Context context, String path) throws IOException {
        return context.getAssets().open(path);
    }

    /** Reads a stream to its end and closes it. */
    public static byte[] y(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
