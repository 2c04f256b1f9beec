package unnamed;

import com.annimon.stream.DoubleStream;
import com.annimon.stream.Optional;
import com.annimon.stream.OptionalLong;
import com.annimon.stream.function.DoubleConsumer;
import com.annimon.stream.function.DoublePredicate;
import com.annimon.stream.function.DoubleToIntFunction;
import com.annimon.stream.function.DoubleToLongFunction;
import com.annimon.stream.function.Function;

import java.util.NoSuchElementException;

public final class SimpleOptionalDouble {

  private final boolean present;
  private final double value;

  private static final SimpleOptionalDouble EMPTY = new SimpleOptionalDouble();

  /**
   * Returns an empty {@code OptionalDouble} instance.  No value is present for this
   * {@code OptionalDouble}.
   *
   * @return an empty {@code OptionalDouble}
   */
  public static SimpleOptionalDouble empty() {
    return EMPTY;
  }

  private SimpleOptionalDouble() {
    this.present = false;
    this.value = 0;
  }

  /**
   * Returns an {@code OptionalDouble} describing the specified value.
   *
   * @param value the value to describe
   * @return an {@code OptionalDouble} with the value present
   */
  public static SimpleOptionalDouble of(double value) {
    return new SimpleOptionalDouble(value);
  }

  /**
   * Returns an {@code OptionalDouble} describing the specified value, or an empty
   * {@code OptionalDouble} if the value is {@code null}.
   *
   * @param value the value to describe, may be {@code null}
   * @return an {@code OptionalDouble} with the value present, or an empty one
   */
  public static SimpleOptionalDouble ofNullable(Double value) {
    return value == null ? EMPTY : new SimpleOptionalDouble(value.doubleValue());
  }

  /**
   * If a value is present in this {@code OptionalDouble}, returns the value,
   * otherwise throws {@code NoSuchElementException}.
   *
   * @return the value held by this {@code OptionalDouble}
   * @throws NoSuchElementException if there is no value present
   * @see SimpleOptionalDouble#isPresent()
   */
  public double getAsDouble() {
    return getValue();
  }

  /**
   * If a value is present in this {@code OptionalDouble}, returns the value, otherwise returns
   * {@code other}.
   *
   * @param other the value to be returned, if no value is present
   * @return the value, if present, otherwise {@code other}
   */
  public double orElse(double other) {
    return present ? value : other;
  }

  /**
   * If a value is present in this {@code OptionalDouble}, returns the value, otherwise returns the
   * result produced by the supplying function.
   *
   * @param supplier the supplying function that produces a value to be returned
   * @return the value, if present, otherwise the result produced by the supplying function
   * @throws NullPointerException if no value is present and the supplying function is
   * {@code null}
   */
  public double orElseGet(ThrowingDoubleSupplier supplier) {
    return present ? value : supplier.getAsDouble();
  }

  /**
   * If a value is present, performs the given action with the value, otherwise does nothing.
   *
   * @param action the action to be performed, if a value is present
   * @throws NullPointerException if value is present and the given action is {@code null}
   */
  public void ifPresent(DoubleConsumer action) {
    if (present) {
      action.accept(value);
    }
  }

  /**
   * If a value is present and does not match the given predicate, returns an empty
   * {@code OptionalDouble}, otherwise returns this {@code OptionalDouble}.
   *
   * @param predicate the predicate to apply to a value, if present
   * @return this {@code OptionalDouble} if no value is present or the value matches the given
   * predicate, otherwise an empty {@code OptionalDouble}
   * @throws NullPointerException if a value is present and the predicate is {@code null}
   */
  public SimpleOptionalDouble filter(DoublePredicate predicate) {
    if (!isPresent()) {
      return this;
    } else {
      return predicate.test(value) ? this : empty();
    }
  }

  /**
   * If a value is present, applies the provided mapping function to it and returns an
   * {@code OptionalDouble} describing the result. Otherwise returns an empty
   * {@code OptionalDouble}.
   *
   * @param mapper the mapping function to apply to a value, if present
   * @return an {@code OptionalDouble} describing the result of applying a mapping function to the
   * value of this {@code OptionalDouble}, if a value is present, otherwise an empty
   * {@code OptionalDouble}
   * @throws NullPointerException if a value is present and the mapping function is {@code null}
   */
  public SimpleOptionalDouble map(DoubleOperator mapper) {
    if (!isPresent()) {
      return empty();
    } else {
      Preconditions.requireNonNull(mapper);
      return of(mapper.apply(value));
    }
  }

  /**
   * If a value is present, applies the provided mapping function to it and returns an
   * {@code Optional} holding the result. Otherwise returns an empty {@code Optional}.
   *
   * @param mapper the mapping function to apply to a value, if present
   * @param <U> The type of the result of the mapping function
   * @return an {@code Optional} holding the result of applying a mapping function to the value
   * of this {@code OptionalDouble}, if a value is present, otherwise an empty {@code Optional}
   * @throws NullPointerException if a value is present and the mapping function is {@code null}
   */
  public <U> Optional<U> mapToObj(SafeDoubleFunction<U> mapper) {
    if (!isPresent()) {
      return Optional.empty();
    } else {
      Preconditions.requireNonNull(mapper);
      return Optional.ofNullable(mapper.apply(value));
    }
  }

  public OptionalInt mapToInt(DoubleToIntFunction mapper) {
    if (!isPresent()) {
      return OptionalInt.empty();
    } else {
      Preconditions.requireNonNull(mapper);
      return OptionalInt.of(mapper.applyAsInt(value));
    }
  }

