package com.quavafen.template.module.glass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.TorchState;
import androidx.camera.view.LifecycleCameraController;

import com.quavafen.template.databinding.ActivityCameraBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Test
    public void zoomTorchSwitchAndFreezeRunThroughTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityCameraBinding b = activity.getBinding();
        // the page's own top bar is the only one: no platform action bar covers it
        assertNull(activity.getActionBar());
        LifecycleCameraController camera = b.viewFinder.getController();

        // zoom buttons step the camera by 0.1 and the slider follows
        b.textBigIconContainer.performClick();
        b.textBigIconContainer.performClick();
        b.textSmallIconContainer.performClick();
        assertEquals(0.1f, camera.getCameraInfo().getZoomState().getValue().getLinearZoom(), 1e-4f);
        assertEquals(10, b.seekbarZoom.getProgress());

        // torch on and off on the back camera; the front camera has none
        b.flashIcon.performClick();
        assertEquals(TorchState.ON, (int) camera.getCameraInfo().getTorchState().getValue());
        b.flashIcon.performClick();
        assertEquals(TorchState.OFF, (int) camera.getCameraInfo().getTorchState().getValue());
        b.changeCameraContainer.performClick();
        assertSame(CameraSelector.DEFAULT_FRONT_CAMERA, camera.getCameraSelector());
        b.flashIcon.performClick();
        assertEquals(TorchState.OFF, (int) camera.getCameraInfo().getTorchState().getValue());
        b.changeCameraContainer.performClick();
        b.textBigIconContainer.performClick();

        // freeze: the frame shows in the photo view, whose scale the slider now drives
        b.takePhotoIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, b.captureContainer.getVisibility());
        assertEquals(View.GONE, b.viewFinder.getVisibility());
        assertNotNull(b.captureImage.getDrawable());
        assertEquals(200, b.seekbarZoom.getMax());
        SeekBar.OnSeekBarChangeListener slider = shadowOf(b.seekbarZoom).getOnSeekBarChangeListener();
        slider.onStartTrackingTouch(b.seekbarZoom);
        b.seekbarZoom.setProgress(50);
        slider.onStopTrackingTouch(b.seekbarZoom);
        assertEquals(1.5f, b.captureImage.getScale(), 1e-4f);

        // back leaves the still for the live camera and its zoom; a second back closes
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, b.captureContainer.getVisibility());
        assertEquals(View.VISIBLE, b.viewFinder.getVisibility());
        assertEquals(100, b.seekbarZoom.getMax());
        assertEquals(10, b.seekbarZoom.getProgress());

        // a second freeze while the preview gives no frame shows no recycled still
        b.viewFinder.layout(0, 0, 0, 0);
        b.takePhotoIcon.performClick();
        assertNull(b.captureImage.getDrawable());
        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
