/*
 * Lets a Drawable transition factory serve Bitmap resources. Glide's
 * BitmapContainerTransitionFactory asks getBitmap for the bitmap inside each resource; here the
 * resource already is that bitmap, so it is returned unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.transition.BitmapContainerTransitionFactory;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * 恒等变换，返回原始位图
 */
public class IdentityBitmapTransform extends BitmapContainerTransitionFactory<Bitmap> {

    public IdentityBitmapTransform(@NonNull TransitionFactory<Drawable> target) {
        super(target);
    }

    @NonNull
    @Override
    protected Bitmap getBitmap(@NonNull Bitmap originalBitmap) {
        return originalBitmap;
    }
}
