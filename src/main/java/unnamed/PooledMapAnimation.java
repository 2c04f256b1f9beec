/*
 * A map overlay step that is recycled through a shared SyncPool created with 256. Callers get
 * instances from obtain, which reuses a pooled one after reset and initValues or builds a new one,
 * and give them back with returnToPool. draw writes h() of the state plus angleDelta back through
 * i(). When a pivot is set, it takes the pivot's map point before and after that write and passes
 * the mirrored point to k().
 */
package unnamed;

import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.base.ae.gmap.GLMapState;

/**
 * 按角度增量旋转地图，可指定旋转中心点
 */

public class PooledMapAnimation extends MapOverlayBase {

    private static final ObjectPools.SyncPool<PooledMapAnimation> pool = new ObjectPools.SyncPool<>(256);

    public int pivotX = 0, pivotY = 0;
    public float angleDelta = 0.0f;

    public PooledMapAnimation(int zIndex, float angleDelta, int pivotX, int pivotY) {
        super(zIndex);
        initValues(zIndex, angleDelta, pivotX, pivotY);

        this.angleDelta = angleDelta;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    public static void clearPool() {
        pool.destroy();
    }

    public static PooledMapAnimation obtain(int zIndex, float angleDelta, int pivotX, int pivotY) {
        PooledMapAnimation animation = pool.acquire();
        if (animation == null) {
            animation = new PooledMapAnimation(zIndex, angleDelta, pivotX, pivotY);
        } else {
            // reset runs before initValues, so the level, angle and pivot given here are the last
            // values written.
            animation.reset();
            animation.initValues(zIndex, angleDelta, pivotX, pivotY);
        }
        return animation;
    }

    private void initValues(int zIndex, float angleDelta, int pivotX, int pivotY) {
        setLevel(zIndex);
        this.angleDelta = angleDelta;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    public void draw(GLMapState glMapState) {

        // Example: an h() of 30 with an angleDelta of 15 gives a target of 45.
        float targetRotate = glMapState.h() + angleDelta;
        // When dirty is set, the pivot handling is skipped and only the new value is written.
        if (dirty) {
            glMapState.i(targetRotate);
            glMapState.c();
        } else {

            int pivotX = this.pivotX;
            int pivotY = this.pivotY;
            // When locked, anchorX and anchorY replace the stored pivot for this draw only.
            if (locked) {
                pivotX = anchorX;
                pivotY = anchorY;
            }

            IPoint currentPt = null;
            IPoint nextPt = null;

            // 旋转前后分别计算中心点位置，旋转后把地图中心平移回来以保持中心点不动
            if (pivotX > 0 || pivotY > 0) {
                currentPt = IPoint.b();
                nextPt = IPoint.b();

                fillMapPoint(glMapState, pivotX, pivotY, currentPt);
                glMapState.k(currentPt.x, currentPt.y);
            }

            glMapState.i(targetRotate);
            glMapState.c();

            if (pivotX > 0 || pivotY > 0) {
                fillMapPoint(glMapState, pivotX, pivotY, nextPt);

                if (currentPt != null) {
                    // The mirrored point is 2 × before − after. Example: 100 before and 110 after
                    // gives 90, which offsets the drift of 10.
                    glMapState.k((currentPt.x * 2 - nextPt.x), (currentPt.y * 2 - nextPt.y));
                }
                glMapState.c();
            }

            // Both points come from IPoint.b() and are passed to d() after use; they stay null
            // when no pivot applies.
            if (currentPt != null) {
                currentPt.d();
            }

            if (nextPt != null) {
                nextPt.d();
            }
        }
    }

    public void returnToPool() {
        pool.release(this);
    }

    @Override
    public int getType() {
        return 2;
    }

}
