package unnamed;

/**
 * Cancels a task that ThreadUtils has posted, on the main or the background thread.
 */
public class TaskHandler {
    public static void handle(Runnable runnable) {
        ThreadUtils.removeMainCallbacks(runnable);
        ThreadUtils.removeBackgroundCallbacks(runnable);
    }
}
