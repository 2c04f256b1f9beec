/*
 * Covers an activity's whole window with a GameGuideLayout, built from the SceneAdPath carried in
 * the launching intent's extras, or from a new SceneAdPath when none is there.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.GameGuideLayout;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

public class GameGuideHelper implements ActivityListener {

    static final String adPathKey = StringCipher.decryptText("");

    @Override
    public void showGameGuide(Activity activity) {

        if (activity == null) {
            return;
        }

        Intent intent = activity.getIntent();
        Bundle bundle = (intent != null) ? intent.getExtras() : null;

        SceneAdPath adPath = null;
        if (bundle != null) {
            Parcelable data = bundle.getParcelable(StringCipher.decryptText(""));
            // The instanceof test also rejects a missing entry or a parcelable of another type,
            // leaving adPath null.
            if (data instanceof SceneAdPath) {
                adPath = (SceneAdPath) data;
            }
        }

        adPath = adPath == null ? new SceneAdPath() : adPath;

        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        GameGuideLayout guideLayout = new GameGuideLayout(activity, adPath);
        // Added as the decor view's last child at MATCH_PARENT size, so it draws over the existing
        // content.
        decorView.addView(guideLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
