/*
 * Generic test on one item, allowed to throw any checked exception.
 */
package unnamed;

import io.reactivex.annotations.NonNull;

public interface ItemPredicate<T> {

    boolean test(@NonNull T item) throws Exception;
}
