package unnamed;

public interface ThrowingIntConsumer<E extends Throwable> {

    /**
     * Performs this operation on the given arguments.
     */
    void accept(int values) throws E;
}
