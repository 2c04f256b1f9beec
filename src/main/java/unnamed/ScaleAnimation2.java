/*
 * Scale animation that passes its start and end factors to ScaleAnimationImpl and also keeps them
 * in annotated fields, with the pivot at the origin, animation type 1 and the name
 * "ScaleAnimation".
 */
package unnamed;

import com.autonavi.base.amap.mapcore.jbinding.JBindingInclude;

@JBindingInclude
public class ScaleAnimation2 extends Animation {
    @JBindingInclude
    private float startScaleX;
    @JBindingInclude
    private float startScaleY;

    @JBindingInclude
    private float endScaleX;
    @JBindingInclude
    private float endScaleY;

    @JBindingInclude
    private float pivotX;
    @JBindingInclude
    private float pivotY;

    public ScaleAnimation2(float sx, float sy, float ex, float ey) {
        super.animation = new ScaleAnimationImpl(sx, sy, ex, ey);

        this.startScaleX = sx;
        this.startScaleY = sy;
        this.endScaleX = ex;
        this.endScaleY = ey;

        // The pivot starts at 0,0, and nothing in this class changes it.
        pivotX = 0.0f;
        pivotY = 0.0f;
        super.setAnimationType(1);
    }

    @Override
    protected String getAnimationName() {
        return "ScaleAnimation";
    }

}
