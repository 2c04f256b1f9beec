/*
 * Turns a ThrowingIntSupplier into a SafeIntSupplier whose getValue cannot throw, falling back to
 * a chosen int. Because it also extends the annimon-stream IntSupplier, getAsInt forwards to
 * getValue, so the wrapper fits wherever that type is expected.
 */
package unnamed;

import com.annimon.stream.function.IntSupplier;

/**
 * {@link ThrowingIntSupplier}的安全包装，出现异常时返回默认值
 */
public interface SafeIntSupplier extends IntSupplier {
    /**
     * 获取int值
     * @return int
     */
    int getValue();

    @Override
    default int getAsInt() {
        // getAsInt and getValue always agree, so implementers write only getValue.
        return getValue();
    }

    /**
     * 创建SafeIntSupplier的工具类
     */
    class SafeIntSuppliers{

        private SafeIntSuppliers(){

        }

        /**
         * 创建默认值为0的安全实现
         * @param supplier 需要被包装的对象
         * @return safeInt
         */
        public static SafeIntSupplier of(ThrowingIntSupplier<Throwable> supplier){
            return ofWithDefault(supplier,0);
        }

        /**
         * 返回实例的安全实现
         * @param throwingIntSupplier 可能抛异常的接口
         * @param defaultValue 默认返回值
         * @return safeInt
         */
        public static SafeIntSupplier ofWithDefault(ThrowingIntSupplier<Throwable> throwingIntSupplier,int defaultValue){
            return new SafeIntSupplier(){

                /**
                 * 出现异常则返回默认值，否则返回getAsInt的返回值
                 * @return int
                 */
                @Override
                public int getValue() {
                    try{
                        // This calls the wrapped ThrowingIntSupplier's getAsInt, not the default
                        // method of this interface, so there is no recursion.
                        return throwingIntSupplier.getAsInt();
                    }
                    catch(Throwable t){
                        // Example: a supplier that throws on a bad parse, wrapped with a default
                        // of -1, returns -1; the Throwable is dropped.
                        return defaultValue;
                    }
                }
            };
        }
    }

}
