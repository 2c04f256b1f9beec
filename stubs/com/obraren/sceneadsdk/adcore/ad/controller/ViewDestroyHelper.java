// Stand-in for the maker's ad SDK (not rebuilt): destroys an ad view once the view that holds it leaves the window.
package com.obraren.sceneadsdk.adcore.ad.controller;

import android.view.View;

public final class ViewDestroyHelper {
    private ViewDestroyHelper() {
    }

    public static void bindDestroy(View holder, View adView, Runnable destroy) {
        holder.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                destroy.run();
            }
        });
    }
}