  public OptionalLong mapToLong(DoubleToLongFunction mapper) {
    if (!isPresent()) {
      return OptionalLong.empty();
    } else {
      Preconditions.requireNonNull(mapper);
      return OptionalLong.of(mapper.applyAsLong(value));
    }
  }

  /**
   * Applies the given function to this {@code OptionalDouble} and returns its result.
   *
   * @param mapper the function to apply to this {@code OptionalDouble}
   * @param <R> the type of the result of the function
   * @return the result of the function
   * @throws NullPointerException if the function is {@code null}
   */
  public <R> R flatMap(Function<SimpleOptionalDouble, R> mapper) {
    Preconditions.requireNonNull(mapper);
    return mapper.apply(this);
  }

  /**
   * Returns an {@code OptionalDouble} describing the value is such exists, otherwise return
   * an {@code OptionalDouble} produced by the supplying function.
   *
   * @param supplier the supplying function that produces an {@code OptionalDouble} to be returned
   * @return returns an {@code OptionalDouble} describing the value of this
   * {@code OptionalDouble}, if such exists, otherwise an
   * {@code OptionalDouble} produced by the supplying function.
   * @throws NullPointerException if the supplying function is {@code null} or produces a
   * {@code null} result
   */
  public SimpleOptionalDouble or(SafeSupplier<SimpleOptionalDouble> supplier) {
    if (isPresent()) {
      return this;
    } else {
      Preconditions.requireNonNull(supplier);
      return Preconditions.requireNonNull(supplier.get());
    }
  }

  /**
   * If a value is present, performs the given action, otherwise another one.
   *
   * @param action The action to be performed, if a value is present.
   * @param emptyAction The action to be performed, if no value is present.
   * @throws NullPointerException if a value is present and {@code action} is {@code null}, or a
   * value is not present and {@code emptyAction} is {@code null}.
   */
  public void ifPresentOrElse(DoubleConsumer action, Runnable emptyAction) {
    if (present) {
      action.accept(value);
    } else {
      emptyAction.run();
    }
  }

  /**
   * If no value is present, performs the supplied action.
   *
   * @param supplingAction The action that is executed, if no value is present.
   * @return this {@code OptionalDouble}
   * @throws NullPointerException if a value is not present and {@code supplingAction} is {@code null}
   */
  public SimpleOptionalDouble orElseRun(Runnable supplingAction) {
    if (!isPresent()) {
      supplingAction.run();
    }
    return this;
  }

  /**
   * Calls ifPresent with the given action and returns this {@code OptionalDouble}.
   *
   * @param action action to perform if the value is present
   * @return this {@code OptionalDouble}
   */
  public SimpleOptionalDouble ifPresentChain(DoubleConsumer action) {
    ifPresent(action);
    return this;
  }

  /**
   * Returns the contained value, if present, otherwise throw an exception to be created by the
   * provided supplier.
   *
   * @param <X> Type of the exception to be thrown
   * @param exceptionSupplier The supplier which will return the exception to be thrown
   * @return the present value
   * @throws X if there is no value present
   * @throws NullPointerException if no value is present and {@code exceptionSupplier} is
   * {@code null}
   */
  public <X extends Throwable> double orElseThrow(SafeSupplier<X> exceptionSupplier) throws X {
    if (!present) {
      throw exceptionSupplier.get();
    } else {
      return value;
    }
  }

  /**
   * If a value is present in this {@code OptionalDouble}, returns the value, otherwise throws
   * {@code NoSuchElementException}.
   *
   * @return the value held by this {@code OptionalDouble}
   * @throws NoSuchElementException if there is no value present
   * @see SimpleOptionalDouble#isPresent()
   */
  public double getValue() {
    if (!present) {
      throw new NoSuchElementException("No value present");
    }
    return value;
  }

  /**
   * Indicates whether some other object is "equal to" this {@code Optional}. The other object is
   * considered equal if:
   * <ul>
   * <li>it is also an {@code OptionalDouble} and;
   * <li>both instances have no value present or;
   * <li>the present values are "equal to" each other via {@code Double.compare() == 0}.
   * </ul>
   *
   * @param obj an object to be tested for equality
   * @return {code true} if the other object is "equal to" this object otherwise {@code false}
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof SimpleOptionalDouble)) {
      return false;
    }

    SimpleOptionalDouble other = (SimpleOptionalDouble) obj;
    return (present && other.present) ? Double.compare(value, other.value) == 0
        : present == other.present;
  }

  /**
   * Returns the hash code value of the present value, if any, or 0 (zero) if no value is present.
   *
   * @return hash code value of the present value or 0 if no value is present
   */
  @Override
  public int hashCode() {
    return present ? Preconditions.hash(value) : 0;
  }

  /**
   * Returns a string representation of this instance.
   *
   * @return the string representation of this instance
   */
  @Override
  public String toString() {
    return present ? String.format("OptionalDouble[%s]", value) : "OptionalDouble.empty";
  }

  // Keeps the value only if it does not match the predicate
  public SimpleOptionalDouble filterNot(DoublePredicate predicate) {
    return filter(DoublePredicate.Util.negate(predicate));
  }
  /**
   * Return {@code true} if there is a value present, otherwise {@code false}.
   *
   * @return {@code true} if there is a value present, otherwise {@code false}
   */
  public boolean isPresent() {
    return present;
  }

  /**
   * Return {@code true} if there is no value present, otherwise {@code false}.
   *
   * @return {@code true} if there is no value present, otherwise {@code false}
   */
  public boolean isEmpty() {
    return !present;
  }

  private SimpleOptionalDouble(double value) {
    this.present = true;
    this.value = value;
  }

  public DoubleStream toOptionalInt() {
    return !isPresent() ? DoubleStream.empty() : DoubleStream.of(value);
  }
}
