package unnamed;

/**
 * Scale of a marker from (startX, startY) to (endX, endY).
 */
public class ScaleAnimationImpl extends PropertyAnimation {
    private final float startX;
    private final float startY;
    private final float endX;
    private final float endY;

    public ScaleAnimationImpl(float startX, float startY, float endX, float endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }
}
