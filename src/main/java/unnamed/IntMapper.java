/*
 * Maps a primitive int to a value of type T that is marked non-null, and may throw a checked
 * exception.
 */
package unnamed;

import io.reactivex.annotations.NonNull;

public interface IntMapper<T> {
    @NonNull
    T apply(int t) throws Exception;
}
