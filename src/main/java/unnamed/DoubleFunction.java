package unnamed;

/**
 * 对于接收 double 值并生成类型为 `R` 类型的值的功能来说，这是一个类似功能的接口。
 */
public interface DoubleFunction<R,E extends Throwable> {

    R apply(double value) throws E;

}
