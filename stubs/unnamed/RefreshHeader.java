package unnamed;

/**
 * Stand-in for SmartRefreshLayout 1.x's (not served) refresh header, as ClientFactory creates it and
 * RefreshLayoutControl takes it.
 */
public interface RefreshHeader extends RefreshComponent {
}
