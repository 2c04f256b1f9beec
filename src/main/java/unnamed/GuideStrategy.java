/*
 * Contract for a guide display strategy, driven by its owner's start, stop and download events.
 */
package unnamed;

import android.content.Context;

/**
 * 内部引导的展示策略
 */
interface GuideStrategy {
    void start(Context context);

    void stop();

    void restart();

    void onDownloaded();
}
