package unnamed;

import com.annimon.stream.function.Function;

/**
 * 处理器提供Provider，提供一个action需要的mapper、predicate和reducer
 *
 * @param <T> 原始流的元素类型
 * @param <A> 结果容器类型
 * @param <R> 结果类型
 */
public interface ProcessorProvider<T, A, R> {

    /**
     * 获取一个由两个参数组成的函数接口，第一个参数是结果的容器，第二个参数是原始流中的数据
     *
     * @return 一个BiConsumerCompat接口
     */
    BiConsumerCompat<A, T> getMapper();

    /**
     * @return 一个提供结果容器类型值的SafeSupplier接口
     */
    SafeSupplier<A> getSupplier();

    /**
     * 获取由结果容器得到最终结果的函数
     *
     * @return 一个Function接口
     */
    Function<A, R> getReducer();
}
