package unnamed;

import com.annimon.stream.function.LongFunction;

public interface IntLongFunction<R> {
    R apply(int order, long value);

    class IntLongFunctions {

        private IntLongFunctions() {
        }

        public static <R> IntLongFunction<R> fromLongFunction(LongFunction<? extends R> longFunction) {
            Preconditions.requireNonNull(longFunction);

            return new IntLongFunction<R>() {
                /**
                 * Applies this function to the given arguments.
                 *
                 * @param value the function argument
                 * @return the function result
                 */
                @Override
                public R apply(int order, long value) {
                    return longFunction.apply(value);
                }
            };
        }
    }
}
