/*
 * Keeps at most one AdWorker for the retention dialog's banner and loads it into the container the
 * dialog supplies. showAd sets the container and a custom render style, destroys any earlier
 * worker, and creates a new one. That worker's listener shows the ad once it is loaded, hides the
 * container on failure and runs onClose when the ad closes. showAd then starts the load. onCleared
 * destroys the last worker when the ViewModel is cleared.
 */
package com.quavafen.template.module.main

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener
import com.obraren.sceneadsdk.adcore.ad.view.banner_render.AdvancedBannerRender
import com.obraren.sceneadsdk.adcore.ad.view.style.BaseAdStyle
import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import com.quavafen.template.R

/**
 * The main screen's ads: the retention dialog's banner.
 */
class MainViewModel : ViewModel() {

    /**
     * The worker from the latest showAd call, kept so that the next call and onCleared can destroy
     * it.
     */
    private var adWorker: AdWorker? = null

    /** Loads the retention banner into [container]; [onClose] runs when the ad is closed. */
    fun showAd(activity: FragmentActivity, container: FrameLayout, onClose: () -> Unit) {
        val params = AdWorkerParams()
        params.bannerContainer = container
        // Banners in this request are drawn with DetainmentAdStyle instead of a stock style.
        params.setCusStyleRenderFactory { _, context, group, _ -> DetainmentAdStyle(context, group) }
        // The dialog made again (rotation) loads anew; the worker before it lets go of the old container.
        adWorker?.destroy()
        adWorker = AdWorker(activity, SceneAdRequest("24"), params, object : SimpleAdListener() {
            override fun onAdLoaded() {
                // The ad is shown only after its load succeeds, never straight after load().
                adWorker?.show(activity)
            }

            override fun onAdFailed(msg: String?) {
                // On failure the container is taken out of the layout, so no empty ad space stays
                // in the dialog.
                container.visibility = View.GONE
            }

            override fun onAdClosed() {
                onClose()
            }
        })
        adWorker?.load()
    }

    override fun onCleared() {
        super.onCleared()
        // Frees the worker still held when the ViewModel is cleared; it is null if showAd never
        // ran.
        adWorker?.destroy()
    }

    /**
     * Draws the banner from layout_detainment_ad. The banner renders into advanced_view_container,
     * the whole ad root is the click view, tv_title holds the title and iv_ad_close is the close
     * view. The getters returning null supply no author, button, icon, image or ad-tag view.
     */
    private class DetainmentAdStyle(context: Context, viewGroup: ViewGroup) : BaseAdStyle(context, viewGroup) {
        override fun getLayoutId(): Int = R.layout.layout_detainment_ad
        override fun initBannerRender() = setBannerRender(AdvancedBannerRender(getBannerContainer()))
        override fun getBannerContainer(): ViewGroup? = mAdContainer.findViewById(R.id.advanced_view_container)
        override fun getClickView(): View = mAdContainer
        override fun getTitleTextView(): TextView? = mAdContainer.findViewById(R.id.tv_title)
        override fun getAuthorTextView(): TextView? = null
        override fun getButtonTextView(): TextView? = null
        override fun getIconImageView(): ImageView? = null
        override fun getImageView(): ImageView? = null
        override fun getAdTagImageView(): ImageView? = null
        override fun getCloseView(): View? = mAdContainer.findViewById(R.id.iv_ad_close)
    }
}
