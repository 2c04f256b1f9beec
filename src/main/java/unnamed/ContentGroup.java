/*
 * Groups child contents under an optional animated transform. It combines their paths into one
 * path, draws them and merges their bounds, always walking the list from last to first. The
 * construction steps and setContents use the same reversed order, so the last element is treated
 * as the front-most item before its siblings.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;

import java.util.ArrayList;
import java.util.List;

/** A group of contents drawn and combined as one, under an optional transform. */
public class ContentGroup implements DrawingContent, PathContent {
  /**
   * matrix, path and rect are scratch objects reused on every call. getPath returns the same Path
   * instance each time, overwritten by the next call.
   */
  private final Matrix matrix = new Matrix();
  private final Path path = new Path();
  private final RectF rect = new RectF();
  private final String name;
  private final boolean hidden;
  private final List<Content> contents;
  @Nullable private final AnimatableTransform transformAnimation;
  /**
   * Built lazily on first getPathList call and never rebuilt, so it assumes contents does not
   * change afterwards.
   */
  @Nullable private List<PathContent> pathContents;

  public ContentGroup(LottieDrawable lottieDrawable, AnimationLayer layer, String name, boolean hidden,
      List<Content> contents, @Nullable TransformModel transform) {
    this.name = name;
    this.hidden = hidden;
    this.contents = contents;
    // The transform's animations are added to the layer so they advance with the layer's progress.
    transformAnimation = transform == null ? null : transform.toContent();
    if (transformAnimation != null) {
      transformAnimation.addAnimationsToLayer(layer);
    }
    // Greedy contents are collected into a separate list first, so the loop that hands out
    // iterators does not index into contents while they work on it.
    List<GreedyContent> greedyContents = new ArrayList<>();
    for (int i = 0; i < contents.size(); i++) {
      if (contents.get(i) instanceof GreedyContent) {
        greedyContents.add((GreedyContent) contents.get(i));
      }
    }
    for (int i = 0; i < greedyContents.size(); i++) {
      // Each greedy content gets an iterator positioned after the last element, ready to walk
      // backwards over the full list.
      greedyContents.get(i).absorbContent(contents.listIterator(contents.size()));
    }
  }

  @Override public String getName() {
    return name;
  }

  /**
   * For contents [A, B, C] with empty contentsBefore: C gets before [] and after [A, B], B gets
   * before [C] and after [A], and A gets before [C, B] and after [].
   */
  @Override public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    List<Content> myContentsBefore = new ArrayList<>(contentsBefore);
    for (int i = contents.size() - 1; i >= 0; i--) {
      Content content = contents.get(i);
      content.setContents(myContentsBefore, contents.subList(0, i));
      myContentsBefore.add(content);
    }
  }

  List<PathContent> getPathList() {
    if (pathContents == null) {
      pathContents = new ArrayList<>();
      for (int i = 0; i < contents.size(); i++) {
        if (contents.get(i) instanceof PathContent) {
          pathContents.add((PathContent) contents.get(i));
        }
      }
    }
    return pathContents;
  }

  /**
   * Without a transform, this resets and returns the shared scratch matrix as identity.
   */
  Matrix getTransformationMatrix() {
    if (transformAnimation != null) {
      return transformAnimation.getMatrix();
    }
    matrix.reset();
    return matrix;
  }

  @Override public Path getPath() {
    // Copying into the group's own matrix keeps a snapshot for the addPath calls below.
    matrix.set(getTransformationMatrix());
    path.reset();
    // A hidden group contributes an empty path, not null.
    if (hidden) {
      return path;
    }
    for (int i = contents.size() - 1; i >= 0; i--) {
      if (contents.get(i) instanceof PathContent) {
        path.addPath(((PathContent) contents.get(i)).getPath(), matrix);
      }
    }
    return path;
  }

  @Override public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }
    // The copy leaves the caller's parentMatrix untouched. preConcat applies the group transform
    // before the parent's.
    Matrix drawMatrix = new Matrix(parentMatrix);
    drawMatrix.preConcat(getTransformationMatrix());
    for (int i = contents.size() - 1; i >= 0; i--) {
      if (contents.get(i) instanceof DrawingContent) {
        ((DrawingContent) contents.get(i)).draw(canvas, drawMatrix, parentAlpha);
      }
    }
  }

  @Override public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    Matrix boundsMatrix = new Matrix(parentMatrix);
    boundsMatrix.preConcat(getTransformationMatrix());
    // Bounds start empty, so RectF.union takes the first child's rect as-is and later rects widen
    // it. With no drawing children, the result stays at zero.
    outBounds.set(0, 0, 0, 0);
    for (int i = contents.size() - 1; i >= 0; i--) {
      if (contents.get(i) instanceof DrawingContent) {
        ((DrawingContent) contents.get(i)).getBounds(rect, boundsMatrix, applyParents);
        outBounds.union(rect);
      }
    }
  }
}
