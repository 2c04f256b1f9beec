/*
 * Holds the Application passed to init and exposes it and its context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface ApplicationHolder {
    void init(Application application);

    Context getApplicationContext();

    Application getApplication();
}
