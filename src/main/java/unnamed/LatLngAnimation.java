package unnamed;

import com.amap.api.maps.model.LatLng;

/**
 * Movement of a marker out of a starting point.
 */
public class LatLngAnimation extends PropertyAnimation {
    private final LatLng startPoint;

    public LatLngAnimation(LatLng startPoint) {
        this.startPoint = startPoint;
    }
}
