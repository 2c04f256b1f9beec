/*
 * Guide strategy that, on start, attaches one EventSubscriber built on the bridge. When a download
 * finishes, it shows the guide only if it is not stopped and the bridge's config has autoShow set;
 * stop and restart only toggle the flag that this check reads.
 */
package unnamed;

import android.content.Context;

/**
 * 引导时机：锁屏事件（EventSubscriber）触发；安装包下载完成且配置要求自动展示时立即展示
 */
final class ScheduledGuideStrategy implements GuideStrategy {
    private final InsideGuideBridge bridge;
    private GuideHandler handler;
    private boolean stopped;

    ScheduledGuideStrategy(InsideGuideBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void start(Context context) {
        // The null check makes repeated start calls attach the subscriber only once.
        if (handler == null) {
            handler = new EventSubscriber(bridge);
            handler.onAttach(context);
        }
    }

    @Override
    public void stop() {
        stopped = true;
    }

    @Override
    public void restart() {
        stopped = false;
    }

    @Override
    public void onDownloaded() {
        GuideConfig config = bridge.getConfig();
        // A null config shows nothing, and the guide is shown with false passed to showGuide.
        if (!stopped && config != null && config.autoShow) {
            bridge.showGuide(false);
        }
    }
}
