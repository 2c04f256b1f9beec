/*
 * Hands out app-wide service providers by route path, resolving each one through ARouter on first
 * request and caching the result per path in a shared map. getInstance lazily creates one
 * ServiceRouter, and every typed getter funnels into findProvider with its path. When lookup
 * yields null, the context-service, intent-handler and ad-SDK getters substitute an inline
 * implementation whose methods do nothing, and whose isInitialized, where present, returns false.
 * The other getters may return null.
 */
package com.obraren.tool.router;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.template.StringCipher;

import java.util.HashMap;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import unnamed.AdSdkProvider;
import unnamed.CacheClearProvider;
import unnamed.ComponentProvider;
import unnamed.ContextServiceProvider;
import unnamed.ExtensionProvider;
import unnamed.FeatureProvider;
import unnamed.IStatisticsProvider;
import unnamed.IToolConfigProvider;
import unnamed.IntentHandlerProvider;
import unnamed.LifecycleCallback;
import unnamed.PluginProvider;
import unnamed.ServiceInfoProvider;
import unnamed.ToolProvider;
import unnamed.TriFunction;

public class ServiceRouter {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile ServiceRouter instance;
    /**
     * Cache keyed by route path; it can also hold null values for routes that resolved to nothing.
     */
    private HashMap<String, IProvider> providers = new HashMap<>();
    public static ServiceRouter getInstance(){
        if(instance==null){
            synchronized (ServiceRouter.class){
                if(instance==null){
                    instance = new ServiceRouter();
                }
            }
        }
        return instance;
    }
    @Nullable
    public FeatureProvider getFeatureProvider()
    {
        return  findProvider(StringCipher.decryptText(""));
    }

    @Nullable
    public ContextServiceProvider getContextServiceProvider()
    {
        ContextServiceProvider provider = findProvider(StringCipher.decryptText(""));
        if (provider != null) {
            return provider;
        }
        // Fallback whose methods ignore their arguments; a new instance is built on every call
        // that finds no provider, and it is not cached.
        return new ContextServiceProvider() {
            @Override
            public void init(Context context) {
            }

            @Override
            public void register(Context context, LifecycleCallback lifecycle) {
            }

            @Override
            public void unregister() {
            }
        };
    }

    @Nullable
    public IntentHandlerProvider getIntentHandlerProvider()
    {
        IntentHandlerProvider provider = findProvider(StringCipher.decryptText(""));
        if (provider != null) {
            return provider;
        }
        return new IntentHandlerProvider() {
            @Override
            public void init(Context context) {
            }

            @Override
            public boolean isInitialized() {
                // The fallback never sets anything up, so it always reports false.
                return false;
            }

            @Override
            public void setEnabled(boolean enable) {

            }

            @Override
            public void setup(Application context, String page) {

            }

            @Override
            public void setIntentListener(@NotNull TriFunction<? super Context, ? super Intent, ? super String, Unit> listener) {

            }
        };
    }

    @Nullable
    public ExtensionProvider getExtensionProvider()
    {
        return  findProvider(StringCipher.decryptText(""));
    }

    @Nullable
    public PluginProvider getPluginProvider()
    {
        return  findProvider(StringCipher.decryptText(""));
    }

    @Nullable
    public ToolProvider getToolProvider()
    {
        return  findProvider(StringCipher.decryptText(""));
    }

    @Nullable
    public AdSdkProvider getAdSdkProvider()
    {
        AdSdkProvider provider = findProvider(StringCipher.decryptText(""));
        if(provider != null)
        {
            return provider;
        }
        // Same fallback pattern as the context-service getter: nothing is initialised and
        // isInitialized stays false.
        return new AdSdkProvider() {

            @Override
            public void init(Context context) {

            }

            @Override
            public boolean isInitialized() {
                return false;
            }

            @Override
            public void initApp(Application application) {

            }

            @Override
            public void setLogEnabled(boolean enable) {

            }

            @Override
            public void initSdk(Application application, String downloadDir, String csj_appId, String gdt_appId, boolean enableLog, int patchDeviceList, String gmCustomCountry) {

            }
        };
    }

    @Nullable
    public CacheClearProvider getCacheClearProvider()
    {
        return  findProvider(StringCipher.decryptText(""));
    }

    @Nullable
    public ServiceInfoProvider getServiceInfoProvider()
    {
        return  findProvider(StringCipher.decryptText(""));
    }

    @Nullable
    public ComponentProvider getComponentProvider()
    {
        return  findProvider(StringCipher.decryptText(""));
    }

    @Nullable
    public IToolConfigProvider getAppConfig()
    {
        // Unlike most getters, this one uses a literal route path; there is no fallback, so
        // callers must handle null.
        return findProvider("/toolconfig/config");
    }

    @Nullable
    public IStatisticsProvider getUserService()
    {
        return findProvider("/toolstatistics/statistics");
    }

    public <T extends IProvider>T findProvider(String path) {
        // Null or empty paths return null without touching the cache or ARouter.
        if(TextUtils.isEmpty(path)) {
            return null;
        }
        // Uses containsKey rather than checking get for null, so a cached null counts as a hit and
        // the route is not resolved again.
        if (providers.containsKey(path)) {
            return (T) providers.get(path);
        }
        T provider = null;
        try {
            // The result of navigation() is cached even when it is null, so a route that resolves
            // to nothing now stays null for the rest of the process.
            provider = (T) ARouter.getInstance().build(path).navigation();
            providers.put(path, provider);
        } catch (Exception e) {
            // A failure during lookup or the cast is only printed and nothing is cached, so the
            // next call tries again; this call returns null.
            e.printStackTrace();
        }
        return provider;
    }
}
