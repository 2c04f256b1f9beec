// Stand-in for the maker's ad SDK (not rebuilt): the answer of one SDK request.
package com.obraren.sceneadsdk.base.net;

public interface NetCallback<T> {
    void onSuccess(T result);

    void onFail(String message);
}
