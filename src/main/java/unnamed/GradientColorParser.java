/*
 * Parses a Lottie gradient from a flat list of numbers, which may be wrapped in a JSON array. The
 * first colorPointCount groups of four values are (position, red, green, blue), with channels in
 * 0..1, and give opaque color stops. Any values after them are (position, opacity) pairs; the
 * opacity interpolated at each color stop's position becomes that stop's alpha.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.IntRange;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GradientColorParser implements ValueParser<com.airbnb.lottie.model.content.GradientColor> {
  /**
   * A value of -1 means infer the count from the data. parse overwrites the field on first use, so
   * later parses on the same instance reuse that count.
   */
  private int colorPointCount;

  public GradientColorParser(int colorPointCount) {
    this.colorPointCount = colorPointCount;
  }

  @Override public com.airbnb.lottie.model.content.GradientColor parse(JsonReader reader, float scale) throws IOException {
    List<Float> array = new ArrayList<>();

    boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
    if (isArray) {
      reader.beginArray();
    }

    while (reader.hasNext()) {
      array.add((float) reader.nextDouble());
    }
    if (isArray) {
      reader.endArray();
    }

    if (colorPointCount == -1) {
      // Eight numbers with -1 give two color stops.
      colorPointCount = array.size() / 4;
    }

    float[] positions = new float[colorPointCount];
    int[] colors = new int[colorPointCount];

    int r = 0;
    int g = 0;
    int b = 0;
    // Exactly colorPointCount*4 values are read; a shorter list makes array.get throw
    // IndexOutOfBoundsException.
    for (int i = 0; i < colorPointCount * 4; i++) {
      int colorIndex = i / 4;
      double value = array.get(i);

      switch (i % 4) {
        case 0:
          positions[colorIndex] = (float) value;
          break;
        case 1:
          // Channels are scaled and truncated, so 0.5 becomes 127.
          r = (int) (value * 255);
          break;
        case 2:
          g = (int) (value * 255);
          break;
        case 3:
          b = (int) (value * 255);
          // Alpha starts at 255 and is replaced only when opacity pairs follow.
          colors[colorIndex] = Color.argb(255, r, g, b);
      }
    }

    com.airbnb.lottie.model.content.GradientColor gradientColor = new com.airbnb.lottie.model.content.GradientColor(positions, colors);
    addOpacityStopsToGradientIfNeeded(gradientColor, array);
    return gradientColor;
  }

  /**
   * Values after {@link #colorPointCount} * 4 are (position, opacity) pairs; their interpolated
   * opacities are written into the alpha of the color stops.
   */
  private void addOpacityStopsToGradientIfNeeded(com.airbnb.lottie.model.content.GradientColor gradientColor, List<Float> array) {
    int startIndex = colorPointCount * 4;
    if (array.size() <= startIndex) {
      return;
    }

    int opacityStops = (array.size() - startIndex) / 2;
    double[] positions = new double[opacityStops];
    double[] opacities = new double[opacityStops];

    for (int i = startIndex, j = 0; i < array.size(); i++) {
      // Parity uses the absolute index. startIndex is a multiple of four, so even indices are
      // positions and odd indices are opacities.
      if (i % 2 == 0) {
        positions[j] = array.get(i);
      } else {
        opacities[j] = array.get(i);
        j++;
      }
    }

    for (int i = 0; i < gradientColor.getSize(); i++) {
      int color = gradientColor.getColors()[i];
      gradientColor.getColors()[i] = Color.argb(interpolateAlpha(gradientColor.getPositions()[i], positions, opacities), Color.red(color), Color.green(color), Color.blue(color));
    }
  }

  @IntRange(from = 0, to = 255)
  private int interpolateAlpha(double position, double[] positions, double[] opacities) {
    // Opacity stops (0, 1.0) and (1, 0.0) with a color stop at 0.25 give t = 0.25, opacity 0.75
    // and alpha 191. A position past the last stop uses the last opacity, and one before the first
    // is clamped to the first.
    int startingIndex = 1;
    for (int i = startingIndex; i < positions.length; i++) {
      double previousPosition = positions[i - 1];
      double nextPosition = positions[i];
      if (positions[i] >= position) {
        double t = MiscUtils.clamp((position - previousPosition) / (nextPosition - previousPosition), 0, 1);
        return (int) (255 * MiscUtils.lerp(opacities[i - 1], opacities[i], t));
      }
    }
    return (int) (255 * opacities[opacities.length - 1]);
  }
}
