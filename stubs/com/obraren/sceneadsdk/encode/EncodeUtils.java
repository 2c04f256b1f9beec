// Stand-in for the maker's ad SDK encoder (not rebuilt; its key is the maker's). The replacement backend in
// stubs/server answers in plain text, so the text is handed on as it is.
package com.obraren.sceneadsdk.encode;

public final class EncodeUtils {
    private EncodeUtils() {
    }

    public static String decryptByPublic(String data) {
        return data;
    }
}
