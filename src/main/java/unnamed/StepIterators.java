/*
 * Wraps double, long and int primitive iterators and counts an int position alongside iteration.
 * Each class passes hasNext through to its delegate. Each call to the next method takes one
 * element from the delegate and advances the counter by step, so getCurrent equals start plus step
 * times the number of elements consumed.
 */
package unnamed;

public final class StepIterators {

    private StepIterators() {}

    public static class DoubleStepIterator extends PrimitiveIterators.DoubleIterator {

        private final PrimitiveIterators.DoubleIterator delegate;
        private final int step;
        /**
         * With the one-argument constructor (start 0, step 1) this equals the number of elements
         * already returned, which is the index of the next element.
         */
        private int current;

        public DoubleStepIterator(PrimitiveIterators.DoubleIterator delegate) {
            this(0, 1, delegate);
        }

        public DoubleStepIterator(int start, int step, PrimitiveIterators.DoubleIterator delegate) {
            this.delegate = delegate;
            this.step = step;
            this.current = start;
        }

        @Override
        public double nextDouble() {
            double r = delegate.next();
            // Advanced after the delegate returns, so if the delegate throws, the counter stays
            // unchanged.
            current += step;
            return r;
        }

        public int getCurrent() {
            return current;
        }

        @Override
        public boolean hasNext() {
            return delegate.hasNext();
        }
    }

    public static class LongStepIterator extends PrimitiveIterators.LongIterator {

        private final PrimitiveIterators.LongIterator delegate;
        private final int step;
        /**
         * Int arithmetic, so a long run or a large step wraps on overflow.
         */
        private int current;

        public LongStepIterator(PrimitiveIterators.LongIterator delegate) {
            this(0, 1, delegate);
        }

        public LongStepIterator(int start, int step, PrimitiveIterators.LongIterator delegate) {
            this.delegate = delegate;
            this.step = step;
            this.current = start;
        }

        @Override
        public long nextLong() {
            long r = delegate.next();
            current += step;
            return r;
        }

        public int getCurrent() {
            return current;
        }

        @Override
        public boolean hasNext() {
            return delegate.hasNext();
        }
    }

    public static class IntStepIterator extends PrimitiveIterators.IntIterator {

        private final PrimitiveIterators.IntIterator delegate;
        private final int step;
        private int current;

        public IntStepIterator(PrimitiveIterators.IntIterator delegate) {
            this(0, 1, delegate);
        }

        public IntStepIterator(int start, int step, PrimitiveIterators.IntIterator delegate) {
            this.delegate = delegate;
            this.step = step;
            this.current = start;
        }

        @Override
        public int nextInt() {
            int r = delegate.next();
            // For example, with start 10 and step 2, three calls leave current at 16.
            current += step;
            return r;
        }

        public int getCurrent() {
            return current;
        }

        @Override
        public boolean hasNext() {
            return delegate.hasNext();
        }
    }
}
