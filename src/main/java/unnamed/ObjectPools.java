package unnamed;

/**
 * Pools of reusable objects.
 */
public final class ObjectPools {

    /** A thread-safe pool holding up to a given number of objects. */
    public static class SyncPool<T> {
        private final Object[] items;
        private int size;

        public SyncPool(int maxSize) {
            items = new Object[maxSize];
        }

        /** An object from the pool, or null when it is empty. */
        @SuppressWarnings("unchecked")
        public synchronized T acquire() {
            if (size == 0) {
                return null;
            }
            T item = (T) items[--size];
            items[size] = null;
            return item;
        }

        /** Puts an object back unless it is already there or the pool is full. */
        public synchronized void release(T item) {
            for (int i = 0; i < size; i++) {
                if (items[i] == item) {
                    return;
                }
            }
            if (size < items.length) {
                items[size++] = item;
            }
        }

        public synchronized void destroy() {
            for (int i = 0; i < size; i++) {
                items[i] = null;
            }
            size = 0;
        }
    }
}
