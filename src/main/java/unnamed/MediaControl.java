/*
 * Declares playback controls for media: play, stop, mute and volume.
 */
package unnamed;

public interface MediaControl {




    void stop();


    void setMuted(boolean muted);



    void setVolume(float volume);
    void play();
}
