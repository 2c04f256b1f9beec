/*
 * Caches MediaPlayer instances keyed by audio URL in one shared instance, and hands disk work to
 * AudioDownloader. startPlayer creates a player, prepares it asynchronously, stores it under its
 * URL and schedules a main-thread task that releases it after five minutes, unless by then it has
 * been taken or replaced. takePlayer passes a cached player to the caller. The delayed task reads
 * and changes the same map as the public methods.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AudioPlayerCache
{
    public static final String TAG = StringCipher.decryptText("");
    /** 5分钟后释放播放器 */
    public static final int TIMEOUT_MS = 5 * 60 * 1000;

    /**
     * Created on the first getInstance call and kept afterwards; the context given on later calls
     * is not used.
     */
    private static AudioPlayerCache instance;

    /**
     * At most one player per URL; players in the map belong to the cache until takePlayer or
     * release removes them.
     */
    private Map<String, MediaPlayer> players;
    private File cacheDir;

    private AudioPlayerCache(Context context)
    {
        String cacheDirPath = context.getCacheDir().getAbsolutePath();
        cacheDir = new File(cacheDirPath, StringCipher.decryptText(""));
        if (!cacheDir.exists())
        {
            cacheDir.mkdirs();
        }
        players = new HashMap<>();
    }

    public static AudioPlayerCache getInstance(Context context)
    {
        // Only the first call's context sets the cache directory.
        if (instance == null)
        {
            instance = new AudioPlayerCache(context);
        }
        return instance;
    }

    public void preload(String audioUrl)
    {
        LogUtils.logi(null, StringCipher.decryptText("") + audioUrl);
        // The callback does nothing, so preloading only fills the disk cache and never creates a
        // player.
        AudioDownloader.download(audioUrl, AudioDownloader.getFileName(audioUrl), file -> {});
    }

    public void release(String audioUrl)
    {
        // After this removal the pending ReleaseTask for the player no longer matches and does
        // nothing.
        MediaPlayer player = players.remove(audioUrl);
        if (player != null)
        {
            player.release();
        }
    }

    public String getCachePath(String url)
    {
        return AudioDownloader.getCachePath(url);
    }

    public boolean hasPlayer(String audioUrl)
    {
        return players.containsKey(audioUrl);
    }

    public boolean isFileCached(String audioUrl)
    {
        String filePath = AudioDownloader.getCachePath(audioUrl);
        File file = new File(filePath);
        return file.exists() && file.canRead();
    }

    public void clearDiskCache()
    {
        LogUtils.logw(null, StringCipher.decryptText(""));
        AudioDownloader.clearDisk();
    }

    public MediaPlayer takePlayer(String audioUrl)
    {
        if (players.containsKey(audioUrl))
        {
            // Removed without being released, so the caller owns the player; the later ReleaseTask
            // finds no matching entry and leaves it alone.
            return players.remove(audioUrl);
        }
        return null;
    }

    public void startPlayer(Context context, String url)
    {
        MediaPlayer mediaPlayer = new CachingMediaPlayer();
        // Lollipop and later set AudioAttributes; older versions fall back to a stream type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            AudioAttributes.Builder attrs = new AudioAttributes.Builder();
            attrs.setContentType(AudioAttributes.CONTENT_TYPE_MOVIE);
            mediaPlayer.setAudioAttributes(attrs.build());
        }
        else
        {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        boolean success = false;
        try
        {
            Uri uri = Uri.parse(url);
            Log.i(null, StringCipher.decryptText("") + uri);
            mediaPlayer.setDataSource(context, uri);
            success = true;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            // A failed data source frees the new player, and nothing is cached or scheduled.
            mediaPlayer.release();
        }
        if (success)
        {
            // 几乎不会阻塞主线程
            mediaPlayer.prepareAsync();
            // put returns any player already cached for this URL; releasing it keeps one player
            // per URL, and its old timer then finds a different player and skips.
            MediaPlayer previous = players.put(url, mediaPlayer);
            if (previous != null)
            {
                previous.release();
            }
            // Each player gets its own timer: a player started at time t and still cached at t
            // plus 5 minutes is released then.
            ThreadUtils.postMainDelayed(new ReleaseTask(url, mediaPlayer), TIMEOUT_MS);
        }
    }

    public void clearMemoryCache()
    {
        LogUtils.logw(null, StringCipher.decryptText(""));
        AudioDownloader.clearMemory();
    }

    private final class ReleaseTask implements Runnable
    {
        private final String url;
        private final MediaPlayer player;

        public ReleaseTask(String url, MediaPlayer player)
        {
            this.url = url;
            this.player = player;
            LogUtils.logi(null, StringCipher.decryptText(""));
        }

        @Override
        public void run()
        {
            LogUtils.logi(null, StringCipher.decryptText(""));
            // Compares identity, so a stale task never releases a player that replaced this one
            // under the same URL.
            if (players.get(url) == player)
            {
                release(url);
            }
        }
    }


}
