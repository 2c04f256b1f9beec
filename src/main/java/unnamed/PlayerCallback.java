package unnamed;

/**
 * Receives the state of a running trace.
 */
public interface PlayerCallback {
}
