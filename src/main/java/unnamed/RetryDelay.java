package unnamed;

public interface RetryDelay {
    long nextDelay();

    public static class RetryDelays {
        private RetryDelays() {
            // no instance
        }

        public static RetryDelay fromSupplier(final ThrowingSupplier<Throwable> supplier) {
            return withFallback(supplier, 0L);
        }

        public static RetryDelay withFallback(final ThrowingSupplier<Throwable> supplier,
                                              final long fallback) {
            return new RetryDelay() {
                @Override
                public long nextDelay() {
                    long nextDelay;
                    try {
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
