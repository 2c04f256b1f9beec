/*
 * Shows a live camera preview with zoom, lens switching and torch controls, and can freeze the
 * current frame into a still image that can be zoomed. After camera permission is granted,
 * startCamera builds a LifecycleCameraController and binds it to the activity and the preview
 * view. Once initialization finishes, syncZoomState ties the shared seek bar to the camera's
 * linear zoom. Freezing the preview copies a bitmap from the preview view, swaps the visible
 * layers and rebinds the same seek bar to the image's scale. The isCaptured flag decides which of
 * the two modes back, scale and analytics handling act on.
 */
package com.quavafen.template.module.glass

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.TorchState
import androidx.camera.core.ZoomState
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.github.chrisbanes.photoview.OnScaleChangedListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.R
import com.quavafen.template.databinding.ActivityCameraBinding
import com.tools.base.function.fontscale.FontScaleObserverActivity
import com.tools.base.function.shortcut.ShortcutHelper
import com.tools.base.function.shortcut.ShortcutParcel
import com.tools.base.function.tts.TTSManager
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show
import com.obraren.tool.utils.LogUtils2
import com.obraren.tool.utils.WindowStyleUtils
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.JvmField
import unnamed.PermissionHelper
import unnamed.SensorsTracker

/**
 * Screen reached through the router path; it listens to the captured image's scale so the shared
 * seek bar can mirror pinch zoom.
 */
@Route(path = "/tool/CameraActivity")
class CameraActivity : FontScaleObserverActivity<ActivityCameraBinding>(), OnScaleChangedListener {

    companion object {
        private const val TAG = "CameraXApp"
        private const val DATE_PATTERN = "yyyy-MM-dd-HH-mm-ss-SSS"
    }

    // 捕获的图片和预览的图片是在同一个位置，因此使用同一个 zoom Seek Bar
    private var cameraController: LifecycleCameraController? = null
    /**
     * Kept after freezePreview so handleBack can recycle it once the still view is dismissed.
     */
    private var capturedBitmap: Bitmap? = null

    // 是否已拍照
    private var isCaptured = false;

    // 当前是否使用后置摄像头
    private var useBackCamera = true

    /**
     * Injected by the router under the key shortcut_parcel; a non-null value is treated as a
     * launch from a shortcut, both for tracking in initView and when handing it to
     * ShortcutHelper.handleExit on exit.
     */
    @Autowired(name = "shortcut_parcel")
    @JvmField
    var shortcutParcel: ShortcutParcel? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityCameraBinding {
        return ActivityCameraBinding.inflate(inflater)
    }

    override fun initView() {

        shortcutParcel?.let {
            SensorsTracker.trackEnterHomepage("快捷方式进入")
        }

        TTSManager.stop()

        WindowStyleUtils.apply(this, true);

        // The camera starts only in onGranted, so cameraController stays null until then; denial
        // closes the screen. The trailing lambda only records the 弹出 event.
        PermissionHelper.requestCameraPermissionWithLimit(
            this,
            "IS_FIRST_REQUEST_CAMERA",
            object : PermissionHelper.PermissionCallback() {
                override fun onGranted() {
                    SensorsTracker.trackMagnifyingLens("进入放大镜页面")
                    SensorsTracker.trackLimitPop("同意")
                    startCamera()
                }

                override fun onDenied() {
                    super.onDenied()
                    SensorsTracker.trackLimitPop("点击拒绝")
                    finish()
                }
            }
        ) {
            SensorsTracker.trackLimitPop("弹出")
        }

        // Runs right after the permission request, whatever its result, so each handler must cope
        // with a null cameraController; the zoom and torch paths do this with safe calls or early
        // returns.
        setupClickListeners()
    }

    override fun initData() {
    }

    override fun onFontScaleChanged() {

    }

    private fun setupClickListeners() {
        binding.takePhotoIcon.setOnClickListener {
            freezePreview()
        }

        binding.textSmallIconContainer.setOnClickListener {
            zoomOut()
        }

        binding.textBigIconContainer.setOnClickListener {
            zoomIn()
        }

        binding.changeCameraContainer.setOnClickListener {
            SensorsTracker.trackLensPage("切换镜头")
            // The flag is flipped before switchCamera so it names the requested lens.
            useBackCamera = !useBackCamera
            switchCamera(useBackCamera)
        }

        binding.flashIcon.setOnClickListener {
            toggleTorch()
        }

        binding.backContainer.setOnClickListener {
            if (isCaptured) {
                SensorsTracker.trackLensPage("返回点击")
            } else {
                SensorsTracker.trackPhotoPage("返回按钮点击")
            }

            handleBack()
        }

        // Lets onScaleChange move the seek bar when the still image is pinched.
        binding.captureImage.setOnScaleChangeListener(this)
    }

