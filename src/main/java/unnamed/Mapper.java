/*
 * Maps a boolean flag to a result of type R.
 */
package unnamed;

public interface Mapper<R> {
    R map(boolean flag);
}
