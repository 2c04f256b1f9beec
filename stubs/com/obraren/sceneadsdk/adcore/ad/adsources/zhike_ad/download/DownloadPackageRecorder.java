// Stand-in for the maker's ad SDK (not rebuilt): the packages whose APKs the ads downloaded, in this process.
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class DownloadPackageRecorder {
    private static final DownloadPackageRecorder INSTANCE = new DownloadPackageRecorder();
    private final Set<String> packages = ConcurrentHashMap.newKeySet();

    public static DownloadPackageRecorder getInstance() {
        return INSTANCE;
    }

    public void record(String packageName) {
        if (packageName != null) packages.add(packageName);
    }

    public boolean isRecorded(String packageName) {
        return packages.contains(packageName);
    }
}
