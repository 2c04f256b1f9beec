/*
 * What GuideHandler.trigger relies on: the current config, the dismissed flag and showGuide.
 */
package unnamed;

/**
 * 内部引导的管理者，供引导策略与触发者调用
 */
interface InsideGuideBridge {
    ConfigItem check();

    GuideConfig getConfig();

    boolean isDismissed();

    void showGuide(boolean ignoreTimeLimit);

    void download();

    void install(String path);
}
