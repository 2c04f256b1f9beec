package com.obraren.tool.web;

import android.app.Application;
import android.webkit.WebView;

import com.obraren.tool.utils.LogUtils2;

/**
 * Warms up the WebView engine after start, so that the first web page opens faster.
 */
public class WebInitializer {
    public static void init(Application application) {
        try {
            new WebView(application).destroy();
        } catch (Throwable e) {
            LogUtils2.log("WebInitializer", "WebView not available: " + e);
        }
    }
}
