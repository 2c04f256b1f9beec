/* Stand-in for AMap's trace client com.amap.api.col.3sl.a6 (AMap is not served). Trace correction runs on AMap's server
 * and tracing needs the device's position: neither is here, so it sends nothing and reports nothing. */
package com.amap.api.col._3sl;

import android.content.Context;

import java.util.List;

import unnamed.MediaItem;
import unnamed.PathChangeListener;
import unnamed.PathOptions;
import unnamed.PathPoint;
import unnamed.Player;
import unnamed.PlayerCallback;

public class a6 implements Player {
    public a6(Context context) {
    }

    @Override
    public void play() {
    }

    @Override
    public void seekTo(long current) {
    }

    @Override
    public void prepare(int index, List<MediaItem> list, int codecType, PathChangeListener listener) {
    }

    @Override
    public void setVolume(int i) {
    }

    @Override
    public void setCallback(PlayerCallback callback) {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void load(int model, List<PathPoint> points, int level, PathChangeListener listener) {
    }

    @Override
    public void show(PathOptions options) {
    }

    @Override
    public void stop() {
    }
}
