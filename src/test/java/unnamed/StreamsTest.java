/*
 * Exercises a set of small value and iteration helpers, plus the main-thread scheduler, under
 * Robolectric so Android's Looper is available. Each test builds inputs, runs them through one
 * helper family and checks the exact values that come out: optional wrappers, chained comparators,
 * seeded random streams, a stepping iterator, long predicates, and delivery of an Observable onto
 * the main looper. No state is shared between the tests; each creates its own objects.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class StreamsTest {

    @Test
    public void optionalValuesMapFilterAndFallBack() {
        // 3 maps to 6, and 6 passes the filter because 6 > 5, so orElse is not used.
        assertEquals(6, OptionalInt.of(3).map(v -> v * 2).filter(v -> v > 5).orElse(-1));
        // filterNot drops the value when the predicate holds, and 3 == 3, so the result is empty
        // and orElse gives -1.
        assertEquals(-1, OptionalInt.of(3).filterNot(v -> v == 3).orElse(-1));
        assertTrue(OptionalInt.empty().map(v -> v + 1).isEmpty());
        // 3 / 2.0 is 1.5, and String.valueOf of that double is "1.5".
        assertEquals("1.5", OptionalInt.of(3).mapToDouble(v -> v / 2.0).mapToObj(String::valueOf).get());
        assertFalse(SimpleOptionalDouble.of(1.5).filterNot(d -> d > 1).isPresent());
        // The optional is empty, so map never runs its function and orElseGet supplies 2.5; a
        // delta of 0 demands an exact match.
        assertEquals(2.5, SimpleOptionalDouble.empty().map(d -> d * 2).orElseGet(() -> 2.5), 0);
        assertThrows(NoSuchElementException.class, () -> OptionalInt.empty().getOrThrow());
    }

    @Test
    public void orderingComparesByEachKeyInTurn() {
        List<String> words = new ArrayList<>(Arrays.asList("pear", "fig", "apple", "kiwi", "date"));
        // Longest first, and ties are broken alphabetically: apple (5), then date, kiwi, pear (4),
        // then fig (3).
        Collections.sort(words, Ordering.<String>comparingInt(String::length).reversed().thenComparingBy(s -> s));
        assertEquals(Arrays.asList("apple", "date", "kiwi", "pear", "fig"), words);
        // A null is put in at index 1 to check that the wrapping comparator sends it to the end.
        words.add(1, null);
        // Reverse natural order gives pear, kiwi, fig, date, apple, and nullsLastWith places the
        // null after them.
        Collections.sort(words, Ordering.nullsLastWith(Ordering.<String>reverseNaturalOrder()));
        assertEquals(Arrays.asList("pear", "kiwi", "fig", "date", "apple", null), words);
    }

    @Test
    public void randomStreamsStayWithinTheirBounds() {
        // The fixed seed makes every run draw the same numbers, so the counts below are stable.
        RandomStreams random = new RandomStreams(42L);
        // The lower bound is inclusive and the upper exclusive, so -3 to 4 holds the 7 values -3
        // through 3; 300 draws are expected to hit each of them.
        assertEquals(7, random.uniformIntStreamOfSize(300, -3, 4).filter(v -> v >= -3 && v < 4).distinct().count());
        assertEquals(3, random.uniformLongStreamOfSize(300, 10L, 13L).filter(v -> v >= 10 && v < 13).distinct().count());
        assertEquals(8, random.uniformLongStreamOfSize(300, -8L, 0L).filter(v -> v >= -8 && v < 0).distinct().count());
        // Doubles take too many values to count, so the test instead checks that none of the 300
        // falls outside [0.5, 0.75).
        assertEquals(300, random.uniformDoubleStreamOfSize(300, 0.5, 0.75).filter(v -> v >= 0.5 && v < 0.75).count());
        assertEquals(0, random.intStreamOfSize(0).count());
        // Equal bounds leave an empty range, which is expected to be rejected.
        assertThrows(IllegalArgumentException.class, () -> random.uniformIntStream(5, 5));
    }

    @Test
    public void stepIteratorsAdvanceTheirIndexByTheStep() {
        StepIterators.IntStepIterator steps = new StepIterators.IntStepIterator(10, 5, new PrimitiveIterators.IntIterator() {
            // Counter for the inner source, which yields 1, 2 and 3 and then reports no more.
            private int i;

            @Override
            public boolean hasNext() {
                return i < 3;
            }

            @Override
            public int nextInt() {
                return ++i;
            }
        });
        // The values from the inner source pass through unchanged; only the index moves.
        assertArrayEquals(new int[]{1, 2, 3}, IteratorConverters.toIntArray(steps));
        // Starting at 10 with a step of 5, three elements give 10 + 3 * 5 = 25.
        assertEquals(25, steps.getCurrent());
    }

    @Test
    public void longPredicatesComposeAndGuardAgainstErrors() {
        LongPredicate even = v -> v % 2 == 0;
        LongPredicate positive = v -> v > 0;
        assertTrue(LongPredicate.LongPredicates.and(even, positive).test(4));
        // 4 is both even and positive, so xor is false.
        assertFalse(LongPredicate.LongPredicates.xor(even, positive).test(4));
        // -3 is not even but is not positive, so the second branch makes the or true.
        assertTrue(LongPredicate.LongPredicates.or(even, LongPredicate.LongPredicates.not(positive)).test(-3));
        // 10 / 0 on longs throws ArithmeticException; guard is expected to turn that into false,
        // and guardWith into the fallback it is given.
        LongPredicate guarded = LongPredicate.LongPredicates.guard(v -> 10 / v > 1);
        assertTrue(guarded.test(2));
        assertFalse(guarded.test(0));
        assertTrue(LongPredicate.LongPredicates.guardWith(v -> 10 / v > 1, true).test(0));
    }

    @Test
    public void mainThreadSchedulerDeliversOnTheMainLooper() {
        List<Boolean> onMain = new ArrayList<>();
        // observeOn posts each value to the main looper rather than running it on the subscribing
        // call.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> onMain.add(Looper.myLooper() == Looper.getMainLooper()));
        // Nothing has arrived yet, because queued main-looper tasks run only when the test idles
        // the looper.
        assertTrue(onMain.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(true), onMain);
    }
}
