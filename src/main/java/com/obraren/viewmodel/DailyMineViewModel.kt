/*
 * Loads and shows one banner ad for the mine page through the ad SDK. loadAd builds a request for
 * a fixed ad position and params that carry the target container and a style factory. It then
 * replaces any earlier worker and starts loading; a successful load shows the ad, and a failed one
 * is only logged. The single adWorker field is the only state, and onCleared destroys it.
 */
package com.obraren.viewmodel

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModel
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd
import com.obraren.sceneadsdk.adcore.ad.listener.AdListener
import com.obraren.sceneadsdk.adcore.ad.view.banner_render.AdvancedBannerRender
import com.obraren.sceneadsdk.adcore.ad.view.style.AdStyle
import com.obraren.sceneadsdk.adcore.ad.view.style.BaseAdStyle
import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import com.obraren.tool.utils.LogUtils2
import com.obraren.variant_dailywatch.R
import unnamed.AdSwitch

/**
 * fun: 我的页面资源数据逻辑
 */
class DailyMineViewModel : ViewModel() {

    /**
     * Null until loadAd runs with ads enabled; each later call replaces it with a new worker.
     */
    private var adWorker: AdWorker? = null

    /**
     * 加载广告
     * @param activity
     * @param adContainer 广告容器
     */
    fun loadAd(activity: Activity, adContainer: ViewGroup) {
        // With ads off, no worker is created and the container is left empty.
        if (!AdSwitch.isAdEnabled()) {
            return
        }
        val adRequest = SceneAdRequest("22")
        val adWorkerParams: AdWorkerParams = AdWorkerParams()
        adWorkerParams.setBannerContainer(adContainer)
        // The factory ignores the id and the native ad, so every ad gets the same layout and view
        // lookups.
        adWorkerParams.setCusStyleRenderFactory { id, context, viewGroup, ad ->
            createBannerStyle(
                id,
                context,
                viewGroup,
                ad
            )
        }

        // A second load (the page's view made again) first lets go of the earlier worker and its activity.
        adWorker?.destroy()
        adWorker = AdWorker(activity, adRequest, adWorkerParams, object : AdListener {
            override fun onAdFailed(msg: String?) {
                LogUtils2.log("dev", "广告加载失败 ${msg}")
            }

            override fun onAdLoaded() {
                // Shown only after a successful load, using the activity passed to this loadAd
                // call.
                adWorker?.show(activity)
            }

        })
        adWorker?.load()
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the worker when the fragment's scope ends.
        adWorker?.destroy()
    }

    /**
     * 创建横版的banner广告样式
     */
    private fun createBannerStyle(
        id: Int,
        context: Context,
        viewGroup: ViewGroup,
        nativeAd: NativeAd
    ): AdStyle {
        return AdvancedBannerStyle(context, viewGroup)
    }

    /**
     * Uses layout_mine_bottom_ad and looks up views inside the inflated mAdContainer. Only the
     * author, title, ad tag and inner banner container are supplied; the button, close, icon and
     * image getters return null, so this style gives no view for them.
     */
    private class AdvancedBannerStyle(context: Context, viewGroup: ViewGroup) :
        BaseAdStyle(context, viewGroup) {
        override fun initBannerRender() {
            // The renderer is built on advanced_view_container, which is null if the layout lacks
            // that id.
            setBannerRender(AdvancedBannerRender(getBannerContainer()))
        }

        override fun getClickView(): View {
            // The whole ad container is the click target, not a single button.
            return mAdContainer
        }

        override fun getLayoutId(): Int {
            return R.layout.layout_mine_bottom_ad
        }

        override fun getAuthorTextView(): TextView? {
            return mAdContainer.findViewById(R.id.tv_author)
        }

        override fun getTitleTextView(): TextView? {
            return mAdContainer.findViewById(R.id.tv_title)
        }


        override fun getButtonTextView(): TextView? {
            return null
        }

        override fun getCloseView(): View? {
            return null
        }

        override fun getIconImageView(): ImageView? {
            return null
        }

        override fun getImageView(): ImageView? {
            return null
        }

        override fun getAdTagImageView(): ImageView? {
            return mAdContainer.findViewById(R.id.iv_ad_tag)
        }

        override fun getBannerContainer(): ViewGroup? {
            return mAdContainer.findViewById(R.id.advanced_view_container)
        }
    }
}
