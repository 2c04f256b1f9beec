/*
 * Keeps the logged-in user's result, bind flags and two server time values, and sends the login,
 * bind and info requests through one AdStatRequest. The login and bind response handlers parse the
 * JSON into a WxUserLoginResult that replaces the cached one, and save its ctime when nonzero.
 * fetchUserInfo queues callers in two copy-on-write lists so that concurrent calls share one
 * request; handleLoginResult or notifyLoginError then drains and clears both lists. requestByKey
 * and requestByKeyAlt need a cached result first, and ctime values are kept in an MMKV store that
 * the constructor reads back.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.template.StringCipher;
import com.tencent.mmkv.MMKV;
import com.obraren.sceneadsdk.base.beans.wx.WxLoginResult;
import com.obraren.sceneadsdk.base.beans.wx.WxUserLoginResult;
import com.obraren.sceneadsdk.adcore.utils.common.MmkvUtils;
import com.obraren.sceneadsdk.base.utils.ServerTimeUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.deviceActivate.DeviceActivateManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 登录态存储
 */
public class WxUserLoginManager {

    /**
     * Store name and keys used by saveCtime and saveCtimeOverride when writing ctime values.
     */
    private static final String cacheStoreName = StringCipher.decryptText("");
    private static final String ctimeKey = StringCipher.decryptText("");
    private static final String ctimeOverrideKey = StringCipher.decryptText("");

    private final AdStatRequest loginApi;
    /**
     * Pending callers of fetchUserInfo; both lists empty means no fetch is in flight.
     */
    private final List<Response.Listener<WxUserLoginResult>> loginSuccessCallbacks;
    private final List<Response.ErrorListener> loginErrorCallbacks;
    private WxUserLoginResult userLoginResult;
    /**
     * Loaded from storage in the constructor, so it holds the last saved value until a response
     * brings a new nonzero one.
     */
    private long ctime;
    private long ctimeOverride;
    private boolean wxBound;
    private boolean aliBound;

    public WxUserLoginManager(Context context) {
        loginApi = new AdStatRequest(context);
        loginSuccessCallbacks = new CopyOnWriteArrayList<>();
        loginErrorCallbacks = new CopyOnWriteArrayList<>();

        // decodeLong returns 0 for a key never written, which getCtimeValue treats as no override.
        MMKV wxStore = MmkvUtils.getMmkv(
                StringCipher.decryptText(""));
        ctime = wxStore.decodeLong(StringCipher.decryptText(""));
        ctimeOverride = wxStore.decodeLong(
                StringCipher.decryptText(""));
    }

    private void handleUserInfo(JSONObject response) {
        LogUtils.logi(null, StringCipher.decryptText("") + response);
        userLoginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        // A null parse leaves 0, which saveCtime ignores.
        long serverTime = userLoginResult == null ? 0 : userLoginResult.getCtime();
        saveCtime(serverTime);

        // This path can only set wxBound, never clear it.
        if (userLoginResult != null && userLoginResult.isBindWeixinFlag()) {
            wxBound = true;
        }
    }

    private void handleLoginResponse(Response.Listener<WxUserLoginResult> successCallback,
                                     JSONObject response) {
        LogUtils.logi(null, StringCipher.decryptText("") + response);
        userLoginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        long serverTime = userLoginResult == null ? 0 : userLoginResult.getCtime();
        saveCtime(serverTime);

        if (userLoginResult != null && userLoginResult.isBindWeixinFlag()) {
            wxBound = true;
        }

        // The callback receives the parsed result even when it is null.
        if (successCallback != null) {
            successCallback.onResponse(userLoginResult);
        }
    }

    private void handleLoginResult(JSONObject response) {
        userLoginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        // Only a parsed result updates login success, both bind flags, server time and ctime; a
        // null result leaves them as they were but still reaches the callbacks.
        if (userLoginResult != null) {
            DeviceActivateManager.getInstance().setLoginSuccess(true);
            wxBound = userLoginResult.isBindWeixinFlag();
            aliBound = userLoginResult.isBindAliFlag();
            ServerTimeUtils.setServerTime(userLoginResult.getCurrentTimeStamp());
            saveCtime(userLoginResult.getCtime());
        }
        for (Response.Listener<WxUserLoginResult> callback : loginSuccessCallbacks) {
            if (callback != null) {
                callback.onResponse(userLoginResult);
            }
        }
        // Clearing both lists marks the fetch as finished, so the next fetchUserInfo without a
        // cached result starts a new request.
        loginSuccessCallbacks.clear();
        loginErrorCallbacks.clear();
    }

    private void notifyLoginError(VolleyError error) {
        // Marks login as failed, then notifies only the error callbacks; success callbacks queued
        // for this fetch are dropped.
        DeviceActivateManager.getInstance().setLoginSuccess(false);
        for (Response.ErrorListener callback : loginErrorCallbacks) {
            if (callback != null) {
                callback.onErrorResponse(error);
            }
        }
        loginSuccessCallbacks.clear();
        loginErrorCallbacks.clear();
    }

    private void saveCtime(long serverTime) {
        // Zero means the server sent no time, so the stored value is kept; for 1700000 both the
        // field and the store are updated.
        if (serverTime == 0) {
            return;
        }
        ctime = serverTime;
        MMKV wxStore = MmkvUtils.getMmkv(cacheStoreName);
        wxStore.encode(ctimeKey, ctime);
    }

