/*
 * Lazily created singleton that sends POST requests to paths on the SDK host, parses each JSON
 * reply into a BaoQuGameResponse and keeps the last parsed reply in memory. Each request method
 * builds its URL, sends through NetRequest, and on success routes the reply to its own handler.
 * That handler reports failure when parsing yields null, and otherwise caches the reply before
 * notifying success. getCachedOrRequest serves the cached reply first, then always refreshes
 * through the second request. A flag, a string and a timestamp are stored in SharedPreferences,
 * while the scale value is only held in memory.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.data.BaoQuGameResponse;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.net.NetCallback;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.NetUrlUtils;
import com.obraren.sceneadsdk.base.net.RequestCallbackUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 宝趣游戏管理类
 */

public class BaoQuGameManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile BaoQuGameManager instance;
    private Context mContext;
    /**
     * Last reply parsed by any of the six handlers. It is volatile so a write from a request
     * callback is visible to any thread that reads it.
     */
    private volatile BaoQuGameResponse cachedResponse;
    private volatile float scale;

    /**
     * The context is whatever SceneAdSdk.getApplication returns at first use, and every later call
     * reuses it for requests and preferences.
     */
    private BaoQuGameManager() {
        mContext = SceneAdSdk.getApplication();
    }

    /**
     * The unlocked check avoids locking once the instance exists. The second check inside the lock
     * stops two threads that both saw null from building two instances.
     */
    public static BaoQuGameManager getInstance() {
        if (instance == null) {
            synchronized (BaoQuGameManager.class) {
                if (instance == null) {
                    instance = new BaoQuGameManager();
                }
            }
        }
        return instance;
    }

    // 第一种方式：带JSON参数的请求
    public void requestWithParams(String param1, String param2, final NetCallback<BaoQuGameResponse> callback) {
        // The URL is the SDK host followed by two decrypted path segments.
        String url = NetUrlUtils.getHost() + StringCipher.decryptText("") + StringCipher.decryptText("");

        // Both arguments go into the JSON body under their own keys. If put throws, the request
        // still goes out with whatever fields were added before the exception.
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipher.decryptText(""), param1);
            params.put(StringCipher.decryptText(""), param2);
        } catch (JSONException e) {
        }

        // Of the six requests, only this one sends a JSON body. On failure, the error's message is
        // handed to the callback.
        NetRequest.requestBuilder(mContext)
                .json(params)
                .url(url)
                .method(Request.Method.POST)
                .success(response -> handleFirstResponse(callback, response))
                .fail(error -> RequestCallbackUtils.notifyFail(callback, error.getMessage()))
                .build()
                .request();
    }

    // 第一种方式响应处理
    private void handleFirstResponse(NetCallback<BaoQuGameResponse> callback, JSONObject response) {
        // fastjson parses the reply's string form. A null result is reported as a failure with an
        // empty message, and the cache keeps its old value.
        BaoQuGameResponse gameResponse = com.alibaba.fastjson.JSON.parseObject(
                response.toString(), BaoQuGameResponse.class);
        if (gameResponse == null) {
            RequestCallbackUtils.notifyFail(callback, "");
            return;
        }
        // The cache is updated before notifying, so a callback that calls getCachedResponse
        // already sees this reply.
        cachedResponse = gameResponse;
        RequestCallbackUtils.notifySuccess(callback, gameResponse);
    }

    // 第二种方式：无参请求
    public void requestSecond(final NetCallback<BaoQuGameResponse> callback) {
        // Follows the same flow as requestWithParams, but posts with no body.
        String url = NetUrlUtils.getHost() + StringCipher.decryptText("") + StringCipher.decryptText("");

        NetRequest.requestBuilder(mContext)
                .url(url)
                .method(Request.Method.POST)
                .success(response -> handleSecondResponse(callback, response))
                .fail(error -> RequestCallbackUtils.notifyFail(callback, error.getMessage()))
                .build()
                .request();
    }

    // 第二种方式响应处理
    private void handleSecondResponse(NetCallback<BaoQuGameResponse> callback, JSONObject response) {
        // Uses the same parse, null check and cache update as handleFirstResponse.
        BaoQuGameResponse gameResponse = com.alibaba.fastjson.JSON.parseObject(
                response.toString(), BaoQuGameResponse.class);
        if (gameResponse == null) {
            RequestCallbackUtils.notifyFail(callback, "");
            return;
        }
        cachedResponse = gameResponse;
        RequestCallbackUtils.notifySuccess(callback, gameResponse);
    }

    // 第三种方式：另一个无参请求
    public void requestThird(final NetCallback<BaoQuGameResponse> callback) {
        // Follows the same no-body POST flow as requestSecond.
        String url = NetUrlUtils.getHost() + StringCipher.decryptText("") + StringCipher.decryptText("");

        NetRequest.requestBuilder(mContext)
                .url(url)
                .method(Request.Method.POST)
                .success(response -> handleThirdResponse(callback, response))
                .fail(error -> RequestCallbackUtils.notifyFail(callback, error.getMessage()))
                .build()
                .request();
    }

    // 第三种方式响应处理
    private void handleThirdResponse(NetCallback<BaoQuGameResponse> callback, JSONObject response) {
        // Uses the same parse, null check and cache update as handleFirstResponse.
        BaoQuGameResponse gameResponse = com.alibaba.fastjson.JSON.parseObject(
                response.toString(), BaoQuGameResponse.class);
        if (gameResponse == null) {
            RequestCallbackUtils.notifyFail(callback, "");
            return;
        }
        cachedResponse = gameResponse;
        RequestCallbackUtils.notifySuccess(callback, gameResponse);
    }

    // 第四种方式：另一个无参请求
    public void requestFourth(final NetCallback<BaoQuGameResponse> callback) {
        // Follows the same no-body POST flow as requestSecond.
        String url = NetUrlUtils.getHost() + StringCipher.decryptText("") + StringCipher.decryptText("");

        NetRequest.requestBuilder(mContext)
                .url(url)
                .method(Request.Method.POST)
                .success(response -> handleFourthResponse(callback, response))
                .fail(error -> RequestCallbackUtils.notifyFail(callback, error.getMessage()))
                .build()
                .request();
    }

    // 第四种方式响应处理
    private void handleFourthResponse(NetCallback<BaoQuGameResponse> callback, JSONObject response) {
        // Uses the same parse, null check and cache update as handleFirstResponse.
        BaoQuGameResponse gameResponse = com.alibaba.fastjson.JSON.parseObject(
                response.toString(), BaoQuGameResponse.class);
        if (gameResponse == null) {
            RequestCallbackUtils.notifyFail(callback, "");
            return;
        }
        cachedResponse = gameResponse;
        RequestCallbackUtils.notifySuccess(callback, gameResponse);
    }

    // 第五种方式：另一个无参请求
    public void requestFifth(final NetCallback<BaoQuGameResponse> callback) {
        // Follows the same no-body POST flow as requestSecond.
        String url = NetUrlUtils.getHost() + StringCipher.decryptText("") + StringCipher.decryptText("");

        NetRequest.requestBuilder(mContext)
                .url(url)
                .method(Request.Method.POST)
                .success(response -> handleFifthResponse(callback, response))
                .fail(error -> RequestCallbackUtils.notifyFail(callback, error.getMessage()))
                .build()
                .request();
    }

    // 第五种方式响应处理
    private void handleFifthResponse(NetCallback<BaoQuGameResponse> callback, JSONObject response) {
        // Uses the same parse, null check and cache update as handleFirstResponse.
        BaoQuGameResponse gameResponse = com.alibaba.fastjson.JSON.parseObject(
                response.toString(), BaoQuGameResponse.class);
        if (gameResponse == null) {
            RequestCallbackUtils.notifyFail(callback, "");
            return;
        }
        cachedResponse = gameResponse;
        RequestCallbackUtils.notifySuccess(callback, gameResponse);
    }

    // 第六种方式：另一个无参请求
    public void requestSixth(final NetCallback<BaoQuGameResponse> callback) {
        // Follows the same no-body POST flow as requestSecond.
        String url = NetUrlUtils.getHost() + StringCipher.decryptText("") + StringCipher.decryptText("");

        NetRequest.requestBuilder(mContext)
                .url(url)
                .method(Request.Method.POST)
                .success(response -> handleSixthResponse(callback, response))
                .fail(error -> RequestCallbackUtils.notifyFail(callback, error.getMessage()))
                .build()
                .request();
    }

    // 第六种方式响应处理
    private void handleSixthResponse(NetCallback<BaoQuGameResponse> callback, JSONObject response) {
        // Uses the same parse, null check and cache update as handleFirstResponse.
        BaoQuGameResponse gameResponse = com.alibaba.fastjson.JSON.parseObject(
                response.toString(), BaoQuGameResponse.class);
        if (gameResponse == null) {
            RequestCallbackUtils.notifyFail(callback, "");
            return;
        }
        cachedResponse = gameResponse;
        RequestCallbackUtils.notifySuccess(callback, gameResponse);
    }

    // 设置缓存值
    public void setScale(float scale) {
        // The value lives only in this instance and is not persisted, so it reads as 0 again after
        // the process restarts.
        this.scale = scale;
    }

    // 获取缓存值
    public float getScale() {
        return scale;
    }

    // 保存FLAG状态
    public void markFlagSaved() {
        // Writes asynchronously through apply. No method here clears the flag, and getSavedFlag
        // returns false until this has run.
        SharedPreferences prefs = mContext.getSharedPreferences(StringCipher.decryptText(""), android.content.Context.MODE_PRIVATE);
        prefs.edit().putBoolean(StringCipher.decryptText(""), true).apply();
    }

    // 获取FLAG状态
    public boolean getSavedFlag() {
        SharedPreferences prefs = mContext.getSharedPreferences(StringCipher.decryptText(""), android.content.Context.MODE_PRIVATE);
        return prefs.getBoolean(StringCipher.decryptText(""), false);
    }

    // 获取缓存数据
    public BaoQuGameResponse getCachedResponse() {
        return cachedResponse;
    }

    // 获取缓存数据或进行新请求（优先返回缓存）
    public void getCachedOrRequest(final NetCallback<BaoQuGameResponse> callback) {
        // When a cached reply exists and the callback is non-null, the callback gets the cached
        // reply at once. requestSecond then runs anyway, so the same callback can be notified
        // twice: first with the cached reply, then with the fresh reply or a failure.
        if (cachedResponse != null) {
            // 如果有缓存，直接返回缓存数据
            if (callback != null) {
                RequestCallbackUtils.notifySuccess(callback, cachedResponse);
            }
        }
        // 无论是否有缓存，都发起新请求
        requestSecond(callback);

    }

    // 存储字符串到SP
    public void saveString(String key) {
        // Writes under one fixed key, so each call replaces the previously stored string.
        SharedPreferences prefs = mContext.getSharedPreferences(StringCipher.decryptText(""), android.content.Context.MODE_PRIVATE);
        prefs.edit().putString(StringCipher.decryptText(""), key).apply();
    }

    // 从SP获取字符串
    public String getSavedString() {
        SharedPreferences prefs = mContext.getSharedPreferences(StringCipher.decryptText(""), android.content.Context.MODE_PRIVATE);
        // Returns null when nothing has been saved yet.
        return prefs.getString(StringCipher.decryptText(""), null);
    }

    // 保存当前时间戳
    public void saveLastRequestTime() {
        SharedPreferences prefs = mContext.getSharedPreferences(StringCipher.decryptText(""), android.content.Context.MODE_PRIVATE);
        // Stores wall-clock milliseconds taken from System.currentTimeMillis.
        prefs.edit().putLong(StringCipher.decryptText(""), System.currentTimeMillis()).apply();
    }

    // 获取保存的时间戳
    public long getLastRequestTime() {
        SharedPreferences prefs = mContext.getSharedPreferences(StringCipher.decryptText(""), android.content.Context.MODE_PRIVATE);
        // Returns 0 when no time was ever saved, so an elapsed-time check against now sees a very
        // large gap on first use.
        return prefs.getLong(StringCipher.decryptText(""), 0);
    }
}
