package unnamed;

/**
 * 可能抛出异常的int提供接口
 * @param <E> Throwable类子类
 */
public interface ThrowingIntSupplier<E extends Throwable> {
    /**
     * 抛异常的接口
     * @return A int
     * @throws E Throwable
     */
    int getAsInt() throws E;
}
