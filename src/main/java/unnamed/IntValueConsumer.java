package unnamed;

public interface IntValueConsumer {
    void accept(int values);

    class IntConsumerUtils {
        private IntConsumerUtils() {
        }

        public static IntValueConsumer andThen(IntValueConsumer first, IntValueConsumer second) {
            return new IntValueConsumer() {
                @Override
                public void accept(int values) {
                    first.accept(values);
                    second.accept(values);
                }
            };
        }

        public static IntValueConsumer onError(ThrowingIntConsumer<Throwable> action) {
            return onErrorOrElse(action, null);
        }

        public static IntValueConsumer onErrorOrElse(ThrowingIntConsumer<Throwable> action,
                                                     IntValueConsumer other) {
            return new IntValueConsumer() {

                @Override
                public void accept(int values) {
                    try {
                        action.accept(values);
                    } catch (Throwable ignored) {
                        if (other != null) {
                            /* failed? accept() any other action */
                            other.accept(values);
                        }
                    }
                }
            };
        }

    }
}