    // 处理返回（关闭按钮）
    private fun handleBack() {
        // In still-image mode, back returns to live preview instead of closing the screen.
        if (isCaptured) {
            // 从拍照预览返回到相机预览
            isCaptured = !isCaptured
            binding.cameraGroup.show()

            binding.captureContainer.hide()

            // 释放资源. The image view lets go of the bitmap first, so it never draws a recycled one.
            binding.captureImage.setImageDrawable(null)
            capturedBitmap?.recycle()

            // Reattaches the seek bar to camera zoom, replacing the image-scale listener installed
            // by setupZoomSlider.
            syncZoomState()

        } else {
            // 正常退出相机
            ShortcutHelper.handleExit(shortcutParcel)

            finish()
        }
    }

    /**
     * Both the initial progress and the later observer updates use the linear zoom times 100, so a
     * linear zoom of 0.35 shows as progress 35 on a 0 to 100 bar. With no cameraInfo, only the
     * listener below is installed.
     */
    private fun syncZoomState() {

        // Local state shared only by this listener's callbacks; each call to syncZoomState starts
        // a fresh flag.
        var isDragging = false

        val cameraInfo: CameraInfo? = cameraController?.cameraInfo
        if (cameraInfo != null) {
            val zoomState = cameraInfo.zoomState

            binding.seekbarZoom.apply {

                progress = ((zoomState.value?.linearZoom ?: 0f).let { linearZoom ->
                    // 反映到 UI 上：
                    linearZoom * 100
                }).toInt()
                max = 100
            }

            // Observe zoom state changes
            cameraInfo.zoomState.observe(this@CameraActivity) { state: ZoomState ->
                updateZoomProgress(state)
            }
        }

        binding.seekbarZoom.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                SensorsTracker.trackLensPage("进度条调整倍数")
                isDragging = true
            }

            @SensorsDataInstrumented
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isDragging = false

                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress set by code, from the zoom observer or the zoom buttons, arrives here
                // with no drag in progress and returns early, so it is not sent back to the
                // camera.
                if (isDragging.not()) {
                    return
                }

