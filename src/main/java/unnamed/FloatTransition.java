/*
 * Linearly interpolates a float between a start and end value, writing the result into the holder
 * it is given.
 */
package unnamed;

public class FloatTransition
        extends PropertyAnimation
{
    private float startValue = 0.0F;
    private float endValue = 1.0F;

    public FloatTransition(float startValue, float endValue, float ignoredFirst, float ignoredSecond, float ignoredThird)
    {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    protected void applyFraction(float fraction, NanHolder holder)
    {
        // Fraction 0.25 from 2 to 10 gives 2 + 8 × 0.25 = 4. The last three constructor arguments
        // are not stored.
        holder.valueD = (this.startValue + (this.endValue - this.startValue) * fraction);
    }
}
