/*
 * Defines a callback taking an int value and its index, with helpers that build one from two
 * single-int consumers or chain two of them.
 */
package unnamed;

public interface IntPairConsumer {
	void accept(int value, int index);

	public static class IntPairConsumers {
		private IntPairConsumers() {
		}

		/**
		 * Either consumer may be null and is then skipped; the value goes to first and the index
		 * to second.
		 */
		public static IntPairConsumer fromIntConsumers(final IntValueConsumer first, final IntValueConsumer second) {
			return new IntPairConsumer() {
				@Override
				public void accept(int value, int index) {
					if (first != null)
						first.accept(value);
					if (second != null)
						second.accept(index);
				}
			};
		}

		/**
		 * Neither argument is null-checked, so both must be non-null; first runs before second
		 * with the same arguments.
		 */
		public static IntPairConsumer andThen(final IntPairConsumer first, final IntPairConsumer second) {
			return new IntPairConsumer() {
				@Override
				public void accept(int value, int index) {
					first.accept(value, index);
					second.accept(value, index);
				}
			};
		}

	}
}
