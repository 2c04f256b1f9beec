package unnamed;

public interface Predicate<T> {
    /**
     * Tests the given value.
     * @param t the value to test
     * @return true or false depending on the result of the test
     */
    boolean test(T t);
}
