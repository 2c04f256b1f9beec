package unnamed;

/**
 * One entry of a trip list.
 */
public class MediaItem {
}
