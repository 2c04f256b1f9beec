// Stand-in for ConstraintLayout 2.x's MotionLayout: the served 2.x AARs' res/ do not pass Android 10's aapt, so
// the build keeps ConstraintLayout 1.1.3. A plain ConstraintLayout that keeps the transition's progress (0 start,
// 1 end); it animates nothing and has no motion scene.
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class MotionLayout extends ConstraintLayout {
    private float progress;

    public MotionLayout(Context context) {
        super(context);
    }

    public MotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void transitionToEnd() {
        progress = 1f;
    }

    public float getProgress() {
        return progress;
    }
}
