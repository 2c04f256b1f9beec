package unnamed;

/**
 * Function of an index and a double value.
 */
public interface ValueProvider<R> {

  R valueAt(int i, double progress);

  class Factory {

    private Factory() {
    }

    /**
     * Wraps a function of a double so that the index is ignored.
     *
     * @param func the function applied to the value
     * @param <R>  the result type
     * @return a value provider that delegates to {@code func}
     */
    public static <R> ValueProvider<R> of(SafeDoubleFunction<? extends R> func) {
      Preconditions.checkNotNull(func);
      return new ValueProvider<R>() {
        @Override public R valueAt(int i, double progress) {
          return func.apply(progress);
        }
      };
    }
  }
}
