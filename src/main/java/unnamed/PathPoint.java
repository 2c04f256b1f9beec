package unnamed;

/**
 * A point of a recorded trip.
 */
public class PathPoint {
}
