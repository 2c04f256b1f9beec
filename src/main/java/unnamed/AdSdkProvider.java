/*
 * Declares an ARouter IProvider contract for an ad SDK: a logging switch, app setup, SDK setup
 * with credentials and options, and an initialized check.
 */
package unnamed;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AdSdkProvider extends IProvider {

    void setLogEnabled(boolean enabled);

    void initApp(Application application);

    void initSdk(Application application, String appId, String appKey, String appName, boolean debug, int userCenterVersion, String startPageClassName);

    boolean isInitialized();

}
