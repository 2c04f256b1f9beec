package unnamed;

import com.amap.api.maps.model.Tile;
import com.amap.api.maps.model.d1;

/**
 * A tile provider that serves tiles by request and can cancel them.
 */
public interface TileDataSource extends d1 {
    Tile getTile(TileSourceReq request);

    void cancelTile(TileSourceReq request);
}
