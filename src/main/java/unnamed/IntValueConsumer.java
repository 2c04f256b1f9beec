/*
 * Callback taking an int, with helpers that either chain two consumers or run a throwing action
 * and divert any failure to a fallback consumer.
 */
package unnamed;

public interface IntValueConsumer {
    void accept(int value);

    class IntConsumerUtils {
        private IntConsumerUtils() {
        }

        /**
         * The second consumer runs only if the first returns normally. An exception from the first
         * propagates and skips the second.
         */
        public static IntValueConsumer andThen(IntValueConsumer first, IntValueConsumer second) {
            return new IntValueConsumer() {
                @Override
                public void accept(int value) {
                    first.accept(value);
                    second.accept(value);
                }
            };
        }

        /**
         * With no fallback supplied, any Throwable thrown by the action is swallowed.
         */
        public static IntValueConsumer onError(ThrowingIntConsumer<Throwable> action) {
            return onErrorOrElse(action, null);
        }

        public static IntValueConsumer onErrorOrElse(ThrowingIntConsumer<Throwable> action,
                                                     IntValueConsumer other) {
            return new IntValueConsumer() {

                @Override
                public void accept(int value) {
                    try {
                        action.accept(value);
                    } catch (Throwable ignored) {
                        // The fallback receives the same value that failed; without a fallback the
                        // error is dropped.
                        if (other != null) {
                            /* failed? accept() any other action */
                            other.accept(value);
                        }
                    }
                }
            };
        }

    }
}
