package unnamed;

/**
 * 接收一个 int 和一个 long 参数的谓词接口。
 */
public interface IntLongPredicate {

    /**
     * 输入参数满足条件时返回 true。
     */
    boolean test(int index, long value);

    class PredicateFactory {
        private PredicateFactory() {
        }

        /**
         * 将给定的 predicate 包装为 `IntLongPredicate`，`index` 参数不会传给 predicate。
         */

        public static IntLongPredicate of(LongPredicate predicate) {
            Preconditions.checkNotNull(predicate);
            return new IntLongPredicate() {
                @Override
                public boolean test(int index, long value) {
                    return predicate.test(value);
                }
            };
        }
    }

}
