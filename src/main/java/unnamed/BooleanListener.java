/*
 * Receives boolean changes; Combiner.combine returns a listener that passes each value to first
 * and then to second, so an exception from first stops second.
 */
package unnamed;

/**
*  Boolean监听器的接口。
*/
public interface BooleanListener {

    void onChanged(boolean value);

    class Combiner {
        private Combiner() {
        }

        public static BooleanListener combine(BooleanListener first, BooleanListener second) {
            return new BooleanListener() {
                @Override
                public void onChanged(boolean value) {
                    first.onChanged(value);
                    second.onChanged(value);
                }
            };
        }
    }

}
