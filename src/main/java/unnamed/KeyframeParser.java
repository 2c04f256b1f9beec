/*
 * Reads one keyframe from a JSON stream and builds a Keyframe whose interpolator says how its
 * value eases from start to end. parseKeyframe dispatches on the animated flag: a static keyframe
 * is a single parsed value, while an animated one reads frame, values and control points by field
 * index and then picks a hold, curve or linear interpolator. Curve interpolators are shared
 * through a class-wide cache of weak references keyed by a hash of the clamped control points,
 * read and written under the class lock.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.utils.Utils;

import java.io.IOException;
import java.lang.ref.WeakReference;

class KeyframeParser {
    /**
     * The order of names here fixes the case numbers in parseKeyframeWithCurves, so the two must
     * change together.
     */
    static JsonReader.Options JSON_NAMES = JsonReader.Options.of("", "", "", "", "", "", "", "");

    /**
     * Control point y values are clamped to the range -MAX_CONTROL_POINT..MAX_CONTROL_POINT.
     */
    private static final float MAX_CONTROL_POINT = 100f;

    /**
     * One shared instance serves every hold keyframe and every keyframe without both control
     * points.
     */
    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    /**
     * Created lazily by getInterpolatorCache; weak entries let an unused interpolator be collected
     * and rebuilt later.
     */
    private static SparseArrayCompat<WeakReference<Interpolator>> interpolatorCache;

    @Nullable
    private static WeakReference<Interpolator> getCachedInterpolator(int hash) {
        // Takes the same class lock as cacheInterpolator, so reads and writes of the sparse array
        // never overlap.
        synchronized (KeyframeParser.class) {
            return getInterpolatorCache().get(hash);
        }
    }

    static <T> Keyframe<T> parseKeyframe(JsonReader reader, LottieComposition composition, float scale,
                                         ValueParser<T> valueParser, boolean animated) throws IOException {
        if (animated) {
            return parseKeyframeWithCurves(
                    composition, reader, scale, valueParser);
        } else {
            return parseStaticKeyframe(reader, scale, valueParser);
        }
    }

    private static <T> Keyframe<T> parseKeyframeWithCurves(
            LottieComposition composition, JsonReader reader, float scale, ValueParser<T> valueParser) throws IOException {
        T startValue = null;
        T endValue = null;
        float startFrame = 0;
        Interpolator interpolator = null;
        boolean hold = false;

        // Control points
        PointF cp1 = null;
        PointF cp2 = null;
        PointF pathCp1 = null;
        PointF pathCp2 = null;

        reader.beginObject();
        while (reader.hasNext()) {
            // selectName yields the index of the matched name in JSON_NAMES; any other result
            // falls to default and the value is skipped.
            switch (reader.selectName(JSON_NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    cp1 = PointParser.INSTANCE.parse(reader, scale);
                    break;
                case 4:
                    cp2 = PointParser.INSTANCE.parse(reader, scale);
                    break;
                case 5:
                    // Only the integer 1 turns hold on; any other number leaves it off.
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    pathCp1 = PointParser.INSTANCE.parse(reader, scale);
                    break;
                case 7:
                    pathCp2 = PointParser.INSTANCE.parse(reader, scale);
                    break;
                default:
                    reader.skipValue();
            }
        }

        reader.endObject();

        // A hold keyframe keeps its start value for its whole span: the end value is set equal to
        // it, so the linear interpolator has nothing to ease.
        if (hold) {
            endValue = startValue;
            interpolator = LINEAR_INTERPOLATOR;
        } else if (cp1 != null && cp2 != null) {
            // x is clamped to ±scale because it is divided by scale below, y to
            // ±MAX_CONTROL_POINT; with scale 2, a cp1.x of 3 becomes 2 and then 1 after division.
            cp1.x = MiscUtils.clamp(cp1.x, -scale, scale);
            cp1.y = MiscUtils.clamp(cp1.y, -MAX_CONTROL_POINT, MAX_CONTROL_POINT);
            cp2.x = MiscUtils.clamp(cp2.x, -scale, scale);
            cp2.y = MiscUtils.clamp(cp2.y, -MAX_CONTROL_POINT, MAX_CONTROL_POINT);

            // Hashing the clamped values lets curves that clamp to the same points share one
            // interpolator.
            int hash = Utils.hashFor(cp1.x, cp1.y, cp2.x, cp2.y);
            WeakReference<Interpolator> interpolatorRef = getCachedInterpolator(hash);
            if (interpolatorRef != null) {
                interpolator = interpolatorRef.get();
            }
            // Rebuilds when nothing is cached or the collector has cleared the weak reference.
            if (interpolatorRef == null || interpolator == null) {
                // Dividing by scale undoes the scaling PointParser applied when the points were
                // read.
                interpolator = PathInterpolatorCompat.create(cp1.x / scale, cp1.y / scale, cp2.x / scale, cp2.y / scale);
                try {
                    cacheInterpolator(
                            hash, new WeakReference<>(interpolator));
                } catch (ArrayIndexOutOfBoundsException e) {
                    // The cache is optional; a failed put is ignored.
                }
            }
        } else {
            interpolator = LINEAR_INTERPOLATOR;
        }

        // No end frame is known here, so null is passed; the path control points are set on the
        // keyframe afterwards.
        Keyframe<T> keyframe = new Keyframe<>(
                composition, startValue, endValue, interpolator, startFrame, null);
        keyframe.pathCp1 = pathCp1;
        keyframe.pathCp2 = pathCp2;
        return keyframe;
    }

    private static <T> Keyframe<T> parseStaticKeyframe(JsonReader reader, float scale, ValueParser<T> valueParser) throws IOException {
        // A static keyframe carries no frame or curve data, so the whole JSON value is its value.
        T value = valueParser.parse(reader, scale);
        return new Keyframe<>(value);
    }

    /**
     * Creates the array on first use; cacheInterpolator reads the field directly, so
     * getCachedInterpolator must run before it, as parseKeyframeWithCurves does.
     */
    private static SparseArrayCompat<WeakReference<Interpolator>> getInterpolatorCache() {
        if (interpolatorCache == null) {
            interpolatorCache = new SparseArrayCompat<>();
        }
        return interpolatorCache;
    }

    private static void cacheInterpolator(int hash, WeakReference<Interpolator> interpolator) {
        synchronized (KeyframeParser.class) {
            interpolatorCache.put(hash, interpolator);
        }
    }
}
