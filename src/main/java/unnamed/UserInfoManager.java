/*
 * Keeps one process-wide instance that holds the latest UserInfoBean and a StatsRequest used for
 * the network calls. Most fetch methods post a start event on EventBus and send a request. On
 * success they parse the JSON into a UserInfoBean, cache it through saveUserInfo, and report it
 * through an event, a callback or both. On failure they post a failure event or fail the callback.
 * Event codes come in groups: 1, 2, 3 for login, 11, 12, 13 for event submission and 21, 22, 23
 * for stats updates. requestUserInfoWithCallback posts no events, and requestUserInfoViaBuilder
 * neither caches its result nor posts events.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.base.common.account.CoinBean;
import com.obraren.sceneadsdk.base.common.account.UserInfoBean;
import com.obraren.sceneadsdk.base.common.account.UserInfoEvent;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.NetUrlUtils;
import com.obraren.sceneadsdk.base.net.NetCallback;
import com.obraren.sceneadsdk.base.net.RequestCallbackUtils;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 账户信息管理类
 * 所有关于账户信息调用接口操作都统一在此操作
 */
public class UserInfoManager {

    /**
     * Holds the application context, so the long-lived singleton does not keep an Activity alive.
     */
    private Context appContext;

    /**
     * Volatile so double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile UserInfoManager sInstance;

    /**
     * Null until the first successful parse. Writes go through saveUserInfo and reads through
     * getUserInfo.
     */
    private volatile UserInfoBean userInfo;

    private StatsRequest userInfoApi;

    private UserInfoManager(Context context) {
        appContext = context.getApplicationContext();
        userInfoApi = new StatsRequest(appContext);
    }

    /**
     * A null result is skipped, so the previous cached value stays. The lock is CoinBean.class,
     * the same one getUserInfo takes.
     */
    private void saveUserInfo(UserInfoBean userInfo) {
        if (userInfo != null) {
            synchronized (CoinBean.class) {
                this.userInfo = userInfo;
            }
        }
    }

