/*
 * An immutable holder for an int that may be absent, with one shared empty instance. Chaining
 * methods such as filter, map and or return this, the shared empty or a new holder; terminal
 * methods such as orElse, getOrThrow and ifPresent read the value or react to its absence. An
 * empty holder stores 0, but equals and toString still tell it apart from a present 0.
 */
package unnamed;

import com.annimon.stream.IntStream;
import com.annimon.stream.Optional;
import com.annimon.stream.OptionalLong;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.IntFunction;
import com.annimon.stream.function.IntPredicate;
import com.annimon.stream.function.IntToDoubleFunction;
import com.annimon.stream.function.IntUnaryOperator;

import java.util.NoSuchElementException;

public final class OptionalInt {

    /**
     * Shared by empty(), ofNullable(null), and the empty results of filter and map.
     */
    private static final OptionalInt EMPTY;

    private final boolean present;

    private final int value;

    static {
        EMPTY = new OptionalInt();
    }

    private OptionalInt() {
        this.present = false;
        this.value = 0;
    }

    public static OptionalInt empty() {
        return EMPTY;
    }

    public static OptionalInt of(int value) {
        return new OptionalInt(value);
    }

    public static OptionalInt ofNullable(Integer value) {
        // A null Integer gives the shared empty; any other is unboxed into a present holder.
        return value == null ? EMPTY : new OptionalInt(value);
    }

    public <R> R transform(Function<OptionalInt, R> mapper) {
        Preconditions.checkNotNull(mapper);
        return mapper.apply(this);
    }

    public OptionalInt ifEmpty(Runnable action) {
        if (!isPresent()) {
            action.run();
        }

        return this;
    }

    public OptionalInt onPresent(IntValueConsumer consumer) {
        ifPresent(consumer);
        return this;
    }

    public OptionalInt filter(IntPredicate predicate) {
        if (!isPresent()) {
            return this;
        }
        // The predicate is called once; a false result gives empty, e.g. of(4) filtered for odd
        // numbers.
        return predicate.test(value) ? this : empty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof OptionalInt)) {
            return false;
        } else {
            OptionalInt other = (OptionalInt) o;
            // Two present holders compare values; otherwise both must be empty, so of(0) is not
            // equal to empty().
            return present && other.present ? value == other.value : present == other.present;
        }
    }

    public OptionalInt filterNot(IntPredicate predicate) {
        return filter(IntPredicate.Util.negate(predicate));
    }

    public int get() {
        return getOrThrow();
    }

    public void ifPresent(IntValueConsumer consumer) {
        if (present) {
            consumer.accept(value);
        }
    }

    @Override
    public int hashCode() {
        // Empty and of(0) both hash to 0, which is allowed because they are only unequal.
        return present ? value : 0;
    }

    public void ifPresentOrElse(IntValueConsumer consumer, Runnable action) {
        if (present) {
            consumer.accept(value);
        } else {
            action.run();
        }
    }

    public boolean isEmpty() {
        return !present;
    }

    public boolean isPresent() {
        return present;
    }

    public OptionalInt map(IntUnaryOperator mapper) {
        if (!isPresent()) {
            return empty();
        } else {
            // The mapper's result is always wrapped as present, e.g. of(3) doubled gives of(6).
            return OptionalInt.of(mapper.applyAsInt(value));
        }
    }

    public SimpleOptionalDouble mapToDouble(IntToDoubleFunction mapper) {
        if (!isPresent()) {
            return SimpleOptionalDouble.empty();
        } else {
            return SimpleOptionalDouble.of(mapper.applyAsDouble(value));
        }
    }

    public OptionalLong mapToLong(IntToLongFunction mapper) {
        if (!isPresent()) {
            return OptionalLong.empty();
        } else {
            return OptionalLong.of(mapper.applyAsLong(value));
        }
    }

    public <U> Optional<U> mapToObj(IntFunction<U> mapper) {
        if (!isPresent()) {
            return Optional.empty();
        } else {
            return Optional.of(mapper.apply(value));
        }
    }

    public OptionalInt or(SafeSupplier<OptionalInt> supplier) {
        if (isPresent()) {
            return this;
        } else {
            Preconditions.checkNotNull(supplier);
            // The supplier is only used when empty, and its result is passed through checkNotNull
            // before it is returned.
            return Preconditions.checkNotNull(supplier.get());
        }
    }

    public int orElse(int other) {
        return present ? value : other;
    }

    public int orElseGet(SafeIntSupplier supplier) {
        // The supplier is called only when no value is present.
        return present ? value : supplier.getValue();
    }

    public int getOrThrow() {
        if (!present) {
            throw new NoSuchElementException("No value present");
        } else {
            return value;
        }
    }

    public <X extends Throwable> int orElseThrow(
            SafeSupplier<X> supplier) throws X {
        if (!present) {
            // The supplier runs only when empty; what it returns is thrown after an unchecked cast
            // to X.
            throw (X) supplier.get();
        } else {
            return value;
        }
    }

    public IntStream stream() {
        if (!isPresent()) {
            return IntStream.empty();
        } else {
            return IntStream.of(value);
        }
    }

    @Override
    public String toString() {
        // For example, of(5) prints OptionalInt[5].
        return present ? String.format("OptionalInt[%s]", value) : "OptionalInt.empty";
    }

    private OptionalInt(int value) {
        this.present = true;
        this.value = value;
    }

}
