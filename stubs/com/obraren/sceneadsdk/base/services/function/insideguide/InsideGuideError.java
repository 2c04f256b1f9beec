// Stand-in for the maker's ad SDK (not rebuilt): why a promoted app's APK is not ready (1 download failed, 2 file gone).
package com.obraren.sceneadsdk.base.services.function.insideguide;

public class InsideGuideError {
    private final int code;

    public InsideGuideError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
