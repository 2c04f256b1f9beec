package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.data.BaoQuGameResponse;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.net.k;
import com.obraren.sceneadsdk.base.net.n;
import com.obraren.sceneadsdk.base.net.o;
import com.obraren.sceneadsdk.base.net.p;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 宝趣游戏管理类
 */

public class BaoQuGameManager {
    private static volatile BaoQuGameManager instance;
    private Context mContext;
    private volatile BaoQuGameResponse cachedResponse;
    private volatile float scale;

    private BaoQuGameManager() {
        mContext = SceneAdSdk.getApplication();
    }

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
    public void requestWithParams(String param1, String param2, final k<BaoQuGameResponse> callback) {
        String url = p.b() + StringCipher.decryptText("") + StringCipher.decryptText("");

        JSONObject params = new JSONObject();
        try {
            params.put(StringCipher.decryptText(""), param1);
            params.put(StringCipher.decryptText(""), param2);
        } catch (JSONException e) {
        }

        n.requestBuilder(mContext)
                .b(params)
                .g(url)
                .d(1)
                .e(response -> handleFirstResponse(callback, response))
                .a(error -> o.a(callback, error.getMessage()))
                .r()
                .request();
    }

    // 第一种方式响应处理
    private void handleFirstResponse(k<BaoQuGameResponse> callback, JSONObject response) {
        BaoQuGameResponse gameResponse = com.alibaba.fastjson.JSON.parseObject(
                response.toString(), BaoQuGameResponse.class);
        if (gameResponse == null) {
            o.a(callback, "");
            return;
        }
        cachedResponse = gameResponse;
        o.b(callback, gameResponse);
    }

    // 第二种方式：无参请求
    public void requestSecond(final k<BaoQuGameResponse> callback) {
        String url = p.b() + StringCipher.decryptText("") + StringCipher.decryptText("");

        n.requestBuilder(mContext)
                .g(url)
                .d(1)
                .e(response -> handleFourthResponse(callback, response))
                .a(error -> o.a(callback, error.getMessage()))
                .r()
                .request();
    }

    // 第二种方式响应处理
    private void handleSecondResponse(k<BaoQuGameResponse> callback, JSONObject response) {
        BaoQuGameResponse gameResponse = com.alibaba.fastjson.JSON.parseObject(
                response.toString(), BaoQuGameResponse.class);
        if (gameResponse == null) {
            o.a(callback, "");
            return;
        }
        cachedResponse = gameResponse;
        o.b(callback, gameResponse);
    }

    // 第三种方式：另一个无参请求
    public void requestThird(final k<BaoQuGameResponse> callback) {
        String url = p.b() + StringCipher.decryptText("") + StringCipher.decryptText("");

        n.requestBuilder(mContext)
                .g(url)
                .d(1)
                .e(response -> handleFifthResponse(callback, response))
                .a(error -> o.a(callback, error.getMessage()))
                .r()
                .request();
    }

    // 第三种方式响应处理
    private void handleThirdResponse(k<BaoQuGameResponse> callback, JSONObject response) {
        BaoQuGameResponse gameResponse = com.alibaba.fastjson.JSON.parseObject(
                response.toString(), BaoQuGameResponse.class);
        if (gameResponse == null) {
            o.a(callback, "");
            return;
        }
        cachedResponse = gameResponse;
        o.b(callback, gameResponse);
    }

    // 第四种方式：另一个无参请求
    public void requestFourth(final k<BaoQuGameResponse> callback) {
        String url = p.b() + StringCipher.decryptText("") + StringCipher.decryptText("");

        n.requestBuilder(mContext)
                .g(url)
                .d(1)
                .e(response -> handleSixthResponse(callback, response))
                .a(error -> o.a(callback, error.getMessage()))
                .r()
                .request();
    }

    // 第四种方式响应处理
    private void handleFourthResponse(k<BaoQuGameResponse> callback, JSONObject response) {
        BaoQuGameResponse gameResponse = com.alibaba.fastjson.JSON.parseObject(
                response.toString(), BaoQuGameResponse.class);
        if (gameResponse == null) {
            o.a(callback, "");
            return;
        }
        cachedResponse = gameResponse;
        o.b(callback, gameResponse);
    }

    // 第五种方式：另一个无参请求
    public void requestFifth(final k<BaoQuGameResponse> callback) {
        String url = p.b() + StringCipher.decryptText("") + StringCipher.decryptText("");

        n.requestBuilder(mContext)
                .g(url)
                .d(1)
                .e(response -> handleSecondResponse(callback, response))
                .a(error -> o.a(callback, error.getMessage()))
                .r()
                .request();
    }

    // 第五种方式响应处理
    private void handleFifthResponse(k<BaoQuGameResponse> callback, JSONObject response) {
        BaoQuGameResponse gameResponse = com.alibaba.fastjson.JSON.parseObject(
                response.toString(), BaoQuGameResponse.class);
        if (gameResponse == null) {
            o.a(callback, "");
            return;
        }
        cachedResponse = gameResponse;
        o.b(callback, gameResponse);
    }

    // 第六种方式：另一个无参请求
    public void requestSixth(final k<BaoQuGameResponse> callback) {
        String url = p.b() + StringCipher.decryptText("") + StringCipher.decryptText("");

        n.requestBuilder(mContext)
                .g(url)
                .d(1)
                .e(response -> handleThirdResponse(callback, response))
                .a(error -> o.a(callback, error.getMessage()))
                .r()
                .request();
    }

    // 第六种方式响应处理
    private void handleSixthResponse(k<BaoQuGameResponse> callback, JSONObject response) {
        BaoQuGameResponse gameResponse = com.alibaba.fastjson.JSON.parseObject(
                response.toString(), BaoQuGameResponse.class);
        if (gameResponse == null) {
            o.a(callback, "");
            return;
        }
        cachedResponse = gameResponse;
        o.b(callback, gameResponse);
    }

    // 设置缓存值
    public void setScale(float scale) {
        this.scale = scale;
    }

    // 获取缓存值
    public float getScale() {
        return scale;
    }

    // 保存FLAG状态
    public void markFlagSaved() {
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
    public void getCachedOrRequest(final k<BaoQuGameResponse> callback) {
        if (cachedResponse != null) {
            // 如果有缓存，直接返回缓存数据
            if (callback != null) {
                o.b(callback, cachedResponse);
            }
        }
        // 无论是否有缓存，都发起新请求
        requestSecond(callback);

    }

    // 存储字符串到SP
    public void saveString(String key) {
        SharedPreferences prefs = mContext.getSharedPreferences(StringCipher.decryptText(""), android.content.Context.MODE_PRIVATE);
        prefs.edit().putString(StringCipher.decryptText(""), key).apply();
    }

    // 从SP获取字符串
    public String getSavedString() {
        SharedPreferences prefs = mContext.getSharedPreferences(StringCipher.decryptText(""), android.content.Context.MODE_PRIVATE);
        return prefs.getString(StringCipher.decryptText(""), null);
    }

    // 保存当前时间戳
    public void saveLastRequestTime() {
        SharedPreferences prefs = mContext.getSharedPreferences(StringCipher.decryptText(""), android.content.Context.MODE_PRIVATE);
        prefs.edit().putLong(StringCipher.decryptText(""), System.currentTimeMillis()).apply();
    }

    // 获取保存的时间戳
    public long getLastRequestTime() {
        SharedPreferences prefs = mContext.getSharedPreferences(StringCipher.decryptText(""), android.content.Context.MODE_PRIVATE);
        return prefs.getLong(StringCipher.decryptText(""), 0);
    }
}
