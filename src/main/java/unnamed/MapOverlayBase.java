/*
 * Base for map overlays drawn with a GLMapState. It holds an anchor position, a level, frame and
 * tick counters, and dirty and locked flags for subclasses; subclasses supply getType and draw.
 */
package unnamed;

import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.base.ae.gmap.GLMapState;

public abstract class MapOverlayBase extends com.autonavi.base.ae.gmap.a {
    public int anchorX;
    public int anchorY;
    private int level = 0;

    public int frameCount = 0;
    public int tickCount = 0;
    public boolean dirty = false;

    public boolean locked = false;

    @Override
    public abstract int getType();

    public MapOverlayBase(int level) {
        this.level = level;
    }

    /**
     * Writes into the caller's point through map.j, so no new IPoint is needed. screenToMapPoint
     * does the same into a point from IPoint.b().
     */
    protected void fillMapPoint(GLMapState map, int x, int y, IPoint p) {
        map.j(x, y, p);
    }

    protected IPoint screenToMapPoint(GLMapState map, int x, int y) {
        IPoint p = IPoint.b();
        map.j(x, y, p);
        return p;
    }

    public int getLevel() {
        return level;
    }

    public void reset() {
        frameCount = 0;
        tickCount = 0;
        // Sets level to 0, not back to the constructor value; call setLevel afterwards to restore
        // it.
        level = 0;
        dirty = false;
        locked = false;
        anchorX = anchorY = 0;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public abstract void draw(GLMapState state);
}
