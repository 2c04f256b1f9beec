/*
 * ARouter-discoverable service that register attaches to a Context with a LifecycleCallback and
 * unregister detaches.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ContextServiceProvider extends IProvider {
    void register(Context context, LifecycleCallback lifecycle);

    void unregister();
}
