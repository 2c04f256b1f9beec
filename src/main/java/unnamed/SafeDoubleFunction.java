/*
 * Wraps a DoubleFunction that may throw into a SafeDoubleFunction. Its apply catches any Throwable
 * and returns the fallback fixed at creation.
 */
package unnamed;

/**
 * 参数类型为双精度浮点型的返回值函数安全类
 * @param <R> 待返回值的类型
 */
public interface SafeDoubleFunction<R>{

    /**
     * 应用处理参数
     * @param value 双精度浮点型参数
     * @return R
     */
    R apply(double value);


    /**
     * 创建SafeDoubleFunction的工具类，出现异常时返回默认值
     */
    class SafeDoubleFunctions{

        private SafeDoubleFunctions(){

        }

        public static <R>SafeDoubleFunction<R> of(DoubleFunction<? extends R,Throwable> function){
            // Uses null as the fallback, so any failure returns null.
            return ofWithDefault(function,null);
        }

        public static <R>SafeDoubleFunction<R>
        ofWithDefault(DoubleFunction<? extends R,Throwable> function,R res){
            return new SafeDoubleFunction<R>(){
                @Override
                public R apply(double value) {
                    try{
                        return function.apply(value);
                    }catch (Throwable t){
                        // Any Throwable, Errors included, yields res, and the cause is not kept.
                        return res;
                    }
                }
            };
        }
    }

}
