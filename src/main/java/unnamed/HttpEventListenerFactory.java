/*
 * Supplies OkHttp with an EventListener factory whose listeners log a warning with each failed
 * call's URL and exception. Every other event keeps EventListener's empty default.
 */
package unnamed;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * OkHttp 请求事件：记录失败的请求
 */
final class HttpEventListenerFactory {
    private HttpEventListenerFactory() {
    }

    static EventListener.Factory get() {
        return call -> new EventListener() {
            @Override
            public void callFailed(Call call, IOException ioe) {
                LogUtils.logw(null, call.request().url() + " " + ioe);
            }
        };
    }
}