    /**
     * Only the first call's context is used. Later calls ignore their argument and return the same
     * instance.
     */
    public static UserInfoManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (UserInfoManager.class) {
                if (sInstance == null) {
                    sInstance = new UserInfoManager(context);
                }
            }
        }
        return sInstance;
    }

    private void handleUserInfoWithCallback(UserInfoCallback callback, JSONObject jsonObject) {
        // If parsing yields null, the cache keeps its old value, but event 12 and the callback
        // still carry null.
        UserInfoBean userInfoBean = JSON.parseObject(jsonObject.toString(), UserInfoBean.class);
        saveUserInfo(userInfoBean);
        EventBus.getDefault().post(new UserInfoEvent(12, userInfoBean));
        if (callback != null) {
            // The callback is moved onto the main thread, since the network response may arrive on
            // another thread.
            ThreadUtils.runOnMainThread(() -> callback.onSuccess(userInfoBean));
        }
    }

    private void handleAwardUserInfo(SceneAdPath adPath, JSONObject jsonObject) {
        UserInfoBean userInfoBean = JSON.parseObject(jsonObject.toString(), UserInfoBean.class);
        saveUserInfo(userInfoBean);
        EventBus.getDefault().post(new UserInfoEvent(12, userInfoBean));
        // The dialog opens only for a non-null bean with a positive award coin count. Zero or
        // negative amounts just update the cache and post event 12.
        if (userInfoBean != null && userInfoBean.getAwardCoin() > 0) {
            ServiceManager.getService(ISupportService.class).openJddDialog(appContext,
                    userInfoBean.getAwardCoin(), userInfoBean.getAwarDtime(), adPath);
        }
    }

    private void handleLoginUserInfo(JSONObject jsonObject) {
        UserInfoBean userInfoBean = JSON.parseObject(jsonObject.toString(), UserInfoBean.class);
        saveUserInfo(userInfoBean);
        EventBus.getDefault().post(new UserInfoEvent(2, userInfoBean));
    }

    /**
     * Caches the result and notifies only the callback. No EventBus event is posted.
     */
    private void handleNetUserInfo(NetCallback apiCallback, JSONObject jsonObject) {
        UserInfoBean userInfoBean = JSON.parseObject(jsonObject.toString(), UserInfoBean.class);
        saveUserInfo(userInfoBean);
        RequestCallbackUtils.notifySuccess(apiCallback, userInfoBean);
    }

    private void handleUserInfoUpdate(JSONObject jsonObject) {
        UserInfoBean userInfoBean = JSON.parseObject(jsonObject.toString(), UserInfoBean.class);
        saveUserInfo(userInfoBean);
        EventBus.getDefault().post(new UserInfoEvent(22, userInfoBean));
    }

    /**
     * 根据行为类型获取账户信息数据
     */
    public void fetchUserInfoWithCode(int eventId, int subCode, String keyword) {
        // Event 21 is posted before the request. Success later posts 22 through
        // handleUserInfoUpdate, and failure posts 23.
        EventBus.getDefault().post(new UserInfoEvent(21));
        userInfoApi.submitStats(eventId, subCode, keyword, (response) -> {
            handleUserInfoUpdate(response);
        }, e -> EventBus.getDefault().post(new UserInfoEvent(23)));
    }

    /**
     * 根据行为类型请求账户数据
     *
     * @param eventId  行为ID
     * @param keyword  行为关键字
     * @param callback 回调
     */
    public void fetchUserInfo(int eventId, int subCode, String keyword, final UserInfoCallback callback) {
        // Event 11 is posted before the request, followed by 12 on success or 13 with the error
        // message on failure.
        EventBus.getDefault().post(new UserInfoEvent(11));
        userInfoApi.submitEvent(
                eventId,
                subCode,
                keyword,
                userInfo -> handleUserInfoWithCallback(callback, userInfo),
                e -> {
                    EventBus.getDefault().post(new UserInfoEvent(13, e.getMessage()));
                    if (callback != null) {
                        // The failure callback also runs on the main thread, matching the success
                        // path.
                        ThreadUtils.runOnMainThread(() -> callback.onFail(e.getMessage()));
                    }
                }
        );
    }

    /**
     * 解锁奖励请求账户信息
     *
     * @param adPath 场景ID
     */
    public void fetchAwardUserInfo(final SceneAdPath adPath) {
        EventBus.getDefault().post(new UserInfoEvent(11));
        // Submits a fixed event id of 10036 with sub-code 0. On failure it posts 13 without an
        // error message, unlike fetchUserInfo.
        userInfoApi.submitEvent(
                10036,
                0,
                StringCipher.decryptText(""),
                userInfo -> handleAwardUserInfo(adPath, userInfo),
                error -> EventBus.getDefault().post(new UserInfoEvent(13))
        );
    }

    /**
     * 直接获取保存好的UserInfo
     *
     * @return UserInfo
     */
    public UserInfoBean getUserInfo() {
        // Takes the same lock as saveUserInfo. Returns null if nothing has been cached yet.
        synchronized (CoinBean.class) {
            return userInfo;
        }
    }

    /**
     * 登录请求账户信息
     */
    public void requestLoginUserInfo() {
        // Event 1 is posted before the request. Success posts 2 through handleLoginUserInfo, and
        // failure posts 3.
        EventBus.getDefault().post(new UserInfoEvent(1));

        userInfoApi.fetchInfo(userInfo -> {
            handleLoginUserInfo(userInfo);
        }, error -> EventBus.getDefault().post(new UserInfoEvent(3)));
    }

    /**
     * Caches the result like the other fetches but reports only to the callback, with no EventBus
     * events.
     */
    public void requestUserInfoWithCallback(NetCallback<UserInfoBean> callback) {
        userInfoApi.fetchInfo(result -> handleNetUserInfo(callback, result),
                error -> RequestCallbackUtils.notifyFail(callback, error.getMessage()));
    }

    /**
     * 快捷方式请求请求用户信息
     */
    public void requestUserInfoViaBuilder(NetCallback<UserInfoBean> callback) {
        // Sends a GET request with an empty JSON body. The parsed bean goes straight to the
        // callback without saveUserInfo, so getUserInfo does not see it.
        JSONObject jsonObject = new JSONObject();
        NetRequest.requestBuilder(appContext)
                .method(Request.Method.GET)
                .json(jsonObject)
                .url(NetUrlUtils.joinUrl(NetUrlUtils.getHost(), StringCipher.decryptText(""), StringCipher.decryptText("")))
                .success(result -> RequestCallbackUtils.notifySuccess(callback, JSON.parseObject(result.toString(), UserInfoBean.class)))
                .fail(error -> RequestCallbackUtils.notifyFail(callback, error.getMessage()))
                .build()
                .request();
    }

}
