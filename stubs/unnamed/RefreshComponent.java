package unnamed;

/**
 * Stand-in for SmartRefreshLayout 1.x's (not served) header / footer type, under the name the code gives it.
 */
public interface RefreshComponent {
}
