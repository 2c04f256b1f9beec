/*
 * Abstract iterator bases for double, int and long values. Subclasses implement hasNext and the
 * primitive next method, while the boxed next delegates to it and remove always throws, making the
 * iterators read-only.
 */
package unnamed;

import java.util.Iterator;

/**
 * Static classes to assist in streaming primitive values.
 */
public final class PrimitiveIterators {

  private PrimitiveIterators() {
  }

  public static abstract class DoubleIterator implements Iterator<Double> {

    @Override
    public Double next() {
      // Boxes the value, so callers in tight loops can call nextDouble directly to avoid
      // allocation.
      return nextDouble();
    }

    @Override
    public void remove() {
      throw new UnsupportedOperationException("remove");
    }

    public abstract double nextDouble();
  }

  public static abstract class IntIterator implements Iterator<Integer> {

    @Override
    public Integer next() {
      return nextInt();
    }

    @Override
    public void remove() {
      throw new UnsupportedOperationException("remove");
    }

    public abstract int nextInt();
  }

  public static abstract class LongIterator implements Iterator<Long> {

    @Override
    public Long next() {
      return nextLong();
    }

    @Override
    public void remove() {
      throw new UnsupportedOperationException("remove");
    }

    public abstract long nextLong();
  }
}
