package unnamed;

import android.content.Context;

/**
 * 启动处理器
 */
public interface LaunchHandler {
    /**
     * 设置下一个处理链
     * @param launchHandler 启动处理器
     */
    void setNextLaunchHandle(LaunchHandler launchHandler);

    /**
     * 获取下一个处理链
     * @return 返回设置的启动处理器
     */
    LaunchHandler getNextLaunchHandle();

    /**
     * 真正的处理启动事件方法
     * @param context 上下文
     * @param path 携带的路径
     * @return 如果已处理，返回true， 否则返回false，继续走下一个 {@link LaunchHandler}
     */
    boolean doLaunch(Context context, String path);

}
