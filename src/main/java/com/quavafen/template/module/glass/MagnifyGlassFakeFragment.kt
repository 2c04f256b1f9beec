/*
 * Shows memes from MagnifyGlassViewModel in a two-column grid whose first item spans the whole
 * row, and lets the user share or save each one. initView builds the grid, the item spacing,
 * scroll tracking and the adapter's click handler. A download click asks for permission, fetches
 * the file with Glide, copies it under external Pictures and has the media scanner index it. Any
 * other click shares the URL to WeChat through the Umeng share API. initData observes the memes
 * LiveData and asks for page 1, so initView must have set the lateinit adapter before that data
 * arrives.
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
import com.quavafen.template.databinding.FragmentGlassFakeBinding
import com.quavafen.template.module.glass.adapter.GlassFakeAdapter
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
import unnamed.SensorsTracker

/**
 * 表情包列表
 */
@Route(path = RoutePaths.MAGNIFY_FAKE_FRAGMENT_PATH)
class MagnifyGlassFakeFragment : AbstractFragment<FragmentGlassFakeBinding>() {
    
    /**
     * Scoped to this fragment, so the view model and its memes LiveData last as long as the
     * fragment instance.
     */
    private val viewModel by viewModels<MagnifyGlassViewModel>()
    private lateinit var adapter: GlassFakeAdapter
    private lateinit var layoutManager: GridLayoutManager
    
    /**
     * These flags decide how the next list from memes is applied, replaced or appended.
     */
    private var isRefreshing = false
    private var isLoadingMore = false
    /**
     * Pixel value of the outer gap at each grid edge.
     */
    private val normalSpaceMargin = DensityUtils.dp2px(16)
    /**
     * Half of the gap between the two columns, so two neighbouring items together leave 8 + 8 =
     * 16dp, the same as the outer edge.
     */
    private val smallHalfSpaceMargin = DensityUtils.dp2px(8)
    private var currentClickedUrl = ""

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGlassFakeBinding {
        return FragmentGlassFakeBinding.inflate(inflater)
    }

    override fun initView() {
        // 隐藏看黄历入口
        if (AppVersionHelper.isAuditMode() || AppVersionHelper.isRestrictedMode()) {
            binding.calendarEntry.setVisibility(View.GONE)
        }
        
        // Position 0 takes both of the 2 spans and every later item takes 1, so the header sits
        // alone and the rest pair up two per row.
        layoutManager = GridLayoutManager(requireContext(), 2).apply {
            // 首项占满两列
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = if (position == 0) 2 else 1
            }
        }
        
        // 初始化适配器
        adapter = GlassFakeAdapter().apply {
            // Type 2 means download and every other type means share.
            setClickListener { type, url ->
                if (type == 2) {
                    SensorsTracker.trackMemeShare("下载点击")
                    currentClickedUrl = url
                    
                    // 请求下载所需权限
                    PermissionHelper.requestPermission(
                        requireContext(),
                        "KEY_MEME_DOWNLOAD_PERMISSION_CACHE",
                        object : PermissionHelper.PermissionCallback() {
                            override fun onGranted() {
                                loadImage(requireContext(), url)
                            }
                        }
                    )
                } else {
                    SensorsTracker.trackMemeShare("分享点击")
                    showMessage(msg = "正在跳转中，请稍后", vibrate = true)
                    // The URL is wrapped as an emoji-type media and sent to WeChat only.
                    val image = UMEmoji(requireContext(), url)
                    val action = ShareAction(requireActivity())
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(image)
                    // Each share callback only writes a log line, so the list does not change
                    // after a share.
                    UMShareAPI.get(requireContext()).doShare(requireActivity(), action, object : UMShareListener {
                        override fun onCancel(platform: SHARE_MEDIA?) {
                            LogUtils2.debug("ShareLog", "微信分享取消 $platform")
                        }

                        override fun onError(platform: SHARE_MEDIA?, throwable: Throwable?) {
                            LogUtils2.debug("ShareLog", "微信分享失败 $platform ${throwable?.message}")
                        }

                        override fun onResult(platform: SHARE_MEDIA?) {
                            LogUtils2.debug("ShareLog", "微信分享结果 $platform")
                        }

                        override fun onStart(platform: SHARE_MEDIA?) {
                            LogUtils2.debug("ShareLog", "微信分享开始 $platform")
                        }
                    })
                }
            }
        }
        
