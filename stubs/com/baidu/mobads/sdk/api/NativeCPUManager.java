// Stand-in for the Baidu content (CPU) SDK (not rebuilt): Baidu's content server is replaced by the backend at
// UserSessionHolder's host. loadAd(page, channel, _) fetches PAGE_PATH/<channel>/<page> (a JSON array of items)
// and hands the listener at most pageSize of them on the main thread; any failure goes to onAdError.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.obraren.tool.network.UserSessionHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NativeCPUManager {
    public static final String PAGE_PATH = "baidu-cpu";

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String appId;
    private final CPUAdListener listener;
    private int pageSize = 10;
    private int timeoutMillis = 10000;
    private CPUAdRequest request;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequestTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void loadAd(int pageIndex, int channelId, boolean showAd) {
        HttpUrl url = HttpUrl.parse(UserSessionHolder.buildUrl(PAGE_PATH + "/" + channelId + "/" + pageIndex));
        if (url == null) {
            mainHandler.post(() -> listener.onAdError("no content host", -1));
            return;
        }
        HttpUrl.Builder query = url.newBuilder().addQueryParameter("appid", appId);
        if (request != null) {
            for (Map.Entry<String, String> parameter : request.getParameters().entrySet()) {
                query.addQueryParameter(parameter.getKey(), parameter.getValue());
            }
        }
        CLIENT.newBuilder().callTimeout(timeoutMillis, TimeUnit.MILLISECONDS).build()
                .newCall(new Request.Builder().url(query.build()).build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mainHandler.post(() -> listener.onAdError(e.toString(), -1));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String body = response.body() == null ? "" : response.body().string();
                        response.close();
                        List<CpuData> items;
                        try {
                            items = response.isSuccessful() ? JSON.parseArray(body, CpuData.class) : null;
                        } catch (RuntimeException e) {
                            items = null;
                        }
                        if (items == null) {
                            mainHandler.post(() -> listener.onAdError(body, response.code()));
                            return;
                        }
                        List<IBasicCPUData> page = new ArrayList<>(items.subList(0, Math.min(pageSize, items.size())));
                        mainHandler.post(() -> listener.onAdLoaded(page));
                    }
                });
    }

    public interface CPUAdListener {

        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String message, int errorCode);

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> data);
    }

    /** An item as the content server writes it. */
    public static class CpuData implements IBasicCPUData {
        public String type;
        public String title;
        public String author;
        public String updateTime;
        public List<String> imageUrls;
        public List<String> smallImageUrls;
        public String thumbUrl;
        public String url;

        @Override
        public String getType() {
            return type;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getAuthor() {
            return author;
        }

        @Override
        public String getUpdateTime() {
            return updateTime;
        }

        @Override
        public List<String> getImageUrls() {
            return imageUrls;
        }

        @Override
        public List<String> getSmallImageUrls() {
            return smallImageUrls;
        }

        @Override
        public String getThumbUrl() {
            return thumbUrl;
        }

        @Override
        public void handleClick(View view) {
            // Opens the item's url in whatever app handles ACTION_VIEW, and nothing here ever
            // calls onExitLp or onLpCustomEventCallBack. In the Baidu SDK a click opens the SDK's
            // own landing page, and leaving that page is reported through onExitLp.
            if (TextUtils.isEmpty(url)) return;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        }
    }
}
