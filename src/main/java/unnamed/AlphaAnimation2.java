/*
 * Fades between two alpha values. It holds a FloatTransition over the same range and reports the
 * name "AlphaAnimation" to its caller.
 */
package unnamed;

import com.autonavi.base.amap.mapcore.jbinding.JBindingInclude;

@JBindingInclude
public class AlphaAnimation2 extends Animation
{
	@JBindingInclude
	private float fromAlpha = 0.0f;
	@JBindingInclude
	private float toAlpha = 1.0f;
	
	public AlphaAnimation2(float fromAlpha, float toAlpha)
	{
		this.animation = new FloatTransition(fromAlpha, toAlpha, 0, 0, 0);
		this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
	}

	@Override
	protected String getAnimationName() {
		return "AlphaAnimation";
	}

}
