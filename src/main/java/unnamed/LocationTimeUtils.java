package unnamed;

/**
 * Age checks on location fixes.
 */
final class LocationTimeUtils {
    private static final long RECENT_MS = 30000;

    /** Whether a fix taken at the given time is no older than 30 s. */
    static boolean isRecent(long time) {
        return Math.abs(LocationUtils.currentTime() - time) <= RECENT_MS;
    }
}
