/*
 * Boolean test on a value that may throw an exception of type E.
 */
package unnamed;

public abstract interface ThrowingPredicate<T, E extends Throwable>
{
  public abstract boolean test(T value)
    throws E;
}