                // Normalize SeekBar progress (0-100) to linear zoom range (0.0f - 1.0f)
                val linearZoom = progress / 100f
                cameraController?.setLinearZoom(linearZoom)
            }
        })
    }

    /**
     * Called by the zoom state observer; truncates, so linear zoom 0.999 gives progress 99.
     */
    private fun updateZoomProgress(state: ZoomState) {
        val progress = (state.linearZoom * 100).toInt()
        binding.seekbarZoom.progress = progress
    }

    /**
     * Called from freezePreview before the bitmap is set, so the maximum comes from the image
     * view's scale limits rather than the image.
     */
    private fun setupZoomSlider() {
        // 用户是否正在拖动进度条
        var  isDragging = false
        binding.seekbarZoom.progress = 0

        // Progress p stands for the value p / 100 + minimumScale. For example, with minimum 1 and maximum 3,
        // max is 200 and progress 50 passes 1.5 to setScale.
        binding.seekbarZoom.max = ((binding.captureImage.maximumScale - binding.captureImage.minimumScale) * 100).toInt()

        binding.seekbarZoom.setOnSeekBarChangeListener(object:android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: android.widget.SeekBar?, progress: Int, fromUser: Boolean) {
                if (isDragging.not()) {
                    return
                }

                // 根据滑块调整图片缩放
                binding.captureImage.setScale(progress / 100f + binding.captureImage.minimumScale, false) // 缩放值
            }

            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar?) {
                SensorsTracker.trackPhotoPage("进度条调整倍数")

                isDragging = true
            }

            @SensorsDataInstrumented
            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar?) {
                isDragging = false

                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        })
    }

    // 缩放
    private fun zoomIn() {
        SensorsTracker.trackLensPage("单击按钮调整倍数")
        val cameraInfo = cameraController?.cameraInfo ?: return
        val currentZoom = cameraInfo.zoomState.value?.linearZoom ?: 0f // 获取当前缩放值

        // 计算新的缩放值
        var newZoom = currentZoom + 0.1f // 每次增加 0.1

        // 确保缩放值不超过最大值 1.0f
        if (newZoom > 1.0f) {
            newZoom = 1.0f
        }

        // 应用新的缩放值
        cameraController?.setLinearZoom(newZoom)

        // 同步更新进度条
        binding.seekbarZoom.progress = (newZoom * 100).toInt()
    }

    /**
     * Mirror of zoomIn: from 0.05 it goes to -0.05, is clamped to 0.0, and the bar shows 0.
     */
    private fun zoomOut() {
        SensorsTracker.trackLensPage("单击按钮调整倍数")
        val cameraInfo = cameraController?.cameraInfo ?: return
        val currentZoom = cameraInfo.zoomState.value?.linearZoom ?: 0f // 获取当前缩放值

        // 计算新的缩放值
        var newZoom = currentZoom - 0.1f // 每次减少 0.1

        // 确保缩放值不低于最小值 0.0f
        if (newZoom < 0.0f) {
            newZoom = 0.0f
        }

        // 应用新的缩放值
        cameraController?.setLinearZoom(newZoom)

        // 同步更新进度条
        binding.seekbarZoom.progress = (newZoom * 100).toInt()
    }

    // 切换闪光灯
    private fun toggleTorch() {
        // A missing controller or cameraInfo counts as no flash unit.
        val hasTorch = cameraController?.cameraInfo?.hasFlashUnit() ?: false

        // Goes on when a flash unit is reported or the back camera is selected. Only a state of
        // exactly OFF turns the torch on; any other value, null included, takes the off branch.
        if (hasTorch == true || cameraController?.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
            val cameraInfo = cameraController?.cameraInfo ?: return
            // 获取当前闪光灯状态
            val torchState = cameraInfo.torchState.value

            if (torchState == TorchState.OFF) {
                SensorsTracker.trackLensPage("打开手电筒")
                enableTorch()
            } else {
                SensorsTracker.trackLensPage("关闭手电筒")
                disableTorch()
            }
        }
    }

    /**
     * 打开闪光灯
     */
    private fun enableTorch() {
        // The icon is updated right away, without waiting for the camera to confirm the torch
        // state.
        cameraController?.enableTorch(true)

        binding.flashIcon.setImageResource(R.drawable.icon_camera_flash_on)
    }

    /**
     * 关闭闪光灯
     */
    private fun disableTorch() {
        cameraController?.enableTorch(false)

        binding.flashIcon.setImageResource(R.drawable.icon_camera_flash_off)
    }

    private fun startCamera() {
        // 初始化相机控制器
        val cameraController = LifecycleCameraController(this)

        // The controller is bound and attached to the preview view at once, but zoom wiring waits
        // for the initialization future, whose listener runs on the main thread so it can touch
        // views.
        cameraController.let {
            // 检测摄像头解析失败
            val future = it.initializationFuture
            future.addListener(Runnable {
                // When the selected lens is missing, the screen is closed, but syncZoomState below
                // still runs in that callback.
                if (!it.hasCamera(it.cameraSelector)) {
                    ToastUtils.showShort("摄像头解析失败")
                    finish()
                }

                syncZoomState()
            }, ContextCompat.getMainExecutor(this))

            it.bindToLifecycle(this)

            // 绑定到 PreviewView
            binding.viewFinder.controller = cameraController

            // 保存相机控制器以供后续使用
            this.cameraController = cameraController
        }
    }

    // 冻结预览，显示捕获的图片
    private fun freezePreview() {
        SensorsTracker.trackLensPage("拍照点击")

        // 标记为已拍照
        isCaptured = true

        // 隐藏相机预览和拍照按钮
        binding.cameraGroup.hide()

        // 显示拍照预览层
        binding.captureContainer.show()

        // 关闭闪光灯（如果开启）
        disableTorch()

        // 设置图片缩放滑块
        setupZoomSlider()

        // 获取当前相机帧作为静态图片
        val bitmap = binding.viewFinder.getBitmap()
        capturedBitmap = bitmap

        // 显示拍摄的图片
        bitmap?.let {
            binding.captureImage.setImageBitmap(it)
        }
    }

    // 拍照实现
    private fun takePhoto() {
        // 创建时间戳命名的媒体内容
        val name = SimpleDateFormat(DATE_PATTERN, Locale.US)
            .format(System.currentTimeMillis())

        // RELATIVE_PATH is added only above Android P, where that MediaStore column exists.
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/CameraX-Image")
            }
        }

        // 创建输出选项
        val outputOptions = ImageCapture.OutputFileOptions
            .Builder(contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            .build()

        // 拍照并保存
        cameraController?.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    LogUtils2.log(TAG, "Photo capture failed: ${exc.message}")
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val msg = "Photo capture succeeded: ${output.savedUri}"
                    showToast("图片已保存到相册", false)
                    LogUtils2.info(TAG, msg)
                }
            }
        )
    }

    // 切换镜头
    private fun switchCamera(isUseBackCamera: Boolean) {
        // 获取要切换到的摄像头
        val targetCamera = if (isUseBackCamera) {
            CameraSelector.DEFAULT_BACK_CAMERA
        } else {
            CameraSelector.DEFAULT_FRONT_CAMERA
        }

        // 检查设备是否有指定摄像头
        if (cameraController?.hasCamera(targetCamera) == true) {
            // 切换摄像头选择器
            cameraController?.cameraSelector = targetCamera

            // 重置闪光灯 & 缩放按钮 & 绑定到缩放
            disableTorch()
            syncZoomState()

        } else {
            ToastUtils.showShort("摄像头不可用")
        }
    }

    /***
     * 显示消息
     */
    private fun showToast(msg: String, isFromThirdThread: Boolean) {
        ToastUtils.showShort(msg)
    }

    // 处理返回键
    override fun onBackPressed() {
        // Sends the system back action through handleBack too, so it leaves still-image mode
        // before it closes the screen.
        handleBack()
    }

    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
        // This runs only while the captured image is shown, so the live camera slider is not
        // overwritten. The check scale >= minimumScale keeps progress from going negative.
        if (isCaptured && binding.captureImage.scale >= binding.captureImage.minimumScale) {
            // This is the inverse of the mapping in setupZoomSlider: scale 1.5 with minimum 1 gives
            // progress 50.
            binding.seekbarZoom.progress = (binding.captureImage.scale * 100 - binding.captureImage.minimumScale * 100).toInt()
        }

    }
}
