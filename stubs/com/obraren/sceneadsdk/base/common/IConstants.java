// Stand-in for the maker's ad SDK (not rebuilt): where the SDK puts downloaded APKs.
package com.obraren.sceneadsdk.base.common;

import android.os.Environment;

public interface IConstants {
    interface Path {
        String DOWNLOAD_DIR = Environment.DIRECTORY_DOWNLOADS;
        String DOWNLOAD_PATH = Environment.getExternalStoragePublicDirectory(DOWNLOAD_DIR).getPath();
    }
}
