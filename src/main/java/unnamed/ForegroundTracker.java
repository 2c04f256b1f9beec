package unnamed;

/**
 * Whether an activity of the app has started since the process began (AppLifecycleManager sets it).
 */
public class ForegroundTracker {
    private static volatile boolean active;

    public static void setActive(boolean isActive) {
        active = isActive;
    }
}
