/*
 * Decides whether a Runnable passes the launch-page checker, an ItemFilter whose class SceneAdSdk
 * params supply, created once by reflection and kept in a static field.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

public class LaunchPageUtil {

    private static ItemFilter<Runnable> checker;

    public static boolean checkLaunchPage(Runnable run) {
        if (run != null) {
            if (checker == null) {
                if (SceneAdSdk.getParams() != null && SceneAdSdk.getParams().getLaunchPageChecker() != null) {
                    // If creation fails the checker stays null, the result is false, and the next
                    // call tries again.
                    try {
                        checker = (ItemFilter<Runnable>) SceneAdSdk.getParams().getLaunchPageChecker().newInstance();
                    } catch (Exception ignored) {
                        //ignored
                    }
                }
            }

            return checker != null && checker.test(run);
        }

        return false;
    }
}
