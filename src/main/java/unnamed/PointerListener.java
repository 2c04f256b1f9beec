/*
 * Receives touch down, move, up and fling events with screen coordinates.
 */
package unnamed;

public interface PointerListener
{
	void onTouchDown(int x, int y);
	void onTouchMove(int x, int y, float dx, boolean drawSync);
	void onTouchUp(int x, int y);
    void onFling(int x, int y, float velocity, boolean drawSync);
}
