package unnamed;

public interface LongPredicate {
    /**
     * Tests the given value.
     * @param value the value to test
     * @return true or false depending on the result of the test
     */
    boolean test(long value);

    class LongPredicates {
        private LongPredicates() {
        }

        public static LongPredicate and(LongPredicate a, LongPredicate b) {
            return new LongPredicate() {
                @Override
                public boolean test(long value) {
                    return a.test(value) && b.test(value);
                }
            };
        }

        public static LongPredicate not(LongPredicate p) {
            return new LongPredicate() {
                @Override
                public boolean test(long value) {
                    return !p.test(value);
                }
            };
        }

        public static LongPredicate or(LongPredicate a, LongPredicate b) {
            return new LongPredicate() {
                @Override
                public boolean test(long value) {
                    return a.test(value) || b.test(value);
                }
            };
        }

        public static LongPredicate guard(ThrowingPredicate<Long, Throwable> p) {
            return guardWith(p, false);
        }

        public static LongPredicate guardWith(ThrowingPredicate<Long, Throwable> p, boolean ifFail) {
            return new LongPredicate() {
                @Override
                public boolean test(long value) {
                    try {
                        return p.test(value);
                    } catch (Throwable t) {
                        return ifFail;
                    }
                }
            };
        }

        public static LongPredicate xor(LongPredicate a, LongPredicate b) {
            return new LongPredicate() {
                @Override
                public boolean test(long value) {
                    boolean result1 = a.test(value);
                    boolean result2 = b.test(value);
                    return result1 ^ result2;
                }
            };
        }
    }
}
