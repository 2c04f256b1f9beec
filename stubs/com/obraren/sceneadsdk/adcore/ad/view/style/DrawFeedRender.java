// Stand-in for the maker's ad SDK (not rebuilt): the full-screen (draw) video ad's own render: the ad's title on a
// button in the given colours, in the container.
package com.obraren.sceneadsdk.adcore.ad.view.style;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.Button;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;

public class DrawFeedRender implements NativeAdRender {
    private final Context context;
    private final ViewGroup container;
    private int[] btnColors;
    private int btnTextColor;

    public DrawFeedRender(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    public void setBtnColors(int[] btnColors) {
        this.btnColors = btnColors;
    }

    public void setBtnTextColor(int btnTextColor) {
        this.btnTextColor = btnTextColor;
    }

    @Override
    public void render(NativeAd ad, Runnable onClose) {
        Button button = new Button(context);
        button.setText(ad.getTitle());
        if (btnColors != null && btnColors.length > 1) {
            button.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, btnColors));
        }
        if (btnTextColor != 0) {
            button.setTextColor(btnTextColor);
        }
        container.removeAllViews();
        container.addView(button);
    }
}
