package unnamed;

public interface LongOperator {
  /**
   * Applies this operator to the given operand.
   *
   * @param operand the operand
   * @return the operator result
   */
  long applyAsLong(long operand);

  class Helper {
    private Helper() {
      super();
    }

    public static LongOperator identity() {
      return new LongOperator() {
        @Override
        public long applyAsLong(long operand) {
          return operand;
        }
      };
    }
  }
}
