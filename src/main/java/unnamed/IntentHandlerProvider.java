/*
 * ARouter provider of an intent handler. It is set up with the Application and a page, can be
 * switched on or off, and reports intents to a three-argument listener.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.Unit;

public interface IntentHandlerProvider extends IProvider {
    boolean isInitialized();

    void setEnabled(boolean enable);

    void setup(Application context, String page);

    void setIntentListener(TriFunction<? super Context, ? super Intent, ? super String, Unit> listener);
}
