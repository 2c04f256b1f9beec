/*
 * Parses one shape-path JSON object, optionally wrapped in an array, into ShapeData. Vertices,
 * in-tangents and out-tangents are read as point lists scaled by scale and then joined into cubic
 * curves between consecutive vertices. Tangents are relative to their vertex, so each control
 * point is the vertex plus its tangent. The single INSTANCE is reached through a private
 * constructor.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapePathParser implements ValueParser<ShapeData> {
    public static final ShapePathParser INSTANCE = new ShapePathParser();
    private static final JsonReader.Options NAMES = JsonReader.Options.of("", "", "", "");

    private ShapePathParser() {
    }

    @Override
    public ShapeData parse(JsonReader reader, float scale) throws IOException {
        // Sometimes the points data is in a array. For example, it will be [{i: [[0, 0]...
        // Sometimes it is not in an array. For example, {i: [[0, 0]]...
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            // The array start is consumed here, and its end is consumed after the object only if
            // it is present.
            reader.beginArray();
        }

        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        List<PointF> shapePath = null;
        boolean closed = false;

        reader.beginObject();

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    shapePath = FloatListParser.parsePoints(reader, scale);
                    break;
                case 2:
                    inTangents = FloatListParser.parsePoints(reader, scale);
                    break;
                case 3:
                    outTangents = FloatListParser.parsePoints(reader, scale);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        if (reader.peek() == JsonReader.Token.END_ARRAY) {
            reader.endArray();
        }

        // All three point lists are required; closed alone may be absent and then defaults to
        // false.
        if (inTangents == null || outTangents == null || shapePath == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        // An empty path gives an open shape at the origin with no curves, even when closed was
        // true.
        if (shapePath.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
        }

        int length = shapePath.size();
        PointF vertex = shapePath.get(0);
        // Capacity covers length minus one segments plus the optional closing segment.
        List<CubicCurveData> curves = new ArrayList<>(length);
        // Segment i runs from vertex i-1 to vertex i. For example, vertices (0,0) and (10,0) with
        // out[0]=(3,0) and in[1]=(-3,0) give controls (3,0) and (7,0), ending at (10,0).
        for (int i = 1; i < length; i++) {
            PointF currentVertex = shapePath.get(i);
            PointF vertexPrevious = shapePath.get(i - 1);
            // The tangent lists are indexed by vertex, so each must be at least as long as
            // shapePath or get throws IndexOutOfBoundsException.
            PointF cp2 = inTangents.get(i);
            PointF previousCP = outTangents.get(i - 1);
            PointF cp0 = MiscUtils.addPoints(vertexPrevious, previousCP);
            PointF cp1Final = MiscUtils.addPoints(currentVertex, cp2);

            curves.add(new CubicCurveData(cp0, cp1Final, currentVertex));
        }
        // The closing segment runs from the last vertex back to the first, using the last vertex's
        // out-tangent and the first vertex's in-tangent.
        if (closed) {
            PointF currentVertex = shapePath.get(0);
            PointF vertexPrevious = shapePath.get(length - 1);
            PointF cp2 = inTangents.get(0);
            PointF previousCP = outTangents.get(length - 1);
            PointF cp0 = MiscUtils.addPoints(vertexPrevious, previousCP);
            PointF cp1Final = MiscUtils.addPoints(currentVertex, cp2);
            curves.add(new CubicCurveData(cp0, cp1Final, currentVertex));
        }

        return new ShapeData(vertex, closed, curves);
    }
}
