package unnamed;

public class IntegerPayload
        extends com.obraren.sceneadsdk.base.common.b<Integer>
{
    public static final int TYPE = 1;

    public IntegerPayload(Integer value)
    {
        super(1, value);
    }
}
