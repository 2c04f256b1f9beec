/*
 * A LatLngAnimation-backed animation that starts from the given point and reports its name as
 * EmergeAnimation.
 */
package unnamed;

import com.amap.api.maps.model.LatLng;

public class EmergeAnimation extends Animation {

    public EmergeAnimation(LatLng initPoint) {
        animation = new LatLngAnimation(initPoint);
    }

    @Override
    protected String getAnimationName() {
        return "EmergeAnimation";
    }
}
