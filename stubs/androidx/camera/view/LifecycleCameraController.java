// Stand-in for CameraX's LifecycleCameraController (a device library, not served). The device it drives has a
// back camera with a flash unit and a front camera without one; a camera opens once the controller is bound to a
// lifecycle. Zoom (linear 0..1) and torch state are kept per open camera and reported through CameraInfo; a
// switch of camera opens the other one at zoom 0 with the torch off. Frames are plain images of one colour.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.TorchState;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class LifecycleCameraController {
    private final Context context;
    private CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    private LifecycleOwner lifecycleOwner;
    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(zoom(0f));
    private final MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);

    private final CameraInfo cameraInfo = new CameraInfo() {
        @Override
        public LiveData<ZoomState> getZoomState() {
            return zoomState;
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return torchState;
        }

        @Override
        public boolean hasFlashUnit() {
            return cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA;
        }
    };

    public LifecycleCameraController(Context context) {
        this.context = context;
    }

    /** Done at once: the stand-in device has its cameras ready. */
    public ListenableFuture<Void> getInitializationFuture() {
        return new DoneFuture();
    }

    public void bindToLifecycle(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    /** The open camera's state; null until the controller is bound. */
    public CameraInfo getCameraInfo() {
        return lifecycleOwner == null ? null : cameraInfo;
    }

    public boolean hasCamera(CameraSelector selector) {
        return selector == CameraSelector.DEFAULT_BACK_CAMERA || selector == CameraSelector.DEFAULT_FRONT_CAMERA;
    }

    public CameraSelector getCameraSelector() {
        return cameraSelector;
    }

    public void setCameraSelector(CameraSelector selector) {
        if (selector == cameraSelector) return;
        cameraSelector = selector;
        set(zoomState, zoom(0f));
        set(torchState, TorchState.OFF);
    }

    public ListenableFuture<Void> setLinearZoom(float linearZoom) {
        if (getCameraInfo() != null) set(zoomState, zoom(Math.max(0f, Math.min(1f, linearZoom))));
        return new DoneFuture();
    }

    /** The torch follows only on a camera with a flash unit. */
    public ListenableFuture<Void> enableTorch(boolean on) {
        if (getCameraInfo() != null && cameraInfo.hasFlashUnit()) set(torchState, on ? TorchState.ON : TorchState.OFF);
        return new DoneFuture();
    }

    /** Saves the current frame as a JPEG into a new row of the options' collection. */
    public void takePicture(ImageCapture.OutputFileOptions options, Executor executor, ImageCapture.OnImageSavedCallback callback) {
        executor.execute(() -> {
            try {
                if (getCameraInfo() == null) throw new IOException("camera not bound");
                Uri uri = options.contentResolver.insert(options.saveCollection, options.contentValues);
                if (uri == null) throw new IOException("no row for the photo");
                try (OutputStream out = options.contentResolver.openOutputStream(uri)) {
                    if (out == null) throw new IOException("cannot write " + uri);
                    frame(640, 480).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                callback.onImageSaved(new ImageCapture.OutputFileResults(uri));
            } catch (Exception e) {
                callback.onError(new ImageCaptureException(e.toString(), e));
            }
        });
    }

    /** A frame of the open camera, or null when none is open. */
    Bitmap frame(int width, int height) {
        if (getCameraInfo() == null || width <= 0 || height <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA ? Color.DKGRAY : Color.GRAY);
        return bitmap;
    }

    private static <T> void set(MutableLiveData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.setValue(value);
        else data.postValue(value);
    }

    private static ZoomState zoom(float linear) {
        return () -> linear;
    }

    private static final class DoneFuture implements ListenableFuture<Void> {
        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public Void get() {
            return null;
        }

        @Override
        public Void get(long timeout, TimeUnit unit) {
            return null;
        }
    }
}
