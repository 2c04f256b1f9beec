// Stand-in for CameraX's PreviewView (a device library, not served): shows the frames of the controller's open
// camera; getBitmap gives the current one at the view's size, or null before a camera is open or the view is laid
// out.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    private LifecycleCameraController controller;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setController(LifecycleCameraController controller) {
        this.controller = controller;
        invalidate();
    }

    public LifecycleCameraController getController() {
        return controller;
    }

    public Bitmap getBitmap() {
        return controller == null ? null : controller.frame(getWidth(), getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap frame = getBitmap();
        if (frame != null) canvas.drawBitmap(frame, 0f, 0f, null);
    }
}
