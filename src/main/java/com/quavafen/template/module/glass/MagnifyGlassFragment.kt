/*
 * Shows a paged, two-column grid of memes, with the first item spanning the full width, fed by the
 * memes LiveData of MagnifyGlassViewModel. Pull-to-refresh asks for page 1, and load-more asks for
 * the view model's pageNum plus one. The refreshing and loadingMore flags record which gesture is
 * pending, so onMemesLoaded knows whether to replace or append and which spinner to stop. An item
 * click either downloads the GIF into external Pictures storage after a permission check and
 * registers it with the media scanner, or shares the image to WeChat through Umeng.
 */
package com.quavafen.template.module.glass

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.quavafen.template.databinding.FragmentGlassBinding
import com.quavafen.template.module.glass.adapter.GlassAdapter
import com.tools.base.bean.MemeBean
import com.tools.base.utils.ext.RouteExt
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMEmoji
import com.obraren.sceneadsdk.base.utils.FileUtils
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.utils.LogUtils2
import com.obraren.weather.util.DensityUtils
import java.io.File
import unnamed.AppVersionHelper
import unnamed.DebugLog
import unnamed.ImageTarget
import unnamed.PermissionHelper
import unnamed.RoutePaths
import unnamed.RefreshLayout
import unnamed.SensorsTracker

/**
 * Registers this fragment under the given route path, so ARouter can look it up by that path.
 */
@Route(path = RoutePaths.MAGNIFY_GLASS_FRAGMENT_PATH)
class MagnifyGlassFragment : AbstractFragment<FragmentGlassBinding>() {

    private val viewModel: MagnifyGlassViewModel by viewModels()

    private lateinit var layoutManager: GridLayoutManager

    private lateinit var adapter: GlassAdapter

    /**
     * Set by onRefresh and onLoadMore and cleared in onMemesLoaded. LiveData observers run on the
     * main thread, so these flags are only touched there.
     */
    private var refreshing = false
    private var loadingMore = false

    /**
     * Column gaps in pixels: largeGap goes on the outer screen edge of an item, smallGap on the
     * side facing the other column.
     */
    private val largeGap = DensityUtils.dp2px(16)
    private val smallGap = DensityUtils.dp2px(8)

    private var pendingUrl = ""

    override fun initData() {
        // The observer is bound to the fragment's lifecycle. This first request runs with both
        // flags false, so its page is appended to the empty adapter.
        viewModel.memes.observe(this) { onMemesLoaded(it) }
        viewModel.loadPage(1)
    }

    override fun initView() {
        if (AppVersionHelper.isAuditMode() || AppVersionHelper.isRestrictedMode()){
            binding.calendarEntry.visibility = View.GONE
        }

        layoutManager = GridLayoutManager(requireContext(), 2).apply {
            // the first item spans the full width
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // With a span of 2 for position 0 and 1 for every other position, position 1 lands
                // in the left column, 2 in the right, 3 in the left, and so on.
                override fun getSpanSize(position: Int): Int = if (position == 0) 2 else 1
            }
        }

