/*
 * Contract for a callback that receives an application and an activity being attached.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public interface ActivityLifecycleHook {
    void onActivityAttached(Application application, Activity activity);
}
