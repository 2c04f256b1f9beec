/*
 * Blurs a bitmap with StackBlur's native implementation, creating a new processor on every call.
 */
package unnamed;

import android.graphics.Bitmap;

import com.enrique.stackblur.NativeBlurProcess;

public class BlurUtil {

    public static Bitmap blur(Bitmap bitmap, int radius) {
        return new NativeBlurProcess().blur(bitmap, radius);
    }
}
