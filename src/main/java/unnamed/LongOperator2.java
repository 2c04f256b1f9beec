/*
 * Long operator that also receives an int index; Adapter turns a plain LongOperator into one that
 * ignores the index and applies the operator to the value alone.
 */
package unnamed;

public interface LongOperator2 {

    class Adapter {
        private Adapter() {
        }

        public static LongOperator2 fromOperator(final LongOperator operator) {
            Preconditions.requireNonNull(operator);
            return new LongOperator2() {
                @Override
                public long apply(int ignored, long value) {
                    return operator.applyAsLong(value);
                }
            };
        }
    }

    long apply(int index, long value);
}
