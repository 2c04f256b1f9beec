package unnamed;

/**
 * Observer that KeepAliveConfig holds for the keep-alive library; callers use the type only.
 */
public interface KeepAliveObserver {
}
