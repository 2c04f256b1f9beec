/*
 * Checks the app's start-up path in one pass. The Application type and the tool SDK's app name
 * come first, then a provider and an activity that are reachable by route path. Last, the launch
 * screen shows the app name and, after its display time, finishes and starts the main screen.
 * Every step reads the single Robolectric application, so each started-activity check takes the
 * next intent queued on it.
 */
package com.quavafen.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tool.bucket.ToolManager;
import com.obraren.tool.router.ServiceRouter;
import com.quavafen.template.module.launch.LaunchAdActivity;
import com.quavafen.template.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.RoutePaths;
import unnamed.ToolConfigProvider;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsTheToolSdkAndRoutesThenTheLaunchScreenShows() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        assertEquals("Template", ToolManager.getConfig().getAppName());
        // routes known through the app's start: a provider by path, and an activity by path
        assertTrue(ServiceRouter.getInstance().getAppConfig() instanceof ToolConfigProvider);
        // Navigating by path only queues an intent on the shadow application and creates no
        // activity, so the test builds LaunchAdActivity itself from that intent.
        ARouter.getInstance().build(RoutePaths.LAUNCH_AD_ACTIVITY_PATH).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LaunchAdActivity.class.getName(), started.getComponent().getClassName());

        LaunchAdActivity launch = Robolectric.buildActivity(LaunchAdActivity.class, started).setup().get();
        TextView startup = launch.findViewById(R.id.startupview);
        assertTrue(startup.isShown());
        assertEquals("Template", startup.getText().toString());
        // The launch screen's timed hand-off runs by advancing the main looper's clock by
        // SHOW_MILLIS, with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LaunchAdActivity.SHOW_MILLIS));
        // then on to the main screen
        assertTrue(launch.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
