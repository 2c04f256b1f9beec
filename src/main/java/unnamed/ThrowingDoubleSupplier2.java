package unnamed;

/**
 * 可能抛出异常的 double 值生产者，内部异常会向外抛出。
 */
public interface ThrowingDoubleSupplier2<E extends Throwable> {

    double getAsDouble() throws E;
}
