/*
 * Exercises animation pieces built on the Lottie library model, drawn with Robolectric's real
 * graphics: JSON value parsers, keyframe animations with value callbacks, a transform, masks, and
 * fill, group, repeater, merge and gradient-stroke contents. Shared helpers build a composition
 * spanning frames 0 to 20, linear two-keyframe lists, single static keyframes, a red fill and
 * rectangular path contents, so a progress p maps to frame 20p throughout. Contents are linked
 * with setContents before they draw or report a path, and pixels, values or bounds are then
 * checked against numbers traced from these inputs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okio.Okio;

/**
 * NATIVE graphics mode makes Path, Canvas and Bitmap really rasterise, which the pixel and bounds
 * asserts below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LottiePiecesTest {

    /**
     * Wraps the text as UTF-8 bytes in a buffered Okio source, the form the parsers' JsonReader
     * reads.
     */
    private static JsonReader json(String text) {
        return JsonReader.of(Okio.buffer(Okio.source(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)))));
    }

    /** A composition of frames 0..20. */
    private static LottieComposition composition() {
        LottieComposition composition = new LottieComposition();
        // Bounds 10 by 10, frames 0 to 20 at 30 per second; every other collection is empty, so
        // only the frame range matters and progress 0.25 means frame 5.
        composition.init(new Rect(0, 0, 10, 10), 0f, 20f, 30f, new ArrayList<>(), new LongSparseArray<>(),
                new HashMap<>(), new HashMap<>(), new SparseArrayCompat<>(), new HashMap<>(), new ArrayList<>());
        return composition;
    }

    /** Keyframes 0 → 10 over frames 0..10 and 10 → 20 over frames 10..20. */
    private static <T> List<Keyframe<T>> twoKeyframes(LottieComposition composition, T start, T middle, T end) {
        // Both keyframes are linear, so frame 5 lies halfway through the first and yields the
        // midpoint of start and middle.
        return Arrays.asList(new Keyframe<>(composition, start, middle, new LinearInterpolator(), 0f, 10f),
                new Keyframe<>(composition, middle, end, new LinearInterpolator(), 10f, 20f));
    }

    private static PathContent square(float left, float top, float right, float bottom) {
        Path path = new Path();
        path.addRect(left, top, right, bottom, Path.Direction.CW);
        return new PathContent() {
            @Override public Path getPath() {
                // A fresh copy on each call keeps callers that transform or combine the path from
                // altering the stored rectangle used by later calls.
                return new Path(path);
            }

            @Override public String getName() {
                return "square";
            }

            // Nothing to do: a fixed rectangle takes nothing from its sibling contents.
            @Override public void setContents(List<Content> before, List<Content> after) {
            }
        };
    }

    private static <T> List<Keyframe<T>> one(T value) {
        // A keyframe built from a value alone is static and gives that value at every progress.
        return Collections.singletonList(new Keyframe<>(value));
    }

    private static ShapeFill redFill() {
        // Winding fill whose colour keyframe holds red and whose opacity holds 100.
        return new ShapeFill("fill", Path.FillType.WINDING, new OpacityValue(one(Color.RED)),
                new IntegerKeyframeProvider(one(100)), false);
    }

    @Test
    public void valuesAreParsedFromJson() throws IOException {
        // The scale factor multiplies both coordinates: (3, 4) times 2 gives (6, 8).
        PointF point = PointParser.INSTANCE.parse(json("{\"x\":3,\"y\":4}"), 2f);
        assertEquals(new PointF(6, 8), point);
        // The array form reads only the first two numbers; the 9 is ignored.
        assertEquals(new PointF(1, 2), PointParser.INSTANCE.parse(json("[1,2,9]"), 1f));
        // Scale comes in percent, so 150 becomes 1.5.
        assertEquals(1.5f, ScaleXyParser.PARSER.parse(json("[150,50]"), 1f).getX(), 0f);
        // Components no greater than 1 are read as fractions of 255, so [1,0,0,1] is opaque red;
        // the next array, with values up to 255 and no alpha, comes out opaque.
        assertEquals(Color.RED, (int) ColorValueParser.INSTANCE.parse(json("[1,0,0,1]"), 1f));
        assertEquals(Color.rgb(255, 128, 0), (int) ColorValueParser.INSTANCE.parse(json("[255,128,0]"), 1f));

        // Two colour stops (red, blue), then opacity stops 0.5 at 0 and 1 at 1 go into the alpha.
        GradientColor gradient = new GradientColorParser(2).parse(json("[0,1,0,0,1,0,0,1,0,0.5,1,1]"), 1f);
        // With two stops the first eight numbers are position, red, green, blue for each stop,
        // placing red at 0 and blue at 1; the remaining numbers are position and opacity pairs.
        // Red at 0 takes opacity 0.5, and 0.5 × 255 = 127.5 is stored as alpha 127.
        assertEquals(1f, gradient.getPositions()[1], 0f);
        assertEquals(Color.argb(127, 255, 0, 0), gradient.getColors()[0]);
        assertEquals(Color.BLUE, gradient.getColors()[1]);
        // A colour stop before the first opacity stop takes that stop's opacity.
        gradient = new GradientColorParser(2).parse(json("[0,1,0,0,1,0,0,1,0.5,1,1,0.5]"), 1f);
        assertEquals(Color.RED, gradient.getColors()[0]);
        // Blue at position 1 meets the last opacity stop, 0.5, so its alpha is 127 as well.
        assertEquals(Color.argb(127, 0, 0, 255), gradient.getColors()[1]);
    }

    @Test
    public void expressionsAndUnknownTokensAreRefused() throws IOException {
        LottieComposition composition = composition();
        // A string where a number belongs is an expression: the parser returns no keyframes and
        // adds a warning to the composition instead of throwing.
        assertTrue(AnimatableValueParsers.parseFloat(json("\"time * 2\""), composition).getKeyframes().isEmpty());
        assertEquals(1, composition.getWarnings().size());
        try {
            // A boolean fits neither the object nor the array form of a point, so the parser
            // throws with the token's name in the message.
            PointParser.INSTANCE.parse(json("true"), 1f);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("BOOLEAN"));
        }
    }

    @Test
    public void parsersWithHiddenKeyTablesCannotLoad() {
        // The key tables are blank strings; the JSON reader refuses a table of equal names.
        for (Runnable parse : Arrays.<Runnable>asList(
                () -> call(() -> AnimatableValueParsers.parseFloat(json("{\"k\":[12.5]}"), composition())),
                () -> call(() -> TransformParser.parse(json("{}"), composition())))) {
            // Catching LinkageError accepts either error, whichever test first loaded the failing
            // class.
            try {
                parse.run();
                fail();
            } catch (LinkageError expected) {
                // ExceptionInInitializerError first, NoClassDefFoundError after.
            }
        }
    }

    /**
     * Lets the lambdas throw the checked IOException that Runnable cannot.
     */
    private interface Parse {
        Object run() throws IOException;
    }

    /**
     * Turns an IOException into an AssertionError so only the expected LinkageError reaches the
     * loop's catch.
     */
    private static void call(Parse parse) {
        try {
            parse.run();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void keyframeAnimationInterpolatesAndNotifiesByProgress() {
        LottieComposition composition = composition();
        FloatKeyframeAnimation animation = new FloatKeyframeAnimation(twoKeyframes(composition, 0f, 10f, 20f));
        int[] changes = {0};
        animation.addListener(() -> changes[0]++);
        // Progress 0.25 is frame 5, halfway through the 0 to 10 keyframe, giving 5; progress 0.75
        // is frame 15, giving 15. Each of the two setProgress calls notifies the listener once.
        animation.setProgress(0.25f);
        assertEquals(5f, animation.getValue(), 1e-4f);
        animation.setProgress(0.75f);
        assertEquals(15f, animation.getFloatValue(), 1e-4f);
        assertEquals(2, changes[0]);

        // A hold keyframe has no interpolator and keeps its start value.
        FloatKeyframeAnimation hold = new FloatKeyframeAnimation(Collections.singletonList(
                new Keyframe<>(composition, 3f, 9f, null, 0f, 20f)));
        // With no interpolator the keyframe holds: frame 10 still reports the start value 3, not
        // 6.
        hold.setProgress(0.5f);
        assertEquals(3f, hold.getFloatValue(), 0f);

        PointKeyframeAnimation2 points = new PointKeyframeAnimation2(
                twoKeyframes(composition, new PointF(0, 0), new PointF(10, 20), new PointF(10, 20)));
        // Frame 5 is halfway from (0, 0) to (10, 20), so y is 10.
        points.setProgress(0.25f);
        assertEquals(10f, points.getValue().y, 1e-4f);

        FloatKeyframeAnimation missing = new FloatKeyframeAnimation(Collections.singletonList(
                new Keyframe<>(composition, 1f, null, new LinearInterpolator(), 0f, 20f)));
        try {
            // A null end value is caught only when the value is read, not when the keyframe is
            // built.
            missing.getValue();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Missing values for keyframe.", expected.getMessage());
        }
    }

    @Test
    public void valueCallbacksOverrideAndOffsetTheAnimatedValue() {
        LottieComposition composition = composition();
        FloatKeyframeAnimation animation = new FloatKeyframeAnimation(twoKeyframes(composition, 0f, 10f, 20f));
        animation.setProgress(0.25f);
        // A static callback holding a value adds it to the animated value: 5 at frame 5 plus 100
        // gives 105.
        StaticFloatCallback offset = new StaticFloatCallback(100f);
        animation.setValueCallback(offset);
        assertEquals(105f, animation.getValue(), 1e-4f);

        int[] changes = {0};
        animation.addListener(() -> changes[0]++);
        // Changing the callback's value notifies the animation's listeners once, and the new
        // offset gives 5 + 1 = 6.
        offset.setValue(1f);
        assertEquals(1, changes[0]);
        assertEquals(6f, animation.getValue(), 1e-4f);

        // This callback ignores the keyframe values: 50 lies a quarter of the way from 40 to 80,
        // matching progress 0.25.
        animation.setValueCallback(new FloatAnimation(40f, 80f));
        assertEquals(50f, animation.getValue(), 1e-4f);

        // A static callback built without a value cannot answer, so reading the value throws.
        animation.setValueCallback(new StaticFloatCallback());
        try {
            animation.getValue();
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().startsWith("You must provide a static value"));
        }
    }

    @Test
    public void transformBuildsMatrixAndOpacitiesFromItsModel() {
        LottieComposition composition = composition();
        TransformModel model = new TransformModel(
                new PointKeyframeAnimation(Collections.singletonList(new Keyframe<>(new PointF(1, 1)))),
                new PointKeyframeAnimation(twoKeyframes(composition, new PointF(0, 0), new PointF(10, 0), new PointF(20, 0))),
                null,
                new ColorKeyframeAnimation(Collections.singletonList(new Keyframe<>(new FloatPair(2f, 2f)))),
                null,
                new IntegerKeyframeProvider(Collections.singletonList(new Keyframe<>(60))),
                null,
                new FloatKeyframeAnimation3(Collections.singletonList(new Keyframe<>(25f))),
                new FloatKeyframeAnimation3(Collections.singletonList(new Keyframe<>(75f))));
        AnimatableTransform transform = model.toContent();
        AnimationLayer layer = new AnimationLayer();
        // Registering the transform's animations with the layer is what lets the layer's single
        // setProgress move all of them.
        transform.addAnimationsToLayer(layer);
        layer.setProgress(0.25f);

        float[] point = {2, 3};
        transform.getMatrix().mapPoints(point);
        // At frame 5 the position is (5, 0); the matrix takes away the anchor (1, 1), scales by 2
        // and adds the position, so x = 5 + (2 − 1) × 2 = 7 and y = 0 + (3 − 1) × 2 = 4.
        assertEquals(5 + (2 - 1) * 2, point[0], 1e-4f);
        assertEquals((3 - 1) * 2, point[1], 1e-4f);
        assertEquals(60, (int) transform.getOpacity().getValue());
        // The start opacity reads 75 and the end opacity 25, taken from the last and the
        // second-to-last constructor arguments respectively.
        assertEquals(75f, transform.getStartOpacity().getValue(), 0f);
        assertEquals(25f, transform.getEndOpacity().getValue(), 0f);

        // The call returns true when it handles the property; the position then stays (7, 7), and
        // the point (1, 1), equal to the anchor, lands exactly on it.
        assertTrue(transform.applyValueCallback(LottieProperty.TRANSFORM_POSITION, new ValueCallback<>(new PointF(7, 7))));
        point = new float[] {1, 1};
        transform.getMatrix().mapPoints(point);
        assertEquals(7f, point[0], 1e-4f);

    }

    @Test
    public void maskIsParsedAndAnimated() throws IOException {
        LottieComposition composition = composition();
        // Mode i, inverted, plus an unknown key x: the test expects exactly one warning, and with
        // no path or opacity key both stay null.
        Mask mask = MaskParser.parse(json("{\"mode\":\"i\",\"inv\":true,\"x\":[1]}"), composition);
        assertEquals(1, composition.getWarnings().size());
        assertNull(mask.getMaskPath());
        assertNull(mask.getOpacity());

        ShapeData square = new ShapeData(new PointF(0, 0), true, Arrays.asList(
                new CubicCurveData(new PointF(0, 0), new PointF(10, 0), new PointF(10, 0)),
                new CubicCurveData(new PointF(10, 0), new PointF(10, 10), new PointF(10, 10)),
                new CubicCurveData(new PointF(10, 10), new PointF(0, 10), new PointF(0, 10))));
        ShapeData big = new ShapeData(new PointF(0, 0), true, Arrays.asList(
                new CubicCurveData(new PointF(0, 0), new PointF(30, 0), new PointF(30, 0)),
                new CubicCurveData(new PointF(30, 0), new PointF(30, 30), new PointF(30, 30)),
                new CubicCurveData(new PointF(30, 30), new PointF(0, 30), new PointF(0, 30))));
        // The path runs from the 10-unit square at frame 0 to the 30-unit square at frame 20, in
        // add mode, with opacity fixed at 100 and inversion off.
        MaskAnimator animator = new MaskAnimator(Collections.singletonList(new Mask(Mask.MaskMode.MASK_MODE_ADD,
                new ShapePathValue(Collections.singletonList(new Keyframe<>(composition, square, big, new LinearInterpolator(), 0f, 20f))),
                new IntegerKeyframeProvider(Collections.singletonList(new Keyframe<>(100))), false)));
        BaseKeyframeAnimation<ShapeData, Path> maskPath = animator.getMaskPaths().get(0);
        // Progress 0.5 is frame 10, halfway, so the right edge moves from 10 toward 30 and lands
        // at 20.
        maskPath.setProgress(0.5f);
        RectF bounds = new RectF();
        maskPath.getValue().computeBounds(bounds, true);
        assertEquals(20f, bounds.right, 1e-3f);
        assertEquals(100, (int) animator.getMaskOpacities().get(0).getValue());

    }

    @Test
    public void fillDrawsItsPathsWithColourOpacityAndCallbacks() {
        PathContent square = square(0, 0, 10, 10);
        ShapeFill fill = redFill();
        AnimationLayer layer = new AnimationLayer();
        FillContent content = new FillContent(new LottieDrawable(), layer, fill);
        // The square is passed as the content after the fill, and the fill takes its path from
        // there.
        content.setContents(Collections.emptyList(), Arrays.asList(square));

        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(bitmap), new Matrix(), 255);
        // (5, 5) lies inside the 0 to 10 square; (15, 15) lies outside and stays fully
        // transparent.
        assertEquals(Color.RED, bitmap.getPixel(5, 5));
        assertEquals(0, bitmap.getPixel(15, 15));

        // A colour callback replaces red for the draws that follow.
        content.addValueCallback(LottieProperty.COLOR, new ValueCallback<>(Color.BLUE));
        content.draw(new Canvas(bitmap), new Matrix(), 255);
        assertEquals(Color.BLUE, bitmap.getPixel(5, 5));
        content.addValueCallback(LottieProperty.OPACITY, new ValueCallback<>(0));
        // Resetting to white makes an empty draw visible: at opacity 0 nothing is painted and
        // white remains.
        bitmap.eraseColor(Color.WHITE);
        content.draw(new Canvas(bitmap), new Matrix(), 255);
        assertEquals(Color.WHITE, bitmap.getPixel(5, 5));

        RectF bounds = new RectF();
        // The square's 0 to 10 bounds grow by 1 on each side, giving (-1, -1, 11, 11).
        content.getBounds(bounds, new Matrix(), false);
        assertEquals(new RectF(-1, -1, 11, 11), bounds);
    }

    @Test
    public void groupsRepeatAndMergeTheirContents() {
        LottieDrawable drawable = new LottieDrawable();
        AnimationLayer layer = new AnimationLayer();
        // The step transform moves each copy 10 units to the right, with start and end opacities
        // of 100 so every copy draws fully.
        TransformModel step = new TransformModel(null, new PointKeyframeAnimation(one(new PointF(10, 0))), null, null,
                null, null, null, new FloatKeyframeAnimation3(one(100f)), new FloatKeyframeAnimation3(one(100f)));
        // Three copies with offset 0.
        RepeaterContent repeater = new RepeaterContent(drawable, layer, new Repeater("copies",
                new FloatKeyframeAnimation3(one(3f)), new FloatKeyframeAnimation3(one(0f)), step, false));
        ContentGroup group = new ContentGroup(drawable, layer, "group", false, new ArrayList<>(Arrays.asList(
                square(0, 0, 10, 10), new FillContent(drawable, layer, redFill()), repeater)), null);
        // Linking the children lets the fill take the square's path and the repeater, last in the
        // list, repeat the filled square.
        group.setContents(Collections.emptyList(), Collections.emptyList());
        Bitmap bitmap = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888);
        group.draw(new Canvas(bitmap), new Matrix(), 255);
        // Copies at x offsets 0, 10 and 20 cover x 0 to 30, so x 25 is red and x 35 lies past the
        // third copy.
        assertEquals(Color.RED, bitmap.getPixel(5, 5));
        assertEquals(Color.RED, bitmap.getPixel(25, 5));
        assertEquals(0, bitmap.getPixel(35, 5));

        // The merge content comes after two overlapping squares and intersects them.
        ContentGroup merged = new ContentGroup(drawable, layer, "merged", false, new ArrayList<>(Arrays.asList(
                square(0, 0, 10, 10), square(5, 5, 15, 15),
                new MergePathsContent(new MergePaths("m", MergePaths.MergePathsMode.INTERSECT, false)))), null);
        RectF bounds = new RectF();
        merged.getPath().computeBounds(bounds, true);
        // (0, 0, 10, 10) intersected with (5, 5, 15, 15) gives (5, 5, 10, 10).
        assertEquals(new RectF(5, 5, 10, 10), bounds);
    }

    @Test
    public void gradientStrokeDrawsFromStartToEndColour() {
        LottieDrawable drawable = new LottieDrawable();
        drawable.setComposition(composition());
        GradientColor colors = new GradientColor(new float[] {0f, 1f}, new int[] {Color.RED, Color.BLUE});
        // A linear gradient from red at (0, 0) to blue at (20, 0), width 4, butt caps and miter
        // joins with limit 4, and no dashes.
        GradientStroke stroke = new GradientStroke("stroke", GradientType.LINEAR, new GradientColorModel(one(colors)),
                new IntegerKeyframeProvider(one(100)), new PointKeyframeAnimation(one(new PointF(0, 0))),
                new PointKeyframeAnimation(one(new PointF(20, 0))), new FloatKeyframeAnimation3(one(4f)),
                ShapeStroke.LineCapType.BUTT, ShapeStroke.LineJoinType.MITER, 4f, Collections.emptyList(), null, false);
        GradientFillContent content = new GradientFillContent(drawable, new AnimationLayer(), stroke);
        content.setContents(Collections.emptyList(), Collections.singletonList(square(2, 2, 18, 18)));
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(bitmap), new Matrix(), 255);
        // Only the outline of the 2 to 18 square is stroked: the left edge at x 2 is nearer the
        // red start, the right edge at x 18 nearer the blue end, and the centre (10, 10) stays
        // unpainted.
        int left = bitmap.getPixel(2, 10);
        int right = bitmap.getPixel(18, 10);
        assertTrue(Color.red(left) > Color.blue(left));
        assertTrue(Color.blue(right) > Color.red(right));
        assertEquals(0, bitmap.getPixel(10, 10));
    }
}
