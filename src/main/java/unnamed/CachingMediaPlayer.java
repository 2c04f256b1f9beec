/*
 * A MediaPlayer that registers one ListenerDispatcher as the platform receiver for five callback
 * kinds. It overrides the matching setters so that callers' listeners are stored inside the
 * dispatcher instead of replacing it. When a callback fires before its listener is set, the
 * dispatcher keeps the latest arguments in a pending holder. Setting that listener later replays
 * the stored event once and clears it. release frees the player and then drops all stored
 * listeners.
 */
package unnamed;

import android.media.MediaPlayer;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class CachingMediaPlayer extends MediaPlayer {

    private final ListenerDispatcher listeners = new ListenerDispatcher();

    /**
     * Registration uses super so the real platform setters are called. This class's own overrides
     * would only store the dispatcher inside itself.
     */
    public CachingMediaPlayer() {
        super.setOnBufferingUpdateListener(this.listeners);
        super.setOnCompletionListener(this.listeners);
        super.setOnVideoSizeChangedListener(this.listeners);
        super.setOnErrorListener(this.listeners);
        super.setOnPreparedListener(this.listeners);
    }

    @Override
    public void release() {
        // Only the listeners are cleared after release. Pending holders keep their last event and
        // any MediaPlayer reference.
        super.release();
        this.listeners.clearListeners();
    }

    @Override
    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
        this.listeners.setBufferingListener(listener);
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.listeners.setCompletionListener(listener);
    }

    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        this.listeners.setErrorListener(listener);
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        this.listeners.setPreparedListener(listener);
    }

    @Override
    public void setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener listener) {
        this.listeners.setVideoSizeListener(listener);
    }

    /**
     * Forwards player callbacks to the set listeners; callbacks arriving before a listener is set
     * are kept and replayed once that listener is set.
     */
    private static final class ListenerDispatcher
            implements MediaPlayer.OnBufferingUpdateListener, OnPreparedListener, OnCompletionListener, OnVideoSizeChangedListener, OnErrorListener {

        /**
         * Each pending holder is null until a callback of its kind arrives with no listener. It
         * keeps only the most recent such event.
         */
        private PendingEvent pendingCompletion;

        private PendingBufferingUpdate pendingBuffering;

        private PendingVideoSize pendingVideoSize;

        private PendingError pendingError;

        private MediaPlayer.OnBufferingUpdateListener bufferingListener;

        private PendingEvent pendingPrepared;

        private MediaPlayer.OnCompletionListener completionListener;

        private MediaPlayer.OnPreparedListener preparedListener;

        private MediaPlayer.OnVideoSizeChangedListener videoSizeListener;

        private MediaPlayer.OnErrorListener errorListener;

        private void setBufferingListener(MediaPlayer.OnBufferingUpdateListener listener) {
            this.bufferingListener = listener;
            // The event is replayed only for a non-null listener, so setting null keeps it
            // waiting. Clearing it after the replay stops a second set from delivering it again.
            // For example, if updates at 40 and then 75 percent arrive first, only 75 is replayed.
            if (this.pendingBuffering != null && listener != null) {
                listener.onBufferingUpdate(this.pendingBuffering.player, this.pendingBuffering.percent);
                this.pendingBuffering = null;
            }
        }

        private void setCompletionListener(MediaPlayer.OnCompletionListener listener) {
            this.completionListener = listener;
            // A completion that happened before the listener was set is delivered to it now,
            // exactly once.
            if (this.pendingCompletion != null && listener != null) {
                listener.onCompletion(this.pendingCompletion.player);
                this.pendingCompletion = null;
            }
        }

        private void setErrorListener(MediaPlayer.OnErrorListener listener) {
            this.errorListener = listener;
            // The replayed onError result is ignored, because the platform already received false
            // when the error first arrived.
            if (this.pendingError != null && listener != null) {
                listener.onError(this.pendingError.player, this.pendingError.what, this.pendingError.extra);
                this.pendingError = null;
            }
        }

        private void setVideoSizeListener(MediaPlayer.OnVideoSizeChangedListener listener) {
            this.videoSizeListener = listener;
            // Only the last stored width and height are replayed. Earlier size changes made
            // without a listener are lost.
            if (this.pendingVideoSize != null && listener != null) {
                listener.onVideoSizeChanged(this.pendingVideoSize.player, this.pendingVideoSize.width, this.pendingVideoSize.height);
                this.pendingVideoSize = null;
            }
        }

        private void setPreparedListener(MediaPlayer.OnPreparedListener listener) {
            this.preparedListener = listener;
            // A prepare that finished before the listener was set is delivered at once, so a late
            // caller still learns the player is ready.
            if (this.pendingPrepared != null && listener != null) {
                listener.onPrepared(this.pendingPrepared.player);
                this.pendingPrepared = null;
            }
        }

        /**
         * Pending events are kept, so a listener set after this call can still receive the last
         * stored event.
         */
        private void clearListeners() {
            this.bufferingListener = null;
            this.errorListener = null;
            this.preparedListener = null;
            this.completionListener = null;
            this.videoSizeListener = null;
            LogUtils.logi(null,StringCipher.decryptText(""));
        }

        @Override
        public void onBufferingUpdate(MediaPlayer player, int percent) {
            if (this.bufferingListener != null) {
                this.bufferingListener.onBufferingUpdate(player, percent);
            } else {
                // The holder is reused and overwritten, so several early updates keep no history.
                if (this.pendingBuffering == null) {
                    this.pendingBuffering = new PendingBufferingUpdate();
                }
                this.pendingBuffering.player = player;
                this.pendingBuffering.percent = percent;
            }
            LogUtils.logi(null,StringCipher.decryptText("") + percent);
        }

        @Override
        public void onCompletion(MediaPlayer player) {
            if (this.completionListener != null) {
                this.completionListener.onCompletion(player);
            } else {
                if (this.pendingCompletion == null) {
                    this.pendingCompletion = new PendingEvent();
                }
                this.pendingCompletion.player = player;
            }
            LogUtils.logi(null,StringCipher.decryptText(""));
        }

        @Override
        public boolean onError(MediaPlayer player, int what, int extra) {
            // The log comes first because the listener branch returns right away.
            LogUtils.logi(null,StringCipher.decryptText("") + what + StringCipher.decryptText("") + extra);
            if (this.errorListener != null) {
                return this.errorListener.onError(player, what, extra);
            }
            if (this.pendingError == null) {
                this.pendingError = new PendingError();
            }
            this.pendingError.player = player;
            this.pendingError.what = what;
            this.pendingError.extra = extra;
            // With no listener the error is stored and reported as unhandled. Under the
            // MediaPlayer contract, false leads the platform to call the completion callback next.
            return false;
        }

        @Override
        public void onPrepared(MediaPlayer player) {
            if (this.preparedListener != null) {
                this.preparedListener.onPrepared(player);
            } else {
                if (this.pendingPrepared == null) {
                    this.pendingPrepared = new PendingEvent();
                }
                this.pendingPrepared.player = player;
            }
            LogUtils.logi(null,StringCipher.decryptText(""));
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer player, int width, int height) {
            if (this.videoSizeListener != null) {
                this.videoSizeListener.onVideoSizeChanged(player, width, height);
            } else {
                if (this.pendingVideoSize == null) {
                    this.pendingVideoSize = new PendingVideoSize();
                }
                this.pendingVideoSize.player = player;
                this.pendingVideoSize.width = width;
                this.pendingVideoSize.height = height;
            }
            LogUtils.logi(null,StringCipher.decryptText("") + width + StringCipher.decryptText("") + height);
        }

    }

    /**
     * Adds the two error codes to the stored player, so onError can be replayed with its full
     * arguments.
     */
    private static final class PendingError extends PendingEvent {
        private int what;
        private int extra;

        private PendingError() {
            super();
        }
    }

    /**
     * Base holder with only the player, used directly for prepared and completion events, which
     * carry no other data.
     */
    private static class PendingEvent {
        protected MediaPlayer player;
    }

    private static final class PendingBufferingUpdate extends PendingEvent {
        private int percent;

        private PendingBufferingUpdate() {
            super();
        }
    }

    private static final class PendingVideoSize extends PendingEvent {
        private int width;
        private int height;

        private PendingVideoSize() {
            super();
        }
    }
}
