/*
 * Loads one banner ad into a container the caller supplies, and only when ads are enabled.
 * loadBannerAd builds a request and worker params whose custom style factory yields
 * BottomAdBannerStyle. It then creates an AdWorker whose listener shows the ad once it has loaded,
 * and starts the load. The ViewModel holds one worker at a time, and onCleared destroys the last
 * one. The nested style maps each of the SDK's view slots either to an id in layout_mine_bottom_ad
 * or to null.
 */
package com.quavafen.template.module.mine

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModel
import com.quavafen.template.R
import com.obraren.sceneadsdk.adcore.ad.listener.AdListener
import com.obraren.sceneadsdk.adcore.ad.view.banner_render.AdvancedBannerRender
import com.obraren.sceneadsdk.adcore.ad.view.style.BaseAdStyle
import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import com.obraren.tool.utils.LogUtils2
import unnamed.AdSwitch

class MineViewModel : ViewModel() {

    /** 广告请求封装 */
    private var adWorker: AdWorker? = null

    /**
     * Call this again for each new view: each call replaces the held worker, so only the latest
     * container is filled and later released.
     */
    fun loadBannerAd(activity: Activity, adContainer: ViewGroup) {
        if (!AdSwitch.isAdEnabled()) return

        val request = SceneAdRequest("22")
        val params = AdWorkerParams()
        params.setBannerContainer(adContainer)
        // The factory ignores its first and last arguments and builds the style from the context
        // and root view that the SDK hands it.
        params.setCusStyleRenderFactory { _, context, rootView, _ ->
            // 自定义广告样式
            BottomAdBannerStyle(context, rootView)
        }

        // A worker from an earlier view of the fragment is destroyed first, so it lets go of the
        // old activity and container. The callback reads the adWorker field when it fires, not
        // when it is built, so it sees the worker assigned on this line.
        adWorker?.destroy()
        adWorker = AdWorker(activity, request, params, object : AdListener {
            override fun onAdFailed(errorMsg: String?) {
                LogUtils2.log("devlog", "广告加载失败 $errorMsg")
            }

            // Shows with the activity passed to the loadBannerAd call that created this worker.
            override fun onAdLoaded() {
                // 广告加载完成
                adWorker?.show(activity)
            }
        })

        // A failed load is only logged, with no retry; the worker stays held until the next call
        // or onCleared.
        adWorker?.load()
    }

    /**
     * Only the worker from the latest call is destroyed here; each earlier one was destroyed when
     * loadBannerAd replaced it.
     */
    override fun onCleared() {
        super.onCleared()
        adWorker?.destroy()
    }

    /**
     * Each getter that returns null leaves that slot out of the bottom ad. Each of the four
     * lookups searches mAdContainer by id and yields null if the layout lacks that id.
     */
    private class BottomAdBannerStyle constructor(context: Context, viewGroup: ViewGroup) :
        BaseAdStyle(context, viewGroup) {

        override fun getBannerContainer(): ViewGroup? {
            return mAdContainer.findViewById(R.id.advanced_view_container)
        }

        override fun getAdTagImageView(): ImageView? {
            return mAdContainer.findViewById(R.id.iv_ad_tag)
        }

        override fun getAuthorTextView(): TextView? {
            return mAdContainer.findViewById(R.id.tv_author)
        }

        override fun getTitleTextView(): TextView? {
            return mAdContainer.findViewById(R.id.tv_title)
        }

        override fun getButtonTextView(): TextView? {
            return null // 底部广告不展示此内容
        }

        override fun getIconImageView(): ImageView? {
            return null
        }

        override fun getImageView(): ImageView? {
            return null
        }

        override fun getCloseView(): View? {
            return null
        }

        override fun initBannerRender() {
            // getBannerContainer() is null if the layout returned by getLayoutId() has no advanced_view_container.
            setBannerRender(AdvancedBannerRender(getBannerContainer()))
        }

        override fun getLayoutId(): Int {
            return R.layout.layout_mine_bottom_ad
        }

        /**
         * The whole ad container is the click target, not a single button.
         */
        override fun getClickView(): View {
            return mAdContainer
        }

    }

}