        binding.recyclerView.apply {
            layoutManager = this@MagnifyGlassFakeFragment.layoutManager
            adapter = this@MagnifyGlassFakeFragment.adapter
            
            // 添加item间距
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // This parity depends on the full-width header: position 1 is the left column
                    // and gets left 16dp, right 8dp. Position 2 is the right column and gets left
                    // 8dp, right 16dp, and so on alternately. Position 0 gets no offsets.
                    if (parent.getChildLayoutPosition(view) != 0) {
                        // 首项不设间距，其余按位置奇偶设置左右间距
                        if (parent.getChildLayoutPosition(view) % 2 == 0) {
                            outRect.left = smallHalfSpaceMargin
                            outRect.right = normalSpaceMargin
                        } else {
                            outRect.left = normalSpaceMargin
                            outRect.right = smallHalfSpaceMargin
                        }
                    }
                }
            })
            
            // 统计RecyclerView滑动
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Tracks once per gesture, when dragging starts, not on every scroll frame.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        SensorsTracker.trackSlidingView("放大")
                    }
                }
            })
        }
        
        binding.refreshLayout.apply {
            // Pull gestures and load-more are turned off, so the refresh layout is only ended from
            // the observer below.
            setDragEnabled(false)
            setEnableLoadMore(false)
        }
        
        // 打开黄历详情
        binding.calendarEntry.setOnClickListener {
            SensorsTracker.trackShortcutKey("看黄历")
            RouteExt.navigation("/calendar/CalendarDetailActivity")
        }
    }
    
    override fun initData() {
        // During a refresh the spinner is stopped and the list is replaced only when the result is
        // non-empty, so an empty page keeps the old items. Otherwise the result is appended, and a
        // pending load-more indicator is closed.
        viewModel.memes.observe(this) { memes ->
            when {
                isRefreshing -> {
                    isRefreshing = false
                    binding.refreshLayout.finishRefresh()
                    if (memes.isNotEmpty()) {
                        adapter.replaceMemes(memes)
                    }
                }
                
                else -> {
                    adapter.addMemes(memes)
                    if (isLoadingMore) {
                        isLoadingMore = false
                        binding.refreshLayout.finishLoadMore()
                    }
                }
            }
        }
        // Requests the first page, whose result arrives through the observer above.
        viewModel.loadPage(1)
    }

    private fun loadImage(context: Context, url: String) {
        // download() makes Glide fetch the resource as a cached File. submit() runs the fetch in
        // the background with no view target, and the results come only through this listener.
        Glide.with(context).download(url).listener(object : RequestListener<File> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: ImageTarget<File>?, isFirstResource: Boolean): Boolean {
                DebugLog.showToast(context, "表情包下载失败")
                // Returning false leaves Glide's own failure handling in place after the toast.
                return false
            }

            override fun onResourceReady(resource: File, model: Any?, target: ImageTarget<File>, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                // The copy goes under the public external storage root.
                val file = Environment.getExternalStorageDirectory()
                val dir = File(file, "Pictures/CameraX-Image")
                if (!dir.exists()) {
                    dir.mkdirs() // 如果文件目录不存在，创建目录
                }
                // The name uses the current millisecond, e.g. big1700000000000.gif, so repeated
                // saves get distinct names. The extension is always .gif whatever the downloaded
                // format.
                val newFile = File(dir, "big${System.currentTimeMillis()}" + ".gif")
                // The scan runs only after a successful copy, and its completion callback passes
                // the scanned URI on to the broadcast.
                if (FileUtils.copyFile(resource, newFile)) {
                    showMessage("已保存到手机相册", false)
                    MediaScannerConnection.scanFile(
                        context, arrayOf(newFile.absolutePath),
                        null
                    ) { _, uri -> broadcastMediaScan(context, uri) }
                } else {
                    DebugLog.showToast(context, "表情包保存失败")
                }

                // Returning false lets Glide finish delivering the file as usual.
                return false
            }
        }).submit()
    }

    private fun broadcastMediaScan(context: Context, uri: Uri?) {
        // Sends the scanner broadcast for the URI returned by the scan. That URI is nullable and
        // is passed through as is.
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        mediaScanIntent.setData(uri)
        context.sendBroadcast(mediaScanIntent)
    }

    private fun showMessage(msg: String, vibrate: Boolean) {
        DebugLog.showToast(context, msg)
    }

    fun releaseResources() {
    }
}
