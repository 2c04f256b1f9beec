package unnamed;

public interface BooleanPredicate {

    /**
     * Evaluates this predicate on the given argument.
     *
     * @param value the input argument
     * @return {@code true} if the input argument matches the predicate, otherwise {@code false}
     */
    boolean test(boolean value);

    /**
     * Utility class for {@link BooleanPredicate}
     */
    class BooleanPredicates {

        private BooleanPredicates() {
        }

        /**
         * Returns a composed predicate that represents a logical AND of the input predicates.
         *
         * @param predicateA A predicate
         * @param predicateB Another predicate
         * @return A predicate which is a logical AND of the input predicates.
         */
        public static BooleanPredicate and(final BooleanPredicate predicateA, final BooleanPredicate predicateB) {
            return new BooleanPredicate() {
                @Override
                public boolean test(boolean value) {
                    return predicateA.test(value) && predicateB.test(value);
                }
            };
        }

        /**
         * Returns a predicate that yields its input unchanged.
         *
         * @return A predicate which is an identity function
         */
        public static BooleanPredicate identity() {
            return new BooleanPredicate() {
                @Override
                public boolean test(boolean value) {
                    return value;
                }
            };
        }

        /**
         * Returns a negated predicate.
         *
         * @param predicate A predicate
         * @return A negated predicate
         */
        public static BooleanPredicate not(final BooleanPredicate predicate) {
            return new BooleanPredicate() {
                @Override
                public boolean test(boolean value) {
                    return !predicate.test(value);
                }
            };
        }

        /**
         * Returns a composed predicate that represents a logical OR of the input predicates.
         *
         * @param predicateA A predicate
         * @param predicateB Another predicate
         * @return A predicate which is a logical OR of the input predicates.
         */
        public static BooleanPredicate or(final BooleanPredicate predicateA, final BooleanPredicate predicateB) {
            return new BooleanPredicate() {
                @Override
                public boolean test(boolean value) {
                    return predicateA.test(value) || predicateB.test(value);
                }
            };
        }

        /**
         * Returns a composed predicate that represents a logical XOR of the input predicates.
         *
         * @param predicateA A predicate
         * @param predicateB Another predicate
         * @return A predicate which is a logical XOR of the input predicates.
         */
        public static BooleanPredicate xor(final BooleanPredicate predicateA, final BooleanPredicate predicateB) {
            return new BooleanPredicate() {
                @Override
                public boolean test(boolean value) {
                    return predicateA.test(value) ^ predicateB.test(value);
                }
            };
        }
    }
}
