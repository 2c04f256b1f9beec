/*
 * Drains iterators into lists or arrays, consuming them fully. Object arrays go through toList and
 * a caller-supplied generator, while the primitive variants collect into a growable SpinedBuffer
 * and then take its flattened array.
 */
package unnamed;

import com.annimon.stream.function.IntFunction;
import com.annimon.stream.internal.SpinedBuffer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IteratorConverters {
	private IteratorConverters() {

	}

	/**
	 * The elements are collected to a list, its size is checked by ArraysCompat.checkSize, the
	 * list is copied into an Object array, and that array into the generator's array. The
	 * generator must return an array of at least size length whose type accepts every element, or
	 * arraycopy throws.
	 */
	public static <T, R> R[] toArray(Iterator<? extends T> iterator, IntFunction<R[]> generator) {

		@SuppressWarnings("unchecked")
				List<Object> list = (List<Object>) (List<?>) toList(iterator);
		int size = list.size();
		ArraysCompat.checkSize(size);
		Object[] internal = list.toArray(ArraysCompat.copyOf(size, new Object[0]));
		R[] external = generator.apply(size);
		System.arraycopy(internal, 0, external, 0, size);

		return external;
	}

	public static double[] toDoubleArray(PrimitiveIterators.DoubleIterator iterator) {

		SpinedBuffer.OfDouble builder = new SpinedBuffer.OfDouble();
		while (iterator.hasNext()) {
			builder.accept(iterator.nextDouble());
		}

		return builder.asPrimitiveArray();
	}

	public static int[] toIntArray(PrimitiveIterators.IntIterator iterator) {

		SpinedBuffer.OfInt builder = new SpinedBuffer.OfInt();
		while (iterator.hasNext()) {
			builder.accept(iterator.nextInt());
		}

		return builder.asPrimitiveArray();
	}

	/**
	 * Elements are added in iteration order, nulls included; an empty iterator gives an empty
	 * ArrayList.
	 */
	public static <T> List<T> toList(Iterator<? extends T> iterator) {

		List<T> list = new ArrayList<T>();
		while (iterator.hasNext()) {
			T item = iterator.next();
			list.add(item);
		}
		return list;
	}

	public static long[] toLongArray(PrimitiveIterators.LongIterator iterator) {

		SpinedBuffer.OfLong builder = new SpinedBuffer.OfLong();
		while (iterator.hasNext()) {
			builder.accept(iterator.nextLong());
		}

		return builder.asPrimitiveArray();
	}
}
