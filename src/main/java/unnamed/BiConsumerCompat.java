/*
 * Defines a two-argument consumer, plus a helper that chains two consumers so both run in order on
 * the same pair of arguments.
 */
package unnamed;

/**
 * 两个参数的消费Consumer
 *
 */
public interface BiConsumerCompat<T, U> {
    void accept(T t, U u);

    class BiConsumers {

        private BiConsumers() {
        }

        /**
         * The first consumer runs before the second; if the first throws, the second is not
         * called.
         */
        public static <T, U> BiConsumerCompat<T, U> andThen(
                BiConsumerCompat<? super T, ? super U> first,
                BiConsumerCompat<? super T, ? super U> second) {
            return new BiConsumerCompat<T, U>() {

                @Override
                public void accept(T t, U u) {
                    first.accept(t, u);
                    second.accept(t, u);
                }
            };
        }
    }
}
