/*
 * Supplies the next retry delay as a long and doubles as a LongSupplier, with factories that turn
 * a supplier that may throw into a delay source with a fixed fallback.
 */
package unnamed;

import com.annimon.stream.function.LongSupplier;
import com.annimon.stream.function.ThrowableSupplier;

public interface RetryDelay extends LongSupplier {
    long nextDelay();

    @Override
    default long getAsLong() {
        return nextDelay();
    }

    public static class RetryDelays {
        private RetryDelays() {
            // no instance
        }

        public static RetryDelay fromSupplier(final ThrowableSupplier<Long, Throwable> supplier) {
            // Same as withFallback with a fallback of 0.
            return withFallback(supplier, 0L);
        }

        public static RetryDelay withFallback(final ThrowableSupplier<Long, Throwable> supplier,
                                              final long fallback) {
            return new RetryDelay() {
                @Override
                public long nextDelay() {
                    long nextDelay;
                    try {
                        // The supplier is called anew for every delay, and nothing is cached. If
                        // it throws, or returns null so unboxing fails inside the try, the
                        // fallback is returned: with a fallback of 500 that delay is 500.
                        nextDelay = supplier.get();
                    } catch (Throwable e) {
                        nextDelay = fallback;
                    }
                    return nextDelay;
                }
            };
        }
    }
}
