/*
 * Shows memes from the view model in a two-column grid, with pull-to-refresh and load-more on the
 * refresh layout, and lets each item be saved to the gallery or shared to WeChat. The refresh and
 * load-more listeners set isRefreshing or isLoadingMore before calling loadPage, and the memes
 * observer reads those flags to decide whether to replace or append items and which indicator to
 * finish. A download runs through Glide into a file, which GifSaveListener copies into a public
 * pictures folder and then hands to the media scanner. initData relies on initView having run
 * first, because mAdapter is lateinit and assigned there.
 */
package com.quavafen.template.module.glass

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.quavafen.template.databinding.FragmentMemeBinding
import com.quavafen.template.module.glass.adapter.MemeAdapter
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
 * 表情包页面：支持下载表情包到相册和分享到微信
 */
@Route(path = RoutePaths.MEMO_FRAGMENT_PATH)
class MemeFragment : AbstractFragment<FragmentMemeBinding>() {

    private lateinit var mLayoutManager : GridLayoutManager
    /**
     * Set only by the refresh listener and cleared by the observer on the next emission, so that
     * one emission replaces the list instead of appending to it.
     */
    private var isRefreshing = false
    /**
     * Set by the load-more listener so the observer knows to stop the load-more indicator after
     * appending.
     */
    private var isLoadingMore = false
    private lateinit var mAdapter : MemeAdapter

    private val viewModel : MagnifyGlassViewModel by viewModels()
    /**
     * Pixel offsets applied to every grid cell: 8dp on the left and 16dp on the right.
     */
    private val rightSpacing = DensityUtils.dp2px(16)
    private val leftSpacing = DensityUtils.dp2px(8)
    private var pendingDownloadUrl : String = ""

    override fun initData() {
        // Empties the adapter before observing, because the first page is appended rather than
        // replaced.
        mAdapter.clearMemes()
        viewModel.memes.observe(this, Observer { dataList ->
            if (isRefreshing) {
                isRefreshing = false
                binding.refreshLayout.finishRefresh()
                if (dataList.isNotEmpty()) {
                    mAdapter.replaceMemes(dataList)
                }
            } else {
                // Any emission not caused by refresh is appended, including the initial page
                // requested below.
                mAdapter.addMemes(dataList)
                if (isLoadingMore) {
                    isLoadingMore = false
                    binding.refreshLayout.finishLoadMore()
                }
            }
        })
        // Both flags are still false here, so this first page reaches the append branch.
        viewModel.loadPage(1)
    }

