/*
 * Defers calling source.iterator() until the first hasNext, next or remove, then hands every call
 * to that iterator. The Iterable is held, not copied, so iteration sees the source as it stands at
 * that first call.
 */
package unnamed;

import java.util.Iterator;

public class LazyIterator<T> implements Iterator<T> {
    private final Iterable<? extends T> source;
    private Iterator<? extends T> iterator;

    public LazyIterator(Iterable<? extends T> source) {
        this.source = source;
    }

    private void ensureIterator() {
        // Once created, the iterator is reused for the life of this object.
        if (iterator != null) return;
        this.iterator = this.source.iterator();
    }

    @Override
    public boolean hasNext() {
        ensureIterator();

        return this.iterator.hasNext();
    }

    @Override
    public T next() {
        ensureIterator();

        return this.iterator.next();
    }

    @Override
    public void remove() {
        ensureIterator();

        this.iterator.remove();
    }
}
