package unnamed;

/**
 * Callback that ContextServiceProvider.register takes; callers use the type only.
 */
public interface LifecycleCallback {
}
