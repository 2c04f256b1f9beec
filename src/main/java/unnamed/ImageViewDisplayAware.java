/*
 * Image-loader ViewAware for an ImageView. It writes bitmaps and drawables into the view, starts
 * animated drawables, and takes the scale type from the view. When the measured width or height is
 * not positive, it falls back to the ImageView's max width or height, read by reflection.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ViewAware;
import com.nostra13.universalimageloader.utils.L;

import java.lang.reflect.Field;

public class ImageViewDisplayAware extends ViewAware {

    /**
     * Constructor
     *
     * @param imageView {@link android.widget.ImageView ImageView} to work with
     */
    public ImageViewDisplayAware(ImageView imageView) {
        super(imageView);
    }

    /**
     * Constructor
     *
     * @param imageView {@link android.widget.ImageView ImageView} to work with
     * @param checkActualViewSize passed on to {@link ViewAware}
     */
    public ImageViewDisplayAware(ImageView imageView, boolean checkActualViewSize) {
        super(imageView, checkActualViewSize);
    }

    /**
     * Reads an int field declared on ImageView from the given object. It returns 0 when the field
     * is missing or inaccessible, when its value is not positive, or when it equals
     * Integer.MAX_VALUE, and it logs any exception.
     */
    private static int getImageViewFieldValue(Object object, String fieldName) {
        int value = 0;
        try {
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int fieldValue = (Integer) field.get(object);
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
                value = fieldValue;
            }
        } catch (Exception e) {
            L.e(e);
        }
        return value;
    }

    @Override
    public ViewScaleType getScaleType() {
        // viewRef may hold no view any more. In that case the parent's default scale type is used.
        ImageView imageView = (ImageView) viewRef.get();
        if (imageView != null) {
            return ViewScaleType.fromImageView(imageView);
        }
        return super.getScaleType();
    }

    @Override
    protected void setImageBitmapInto(Bitmap bitmap, View view) {
        ((ImageView) view).setImageBitmap(bitmap);
    }

    @Override
    protected void setImageDrawableInto(Drawable drawable, View view) {
        ImageView imageView = (ImageView) view;
        imageView.setImageDrawable(drawable);
        // An AnimationDrawable does not play just by being set, so start is called here after it
        // is placed in the view.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    @Override
    public int getHeight() {
        int height = super.getHeight();
        // Example: a view not yet laid out reports 0, so a maxHeight of 300 gives 300. With no
        // positive maxHeight set, the result stays 0.
        if (height <= 0) {
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView != null) {
                height = getImageViewFieldValue(imageView, "mMaxHeight"); // Check maxHeight parameter
            }
        }
        return height;
    }

    @Override
    public int getWidth() {
        int width = super.getWidth();
        if (width <= 0) {
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView != null) {
                width = getImageViewFieldValue(imageView, "mMaxWidth"); // Check maxWidth parameter
            }
        }
        return width;
    }

    @Override
    public ImageView getWrappedView() {
        return (ImageView) super.getWrappedView();
    }
}
