// Stand-in for the maker's ad SDK (not rebuilt): the SDK's MMKV stores, by id.
package com.obraren.sceneadsdk.adcore.utils.common;

import com.tencent.mmkv.MMKV;

public final class MmkvUtils {
    private MmkvUtils() {
    }

    public static MMKV getMmkv(String id) {
        return MMKV.mmkvWithID(id);
    }
}
