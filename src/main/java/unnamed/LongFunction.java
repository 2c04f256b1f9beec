/*
 * Maps a key of type T to a primitive long.
 */
package unnamed;

public interface LongFunction<T> {
    long applyAsLong(T key);
}
