// Stand-in for the maker's content SDK (news feed; not rebuilt). load() fetches the content configuration (the
// Baidu app id and the channel list) from the backend at UserSessionHolder's host, path CONFIG_PATH, and hands
// the params' listener a loader for those channels; a failed fetch or a configuration without channels is an error.
package com.obraren.content;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obraren.content.info.InfoListener;
import com.obraren.content.info.InfoLoader;
import com.obraren.content.info.InfoParams;
import com.obraren.tool.network.UserSessionHolder;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ContentSdk {
    public static final String CONFIG_PATH = "content-service/api/info/config";

    private static final ContentSdk API = new ContentSdk();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ContentSdk api() {
        return API;
    }

    public void load(Context context, InfoParams params) {
        Context appContext = context.getApplicationContext();
        InfoListener listener = params.getListener();
        HttpUrl url = HttpUrl.parse(UserSessionHolder.buildUrl(CONFIG_PATH));
        if (url == null) {
            deliverError(listener, "no content host");
            return;
        }
        Request request = new Request.Builder()
                .url(url.newBuilder().addQueryParameter("contentId", params.getContentId()).build()).build();
        client.newBuilder().callTimeout(params.getRequestTimeout(), TimeUnit.MILLISECONDS).build()
                .newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        deliverError(listener, e.toString());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String body = response.body() == null ? "" : response.body().string();
                        response.close();
                        JSONObject config;
                        try {
                            config = response.isSuccessful() ? JSON.parseObject(body) : null;
                        } catch (RuntimeException e) {
                            config = null;
                        }
                        JSONArray channels = config == null ? null : config.getJSONArray("channels");
                        if (channels == null || channels.isEmpty()) {
                            deliverError(listener, response.code() + " " + body);
                            return;
                        }
                        List<String> names = channels.toJavaList(String.class);
                        InfoLoader loader = new InfoLoader(appContext, params, config);
                        mainHandler.post(() -> {
                            if (listener != null) listener.onLoaded(loader, names);
                        });
                    }
                });
    }

    private void deliverError(InfoListener listener, String error) {
        ContentLog.e("content_sdk", error);
        mainHandler.post(() -> {
            if (listener != null) listener.onLoadedError(error);
        });
    }
}
