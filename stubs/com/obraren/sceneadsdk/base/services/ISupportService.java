// Stand-in for the maker's ad SDK (not rebuilt): the SDK's reward pages (sign-in, wheel, withdrawal, coin dialog).
// Those pages are not here; nothing registers this service, so ServiceManager finds none.
package com.obraren.sceneadsdk.base.services;

import android.content.Context;
import android.content.Intent;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

public interface ISupportService {
    void showSignInDialog(String json, SceneAdPath path);

    void openSignFuliActivity(Context context, Intent intent);

    void launchWithdrawActivity(Context context);

    void openWheel(Context context, Intent intent);

    void openJddDialog(Context context, int coin, long time, SceneAdPath path);
}
