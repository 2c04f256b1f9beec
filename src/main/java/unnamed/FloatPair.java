/*
 * Mutable pair of floats with exact equality matching; the no-argument constructor starts at (1,
 * 1).
 */
package unnamed;

public class FloatPair {
    private float x;
    private float y;

    public FloatPair(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Uses ==, so NaN never matches and 0.0 matches -0.0.
     */
    public boolean matches(float x, float y) {
        return this.x == x && this.y == y;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public void setXY(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        // No separator is added: (1.5, 2) gives "1.52.0".
        return this.getX() + "" + this.getY();
    }

    public FloatPair() {
        this(1.0F, 1.0F);
    }
}
