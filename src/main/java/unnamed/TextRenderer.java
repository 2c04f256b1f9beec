/*
 * Lazily created singleton that turns text into map bitmap descriptors and loads bundled map
 * resources. measure and render both rebuild a StaticLayout from the same inputs, and render needs
 * measure to have run first because it sizes its bitmap from the width and height that measure
 * stores in the TextBlock. Every call reconfigures one shared TextPaint.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.autonavi.base.amap.mapcore.jbinding.JBindingExclude;
import com.autonavi.base.amap.mapcore.jbinding.JBindingInclude;

@JBindingInclude
public class TextRenderer {
    @JBindingExclude
    private static volatile TextRenderer instance;
    @JBindingExclude
    private TextPaint paint;
    @JBindingExclude
    private float scale;
    @JBindingExclude
    private final int alignCenter;
    @JBindingExclude
    private final int alignLeft;
    @JBindingExclude
    private final int alignDefault;
    @JBindingExclude
    private final int styleNormal;
    @JBindingExclude
    private final int alignRight;

    @JBindingExclude
    private TextRenderer() {
        this.paint = null;
        this.scale = 1.0f;
        this.alignCenter = 0;
        this.alignLeft = 1;
        this.alignDefault = 0;
        this.styleNormal = 1;
        this.alignRight = 2;
        this.paint = new TextPaint();
    }

    @JBindingInclude
    public static TextRenderer getInstance() {
        // Double-checked locking on a volatile field, so at most one instance is created even when
        // first calls race.
        if (TextRenderer.instance == null) {
            synchronized (TextRenderer.class) {
                if (TextRenderer.instance == null) {
                    TextRenderer.instance = new TextRenderer();
                }
            }
        }
        return TextRenderer.instance;
    }

    @JBindingExclude
    private StaticLayout buildLayout(final TextBlock textBlock, final LayoutOptions layoutOptions, final TextStyle textStyle) {
        if (textBlock != null && layoutOptions != null && textStyle != null) {
            // setScale multiplies every style size; for example, size 12 with scale 2 draws at 24.
            final float textSize = textStyle.size * this.scale;
            this.paint.setColor(textStyle.color);
            this.paint.setTextSize(textSize);
            // Restored to FILL on each build because render leaves the paint in STROKE style after
            // drawing the outline.
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setAntiAlias(true);
            this.paint.setFilterBitmap(true);
            // A boldStyle of 1 selects the bold typeface, and any other value uses the default.
            this.paint.setTypeface((textStyle.boldStyle == this.styleNormal) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // Alignment 0 centres, 2 aligns right, and any other value aligns left. render's
            // canvas offset must stay in step with this mapping.
            switch (layoutOptions.alignment) {
                default: {
                    this.paint.setTextAlign(Paint.Align.LEFT);
                    break;
                }
                case 0: {
                    this.paint.setTextAlign(Paint.Align.CENTER);
                    break;
                }
                case 2: {
                    this.paint.setTextAlign(Paint.Align.RIGHT);
                    break;
                }
            }
            final int length = textBlock.text.length();
            int maxCharsPerLine = layoutOptions.maxCharsPerLine;
            // Spreads the text evenly over lines, and maxCharsPerLine must be non-zero since it is
            // a divisor. With 10 characters and a maximum of 7: lineCount = 2, so 5 characters per
            // line. With 14: lineCount = 3, and 14/3 rounded up gives 5. With exactly 7, or with
            // empty text, the value stays at 7.
            if (length > maxCharsPerLine || length % maxCharsPerLine != 0) {
                final int lineCount = length / maxCharsPerLine + 1;
                maxCharsPerLine = length / lineCount + ((length % lineCount > 0) ? this.styleNormal : 0);
            }
            // The width assumes each character is about textSize wide, so it is textSize times the
            // characters per line.
            return new StaticLayout(textBlock.text, this.paint, (int) (textSize * maxCharsPerLine), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        } else {
            return null;
        }
    }

    @JBindingInclude
    void measure(final TextBlock textBlock, final LayoutOptions layoutOptions, final TextStyle textStyle) {
        if (textBlock != null && layoutOptions != null && textStyle != null) {
            final StaticLayout buildLayout = this.buildLayout(textBlock, layoutOptions, textStyle);
            final float measureText = this.paint.measureText(textBlock.text);
            final Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
            textBlock.width = measureText;
            textBlock.height = fontMetrics.descent - fontMetrics.ascent;
            // The values stored in the block are the layout's own width and height, which render
            // later uses as the bitmap size.
            textBlock.width = buildLayout.getWidth();
            textBlock.height = buildLayout.getHeight();
        }
    }

    @JBindingInclude
    void render(final TextBlock textBlock, final LayoutOptions layoutOptions, final TextStyle textStyle) {
        if (textBlock != null && layoutOptions != null && textStyle != null) {
            this.buildLayout(textBlock, layoutOptions, textStyle);
            final StaticLayout buildLayout = this.buildLayout(textBlock, layoutOptions, textStyle);
            // A width or height of zero, such as for a block that was never measured, makes
            // createBitmap throw.
            final Bitmap bitmap = Bitmap.createBitmap((int) textBlock.width, (int) textBlock.height, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            // With centre or right paint alignment, text is drawn around or ending at x, so the
            // origin moves to half or all of the width; left alignment needs no shift.
            switch (layoutOptions.alignment) {
                case 0: {
                    canvas.translate((float) textBlock.width / 2.0f, 0.0f);
                    break;
                }
                case 2: {
                    canvas.translate((float) textBlock.width, 0.0f);
                    break;
                }
            }
            buildLayout.draw(canvas);
            // A second pass in STROKE style with width 1 draws the outline colour over the filled
            // text.
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(1.0f);
            this.paint.setColor(textStyle.strokeColor);
            buildLayout.draw(canvas);
            textBlock.bitmap = BitmapDescriptorFactory.fromBitmap(bitmap);
        }
    }

    @JBindingInclude
    BitmapDescriptor loadBitmap(final String name) {
        if (name == null) {
            return null;
        }
        try {
            // Passes "map_assets" and the name with "_" appended through the helper calls.
            // Non-null bytes are decoded with BitmapFactory.
            final byte[] bytes = com.autonavi.base.amap.mapcore.f.y(com.autonavi.base.amap.mapcore.f.u(com.amap.api.col._3sl.md.f_3, "map_assets", name + "_"));
            if (bytes != null) {
                return BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            }
        } catch (Throwable t) {
            // Any Throwable is handed to the error helper and the method returns null, as it does
            // for a null name or missing bytes.
            com.amap.api.col._3sl.y2.D(t);
        }
        return null;
    }

    @JBindingInclude
    byte[] loadTerrainStyle() {
        try {
            // Returns the bytes for the bundled terrain style path, or null after reporting any
            // Throwable.
            return com.autonavi.base.amap.mapcore.f.y(com.autonavi.base.amap.mapcore.f.t(com.amap.api.col._3sl.md.f_3, "map_custom/terrain/terrainStyle.data"));
        } catch (Throwable t) {
            com.amap.api.col._3sl.y2.D(t);
            return null;
        }
    }

    @JBindingExclude
    public void setScale(final float scale) {
        this.scale = scale;
    }

    @JBindingInclude
    class LayoutOptions {
        int maxCharsPerLine;
        int alignment;
        int padding;

        LayoutOptions() {
            // By default a line holds 7 characters and text is centred.
            this.maxCharsPerLine = 7;
            this.alignment = 0;
            this.padding = 0;
        }
    }

    @JBindingInclude
    class TextBlock {
        String text;
        BitmapDescriptor bitmap;
        /**
         * Filled by measure and read by render to size the bitmap, while bitmap is set by render.
         */
        double width;
        double height;
    }

    @JBindingInclude
    class TextStyle {
        int size;
        int color;
        int strokeColor;
        int shadowColor;
        int boldStyle;

        TextStyle() {
            this.size = 0;
            this.color = 0;
            this.strokeColor = 0;
            this.shadowColor = 0;
            this.boldStyle = 0;
        }
    }
}
