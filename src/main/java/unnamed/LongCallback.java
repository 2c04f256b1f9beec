/*
 * Defines a callback for long values, plus helpers that chain two callbacks or wrap a throwing
 * consumer so its errors are dropped or passed on to a fallback.
 */
package unnamed;

import com.annimon.stream.function.ThrowableLongConsumer;

public abstract interface LongCallback
{
    public abstract void accept(long value);

    public static class LongCallbacks
    {
        private LongCallbacks()
        {
        }

        /**
         * Calls first, then second, with the same value; if first throws, second is never called.
         */
        public static LongCallback combine(final LongCallback first, final LongCallback second)
        {
            return new LongCallback()
            {
                public void accept(long value)
                {
                    first.accept(value);
                    second.accept(value);
                }
            };
        }

        /**
         * With a null fallback, any Throwable from the consumer is dropped silently.
         */
        public static LongCallback ignoreErrors(ThrowableLongConsumer<Throwable> consumer)
        {
            return fallbackOnError(consumer, null);
        }

        public static LongCallback fallbackOnError(final ThrowableLongConsumer<Throwable> consumer, final LongCallback fallback)
        {
            return new LongCallback()
            {
                public void accept(long value)
                {
                    try
                    {
                        consumer.accept(value);
                        return;
                    }
                    catch (Throwable e)
                    {
                        // The fallback gets the original value, not the error. Catching Throwable
                        // means Errors are caught here too.
                        if (fallback != null) {
                            fallback.accept(value);
                        }
                    }
                }
            };
        }
    }
}
