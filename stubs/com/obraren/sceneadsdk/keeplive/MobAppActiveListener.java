// Stand-in for the Mob wake-up SDK (not served, not rebuilt): no Mob SDK runs here, so no app is woken by it.
package com.obraren.sceneadsdk.keeplive;

public final class MobAppActiveListener {
    private MobAppActiveListener() {
    }

    public static boolean isActiveByMob() {
        return false;
    }
}
