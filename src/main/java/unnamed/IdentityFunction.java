/*
 * Function whose result is its argument unchanged, f(x) = x.
 */
package unnamed;

import com.annimon.stream.function.Function;

/**
 * 恒等函数，即f(x)=x。
 *
 */
public interface IdentityFunction<T> extends Function<T, T> {

    class Identity {

        private Identity() {
        }

        /**
         * Returns a new anonymous instance on each call; Identity itself cannot be instantiated.
         */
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
