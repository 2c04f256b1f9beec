// Stand-in for the maker's ad SDK (not rebuilt): hands a result to a callback that may be null.
package com.obraren.sceneadsdk.base.net;

public final class RequestCallbackUtils {
    private RequestCallbackUtils() {
    }

    public static <T> void notifySuccess(NetCallback<T> callback, T result) {
        if (callback != null) callback.onSuccess(result);
    }

    public static void notifyFail(NetCallback<?> callback, String message) {
        if (callback != null) callback.onFail(message);
    }
}
