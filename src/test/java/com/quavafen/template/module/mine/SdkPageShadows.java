/*
 * Replaces static launchers of FunctionEntrance and SceneAdSdk in Robolectric tests that list
 * these nested classes in @Config(shadows). Each shadowed launcher appends a fixed name to the
 * shared opened list instead of starting a page, and checkAppUnusableOffline simply returns
 * deregistrationPending. Both fields are static and shared by every test that uses the shadows, so
 * callers reset them before each test.
 */
package com.quavafen.template.module.mine;

import android.app.Activity;
import android.content.Context;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.support.functions.FunctionEntrance;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Test shadows of the ad SDK's pages: they note which page was opened, and say if deregistration is pending. */
public final class SdkPageShadows {
    /**
     * Entries follow the order of the calls, and repeated launches add repeated names.
     */
    public static final List<String> opened = new ArrayList<>();
    public static boolean deregistrationPending;

    @Implements(FunctionEntrance.class)
    public static class Entrance {
        @Implementation
        protected static void launchAgreementPage(Context context) {
            opened.add("agreement");
        }

        @Implementation
        protected static void launchPolicyPage(Context context) {
            opened.add("policy");
        }

        @Implementation
        protected static void launchUserFeedBackActivity(Context context) {
            opened.add("feedback");
        }
    }

    @Implements(SceneAdSdk.class)
    public static class Sdk {
        @Implementation
        protected static boolean checkAppUnusableOffline() {
            return deregistrationPending;
        }

        @Implementation
        protected static void openLogoutPage(Activity activity) {
            opened.add("logout");
        }
    }
}
