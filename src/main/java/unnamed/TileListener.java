package unnamed;

import com.amap.api.maps.model.Tile;

/**
 * The map engine's listener for one tile request.
 */
public abstract class TileListener {
    public long requestId;
    public int status;

    public abstract void onTileLoaded(Tile tile);
}
