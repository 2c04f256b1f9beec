/*
 * Wraps an Integer as a keyed value tagged with type 1.
 */
package unnamed;

public class IntegerPayload
        extends com.obraren.sceneadsdk.base.common.KeyedValue<Integer>
{
    public static final int TYPE = 1;

    public IntegerPayload(Integer value)
    {
        super(TYPE, value);
    }
}
