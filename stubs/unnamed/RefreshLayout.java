package unnamed;

/**
 * Stand-in for the pull-to-refresh layout type of SmartRefreshLayout 1.x (not served), under the name the
 * code gives it; only the members the code calls.
 */
public interface RefreshLayout {

    /** Turns pulling the layout by drag on or off. */
    RefreshLayout setDragEnabled(boolean enabled);
}
