package unnamed;

/**
 * How a trip is traced.
 */
public class PathOptions {
}
