/*
 * Shows a web page in a WebView for the routed url field, which is marked for route injection.
 * initView first applies the WebView settings and installs a client that decides how each
 * navigation is handled. It then loads the url, and the back button and back key step through the
 * WebView's history before leaving the screen. Page views, navigations and back clicks are
 * reported to SensorsTracker.
 */
package com.quavafen.template.module.home

import android.annotation.SuppressLint
import android.app.Activity
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.template.databinding.ActivityHotWordDetailBinding
import com.tools.base.function.fontscale.FontScaleManager
import com.tools.base.function.fontscale.FontScaleObserverActivity
import com.obraren.sceneadsdk.adcore.web.WebUrlHandler
import com.obraren.tool.utils.StatusBarUtils
import kotlin.jvm.JvmField
import unnamed.SensorsTracker

@Route(path = "/news/HotWordDetailActivity")
class HotWordDetailActivity : FontScaleObserverActivity<ActivityHotWordDetailBinding>() {

    /**
     * Starts empty and is read once, when initView loads the page.
     */
    @JvmField
    @Autowired
    var url: String = ""


    override fun initData() {

    }

    override fun initView() {
        StatusBarUtils.setLightMode(this, false)
        SensorsTracker.trackSearchPage("页面展示")
        with(binding) {
            webView.settings.apply {
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                configureWebSettings(this)
            }
            webView.apply {
                webViewClient = object : WebViewClient() {
                    // Returning true cancels the WebView's own load. A URL that WebUrlHandler
                    // accepts, or an invalid one, is consumed here, and only a valid unhandled URL
                    // loads in place. The refresh event is tracked on every call.
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        Log.d("appo", "shouldOverrideUrlLoading:$url")
                        SensorsTracker.trackSearchPage("页面刷新")
                        // 如果能解析这个url,直接让它解析
                        return if (WebUrlHandler.handleUrl(this@HotWordDetailActivity, url)) {
                            true
                        } else {
                            // 异常或者不是合法的url
                            if (!URLUtil.isValidUrl(url)) {
                                true
                            } else {
                                Log.d("appo", "shouldOverride:$url")
                                false
                            }
                        }

                    }
                }
                // The label is needed because inside webView.apply a plain url would resolve to
                // the WebView's own url property.
                loadUrl(this@HotWordDetailActivity.url)
            }
            backContainer.setOnClickListener {
                SensorsTracker.trackSearchPage("点击返回")
                // This calls the override below, so a tap first goes back in the page history.
                onBackPressed()
            }
        }
    }

    /**
     * Text zoom is read only when the settings are applied in initView, and this callback leaves
     * it unchanged.
     */
    override fun onFontScaleChanged() {
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityHotWordDetailBinding {

        return ActivityHotWordDetailBinding.inflate(inflater)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebSettings(settings: WebSettings) {
        with(settings) {
            // 启用javascript
            javaScriptEnabled = true
            //允许JS自动打开窗口
            javaScriptCanOpenWindowsAutomatically = true
            //不允许访问本地文件
            allowFileAccess = false
            //支持缩放
            setSupportZoom(true)
            builtInZoomControls = true
            //隐藏缩放控件
            displayZoomControls = false
            //优先使用缓存，没有缓存再从网络加载
            setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            //使用普通布局算法
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            //多页面在同一个WebView中打开
            setSupportMultipleWindows(false)

            //支持地理位置
            setGeolocationEnabled(true)
            // The geolocation database lives in a private app directory named "geolocation".
            setGeolocationDatabasePath(getDir("geolocation", Activity.MODE_PRIVATE).path)
            //保存表单数据
            setSaveFormData(true)
            //启用dom 缓存、存储
            domStorageEnabled = true
            //启用数据库
            databaseEnabled = true;
            //启用app缓存、缓存大小持久缓存
            setAppCacheEnabled(true);
            setAppCacheMaxSize(Long.MAX_VALUE)
            setAppCachePath(getDir("dainty_cache", Activity.MODE_PRIVATE).path)
            //设置文字缩放

            val textSize =
                PreferenceManager.getDefaultSharedPreferences(this@HotWordDetailActivity)
                    .getString("text_size", "100")
            // Integer.valueOf throws on a non-numeric preference value, and this zoom is
            // overwritten two statements later anyway.
            textZoom = Integer.valueOf(textSize)

            // With both of these off, pages lay out at the view's width instead of a wide virtual
            // viewport.
            useWideViewPort = false
            loadWithOverviewMode = false
            // This is the zoom that takes effect: a scale of 1.2 gives 120.
            textZoom =
                (FontScaleManager.getScale() * 100).toInt()

        }
    }

    override fun onBackPressed() {
        // History comes first, so the Activity closes only once the WebView has no earlier page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
