/*
 * Callback that takes a result together with its index, plus factories that adapt plain value
 * consumers to it.
 */
package unnamed;

public interface IndexedConsumer<T> {
    void onResult(int index, T successResponse);

    public static class IndexedConsumers {
        private IndexedConsumers() {
            //no instance
        }

        /**
         * Either consumer may be null and is then skipped. When both are set, the index is
         * delivered before the value.
         */
        public static <T> IndexedConsumer<T> create(IntValueConsumer intValueConsumer,
                                                    ValueConsumer<? super T> consumer) {
            return new IndexedConsumer<T>() {
                @Override
                public void onResult(int index, T successResponse) {
                    if (intValueConsumer != null) {
                        intValueConsumer.accept(index);
                    }

                    if (consumer != null) {
                        consumer.accept(successResponse);
                    }
                }
            };
        }

        public static <T> IndexedConsumer<T> ofConsumer(ValueConsumer<? super T> consumer) {
            // Rejects a null consumer at creation time so onResult never has to check it. The
            // index is dropped.
            Preconditions.checkNotNull(consumer);

            return new IndexedConsumer<T>() {
                @Override
                public void onResult(int index, T successResponse) {
                    consumer.accept(successResponse);
                }
            };
        }
    }
}
