/*
 * Glide ImageView target that shows a loaded Drawable, routing it through toDrawable first.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class DrawableImageViewTarget extends ImageViewTarget<Drawable> {
    public DrawableImageViewTarget(ImageView view) {
        super(view);
    }

    @Deprecated
    public DrawableImageViewTarget(ImageView view, boolean waitForLayout) {
        super(view, waitForLayout);
    }

    @Override
    protected void setResource(Drawable resource) {
        view.setImageDrawable(toDrawable(resource));
    }

    /**
     * Hook for subclasses to wrap or replace the Drawable before display; by default it is shown
     * as is.
     */
    protected Drawable toDrawable(Drawable resource) {
        return resource;
    }
}
