package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * 恒等变换，返回原始位图
 */
public class IdentityBitmapTransform extends BitmapTransformation<Bitmap> {

    public IdentityBitmapTransform(@NonNull DrawableTarget<Drawable> target) {
        super(target);
    }

    @NonNull
    @Override
    protected Bitmap transform(@NonNull Bitmap originalBitmap) {
        return originalBitmap;
    }
}