    override fun initView() {
        // 1 满足条件时隐藏黄历入口
        if (AppVersionHelper.isAuditMode() || AppVersionHelper.isRestrictedMode()) {
            binding.calendarEntry.visibility = View.GONE
        }

        // 2 实例化布局管理
        mLayoutManager = GridLayoutManager(requireContext(), 2).apply {
            // Every position takes one span, so each row holds exactly two memes.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
        }

        // 3 实例化adapter
        mAdapter = MemeAdapter().apply {
            setClickListener { type, url ->
                when (type) {
                    // Type 2 starts a download; every other type shares to WeChat.
                    2 -> {
                        SensorsTracker.trackMemeShare("下载点击")

                        pendingDownloadUrl = url
                        // 检测存储权限并保存到相册
                        PermissionHelper.requestPermission(requireContext(), "KEY_MEME_DOWNLOAD_PERMISSION_CACHE", object : PermissionHelper.PermissionCallback() {
                            override fun onGranted() {
                                downloadGif(requireContext(), url)
                            }
                        })
                    }
                    else -> {
                        SensorsTracker.trackMemeShare("分享点击")

                        // 分享到微信
                        showToast("正在跳转中，请稍后", true)
                        // The emoji is built straight from the remote url, and the target platform
                        // is fixed to WeChat.
                        val image = UMEmoji(requireContext(), url)
                        val shareAction = ShareAction(requireActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image)
                        // The share callbacks only log; the user sees no result message.
                        UMShareAPI.get(requireContext()).doShare(requireActivity(), shareAction, object : UMShareListener {
                            override fun onStart(platform: SHARE_MEDIA?) {
                                LogUtils2.d("MemeShare", "微信分享开始 $platform")
                            }

                            override fun onResult(platform: SHARE_MEDIA?) {
                                LogUtils2.d("MemeShare", "微信分享结果 $platform")
                            }

                            override fun onCancel(platform: SHARE_MEDIA?) {
                                LogUtils2.d("MemeShare", "微信分享取消 $platform")
                            }

                            override fun onError(platform: SHARE_MEDIA?, throwable: Throwable?) {
                                LogUtils2.d("MemeShare", "微信分享失败 $platform ${throwable?.message}")
                            }
                        })
                    }
                }
            }
        }

        // 4 添加装饰表情包间距
        binding.recyclerView.apply {
            layoutManager = mLayoutManager
            adapter = mAdapter
            // Only horizontal offsets are set, so items get no extra vertical spacing.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.left = leftSpacing
                    outRect.right = rightSpacing
                }
            })

            // 4 上报表情包滑动
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Reports once when the user starts dragging, not on flings or settling.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        SensorsTracker.trackSlidingView("放大")
                    }
                }
            })
        }

        // 5 设置刷新监听
        with(binding.refreshLayout) {
            setOnRefreshListener {
                // The qualifier makes sure the fragment's flag is set, not a same-named member of
                // the refresh layout, which is the receiver inside with.
                this@MemeFragment.isRefreshing = true
                viewModel.loadPage(1)
            }
            setOnLoadMoreListener {
                isLoadingMore = true
                // Requests the page after viewModel.pageNum; the observer appends the result.
                viewModel.loadPage(viewModel.pageNum + 1)
            }
        }

        // 6 点击进入日历详情
        binding.calendarEntry.setOnClickListener {
            // 上报快捷入口点击看黄历
            SensorsTracker.trackShortcutKey("看黄历")

            RouteExt.navigation("/calendar/CalendarDetailActivity")
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMemeBinding {
        return FragmentMemeBinding.inflate(inflater)
    }

    override fun clearViewCache() {

    }

    /**
     * isWx is ignored, and the toast receives the fragment's nullable context.
     */
    private fun showToast(msg:String , isWx:Boolean){
        DebugLog.showToast(context, msg)
    }

    private fun downloadGif(context: Context, downLoadUrl: String) {
        // submit runs the fetch in the background; the listener receives the downloaded file or
        // the failure.
        Glide.with(context).download(downLoadUrl).listener(GifSaveListener(context, this)).submit()
    }

    /**
     * Holds the fragment so it can reuse its toast helper after a successful save.
     */
    class GifSaveListener(private val context: Context, private val fragment: MemeFragment) : RequestListener<File> {

        override fun onLoadFailed(e: GlideException?, model: Any?, target: ImageTarget<File>?, isFirstResource: Boolean): Boolean {
            DebugLog.showToast(context, "表情包下载失败")
            // Returning false lets Glide go on with its default failure handling after the toast.
            return false
        }

        override fun onResourceReady(resource: File, model: Any?, target: ImageTarget<File>, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            // The target is the Pictures/CameraX-Image folder under the external storage root;
            // mkdirs also creates any missing parent folders.
            val externalStoragePublicDirectory = Environment.getExternalStorageDirectory()
            val sdCardDir = File(externalStoragePublicDirectory, "Pictures/CameraX-Image")
            if (!sdCardDir.exists()) {
                sdCardDir.mkdirs()
            }

            // The name is "big" followed by the current milliseconds and ".gif", so two saves in
            // the same millisecond would get the same name.
            val fileName = "big" + System.currentTimeMillis() + ".gif"
            val outFile = File(sdCardDir, fileName)
            // copyFile returns whether the copy succeeded, and that result picks which toast is
            // shown.
            val isSave = FileUtils.copyFile(resource, outFile)

            if (isSave) {
                fragment.showToast("已保存到手机相册", false)

                // 通知媒体库扫描新文件，使其出现在相册中
                MediaScannerConnection.scanFile(context, arrayOf(outFile.absolutePath), null) { _, uri ->
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    // After the scan completes, the scanned uri is also broadcast with the
                    // media-scanner action.
                    intent.data = uri
                    context.sendBroadcast(intent)
                }
            } else {
                DebugLog.showToast(context, "表情包保存失败")
            }

            // Returning false leaves Glide to deliver the resource as usual.
            return false
        }
    }
}
