/*
 * Generic one-argument callback with helpers that either chain two consumers or wrap a throwing
 * action so its failure goes to an optional fallback.
 */
package unnamed;

import com.annimon.stream.function.ThrowableConsumer;

/**
 * 抽象回调方法
 */
public interface ValueConsumer<T> {

    void accept(T values);

    class ConsumerUtils {
        private ConsumerUtils() {
        }

        /**
         * Runs first, then second, with the same value. If first throws, second is skipped and the
         * exception propagates.
         */
        public static <T> ValueConsumer<T> andThen(ValueConsumer<? super T> first,
                ValueConsumer<? super T> second) {
            return new ValueConsumer<T>() {
                @Override
                public void accept(T values) {
                    first.accept(values);
                    second.accept(values);
                }
            };
        }

        /**
         * With no fallback given, any failure of the action is swallowed.
         */
        public static <T> ValueConsumer<T> onError(ThrowableConsumer<? super T, Throwable> action) {
            return onErrorOrElse(action, null);
        }

        public static <T> ValueConsumer<T> onErrorOrElse(ThrowableConsumer<? super T, Throwable> action,
                ValueConsumer<? super T> other) {
            return new ValueConsumer<T>() {

                @Override
                public void accept(T values) {
                    // The action is checked on every accept, not when the wrapper is created.
                    Preconditions.requireNonNull(action);
                    try {
                        action.accept(values);
                    } catch (Throwable ignored) {
                        // The fallback receives the same value; without one, the error is lost.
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
