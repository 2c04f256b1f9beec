/*
 * DoubleSupplier plus a factory that adapts a ThrowingDoubleSupplier2, whose method may throw,
 * into a supplier that never throws: any Throwable is swallowed and a fallback value is returned
 * instead.
 */
package unnamed;

import com.annimon.stream.function.DoubleSupplier;

public interface ThrowingDoubleSupplier extends DoubleSupplier {

    double getAsDouble();

    static class ThrowingDoubleSupplierFactory {
        private ThrowingDoubleSupplierFactory() {
        }

        public static ThrowingDoubleSupplier of(ThrowingDoubleSupplier2<Throwable> supplier) {
            // The fallback is 0, so a failing supplier looks the same as one that returned 0.0.
            return ofWithFallback(supplier, 0);
        }

        public static ThrowingDoubleSupplier ofWithFallback(final ThrowingDoubleSupplier2<Throwable> supplier, final double fallback) {
            return new ThrowingDoubleSupplier() {
                @Override
                public double getAsDouble() {
                    try {
                        return supplier.getAsDouble();
                    } catch (Throwable e) {
                        // Catching Throwable absorbs Errors as well as exceptions.
                        return fallback;
                    }
                }
            };
        }
    }
}
