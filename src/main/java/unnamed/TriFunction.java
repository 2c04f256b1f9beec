package unnamed;

/**
 * A function of three arguments.
 */
public interface TriFunction<A, B, C, R> {
    R invoke(A a, B b, C c);
}
