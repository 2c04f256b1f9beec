/*
 * Declares a one-argument transform that may throw any checked Exception.
 */
package unnamed;

import io.reactivex.annotations.NonNull;

/**
 * 变换函数
 */
public interface ThrowingFunction<T, R> {
    R apply(@NonNull T t) throws Exception;
}