        adapter = GlassAdapter()
        // Type 2 takes the download path. Any other type shares the URL to WeChat as a UMEmoji.
        adapter.setClickListener { type, url ->
            if (type == 2) {
                SensorsTracker.trackMemeShare("下载点击")
                pendingUrl = url
                // The download starts only from onGranted. The string key is handed to
                // PermissionHelper as it is.
                PermissionHelper.requestPermission(
                    requireContext(),
                    "KEY_MEME_DOWNLOAD_PERMISSION_CACHE",
                    object : PermissionHelper.PermissionCallback() {
                        override fun onGranted() {
                            downloadGif(requireContext(), url)
                        }
                    })
            } else {
                SensorsTracker.trackMemeShare("分享点击")
                showToast("正在跳转中，请稍后", true)
                val image = UMEmoji(requireContext(), url)
                val action = ShareAction(requireActivity())
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(image)
                // Each callback of this listener only logs, so the screen does not react to a
                // share result, error or cancel.
                UMShareAPI.get(requireContext())
                    .doShare(requireActivity(), action, object : UMShareListener {
                        override fun onStart(platform: SHARE_MEDIA?) {
                            LogUtils2.log("glass", "微信分享开始 $platform")
                        }

                        override fun onResult(platform: SHARE_MEDIA?) {
                            LogUtils2.log("glass", "微信分享结果 $platform")
                        }

                        override fun onError(platform: SHARE_MEDIA?, throwable: Throwable?) {
                            LogUtils2.log("glass", "微信分享失败 $platform ${throwable?.message}")
                        }

                        override fun onCancel(platform: SHARE_MEDIA?) {
                            LogUtils2.log("glass", "微信分享取消 $platform")
                        }
                    })
            }
        }
        binding.recyclerView.run {
            layoutManager = this@MagnifyGlassFragment.layoutManager
            adapter = this@MagnifyGlassFragment.adapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Position 0 is the full-width item and keeps zero offsets.
                    if (parent.getChildLayoutPosition(view) == 0) return
                    // Following the span layout, even positions (2, 4, …) are right-column items
                    // and get the large gap on their right edge, while odd ones get it on their
                    // left. For example, position 3 gets left = largeGap (16dp) and right =
                    // smallGap (8dp).
                    if (parent.getChildLayoutPosition(view) % 2 == 0) {
                        outRect.left = smallGap
                        outRect.right = largeGap
                    } else {
                        outRect.left = largeGap
                        outRect.right = smallGap
                    }
                }
            })
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only the start of a user drag is tracked, not the settling or programmatic
                    // scroll states.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                        SensorsTracker.trackSlidingView("放大")
                }
            })
        }
        binding.refreshLayout.run {
            setOnRefreshListener { onRefresh(it) }
            setOnLoadMoreListener { onLoadMore(it) }
        }
        binding.calendarEntry.setOnClickListener { onCalendarClick(it) }
        binding.backTop.setOnClickListener { onBackToTopClick(it) }
    }

    private fun onMemesLoaded(list: List<MemeBean>) {
        // A refresh result replaces the adapter contents. An empty list, which is also what a
        // failed request posts, leaves the current items on screen.
        if (refreshing) {
            refreshing = false
            binding.refreshLayout.finishRefresh()
            if (list.isNotEmpty()) adapter.replaceMemes(list)
        } else {
            // Every other result, including the first load, is appended. The load-more spinner is
            // stopped only if a load-more started it.
            adapter.addMemes(list)
            if (loadingMore) {
                loadingMore = false
                binding.refreshLayout.finishLoadMore()
            }
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing = true
        viewModel.loadPage(1)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        loadingMore = true
        // pageNum holds the last page number the server reported as current, so this requests the
        // page after it.
        viewModel.loadPage(viewModel.pageNum + 1)
    }

    private fun onCalendarClick(v: View) {
        SensorsTracker.trackShortcutKey("看黄历")
        RouteExt.navigation("/calendar/CalendarDetailActivity")
    }

    private fun onBackToTopClick(v: View) {
        SensorsTracker.trackShortcutKey("回顶部")
        binding.recyclerView.smoothScrollToPosition(0)
    }

    private fun showToast(msg: String, longDuration: Boolean) {
        DebugLog.showToast(context, msg)
    }

    /**
     * Glide fetches the URL into a cache File, and the listener copies that file out to shared
     * storage.
     */
    private fun downloadGif(context: Context, url: String) {
        Glide.with(context)
            .download(url)
            .listener(object : RequestListener<File> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: ImageTarget<File>?, isFirstResource: Boolean): Boolean {
                    DebugLog.showToast(context, "表情包下载失败")
                    // Returning false lets Glide go on to notify its target as usual.
                    return false
                }

                override fun onResourceReady(resource: File, model: Any?, target: ImageTarget<File>, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    val path = Environment.getExternalStorageDirectory()
                    // The file is saved under Pictures/CameraX-Image on external storage, and the
                    // folder is created when absent.
                    val dir = File(path, "Pictures" + "/CameraX-Image")
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    // The current epoch milliseconds keep successive names distinct, giving "big",
                    // then the number, then ".gif".
                    var fileName = "big" + System.currentTimeMillis() + ".gif"
                    val file = File(dir, fileName)
                    val isFinish = FileUtils.copyFile(resource, file)
                    if (isFinish) {
                        showToast("已保存到手机相册", false)
                        // Once the scanner has indexed the new file, notifyGallery broadcasts a
                        // scan intent carrying the content uri the scanner returned.
                        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null) { scannedPath, uri -> notifyGallery(context, scannedPath, uri) }
                    } else {
                        DebugLog.showToast(context, "表情包保存失败")
                    }
                    return false
                }

                private fun notifyGallery(context: Context, path: String, uri: Uri?) {
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    intent.data = uri
                    context.sendBroadcast(intent)
                }
            })
            .submit()
    }

    /**
     * The binding is inflated without a parent ViewGroup, so nothing is attached at this point.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentGlassBinding = FragmentGlassBinding.inflate(inflater)
}
