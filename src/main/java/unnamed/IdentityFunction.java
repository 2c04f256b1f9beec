package unnamed;

/**
 * 恒等函数，即f(x)=x。
 *
 */
public interface IdentityFunction<T> extends Transformer<T, T> {

    class Identity {

        private Identity() {
        }

        public static <T> IdentityFunction<T> identity() {
            return new IdentityFunction<T>() {
                @Override
                public T apply(T t) {
                    return t;
                }
            };
        }
    }
}
