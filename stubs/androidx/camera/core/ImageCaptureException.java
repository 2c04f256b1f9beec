// Stand-in for CameraX (a device library, not served): a photo that could not be taken or saved.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
