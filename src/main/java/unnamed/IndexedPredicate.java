package unnamed;

public interface IndexedPredicate<T> {

    /**
     * Evaluates this predicate on the given element at given index.
     *
     * @param index the index of the element presented in {@code t}
     * @param t     the input argument
     * @return {@code true} if the input argument matches the predicate, otherwise {@code false}
     */
    boolean testAt(int index, T t);

    /**
     * Utility class for {@link IndexedPredicate}
     */
    class IndexedPredicates {

        private IndexedPredicates() {
            // Utility class should not be instantiated.
        }

        /**
         * Creates a {@link IndexedPredicate} which ignore passed index, and test the remaining parameter by the given
         * {@link Predicate}.
         *
         * @param target The target {@link Predicate}
         * @return A {@link IndexedPredicate} which execute on given target {@link Predicate}
         */
        public static <T> IndexedPredicate<T> of(final Predicate<? super T> target) {

            // Check the target, since there is a simple lambda to wrap this object
            Preconditions.requireNonNull(target);

            return new IndexedPredicate<T>() {
                @Override
                public boolean testAt(int index, T t) {
                    return target.test(t);
                }
            };
        }
    }
}
