/*
 * Sends one "start" statistics event that carries the app's package name.
 */
package unnamed;

import android.content.Context;

/**
 * 内部引导启动时记一次统计
 */
final class GuideStatsSender {
    void start(Context context) {
        GuideStatsLogger.getInstance().setEvent("start").setPackageName(context.getPackageName()).send();
    }
}
