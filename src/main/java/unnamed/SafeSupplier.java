/*
 * Supplier whose get never throws. Its factory methods wrap a throwing supplier and substitute a
 * default value on any failure.
 */
package unnamed;

import com.annimon.stream.function.ThrowableSupplier;

/**
 * 帮助类，可以给一个获取值不会出错的供应商
 *
 */
public interface SafeSupplier<T> {
    T get();

    class SafeSuppliers {

        private SafeSuppliers() {
        }
        /**
         * Uses null as the fallback value when the supplier fails.
         */
        public static <T> SafeSupplier<T> of(
                final ThrowableSupplier<? extends T, Throwable> supplier) {
            return ofOrDefault(supplier, null);
        }
        public static <T> SafeSupplier<T> ofOrDefault(
                final ThrowableSupplier<? extends T, Throwable> supplier, final T defaultValue) {
            // 如果获取的值出错了，就返回默认值
            return new SafeSupplier<T>() {
                @Override
                public T get() {
                    T result;
                    // Catches Throwable, so errors as well as exceptions yield defaultValue. The
                    // wrapped supplier is called again on every get.
                    try {
                        result = supplier.get();
                    } catch (Throwable e) {
                        result = defaultValue;
                    }
                    return result;
                }
            };
        }
    }
}
