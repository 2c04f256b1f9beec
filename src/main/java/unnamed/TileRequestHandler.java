/*
 * Serves tile requests from a d1 tile provider: each load runs as an r9 task handed to w2, and the
 * result goes to the request's TileListener. pendingTasks is the shared state, keyed by tile x, y,
 * zoom and listener request id. requestTile adds a key, and finishTask delivers only while that
 * key is present and then removes it, so each pending entry gets at most one delivery.
 * onTileFinished finishes a pending key early with d1.a_4 and tells a TileDataSource provider to
 * cancel. Each delivery is also reported to a weakly held MapDelegate2 under the tag from
 * setCallback.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.amap.api.col._3sl.r9;
import com.amap.api.col._3sl.w2;
import com.amap.api.maps.model.Tile;
import com.amap.api.maps.model.b1;
import com.amap.api.maps.model.d1;
import com.autonavi.base.amap.mapcore.jbinding.JBindingExclude;
import com.autonavi.base.amap.mapcore.jbinding.JBindingInclude;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

@JBindingInclude
public class TileRequestHandler {
    @JBindingExclude
    private WeakReference<MapDelegate2> callbackRef;
    @JBindingExclude
    private String tag;

    @JBindingExclude
    private final d1 tileProvider;
    /**
     * Every access synchronizes on this map itself.
     */
    @JBindingExclude
    private final HashMap<String, r9> pendingTasks = new HashMap<>();

    @JBindingInclude
    private List<b1> overlays;

    @JBindingExclude
    public TileRequestHandler(d1 tileProvider) {
        this.tileProvider = tileProvider;
    }

    @JBindingExclude
    private Object callRemote(String method, Object[] args) {
        try {
            // Before setCallback, callbackRef is null. The NullPointerException is caught below
            // and null is returned, as happens for an empty tag or a collected delegate.
            MapDelegate2 del = callbackRef.get();
            if (!TextUtils.isEmpty(tag) && del != null) {
                return del.invokeRemote(tag, method, args);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    @JBindingExclude
    private String buildTileKey(int x, int y, int zoom, long requestId) {
        // Example: x 3, y 5, zoom 10 and request id 7 give "3 5 10-7". The request id keeps the
        // keys of different listeners for the same tile apart.
        return x + " " + y + " " + zoom + "-" + requestId;
    }

    private void finishTask(Tile tile, TileListener listener, String key) {
        // The listener callback and the remote report run under the lock. A second finish for the
        // same key waits, then finds the key gone.
        synchronized (pendingTasks) {
            if (pendingTasks.containsKey(key)) {
                listener.onTileLoaded(tile);
                this.callRemote("finishTileReqTask", new Object[]{listener});
                this.pendingTasks.remove(key);
            }
        }
    }

    @JBindingInclude
    public void onTileFinished(TileSourceReq request, TileListener listener) {
        String tileKey = buildTileKey(request.tileX, request.tileY, request.zoom, listener.requestId);
        r9 task;
        synchronized (this.pendingTasks) {
            // Returns if the tile was never requested or was already delivered.
            if (!this.pendingTasks.containsKey(tileKey)) {
                return;
            }
            task = this.pendingTasks.get(tileKey);
        }
        if (task != null) {
            // The pending task is passed to w2.d before the d1.a_4 result is delivered.
            w2.a();
            w2.d(task);
        }
        if (listener != null) {
            // status becomes 1 before the listener receives d1.a_4 through finishTask.
            listener.status = 1;
            finishTask(d1.a_4, listener, tileKey);
        }
        try {
            d1 provider = this.tileProvider;
            // A TileDataSource provider is also told to drop the request; any failure there is
            // only printed.
            if (provider instanceof TileDataSource) {
                ((TileDataSource) provider).cancelTile(request);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @JBindingInclude
    public void requestTile(final TileSourceReq request, final TileListener listener) {
        final String tileKey = buildTileKey(request.tileX, request.tileY, request.zoom, listener.requestId);
        // The task is built before the duplicate check, so a duplicate request creates a task that
        // is never handed to w2.
        r9 task = new r9() {
            @Override
            public void b() {
                try {
                    boolean containsKey;
                    synchronized (pendingTasks) {
                        // The key is checked again when the task runs, so a request already
                        // finished by onTileFinished is not loaded.
                        containsKey = pendingTasks.containsKey(tileKey);
                    }
                    if (containsKey) {
                        if (TileRequestHandler.this.tileProvider != null) {
                            // d1.a_4 is the default result and is kept if the provider throws.
                            Tile tile = d1.a_4;
                            try {
                                // A TileDataSource provider gets the whole request; any other
                                // provider gets x, y and zoom through a.
                                if (TileRequestHandler.this.tileProvider instanceof TileDataSource) {
                                    tile = ((TileDataSource) TileRequestHandler.this.tileProvider).getTile(request);
                                } else {
                                    tile = TileRequestHandler.this.tileProvider.a(request.tileX, request.tileY, request.zoom);
                                }
                            } catch (Throwable e) {
                                // keep the empty tile
                            }
                            finishTask(tile, listener, tileKey);
                        }
                    }
                } catch (Throwable e2) {
                    // Any other failure still finishes the key with d1.a_4, so the listener gets a
                    // result.
                    finishTask(d1.a_4, listener, tileKey);
                    e2.printStackTrace();
                }
            }
        };
        synchronized (pendingTasks) {
            // A key that is already pending is ignored, so repeated requests for the same tile and
            // listener start one load.
            if (pendingTasks.containsKey(tileKey)) {
                return;
            }
            // The key is recorded only on ECLAIR and later. Without it, the task finds no key and
            // delivers nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
                pendingTasks.put(tileKey, task);
            }
        }
        w2.a().b(task);
    }

    @JBindingInclude
    public int getMinLevel() {
        // Returns 0 without a provider, otherwise the provider's d() value; getMaxLevel does the
        // same with c().
        int i = 0;
        if (this.tileProvider != null) {
            i = this.tileProvider.d();
        }
        return i;
    }
    @JBindingInclude
    public int getMaxLevel() {
        int i = 0;
        if (this.tileProvider != null) {
            i = this.tileProvider.c();
        }
        return i;
    }

    @JBindingExclude
    public void setCallback(MapDelegate2 callback, String tag) {
        // Both values are used only by callRemote; an empty tag turns remote reporting off.
        this.callbackRef = new WeakReference<>(callback);
        this.tag = tag;
    }

    public void setOverlays(List<b1> overlays) {
        this.overlays = overlays;
    }
}
