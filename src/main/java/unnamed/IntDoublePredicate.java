package unnamed;

import com.annimon.stream.function.DoublePredicate;

public interface IntDoublePredicate {

  /**
   * Evaluates this predicate on the given arguments.
   *
   * @param value the input argument
   * @param value2 the input argument
   * @return {@code true} if the input arguments match the predicate, otherwise {@code false}
   */
  boolean test(int value, double value2);

  class Helper {
    private Helper() {
      super();
    }

    public static IntDoublePredicate fromDoublePredicate(DoublePredicate predicate) {
      Preconditions.requireNonNull(predicate);
      return new IntDoublePredicate() {

        @Override
        public boolean test(int value1, double value2) {
          return predicate.test(value2);
        }
      };
    }
  }
}
