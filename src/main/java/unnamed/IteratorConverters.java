package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IteratorConverters {
	private IteratorConverters() {

	}

	public static <T, R> R[] toArray(Iterator<? extends T> iterator, ArrayGenerator<R[]> generator) {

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

		PrimitiveArrayBuilders.DoubleArrayBuilder builder = new PrimitiveArrayBuilders.DoubleArrayBuilder();
		while (iterator.hasNext()) {
			builder.accept(iterator.nextDouble());
		}

		return builder.build();
	}

	public static int[] toIntArray(PrimitiveIterators.IntIterator iterator) {

		PrimitiveArrayBuilders.IntArrayBuilder builder = new PrimitiveArrayBuilders.IntArrayBuilder();
		while (iterator.hasNext()) {
			builder.accept(iterator.nextInt());
		}

		return builder.build();
	}

	public static <T> List<T> toList(Iterator<? extends T> iterator) {

		List<T> list = new ArrayList<T>();
		while (iterator.hasNext()) {
			T item = iterator.next();
			list.add(item);
		}
		return list;
	}

	public static long[] toLongArray(PrimitiveIterators.LongIterator iterator) {

		PrimitiveArrayBuilders.LongArrayBuilder builder = new PrimitiveArrayBuilders.LongArrayBuilder();
		while (iterator.hasNext()) {
			builder.accept(iterator.nextLong());
		}

		return builder.build();
	}
}
