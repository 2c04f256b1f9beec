// Stand-in for the Pangle/CSJ (穿山甲) ad SDK, not served: a template-rendered (express) ad; render() renders it
// and showing it tells its listener.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd extends BaseTTAd {
    private final View expressView;
    private AdInteractionListener listener;

    public TTNativeExpressAd(Context context) {
        expressView = new View(context);
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        if (listener != null) listener.onRenderSuccess(expressView, 350, 350);
    }

    public void showInteractionExpressAd(Activity activity) {
        if (!destroyed && listener != null) listener.onAdShow(expressView, 0);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }
}
