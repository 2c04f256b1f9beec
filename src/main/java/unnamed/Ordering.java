/*
 * Comparator wrapper whose static factories build orderings from keys, primitive extractors,
 * natural order or null placement. Its thenComparing methods chain a further comparator that is
 * consulted only on ties. Each instance holds one delegate comparator that compare forwards to.
 * Chaining and reversing return new Orderings and leave the receiver unchanged. Natural and
 * reverse-natural orders are shared singletons cast to the requested type.
 */
package unnamed;

import com.annimon.stream.function.Function;

import java.util.Collections;
import java.util.Comparator;

public final class Ordering<T> implements Comparator<T> {

    /**
     * Shared by every element type through the unchecked cast in naturalOrder; compareTo on a null
     * first argument throws NullPointerException, so this order admits no nulls.
     */
    private static final Ordering<Comparable<Object>> NATURAL_ORDER =
            new Ordering<Comparable<Object>>(new Comparator<Comparable<Object>>() {
                @Override
                public int compare(Comparable<Object> o1, Comparable<Object> o2) {
                    return o1.compareTo(o2);
                }
            });

    /**
     * Collections.reverseOrder() is the JDK's reverse-natural comparator, handed out by
     * reverseNaturalOrder.
     */
    private static final Ordering<Comparable<Object>> REVERSE_ORDER =
            new Ordering<Comparable<Object>>(Collections.reverseOrder());

    private final Comparator<? super T> comparator;

    public Ordering(Comparator<? super T> comparator) {
        this.comparator = comparator;
    }

    public static <T> Ordering<T> of(Comparator<T> comparator) {
        return new Ordering<T>(comparator);
    }

