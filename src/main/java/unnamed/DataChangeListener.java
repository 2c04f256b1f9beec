package unnamed;

/**
 * Told when the map data changes.
 */
public interface DataChangeListener {
}
