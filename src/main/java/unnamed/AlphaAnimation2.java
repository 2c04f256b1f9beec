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
		this.animationValue = new AlphaValue(fromAlpha, toAlpha);
		this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
	}

	@Override
	protected String getTypeName() {
		return "AlphaAnimation";
	}

}
