/*
 * Builds annimon streams of random doubles, ints and longs from one Random, either unbounded or
 * limited to a size, and optionally bounded by from and to. All streams draw from the same Random,
 * so using one advances the others, and the seeded constructor makes the sequence repeatable.
 */
package unnamed;

import com.annimon.stream.DoubleStream;
import com.annimon.stream.IntStream;
import com.annimon.stream.LongStream;

import java.util.Random;

public final class RandomStreams {
	private final Random random;

	public RandomStreams() {

		this.random = new Random();
	}

	/**
	 * The given Random is kept as is, so the caller shares its state.
	 */
	public RandomStreams(Random random) {
		this.random = random;
	}

	public RandomStreams(long seed) {
		this.random = new Random(seed);
	}

	public DoubleStream doubleStream() {
		return DoubleStream.generate(new ThrowingDoubleSupplier() {
			@Override
			public double getAsDouble() {
				return random.nextDouble();
			}
		});
	}

	public DoubleStream uniformDoubleStream(final double from, final double to) {
		if (from >= to)
			throw new IllegalArgumentException();

		return DoubleStream.generate(new ThrowingDoubleSupplier() {
			private final double range = to - from;

			@Override
			public double getAsDouble() {
				double result = random.nextDouble() * range + from;
				// Rounding in nextDouble() * range + from can reach to itself, so such a result is
				// replaced with the double whose bit pattern is one below to's.
				if (result >= to) {
					result = Double.longBitsToDouble(Double.doubleToLongBits(to) - 1);
				}

				return result;
			}
		});
	}

	public DoubleStream doubleStreamOfSize(long size) {
		if (size < 0)
			throw new IllegalArgumentException();

		// A negative size throws, and size 0 returns an empty stream without building a generator.
		if (size == 0) {
			return DoubleStream.empty();
		}
		return doubleStream().limit(size);
	}

	public DoubleStream uniformDoubleStreamOfSize(long size, double from, double to) {
		if (size < 0)
			throw new IllegalArgumentException();

		if (size == 0) {
			return DoubleStream.empty();
		}
		return uniformDoubleStream(from, to).limit(size);
	}

	public Random getRandom() {
		return random;
	}

	public IntStream intStream() {
		return IntStream.generate(new SafeIntSupplier() {
			@Override
			public int getValue() {
				return random.nextInt();
			}
		});
	}

	public IntStream uniformIntStream(final int from, final int to) {
		if (from >= to)
			throw new IllegalArgumentException();

		return IntStream.generate(new SafeIntSupplier() {
			private final int range = to - from;

			@Override
			public int getValue() {
				// range is negative only when to - from overflows int, e.g. from -2,000,000,000
				// and to 2,000,000,000; then raw ints are drawn until one lies strictly between
				// the bounds, so from itself is not returned in that case.
				if (range < 0) {
					int next;
					do {
						next = random.nextInt();
					} while (!(next > from && next < to));
					return next;
				} else {
					// nextInt(range) gives 0 through range - 1, e.g. from 5 and to 8 yield 5, 6 or
					// 7.
					return from + random.nextInt(range);
				}
			}
		});
	}

	public IntStream intStreamOfSize(long size) {
		if (size < 0)
			throw new IllegalArgumentException();

		if (size == 0) {
			return IntStream.empty();
		}
		return intStream().limit(size);
	}

	public IntStream uniformIntStreamOfSize(long size, int from, int to) {
		if (size < 0)
			throw new IllegalArgumentException();

		if (size == 0) {
			return IntStream.empty();
		}
		return uniformIntStream(from, to).limit(size);
	}

	public LongStream longStream() {
		return LongStream.generate(new RetryDelay() {
			@Override
			public long nextDelay() {
				return random.nextLong();
			}
		});
	}

	public LongStream longStreamOfSize(long size) {
		if (size < 0)
			throw new IllegalArgumentException();
		if (size == 0)
			return LongStream.empty();
		return longStream().limit(size);
	}

	public LongStream uniformLongStream(final long from, final long to) {
		if (from >= to)
			throw new IllegalArgumentException();

		return LongStream.generate(new RetryDelay() {
			private final long range = to - from;
			// range is positive unless to - from overflows long, in which case it is negative;
			// mask is range minus one.
			private final long mask = range - 1;

			@Override
			public long nextDelay() {
				long next;

				// A power-of-two range takes the low bits, e.g. range 8 gives mask 7 and values
				// from through from + 7; range Long.MIN_VALUE also lands here, with mask
				// Long.MAX_VALUE.
				if ((range & mask) == 0L) {
					next = (random.nextLong() & mask) + from;
				} else if (range <= 0) {
					// The range overflowed, so draw until a value lies between the bounds
					do {
						next = random.nextLong();
					} while (!(next > from && next < to));
				} else {
					// Other positive ranges reduce a non-negative 63-bit draw modulo range, and
					// draws in the last incomplete block, where bits + mask - value overflows, are
					// drawn again so every remainder is equally likely.
					long bits = random.nextLong() >>> 1;
					long value = bits % range;
					while (bits + mask - value < 0) {
						bits = random.nextLong() >>> 1;
						value = bits % range;
					}
					next = value + from;
				}

				return next;
			}
		});
	}

	public LongStream uniformLongStreamOfSize(long size, long from, long to) {
		if (size < 0)
			throw new IllegalArgumentException();

		if (size == 0) {
			return LongStream.empty();
		}
		return uniformLongStream(from, to).limit(size);
	}
}
