/*
 * Drives the app's SDK glue against real collaborators under Robolectric. Network tests start a
 * local BackendServer that serves files from a per-test temporary folder, point UserSessionHolder
 * at it, and wait for callbacks with await. Other tests check that analytics events reach the
 * SensorsDataAPI listener, that KeepAliveConfig building flips a global debug switch, and that the
 * resume handler opens the launch ad only when ToolManager's config allows it. Several of these
 * share static state (host, debug flag, launched flag), so each test sets what it needs before
 * asserting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.bucket.KeepAliveConfig;
import com.obraren.tool.bucket.ToolManager;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.network.UserSessionHolder;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.DebugUtils;
import com.quavafen.template.module.launch.LaunchAdActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ToolSdkTest {
    /**
     * A fresh folder for each test, removed after it, used as the server's file root.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /**
     * Polls up to 500 times at 10 ms, about five seconds, idling the main looper each turn so
     * callbacks posted there can run. On timeout it returns quietly, and the caller's get(0) then
     * throws IndexOutOfBoundsException.
     */
    private static void await(List<?> answers) throws InterruptedException {
        for (int i = 0; i < 500 && answers.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void requestsReachTheReplacementServerAndAFailingPathFails() throws Exception {
        // The server is expected to answer the config request with the file at this relative path;
        // mkdirs is needed because the path may contain folders.
        File config = new File(data.getRoot(), ConfigApiClient.CONFIG_PATH + ".json");
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), "{\"launchAdPositionId\":\"77\"}".getBytes());
        BackendServer server = new BackendServer(0, data.getRoot());
        server.start();
        // Aims every URL the SDK builds at the local server; the finally block stops it and clears
        // the host so later tests do not call a dead server.
        UserSessionHolder.setHost(server.getHost());
        try {
            List<Object> answers = new ArrayList<>();
            // Both callbacks write to one list so await ends on success or failure; a failure adds
            // a String, which makes the cast below throw ClassCastException.
            ConfigApiClient.getInstance(RuntimeEnvironment.getApplication()).fetchConfig(new IResponse<JSONObject>() {
                public void onSuccess(JSONObject json) { answers.add(json); }
                public void onFailure(String code, String msg) { answers.add(code); }
            });
            await(answers);
            assertEquals("77", ((JSONObject) answers.get(0)).getString("launchAdPositionId"));
            // Besides returning the config, the fetch is expected to store the position id where
            // AppVersionHelper reads it.
            assertEquals("77", AppVersionHelper.getPositionId());

            List<String> failures = new ArrayList<>();
            // Nothing is served at this path, so the request should fail with the HTTP status
            // passed as the code string "404".
            NetworkInitializer.post(UserSessionHolder.buildUrl("no/such/path")).addParam("k", 1)
                    .execute(new IResponse<JSONObject>() {
                        public void onSuccess(JSONObject json) { failures.add("success"); }
                        public void onFailure(String code, String msg) { failures.add(code); }
                    });
            await(failures);
            assertEquals("404", failures.get(0));
        } finally {
            server.stop();
            UserSessionHolder.setHost("");
        }
    }

    @Test
    public void sensorsTrackerEventsReachTheSdk() throws Exception {
        List<org.json.JSONObject> events = new ArrayList<>();
        // Registers on the shared SDK instance; only trackEvent records anything.
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            public void trackEvent(org.json.JSONObject event) { events.add(event); }
            public void login() { }
            public void logout() { }
            public void identify() { }
            public void resetAnonymousId() { }
        });
        // The event is read right after the call with no waiting, so the test relies on the
        // listener hearing it before trackWidgetIcon returns.
        SensorsTracker.trackWidgetIcon("1x1", "click");
        assertEquals("Widget_icon", events.get(0).getString("event"));
        assertEquals("1x1", events.get(0).getJSONObject("properties").getString("icon_type"));
    }

    @Test
    public void keepAliveConfigBuildCopiesEveryValueAndSetsTheDebugSwitch() {
        // setFallbackName fills getFallbackText, and setKeepAlive(true) is expected to turn on the
        // global debug switch during build.
        KeepAliveConfig config = KeepAliveConfig.Builder.create().setFallbackName("fallback")
                .setDefaultTitle("default").setKeepAlive(true).build();
        assertEquals("fallback", config.getFallbackText());
        assertEquals("default", config.getTitle());
        assertTrue(DebugUtils.isDebug());
        // Every build sets the switch, so a build without setKeepAlive(true) turns it off again;
        // the order of these assertions matters.
        assertEquals("t", KeepAliveConfig.Builder.create().setTitle("t").build().getTitle());
        assertFalse(DebugUtils.isDebug());
    }

    @Test
    public void resumeAdHandlerOpensTheLaunchScreenOnlyOverPagesNotExcluded() {
        Application app = RuntimeEnvironment.getApplication();
        // Caches a config with a launch ad position, which the handler needs before it can open
        // the ad screen.
        CacheManager.getInstance(app).put("{\"launchAdPositionId\":\"1001\"}");
        // The activity is only created, not started; the handler receives it directly.
        Activity page = Robolectric.buildActivity(Activity.class).get();
        ActivityResumeAdHandler handler = new ActivityResumeAdHandler();

        // Clears the launched flag so the first allowed call can launch.
        AppVersionHelper.setLaunched(false);
        // Each init replaces the config; here the page's own class is excluded, so no activity
        // starts.
        ToolManager.init(app, KeepAliveConfig.Builder.create().setEnabled(true)
                .setExcludedActivities(Collections.singletonList(Activity.class)).build());
        handler.onCreated(page);
        assertNull(shadowOf(app).getNextStartedActivity());

        // Suppression blocks the launch even though the page is not excluded.
        ToolManager.init(app, KeepAliveConfig.Builder.create().setEnabled(true).setSuppressed(true).build());
        handler.onCreated(page);
        assertNull(shadowOf(app).getNextStartedActivity());

        ToolManager.init(app, KeepAliveConfig.Builder.create().setEnabled(true).build());
        handler.onCreated(page);
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(LaunchAdActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(AppVersionHelper.hasLaunched());
        // The flag set by the first launch stops a second one for the same page.
        handler.onCreated(page);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