    public void requestByKey(String key,
                             Response.Listener<JSONObject> successCallback,
                             Response.ErrorListener errorCallback) {
        // errorCallback is called without a null check, so callers must pass one; without a cached
        // login result the error is delivered synchronously and nothing is sent.
        if (userLoginResult == null) {
            errorCallback.onErrorResponse(new VolleyError(
                    StringCipher.decryptText("")));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringCipher.decryptText(""), key);
        loginApi.postBatch(params, successCallback, errorCallback);
    }

    public void bindWx(String avatarUrl,
                       String nickname,
                       String openId,
                       String unionId) {
        // Binding is skipped once wxBound is set, and request errors are only logged, leaving
        // wxBound false for a retry.
        if (wxBound) {
            LogUtils.logi(null,
                    StringCipher.decryptText(""));
            return;
        }
        loginApi.reportInfo(avatarUrl,
                nickname,
                openId,
                unionId,
                response -> handleUserInfo(response),
                error -> LogUtils.loge(null,
                        StringCipher.decryptText("") + error.getMessage()));
    }

    public void loginWithWx(WxLoginResult wxLoginResult,
                            Response.Listener<WxUserLoginResult> successCallback,
                            Response.ErrorListener errorCallback) {
        if (wxLoginResult == null) {
            if (errorCallback != null) {
                errorCallback.onErrorResponse(new VolleyError(
                        StringCipher.decryptText("")));
            }
            return;
        }
        WxLoginResult.UserInfo userInfo = wxLoginResult.getUserInfo();
        // Missing user info sends an empty nickname and avatar instead of failing.
        String nickname = userInfo != null ? userInfo.getNickName() : "";
        String avatarUrl = userInfo != null ? userInfo.getIconUrl() : "";
        loginApi.reportInfo(avatarUrl,
                nickname,
                wxLoginResult.getOpenId(),
                wxLoginResult.getUnionId(),
                response -> handleLoginResponse(successCallback, response),
                error -> {
                    LogUtils.loge(null,
                            StringCipher.decryptText("") + error.getMessage());
                    if (errorCallback != null) {
                        errorCallback.onErrorResponse(error);
                    }
                });
    }

    public long getCtimeValue() {
        // The override wins when positive; with override 0 and ctime 500 the result is 500.
        return ctimeOverride > 0 ? ctimeOverride : ctime;
    }

    public long getCtime2() {
        return ctime;
    }

    public WxUserLoginResult getUserLoginResult() {
        return userLoginResult;
    }

    public boolean isAliBound() {
        return aliBound;
    }

    public boolean isWxBound() {
        return wxBound;
    }

    public void fetchUserInfo(Response.Listener<WxUserLoginResult> successCallback,
                              Response.ErrorListener errorCallback) {
        // A cached result answers at once, and the error callback is never used.
        if (userLoginResult != null) {
            if (successCallback != null) {
                successCallback.onResponse(userLoginResult);
            }
        } else if (loginSuccessCallbacks.isEmpty() && loginErrorCallbacks.isEmpty()) {
            // No fetch is pending, so these callbacks start a new one; if both are null the lists
            // stay empty and the next caller starts another request.
            if (successCallback != null) {
                loginSuccessCallbacks.add(successCallback);
            }
            if (errorCallback != null) {
                loginErrorCallbacks.add(errorCallback);
            }
            loginApi.fetchInfo(response -> handleLoginResult(response),
                    error -> notifyLoginError(error));
        } else {
            // A fetch is already in flight: the callbacks join the queue and are answered when it
            // completes.
            if (successCallback != null) {
                loginSuccessCallbacks.add(successCallback);
            }
            if (errorCallback != null) {
                loginErrorCallbacks.add(errorCallback);
            }
            LogUtils.logi(null,
                    StringCipher.decryptText(""));
        }
    }

    public void fetchUserInfoRaw(Response.Listener<WxUserLoginResult> successCallback,
                                 Response.ErrorListener errorCallback) {
        // Fetches and parses without touching the cached result, flags or pending callbacks; each
        // call sends its own request.
        loginApi.fetchList(response -> {
                    if (successCallback != null) {
                        WxUserLoginResult result = JSON.parseObject(response.toString(), WxUserLoginResult.class);
                        successCallback.onResponse(result);
                    }
                },
                error -> {
                    // Errors are logged only when an error callback is given.
                    if (errorCallback != null) {
                        LogUtils.logw(null,
                                StringCipher.decryptText("") + error.getMessage());
                        errorCallback.onErrorResponse(error);
                    }
                });
    }

    public void bindAliUserId(String aliUserId) {
        // Updates only local state, without any request; an empty id or no cached result makes the
        // call a no-op.
        if (TextUtils.isEmpty(aliUserId)
                || userLoginResult == null) {
            return;
        }
        userLoginResult.setAliUserId(aliUserId);
        userLoginResult.setBindAliFlag(true);
        aliBound = true;
    }

    public void saveCtimeOverride(long serverTime) {
        // Same zero rule as saveCtime, under its own key, after which getCtimeValue prefers this
        // value.
        if (serverTime == 0) {
            return;
        }
        ctimeOverride = serverTime;
        MMKV wxStore = MmkvUtils.getMmkv(cacheStoreName);
        wxStore.encode(ctimeOverrideKey, ctimeOverride);
    }

    public void requestByKeyAlt(String key,
                                Response.Listener<JSONObject> successCallback,
                                Response.ErrorListener errorCallback) {
        // Same precondition and request as requestByKey, sending key under its own parameter-name
        // string.
        if (userLoginResult == null) {
            errorCallback.onErrorResponse(new VolleyError(
                    StringCipher.decryptText("")));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringCipher.decryptText(""),
                key);
        loginApi.postBatch(params, successCallback, errorCallback);
    }
}
