/*
 * Callback that shows the game-entry guide over the given activity.
 */
package unnamed;

import android.app.Activity;

/**
 * 页面打开时的引导（游戏入口引导）
 */
public interface ActivityListener {
    void showGameGuide(Activity activity);
}
