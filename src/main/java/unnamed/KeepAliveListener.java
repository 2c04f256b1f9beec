package unnamed;

/**
 * Listener that KeepAliveConfig holds for the keep-alive library; callers use the type only.
 */
public interface KeepAliveListener {
}
