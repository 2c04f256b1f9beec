package unnamed;

/**
 * Base of the map's marker animations: holds the property animation that the map engine runs.
 */
public abstract class Animation {
    public PropertyAnimation animation;
    private int animationType;

    protected void setAnimationType(int animationType) {
        this.animationType = animationType;
    }

    protected abstract String getAnimationName();

    public interface Callback {
    }
}
