package unnamed;

import com.annimon.stream.Objects;

/**
 * Stands in for Lightweight-Stream-API's {@code Objects} helper that the stream copies call as Preconditions:
 * hands each call on to {@link com.annimon.stream.Objects}.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T requireNonNull(T obj) {
        return Objects.requireNonNull(obj);
    }

    public static <T> T checkNotNull(T obj) {
        return Objects.requireNonNull(obj);
    }

    public static int hash(Object... values) {
        return Objects.hash(values);
    }

    public static int compareInt(int x, int y) {
        return Objects.compareInt(x, y);
    }

    public static int compareLong(long x, long y) {
        return Objects.compareLong(x, y);
    }
}
