// Stand-in for the maker's ad SDK (not rebuilt): the page that asks before an ad's app is downloaded; its layout is
// not here, so it closes at once without downloading.
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view;

import android.app.Activity;
import android.os.Bundle;

public class ConfirmDownloadActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
