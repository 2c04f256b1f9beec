// Stand-in for CameraX (a device library, not served): a camera's zoom, linear from 0 (widest) to 1 (closest).
package androidx.camera.core;

public interface ZoomState {
    float getLinearZoom();
}
