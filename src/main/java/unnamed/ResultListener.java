/*
 * Callback that receives a string result tagged with the request id it answers.
 */
package unnamed;

import com.sdk.engine.UUIDType;

/**
 * 结果回调
 */
public interface ResultListener {
    void onResult(@UUIDType int requestId, String result);
}
