/*
 * Pairs an integer key with a string value through the inherited keyed-value base.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.KeyedValue;

public class AdRequest extends KeyedValue<String> {
    public static final int DEFAULT_VALUE = 1;

    public AdRequest(int key, String value) {
        super(key, value);
    }
}
