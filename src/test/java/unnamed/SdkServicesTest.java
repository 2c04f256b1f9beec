/*
 * Drives SDK services end to end under Robolectric: action launching, plugin download checks and
 * set-up, a cached login fetch, batched statistics, reward and ad app downloads, an install guide,
 * an audio player cache and a binary record serializer. Tests that need a backend start a local
 * server on a free port and point the SDK at it through the app.host system property, clearing it
 * in finally so later tests don't reach a stopped server. Asynchronous answers are awaited by
 * polling while idling the main looper, because callbacks posted there run only when the looper is
 * advanced.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;

import com.android.volley.Response;
import com.cm.base.infoc.model.DatFileItem;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.ad.reward_download.data.RewardDownloadTask;
import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.base.beans.wx.WxUserLoginResult;
import com.obraren.sceneadsdk.base.services.function.insideguide.InsideGuideDetail;
import com.obraren.sceneadsdk.base.services.function.insideguide.InsideGuideDownloadListener;
import com.obraren.sceneadsdk.base.services.function.insideguide.InsideGuideError;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SdkServicesTest {
    /**
     * A fresh folder for each test; BackendServer serves its files.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private static void await(List<?> answers, int count) throws InterruptedException {
        // Polls at most 500 times until count answers have arrived; on timeout it returns quietly
        // and the asserts that follow fail.
        for (int i = 0; i < 500 && answers.size() < count; i++) {
            Thread.sleep(10);
            // Advances the paused main looper so callbacks posted to it from network threads get
            // to run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
    }

    @Test
    public void anActionRunsThroughTheHandlerChainAndNoneTakesAnUnknownOne() {
        Application app = RuntimeEnvironment.getApplication();
        // The handlers' action names are hidden (blank), so no action matches one; the chain ends at NoOpUrlHandler.
        assertFalse(SceneAdSdk.launch(app, "{\"action\":\"open\",\"data\":{\"link\":\"https://example.com\"}}"));
        // Text that is not JSON also gives false instead of an exception.
        assertFalse(SceneAdSdk.launch(app, "not json"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aPluginDownloadIsVerifiedRetriedAndFailed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "plugin.jar");
        Files.write(file.toPath(), "plugin".getBytes());
        PluginListBean bean = new PluginListBean();
        bean.setId("7");
        bean.setUrl("http://localhost/plugin.jar");
        // The expected MD5 is computed from the file itself, so the first check passes.
        bean.setMd5(PluginManager.computeMd5(file));
        List<String> results = new ArrayList<>();
        StringCallback listener = new StringCallback() {
            public void onFailure(String data) { results.add("failed"); }
            public void onSuccess(String id, String path) { results.add(id + " " + path); }
        };
        DownloadManagerTask task = new DownloadManagerTask(app, bean, file.getPath());
        task.setListener(listener);
        // The file already matches, so completion reports success with the id and the path.
        task.completeOrRetry();
        assertEquals("7 " + file.getPath(), results.get(0));

        // A valid file after the last attempt is a success, not a failure.
        for (int i = 0; i <= PluginDownloadTask.MAX_RETRIES; i++) task.startDownload();
        // Starting MAX_RETRIES + 1 times uses up every attempt.
        assertFalse(task.canRetry());
        task.completeOrRetry();
        assertEquals("7 " + file.getPath(), results.get(results.size() - 1));

        // A file that does not match is deleted and downloaded again; the retry fails at once, as no download manager
        // answers here.
        bean.setMd5("0");
        DownloadManagerTask corrupt = new DownloadManagerTask(app, bean, file.getPath());
        corrupt.setListener(listener);
        // An MD5 of 0 cannot match: the file is deleted, the retry count rises to 1, and the
        // failed retry reports failure.
        corrupt.completeOrRetry();
        assertFalse(file.exists());
        assertEquals(1, corrupt.getRetryCount());
        assertEquals("failed", results.get(results.size() - 1));
    }

    @Test
    public void anEmptyPluginListStillEndsThePluginSetUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SceneAdSdk.init(app);
        // The list's key is hidden (blank): the server answers an empty list under it.
        Files.write(new File(data.getRoot(), ".json").toPath(), "{\"\":\"[]\"}".getBytes());
        // Port 0 lets the server choose a free port; getHost gives the address the SDK should use.
        BackendServer server = new BackendServer(0, data.getRoot());
        server.start();
        System.setProperty("app.host", server.getHost());
        try {
            List<String> done = new ArrayList<>();
            PluginManager2 plugins = PluginManager2.getInstance(app);
            plugins.init(app, 1, () -> done.add("ready"));
            // Set-up answers asynchronously; after the ready callback both flags are true even
            // though no plugin was downloaded.
            await(done, 1);
            assertEquals("ready", done.get(0));
            assertTrue(plugins.isDownloadFinished());
            assertTrue(plugins.isInitialized());
        } finally {
            server.stop();
            System.clearProperty("app.host");
        }
    }

    @Test
    public void aLoginResultIsFetchedOnceForAllWaitingCallbacksThenCached() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        BackendServer server = new BackendServer(0, data.getRoot());
        server.start();
        System.setProperty("app.host", server.getHost());
        try {
            WxUserLoginManager manager = new WxUserLoginManager(app);
            List<Object> answers = new ArrayList<>();
            Response.ErrorListener error = e -> answers.add("error");
            // No user data on the server: every waiting callback hears the error, and nothing is cached.
            manager.fetchUserInfo(answers::add, error);
            await(answers, 1);
            assertEquals("error", answers.get(0));
            assertNull(manager.getUserLoginResult());
            // The raw fetch tells its error callback also when no success callback was given.
            manager.fetchUserInfoRaw(null, error);
            await(answers, 2);
            assertEquals(List.of("error", "error"), answers);

            // The server now answers with a result: ctime 1700000000 and bindWeixinFlag true.
            Files.write(new File(data.getRoot(), ".json").toPath(), "{\"ctime\":1700000000,\"bindWeixinFlag\":true}".getBytes());
            answers.clear();
            manager.fetchUserInfo(answers::add, error);
            manager.fetchUserInfo(answers::add, error);
            // Both fetches were issued before any answer, and both callbacks receive the same
            // object.
            await(answers, 2);
            assertEquals(2, answers.size());
            WxUserLoginResult result = (WxUserLoginResult) answers.get(0);
            assertSame(result, answers.get(1));
            assertEquals(1700000000L, manager.getCtimeValue());
            assertTrue(manager.isWxBound());

            server.stop();
            List<Object> cached = new ArrayList<>();
            manager.fetchUserInfo(cached::add, e -> cached.add("error"));
            // With the server stopped the result can only come from the cache, and it is read
            // right after the call with no await, so the cached answer arrives synchronously.
            assertSame(result, cached.get(0));
        } finally {
            // Stopping again here covers failures that happen before the first stop.
            server.stop();
            System.clearProperty("app.host");
        }
    }

    @Test
    public void statisticsAreSentAsOneBatchWhenTheAppLeavesTheForeground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The server's handler thread adds bodies while the test thread reads them.
        List<String> bodies = new java.util.concurrent.CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes()));
            // Content length 2 matches the two bytes of {} written next.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
        System.setProperty("app.host", "http://localhost:" + server.getAddress().getPort());
        try {
            SceneAdSdk.init(app);
            StatsFlushManager stats = StatsFlushManager.getInstance(app);
            // Written events are held until the batch is sent.
            stats.write("open", new JSONObject().put("page", "home"));
            stats.write("close", new JSONObject());
            // Starting and then stopping the only activity moves the app to the background, which
            // triggers the batch.
            Robolectric.buildActivity(Activity.class).setup().stop();
            await(bodies, 1);
            // The body's list keeps the events in write order, each with its event name and
            // properties.
            JSONArray list = new JSONObject(bodies.get(0)).getJSONArray("list");
            assertEquals(2, list.length());
            assertEquals("open", list.getJSONObject(0).getString("event"));
            assertEquals("home", list.getJSONObject(0).getJSONObject("properties").getString("page"));
            assertEquals("close", list.getJSONObject(1).getString("event"));

            // Nothing is pending after the batch, so a flush sends no second request; 100 ms gives
            // one time to arrive if it did.
            stats.flush();
            Thread.sleep(100);
            assertEquals(1, bodies.size());
        } finally {
            server.stop(0);
            System.clearProperty("app.host");
        }
    }

    @Test
    public void aRewardDownloadTaskIsListedAndPausedByItsPackage() {
        Application app = RuntimeEnvironment.getApplication();
        SceneAdSdk.init(app);
        RewardDownloadManager manager = RewardDownloadManager.getInstance();
        List<Integer> states = new ArrayList<>();
        List<Integer> listed = new ArrayList<>();
        // The listener hears each task's status change, and the observer hears the size of the
        // task list.
        manager.addTaskListener(task -> states.add(task.getStatus()));
        manager.addObserver(tasks -> listed.add(tasks.size()));
        RewardDownloadTask task = new RewardDownloadTask();
        task.setTaskId("t1");
        task.setPackageName("com.example.game");
        task.setDownloaderKey(""); // the hidden (blank) channel, whose downloader does nothing
        manager.addTask(task);
        // Notifications are posted to the main looper, so it is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(1), listed.get(0));
        assertSame(task, manager.getTask("t1"));

        // Paused by its package name: the task (kept under its id) changes, and the user is told.
        manager.pauseTasksForPackage("com.example.game");
        shadowOf(Looper.getMainLooper()).idle();
        // After the pause the task reports status 1, and one toast has been shown.
        assertEquals(Integer.valueOf(1), states.get(0));
        assertEquals(1, ShadowToast.shownToastCount());

        manager.removeTask(task);
        shadowOf(Looper.getMainLooper()).idle();
        // Removal leaves an empty list, the last size observed.
        assertEquals(Integer.valueOf(0), listed.get(listed.size() - 1));
    }

    @Test
    public void aRewardTaskIsDownloadedByItsChannelsDownloader() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // FileDownloader's service, bound in this process: its messages go straight to the app's side. A bind that an
        // earlier test's download left has no service and fails first.
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (NullPointerException unbound) {
        }
        // The service's binder is registered for bindService, so a bind within this process
        // returns it directly.
        IBinder service = Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), service);
        // The gate receives the service's message snapshots on the app side.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        SceneAdSdk.init(app);
        Files.write(new File(data.getRoot(), "game.apk").toPath(), new byte[]{1, 2});
        BackendServer server = new BackendServer(0, data.getRoot());
        server.start();
        try {
            List<Integer> states = new java.util.concurrent.CopyOnWriteArrayList<>();
            RewardDownloadManager.getInstance().addTaskListener(task -> states.add(task.getStatus()));
            RewardDownloadTask task = new RewardDownloadTask();
            // The task id doubles as the URL of the file on the local server; key csj picks the
            // channel whose downloader runs it.
            task.setTaskId(server.getHost() + "/game.apk");
            task.setPackageName("com.example.reward");
            task.setDownloaderKey("csj");
            RewardDownloadManager.getInstance().addTask(task);
            await(states, 2);
            // The test expects status -1 and then 0, and the id then counts as downloaded.
            assertEquals(java.util.Arrays.asList(-1, 0), states);
            assertTrue(DownloadHelper.isDownloaded(task.getTaskId()));
        } finally {
            server.stop();
        }
    }

    @Test
    public void anAdAppIsDownloadedThenInstalledOnceItsFileIsThere() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SceneAdSdk.init(app);
        String url = "http://localhost/game.apk";
        DownloadManager2 downloads = DownloadManager2.getInstance(app);
        downloads.startDownloadTask(url, "Game", "com.example.game", false);
        // With no file yet, the call shows one toast and starts no activity.
        assertFalse(DownloadHelper.isDownloaded(url));
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(app).getNextStartedActivity());

        // The file goes exactly where DownloadHelper looks for this URL; mkdirs because its folder
        // may not exist yet.
        File apk = new File(DownloadHelper.getFilePath(url));
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[]{1});
        // Now that the file exists, the same call starts an install: an ACTION_VIEW intent on the
        // file's URI.
        downloads.startDownloadTask(url, "Game", "com.example.game", false);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
    }

    @Test
    public void anInstallAskedBeforeAnyGuideItemIsIgnored() {
        InsideGuideManager guide = InsideGuideManager.getInstance(RuntimeEnvironment.getApplication());
        List<Object> heard = new ArrayList<>();
        guide.setDownloadListener(new InsideGuideDownloadListener() {
            public void downloading(InsideGuideDetail detail, float percent) { heard.add(percent); }
            public void downloadFinish(InsideGuideDetail detail) { heard.add(detail); }
            public void downloadNeed(InsideGuideDetail detail, InsideGuideError error) { heard.add(error); }
        });
        // Installing with null before any guide item is known: check still reports nothing and no
        // listener method is called.
        guide.install(null);
        assertNull(guide.check());
        assertTrue(heard.isEmpty());
    }

    @Test
    public void anAudioPlayerNotTakenInTimeIsReleased() {
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://localhost/voice.mp3";
        // Robolectric's media player needs registered info for this data source: a duration of
        // 1000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<ShadowMediaPlayer> created = new ArrayList<>();
        // Keeps the shadow of each player the cache creates.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(shadow));
        AudioPlayerCache cache = AudioPlayerCache.getInstance(app);
        cache.startPlayer(app, url);
        assertTrue(cache.hasPlayer(url));
        // Advancing the looper by TIMEOUT_MS with nobody taking the player removes it from the
        // cache and releases it, leaving it in the END state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AudioPlayerCache.TIMEOUT_MS));
        assertFalse(cache.hasPlayer(url));
        assertEquals(ShadowMediaPlayer.State.END, created.get(0).getState());
    }

    @Test
    public void aRecordIsSerializedPerItsSchemaLine() {
        DatFileItem item = new DatFileItem();
        item.name = "page";
        // The first token names the record and gives its id, 3; the rest are name:type fields: two
        // bits, an int and a string.
        item.format = "page:3 shown:bit clicked:bit count:int name:string";
        ContentValues values = new ContentValues();
        values.put("shown", "1");
        values.put("clicked", false);
        values.put("count", 258);
        values.put("name", "A");
        // 258 = 1 × 256 + 2, so the int is written big-endian as 0, 0, 1, 2; the id 3 fills two
        // bytes as 0, 3, and the string length 1 as 0, 1. The bits byte is 1 because only shown is
        // set.
        byte[] bytes = DatSerializer.serializeRecord(item, values);
        // id, one byte of bits (shown set from the text "1"), the int, then the string's length and its XOR-ed byte.
        assertArrayEquals(new byte[]{0, 3, 1, 0, 0, 1, 2, 0, 1, (byte) ('A' ^ 0x88)}, bytes);
        // Serializing also sets the item's id from the schema's first token.
        assertEquals(3, item.id);

        // A value missing from its field is written as a zero of the field's width, so the fields after it stay in place.
        values.remove("count");
        // A key that is absent from the schema is ignored.
        values.put("other", 1);
        // Count's four bytes become 0, 0, 0, 0, and the string still starts at the same offset.
        assertArrayEquals(new byte[]{0, 3, 1, 0, 0, 0, 0, 0, 1, (byte) ('A' ^ 0x88)}, DatSerializer.serializeRecord(item, values));

        values.remove("name");
        values.remove("other");
        // With count and name both gone only the two bits remain, and the serializer returns null.
        assertNull(DatSerializer.serializeRecord(item, values));
    }
}
