/*
 * Single-method test on primitive longs, plus a nested, non-instantiable holder of static
 * factories that combine, negate or wrap such tests into new ones.
 */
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

        public static LongPredicate and(LongPredicate first, LongPredicate second) {
            return new LongPredicate() {
                @Override
                public boolean test(long value) {
                    // Short-circuits: second is not evaluated when first returns false.
                    return first.test(value) && second.test(value);
                }
            };
        }

        public static LongPredicate not(LongPredicate predicate) {
            return new LongPredicate() {
                @Override
                public boolean test(long value) {
                    return !predicate.test(value);
                }
            };
        }

        public static LongPredicate or(LongPredicate first, LongPredicate second) {
            return new LongPredicate() {
                @Override
                public boolean test(long value) {
                    // Short-circuits: second is skipped once first returns true.
                    return first.test(value) || second.test(value);
                }
            };
        }

        public static LongPredicate guard(ThrowingPredicate<Long, Throwable> predicate) {
            // Same as guardWith with a fallback of false.
            return guardWith(predicate, false);
        }

        public static LongPredicate guardWith(ThrowingPredicate<Long, Throwable> predicate, boolean ifFail) {
            return new LongPredicate() {
                @Override
                public boolean test(long value) {
                    // The long is boxed to Long for the throwing predicate; any Throwable it
                    // raises, including errors, is swallowed and replaced by ifFail.
                    try {
                        return predicate.test(value);
                    } catch (Throwable t) {
                        return ifFail;
                    }
                }
            };
        }

        public static LongPredicate xor(LongPredicate first, LongPredicate second) {
            return new LongPredicate() {
                @Override
                public boolean test(long value) {
                    // Both operands are always evaluated, unlike and/or; the result is true only
                    // when exactly one of them is true.
                    boolean result1 = first.test(value);
                    boolean result2 = second.test(value);
                    return result1 ^ result2;
                }
            };
        }
    }
}
