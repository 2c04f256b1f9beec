/*
 * Declares a test over an index and an int value, plus a factory that adapts a one-argument int
 * predicate.
 */
package unnamed;

import com.annimon.stream.function.IntPredicate;

/**
 *
 * 两个基础类型的判断
 *
 */
public interface BiIntPredicate {
    boolean test(int index, int value);

    class BiIntPredicates {

        private BiIntPredicates() {
        }
        /**
         * The returned predicate ignores index and tests value alone. For example, wrapping v -> v
         * > 0 and testing (7, 3) gives true.
         */
        public static BiIntPredicate of(IntPredicate predicate) {
            Preconditions.checkNotNull(predicate);
            return new BiIntPredicate() {
                @Override
                public boolean test(int index, int value) {
                    return predicate.test(value);
                }
            };
        }

    }
}
