/*
 * Loads and shows an ad banner inside the ad card each time the adapter binds it. bind clears the
 * container, then calls loadAd. loadAd builds a request and worker parameters that point the ad at
 * that container with a custom banner style, replaces any earlier worker, and starts a load. The
 * listener shows the ad once it has loaded and logs the message if loading fails. BannerAdStyle
 * names the layout and hands the ad library the title, author and ad-tag views, returning null for
 * the button, icon, close and image views.
 */
package com.quavafen.template.module.tool.holder

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quavafen.template.R
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener
import com.obraren.sceneadsdk.adcore.ad.view.banner_render.AdvancedBannerRender
import com.obraren.sceneadsdk.adcore.ad.view.style.BaseAdStyle
import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import com.obraren.tool.utils.LogUtils2

import kotlin.jvm.JvmStatic

class ToolBoxAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Looked up once when the holder is built. Every later bind reuses this same container.
     */
    private val adContainer: FrameLayout = itemView.findViewById(R.id.fl_ad_container)
    /**
     * The load listener reads this field rather than a local, so a load callback shows whichever
     * worker was assigned last. loadAd destroys the worker before it, so only the last one calls
     * back.
     */
    private var adWorker: AdWorker? = null

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): ToolBoxAdViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.recycle_item_tool_box_ad,
                parent,
                false
            )
            return ToolBoxAdViewHolder(view)
        }
    }

    private fun loadAd(activity: Activity, container: ViewGroup) {
        // Every load asks for the same fixed scene id.
        val sceneAdRequest = SceneAdRequest("25")
        val adWorkParams = AdWorkerParams()
        adWorkParams.bannerContainer = container
        // The factory ignores its first and last arguments and always builds a BannerAdStyle over
        // the context and group it is given.
        adWorkParams.setCusStyleRenderFactory { _, context, group, _ ->
            BannerAdStyle(context, group)
        }
        // The worker of an earlier bind is destroyed, so its pending load cannot show the new one.
        adWorker?.destroy()
        adWorker = AdWorker(
            activity,
            sceneAdRequest,
            adWorkParams,
            object : SimpleAdListener() {
                override fun onAdLoaded() {
                    adWorker?.show(activity)
                }

                // A failure is only logged. The container stays empty, because bind has already
                // removed its old views.
                override fun onAdFailed(msg: String?) {
                    LogUtils2.log("ToolBoxAd", "广告加载失败 $msg")
                }
            }
        )
        adWorker?.load()
    }

    fun bind(activity: Activity) {
        // Clears the previous bind's banner so a recycled card does not keep showing an old ad
        // while the new one loads.
        adContainer.removeAllViews()
        loadAd(activity, adContainer)
    }

    private class BannerAdStyle(context: Context, viewGroup: ViewGroup) :
        BaseAdStyle(context, viewGroup) {

        override fun initBannerRender() {
            setBannerRender(AdvancedBannerRender(getBannerContainer()))
        }

        /**
         * The render draws into the advanced_view_container child of mAdContainer, which is the
         * same view getClickView returns.
         */
        override fun getBannerContainer(): ViewGroup? {
            return mAdContainer.findViewById(R.id.advanced_view_container)
        }

        override fun getClickView(): View {
            return mAdContainer
        }

        override fun getLayoutId(): Int {
            return R.layout.layout_mine_bottom_ad
        }

        /**
         * This getter and the icon, close and image getters return null, so the style provides no
         * button, icon, close or image view.
         */
        override fun getButtonTextView(): TextView? {
            return null
        }

        override fun getIconImageView(): ImageView? {
            return null
        }

        override fun getCloseView(): View? {
            return null
        }

        override fun getAuthorTextView(): TextView? {
            return mAdContainer.findViewById(R.id.tv_author)
        }

        override fun getAdTagImageView(): ImageView? {
            return mAdContainer.findViewById(R.id.iv_ad_tag)
        }

        override fun getTitleTextView(): TextView? {
            return mAdContainer.findViewById(R.id.tv_title)
        }

        override fun getImageView(): ImageView? {
            return null
        }
    }
}
