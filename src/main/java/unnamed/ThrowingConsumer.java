/*
 * Consumer of one value whose accept may throw a checked exception.
 */
package unnamed;

public interface ThrowingConsumer<T> {
    void accept(T value) throws Exception;
}
