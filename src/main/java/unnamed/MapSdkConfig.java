/*
 * Global mutable settings: a debug switch and a version label.
 */
package unnamed;

public final class MapSdkConfig {
    public static boolean debugEnabled = false;

    /**
     * 标示当前的版本信息
     */
    public static String sdkVersionName = "AMapSDK_MAP_v8_1_0";
}
