package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

/**
 * 应用感知接口的基础实现。
 */
public abstract class ApplicationAwareBase implements ApplicationHolder {
    protected Application mApplication;

    @Override
    public final Application getApplication() {
        return mApplication;
    }

    @Override
    public final Context getApplicationContext() {
        return mApplication;
    }

    @Override
    @CallSuper
    public void init(final Application application) {
        this.mApplication = application;
    }
}
