/*
 * Builds two-argument selectors from a Comparator. maxBy keeps the larger of two values and minBy
 * keeps the smaller, each returned as an anonymous ComparableBinaryOperator.
 */
package unnamed;

import com.annimon.stream.function.BiFunction;

import java.util.Comparator;

public interface ComparableBinaryOperator<T> extends BiFunction<T, T, T> {

    class BinaryOperators {
        private BinaryOperators() {}

        public static <T> ComparableBinaryOperator<T> maxBy(Comparator<? super T> comparator) {
            Preconditions.requireNonNull(comparator);

            return new ComparableBinaryOperator<T>() {
                @Override
                public T apply(T a, T b) {
                    // On a tie, where compare returns 0, the first argument a is kept, so maxBy of
                    // two equal values returns a.
                    return comparator.compare(a, b) < 0 ? b : a;
                }
            };
        }

        public static <T> ComparableBinaryOperator<T> minBy(Comparator<? super T> comparator) {
            Preconditions.requireNonNull(comparator);

            return new ComparableBinaryOperator<T>() {
                @Override
                public T apply(T a, T b) {
                    // Ties also keep a, so b wins only when a compares strictly greater.
                    return comparator.compare(a, b) > 0 ? b : a;
                }
            };
        }

    }
}
