/*
 * Single-method interface that maps an object of type T to a primitive double.
 */
package unnamed;

public interface DoubleExtractor<T> {
    double extract(T o);
}
