/*
 * A Lottie keyframe of points that also holds the Path between its start and end points, built
 * once at construction from those points and the source keyframe's two control points.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.utils.Utils;

public class PathKeyframe extends Keyframe<PointF> {
    @Nullable
    private Path path;
    private final Keyframe<PointF> startKeyframe;

    public PathKeyframe(com.airbnb.lottie.LottieComposition composition, Keyframe<PointF> keyframe) {
        super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.startFrame, keyframe.endFrame);
        this.startKeyframe = keyframe;

        createPath();
    }

    /**
     * 这里主要是解析control1 和 control2 转化为path route
     */
    public void createPath() {
        // No path is built when the end is null or equals the start, so getPath then returns null;
        // e.g. a start and an end both at (1,2) leave it null.
        boolean isEqual = endValue != null && startValue != null && startValue.equals(endValue.x, endValue.y);
        if (endValue != null && !isEqual) {
            path = Utils.createPath(startValue, endValue, startKeyframe.pathCp1, startKeyframe.pathCp2);
        }
    }

    @Nullable
    Path getPath() {
        return path;
    }
}
