/*
 * One link in a handler chain: doLaunch tries this handler's handleAction, and only if that
 * returns false does it pass the same context and path to the next handler.
 */
package unnamed;

import android.content.Context;

/**
 * 动作处理链的一环：能处理的动作自己处理，否则交给下一个 {@link LaunchHandler}
 */
public abstract class BaseActionHandler implements LaunchHandler {
    private LaunchHandler nextLaunchHandle;

    public abstract boolean handleAction(Context context, String action);

    @Override
    public void setNextLaunchHandle(LaunchHandler launchHandler) {
        nextLaunchHandle = launchHandler;
    }

    @Override
    public LaunchHandler getNextLaunchHandle() {
        return nextLaunchHandle;
    }

    @Override
    public boolean doLaunch(Context context, String path) {
        // With no next handler set, an action that goes unhandled ends the chain with false.
        return handleAction(context, path) || nextLaunchHandle != null && nextLaunchHandle.doLaunch(context, path);
    }
}
