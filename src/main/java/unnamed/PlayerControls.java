/*
 * Declares a player control contract. It covers boolean state getters and setters for mute,
 * looping, shuffle, fullscreen, subtitles, repeat-all, mirroring, silence, autoplay and the
 * playing, paused, ready, stopped and buffering states. It also covers seeking, parameters, speed,
 * position, duration, audio session, scale mode and repeat mode. Every method except
 * setFullscreen, isReady and release declares RemoteException, so callers must handle it.
 */
package unnamed;

import android.os.RemoteException;

public interface PlayerControls {

    boolean isMuted() throws RemoteException;

    void setMuted(boolean isMuted) throws RemoteException;

    boolean isLooping() throws RemoteException;

    void setLooping(boolean isLooping) throws RemoteException;

    void setShuffle(boolean isShuffle) throws RemoteException;

    boolean isShuffle() throws RemoteException;

    /**
     * Unlike isFullscreen, this setter declares no RemoteException.
     */
    void setFullscreen(boolean doFullScreen);

    boolean isFullscreen() throws RemoteException;

    void setSubtitles(boolean isSubtitlesVisible) throws RemoteException;

    void setRepeatAll(boolean isRepeatAll) throws RemoteException;

    boolean isSubtitles() throws RemoteException;

    boolean isRepeatAll() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    boolean isPaused() throws RemoteException;

    boolean isBuffering() throws RemoteException;

    void setPlaying(boolean isPlaying) throws RemoteException;

    void setPaused(boolean isPaused) throws RemoteException;

    void setReady(boolean isReady) throws RemoteException;

    void setStopped(boolean isStopped) throws RemoteException;

    /**
     * Unlike setReady, this getter declares no RemoteException.
     */
    boolean isReady();

    void setMirrored(boolean isMirrored) throws RemoteException;

    boolean isMirrored() throws RemoteException;

    boolean isStopped() throws RemoteException;

    void release();

    void seekTo(int milliseconds) throws RemoteException;

    void setParameter(int what, float value) throws RemoteException;

    void setRepeatMode(int mode) throws RemoteException;

    float getSpeed(int key) throws RemoteException;

    int getCurrentPosition() throws RemoteException;

    void setAudioSession(int sessionId) throws RemoteException;

    void setScaleMode(int scaleMode) throws RemoteException;

    void setAutoPlay(boolean isAutoPlay) throws RemoteException;

    int getDuration() throws RemoteException;

    void setSilent(boolean isSilent) throws RemoteException;
}
