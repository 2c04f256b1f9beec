package unnamed;

/**
 * A property animation run by the map engine: it turns the part of its time that has passed into values on a holder.
 */
public abstract class PropertyAnimation {

    protected void applyFraction(float fraction, NanHolder holder) {
    }
}
