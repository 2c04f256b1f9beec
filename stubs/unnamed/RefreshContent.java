package unnamed;

/**
 * Stand-in for SmartRefreshLayout 1.x's (not served) content wrapper type, under the name the code gives it.
 */
public interface RefreshContent {
}
