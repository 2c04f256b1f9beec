// Small replacement for PhotoView (not served): told of each scale change that a pinch makes.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
