/*
 * Base iterator whose subclasses implement computeNext to set hasNextElement and nextElement.
 * hasNext computes lazily only once. next returns the buffered element, then eagerly computes the
 * following one and clears nextElement at the end. remove is unsupported.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class ComputingIterator<T> implements Iterator<T> {

    protected boolean computed;

    protected boolean hasNextElement;

    protected T nextElement;

    @Override
    public boolean hasNext() {
        if (!computed) {
            computeNext();
            computed = true;
        }
        return hasNextElement;
    }

    @Override
    public T next() {
        if (!computed) {
            hasNext();
        }
        if (!hasNextElement) {
            throw new NoSuchElementException();
        }
        T result = nextElement;
        computeNext();
        if (!hasNextElement) {
            nextElement = null;
        }
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }

    protected abstract void computeNext();

}
