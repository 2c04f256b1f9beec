/*
 * A function from an int and a double to a double, with a helper that adapts a one-argument double
 * operator by ignoring the int argument.
 */
package unnamed;

public interface DoubleBinaryOp {

    double applyAsDouble(int left, double right);

    public static class DoubleBinaryOps {

        private DoubleBinaryOps() {
        }

        public static DoubleBinaryOp fromDoubleUnary(DoubleOperator operator) {
            Preconditions.checkNotNull(operator);
            return new DoubleBinaryOp() {

                @Override
                public double applyAsDouble(int left, double right) {
                    return operator.apply(right);
                }
            };
        }
    }
}
