/*
 * Loads a native ad into this row's FrameLayout every time bind is called, and shows the ad as
 * soon as it has loaded. bind empties the container and passes it to loadAd. loadAd builds an
 * AdWorker that renders into that container, using a style factory that createStyle answers with
 * NewsAdStyle. The load listener shows whichever worker the field holds when loading finishes. The
 * Activity given to bind is used both to build the worker and to show it.
 */
package com.quavafen.template.module.home.holder

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.R
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd
import com.obraren.sceneadsdk.adcore.ad.listener.AdLoadListener
import com.obraren.sceneadsdk.adcore.ad.view.banner_render.AdvancedBannerRender
import com.obraren.sceneadsdk.adcore.ad.view.style.AdStyle
import com.obraren.sceneadsdk.adcore.ad.view.style.BaseAdStyle
import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import com.obraren.tool.utils.LogUtils2

class NewsAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Emptied by bind and passed to loadAd as the banner container, so each bind starts with no
     * views left from the previous item.
     */
    private val flAdContainer = itemView.findViewById<FrameLayout>(R.id.fl_ad_container)

    /**
     * Null until the first bind. After that it holds the worker from the latest loadAd, and the
     * load listener reads it here rather than from a local.
     */
    private var adWorker: AdWorker? = null

    /**
     * Builds a fresh AdWorker on every call and replaces the field, destroying the one before; the
     * ad is rendered into bannerContainer.
     */
    private fun loadAd(activity: Activity, bannerContainer: ViewGroup) {
        val sceneAdRequest = SceneAdRequest("23")
        val adWorkerParams = AdWorkerParams()

        adWorkerParams.bannerContainer = bannerContainer
        // 使用资讯流自定义的广告样式
        adWorkerParams.setCusStyleRenderFactory { styleType, context, rootView, nativeAd ->
            createStyle(styleType, context, rootView, nativeAd)
        }

        val adLoadListener = object : AdLoadListener {
            override fun onAdLoaded() {
                // The field is read when the callback fires, so the worker shown is whichever one
                // the field holds at that moment.
                adWorker?.show(activity)
            }

            // A failed load is only logged, so the container stays empty, as bind left it.
            override fun onAdFailed(errorMsg: String?) {
                LogUtils2.log("dev", "广告加载失败 $errorMsg")
            }
        }

        // Assigned before load() so the onAdLoaded callback finds this worker. The worker of an
        // earlier bind is destroyed, so its pending load cannot show this one.
        adWorker?.destroy()
        adWorker = AdWorker(activity, sceneAdRequest, adWorkerParams, adLoadListener)

        adWorker?.load()
    }

    /**
     * styleType and nativeAd are ignored, so every style the worker asks for gets the news layout.
     */
    private fun createStyle(styleType: Int, context: Context, rootView: ViewGroup, nativeAd: NativeAd?): AdStyle {
        return NewsAdStyle(context, rootView)
    }

    fun bind(activity: Activity) {
        // Views from an ad of an earlier item would otherwise still be in this recycled container
        // when the new load starts.
        flAdContainer.removeAllViews()
        loadAd(activity, flAdContainer)
    }

    /**
     * Maps the base style's slots to views in layout_news_ad, found inside mAdContainer. The
     * button, icon, close and main image slots return null.
     */
    private class NewsAdStyle(context: Context, viewGroup: ViewGroup) : BaseAdStyle(context, viewGroup) {

        override fun getAuthorTextView(): TextView? {
            return mAdContainer.findViewById<TextView>(R.id.tv_sub_title)
        }

        override fun initBannerRender() {
            // The banner renderer draws into advanced_view_container, the view that
            // getBannerContainer looks up.
            setBannerRender(AdvancedBannerRender(getBannerContainer()))
        }

        override fun getBannerContainer(): ViewGroup? {
            return mAdContainer.findViewById<ViewGroup>(R.id.advanced_view_container)
        }

        /**
         * The whole inflated ad container is the click target, not a single child view.
         */
        override fun getClickView(): View {
            return mAdContainer
        }

        override fun getLayoutId(): Int {
            return R.layout.layout_news_ad
        }

        override fun getButtonTextView(): TextView? {
            return null
        }

        override fun getIconImageView(): ImageView? {
            return null
        }

        override fun getCloseView(): View? {
            return null
        }

        override fun getImageView(): ImageView? {
            return null
        }

        override fun getTitleTextView(): TextView? {
            return mAdContainer.findViewById<TextView>(R.id.tv_title)
        }

        override fun getAdTagImageView(): ImageView? {
            return mAdContainer.findViewById<ImageView>(R.id.iv_ad_tag)
        }
    }

}
