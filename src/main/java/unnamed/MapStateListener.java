/*
 * Receives map state events, most of them tagged with an integer id and a GLMapState.
 */
package unnamed;

import com.autonavi.base.ae.gmap.GLMapState;

/**
 * mapstate 变化监听
 */
public interface MapStateListener {

    /**
     * It is the only callback that takes no id and no state.
     */
    void onMapReset();

    void onStateStart(int id, GLMapState mapState);

    void onStateChange(int id, GLMapState mapState);

    void onStateFinish(int id, GLMapState mapState);

    void onStateUpdate(int id, GLMapState mapState);

}
