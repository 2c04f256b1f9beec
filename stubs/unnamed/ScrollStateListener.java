package unnamed;

/**
 * Stand-in for SmartRefreshLayout 1.x's (not served) listener of an app bar in a CoordinatorLayout.
 */
public interface ScrollStateListener {

    /** The app bar is fully expanded / fully collapsed. */
    void onScrollStateChanged(boolean expanded, boolean collapsed);
}
