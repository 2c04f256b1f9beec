// Stand-in for the BaoQu game SDK (not rebuilt): the game centre is not here, so no game opens.
package com.obraren.sceneadsdk.adcore.ad.loader.bqgame;

import android.content.Context;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

public final class BqGameManager {
    private BqGameManager() {
    }

    public static void openGame(Context context, String packageName, SceneAdPath path) {
    }
}
