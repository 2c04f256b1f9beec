// Stand-in for the maker's content SDK (not rebuilt): loads the pages of a channel through the Baidu news loader
// (unnamed.BaiduInfoLoader), one loader per channel and listener, so each call brings that channel's next page.
package com.obraren.content.info;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mobads.sdk.api.CPUAdRequest;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaiduInfoLoader;
import unnamed.ContentConfig;

public class InfoLoader {
    private final Context context;
    private final InfoParams params;
    private final JSONObject config;
    private final Map<String, BaiduInfoLoader> loaders = new HashMap<>();
    private final Map<String, InfoNativeListener> owners = new HashMap<>();

    public InfoLoader(Context context, InfoParams params, JSONObject config) {
        this.context = context;
        this.params = params;
        this.config = config;
    }

    public void loadData(String channel, InfoNativeListener listener) {
        int channelId;
        try {
            channelId = Integer.parseInt(channel);
        } catch (NumberFormatException e) {
            listener.onLoadedContentError("unknown channel " + channel);
            return;
        }
        BaiduInfoLoader loader = loaders.get(channel);
        if (loader == null || owners.get(channel) != listener) {
            CPUAdRequest request = new CPUAdRequest.Builder()
                    .setCity(params.getLocalCity())
                    .setLpDarkMode(params.isDarkMode())
                    .build();
            ContentConfig contentConfig = new ContentConfig(config.getString("baiduAppId"), channelId,
                    params.getPageSize(), params.getRequestTimeout(), request, config);
            loader = new BaiduInfoLoader(context, contentConfig, listener);
            loaders.put(channel, loader);
            owners.put(channel, listener);
        }
        loader.loadAd();
    }
}
