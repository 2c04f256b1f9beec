/*
 * Base for TextViewCallback implementations that hold their TextView weakly; getView returns null
 * if none was given or it was collected.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class WeakTextViewHolder implements TextViewCallback {

    private WeakReference<TextView> viewRef;

    public WeakTextViewHolder(TextView textView) {
        if (textView != null) {
            this.viewRef = new WeakReference<>(textView);
        }
    }

    protected TextView getView() {
        return viewRef == null ? null : viewRef.get();
    }
}
