/*
 * Callbacks for edits to a trip's list of map coordinates: one point, a range of points, or the
 * trip's name, each keyed by trip index.
 */
package unnamed;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface PathChangeListener {
    void onPathChanged(int tripIndex, int pointIndex, List<LatLng> path);
    void onPointsChanged(int tripIndex, List<LatLng> path, int startIndex, int endIndex);
    void onNameChanged(int tripIndex, String name);
}
