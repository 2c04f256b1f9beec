package unnamed;

import com.annimon.stream.function.IntPredicate;

/**
 *
 * 两个基础类型的判断
 *
 */
public interface BiIntPredicate {
    boolean test(int t, int u);

    class BiIntPredicates {

        private BiIntPredicates() {
        }
        public static BiIntPredicate of(IntPredicate p) {
            Preconditions.checkNotNull(p);
            return new BiIntPredicate() {
                @Override
                public boolean test(int t, int u) {
                    return p.test(u);
                }
            };
        }

    }
}
