// Stand-in for the BaoQu game SDK (not rebuilt): the overlay that points at the game entrance; its art is not here,
// so it is an empty layer that closes on a tap.
package com.obraren.sceneadsdk.adcore.ad.loader.bqgame;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

public class GameGuideLayout extends FrameLayout {
    private final SceneAdPath path;

    public GameGuideLayout(Context context, SceneAdPath path) {
        super(context);
        this.path = path;
        setOnClickListener(v -> ((ViewGroup) getParent()).removeView(this));
    }

    public SceneAdPath getPath() {
        return path;
    }
}