    // --- key based comparison
    public static <T, U extends Comparable<? super U>> Ordering<T> comparingBy(final Function<? super T, ? extends U> keyExtractor) {
        // The extractor is checked once when the ordering is built, not on each comparison; keys
        // compare through their own compareTo, so a null key for the first argument throws.
        Preconditions.requireNonNull(keyExtractor);
        return new Ordering<T>(new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                return keyExtractor.apply(a).compareTo(keyExtractor.apply(b));
            }
        });
    }

    // --- key based comparison with a key comparator.
    public static <T, U> Ordering<T> comparingByWith(final Function<? super T, ? extends U> keyExtractor,
                                                     final Comparator<? super U> keyComparator) {
        Preconditions.requireNonNull(keyExtractor);
        Preconditions.requireNonNull(keyComparator);
        return new Ordering<T>(new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                // Both keys go to keyComparator unchanged, so null keys are accepted whenever that
                // comparator handles them.
                return keyComparator.compare(keyExtractor.apply(a), keyExtractor.apply(b));
            }
        });
    }

    public static <T> Ordering<T> comparingDouble(final DoubleExtractor<? super T> extractor) {
        Preconditions.requireNonNull(extractor);
        return new Ordering<T>(new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                // Double.compare orders -0.0 before 0.0 and NaN after every other value, unlike
                // the < and == operators.
                return Double.compare(extractor.extract(a), extractor.extract(b));
            }
        });
    }

    public static <T> Ordering<T> comparingInt(final ObjToIntFunction<? super T> extractor) {
        Preconditions.requireNonNull(extractor);
        return new Ordering<T>(new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                return Preconditions.compareInt(extractor.applyAsInt(a), extractor.applyAsInt(b));
            }
        });
    }

    public static <T> Ordering<T> comparingLong(final LongFunction<? super T> extractor) {
        Preconditions.requireNonNull(extractor);
        return new Ordering<T>(new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                return Preconditions.compareLong(extractor.applyAsLong(a), extractor.applyAsLong(b));
            }
        });
    }

    // --- natural comparison without nulls.
    @SuppressWarnings("unchecked")
    public static <T extends Comparable<? super T>> Ordering<T> naturalOrder() {
        return (Ordering<T>) NATURAL_ORDER;
    }

    // --- null friendly comparisons ---
    @SuppressWarnings("unchecked")
    private static <T> Ordering<T> nullsOrdered(final boolean nullFirst, final Comparator<? super T> comparator) {
        // Nulls are settled before the delegate is called: two nulls are equal, a lone null goes
        // first or last per nullFirst, and with no delegate all non-null values tie. With
        // nullFirst true, compare(null, "a") is -1 and compare("a", null) is 1.
        return new Ordering<T>(new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                if (a == null) {
                    return b == null ? 0 : (nullFirst ? -1 : 1);
                } else if (b == null) {
                    return nullFirst ? 1 : -1;
                } else {
                    return comparator != null ? comparator.compare(a, b) : 0;
                }
            }
        });
    }

    public static <T> Ordering<T> nullsFirst() {
        // With no delegate, non-null elements all tie, so sorting only separates nulls from the
        // rest.
        return nullsFirstWith(null);
    }

    public static <T> Ordering<T> nullsFirstWith(Comparator<? super T> comparator) {
        return nullsOrdered(true, comparator);
    }

    public static <T> Ordering<T> nullsLast() {
        return nullsLastWith(null);
    }

    public static <T> Ordering<T> nullsLastWith(Comparator<? super T> comparator) {
        return nullsOrdered(false, comparator);
    }

    /**
     * Returns a comparator that compares {@link Comparable} objects in reverse natural order.
     *
     * @param <T> the {@link Comparable} type of element to be compared
     * @return a comparator that imposes the reverse of the <i>natural ordering</i> on
     * {@code Comparable} objects.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Comparable<? super T>> Ordering<T> reverseNaturalOrder() {
        return (Ordering<T>) REVERSE_ORDER;
    }

    /**
     * Returns a comparator that imposes the reverse ordering of the given comparator.
     *
     * @return a comparator that imposes the reverse ordering of the given comparator.
     */
    public static <T> Comparator<T> reverse(Comparator<T> comparator) {
        return Collections.reverseOrder(comparator);
    }

    /**
     * Returns a comparator that uses the first comparator and, on ties, the second one.
     *
     * @return a comparator combining both comparators.
     */
    public static <T> Comparator<T> compose(final Comparator<? super T> first,
                                            final Comparator<? super T> second) {
        Preconditions.requireNonNull(first);
        Preconditions.requireNonNull(second);
        return new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                int res = first.compare(a, b);
                return res != 0 ? res : second.compare(a, b);
            }
        };
    }

    @SuppressWarnings("unchecked")
    public Comparator<T> getComparator() {
        // The unchecked cast holds for callers because a Comparator of a supertype of T can
        // compare any two T values.
        return (Comparator<T>) comparator;
    }

    @Override
    public int compare(T o1, T o2) {
        return comparator.compare(o1, o2);
    }

    @Override
    public Ordering<T> reversed() {
        // Reverses the whole delegate, including tie-breakers already chained into it.
        return new Ordering<T>(Collections.reverseOrder(comparator));
    }

    public <U extends Comparable<? super U>> Ordering<T> thenComparingBy(final Function<? super T, ? extends U> keyExtractor) {
        // Builds a key ordering and chains it as a tie-breaker; a null extractor is rejected by
        // comparingBy when this is called.
        return thenComparing(comparingBy(keyExtractor));
    }

    public <U> Ordering<T> thenComparingByWith(final Function<? super T, ? extends U> keyExtractor,
                                               final Comparator<? super U> keyComparator) {
        return thenComparing(comparingByWith(keyExtractor, keyComparator));
    }

    @Override
    public Ordering<T> thenComparing(final Comparator<? super T> other) {
        Preconditions.requireNonNull(other);
        return new Ordering<T>(new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                // The tie-breaker runs only when this ordering's delegate returns 0; repeated
                // chaining nests delegates, so a.thenComparing(b).thenComparing(c) tries a, then
                // b, then c.
                int res = comparator.compare(a, b);
                return res != 0 ? res : other.compare(a, b);
            }
        });
    }

    public Ordering<T> thenComparingDouble(final DoubleExtractor<? super T> extractor) {
        return thenComparing(comparingDouble(extractor));
    }

    public Ordering<T> thenComparingInt(final ObjToIntFunction<? super T> intExtractor) {
        return thenComparing(comparingInt(intExtractor));
    }

    public Ordering<T> thenComparingLong(final LongFunction<? super T> longExtractor) {
        return thenComparing(comparingLong(longExtractor));
    }
}
