/*
 * Declares playback control together with path loading and display, reporting through
 * PathChangeListener and PlayerCallback.
 */
package unnamed;

import java.util.List;

public interface Player {
    void play();

    void seekTo(long current);

    void prepare(int index, List<MediaItem> list, int codecType, PathChangeListener listener);

    void setVolume(int volume);

    void setCallback(PlayerCallback callback);

    void destroy();

    void load(int model, List<PathPoint> points, int level, PathChangeListener listener);

    void show(PathOptions options);

    void stop();
}
