/*
 * Combines the paths of the path contents that come before it in a Lottie content list into one
 * Path. It either appends them or applies a Path.Op chosen by the MergePaths mode. absorbContent
 * moves those earlier path contents out of the shared list and into this object, and setContents
 * passes the list context on to them. getPath rebuilds the result on every call into reused Path
 * objects. The constructor refuses to run below KitKat, where Path.op is unavailable.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Path;
import android.os.Build;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.MergePaths;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Path content that combines the paths of the contents it absorbs as described by a {@link MergePaths}.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class MergePathsContent implements PathContent, GreedyContent {
  private final String name;
  private final MergePaths mergePaths;

  /**
   * Scratch paths reused across getPath calls; their contents are valid only until the next call.
   */
  private final Path firstPath = new Path();
  private final Path otherPaths = new Path();
  private final Path resultPath = new Path();

  /**
   * Filled by absorbContent walking backward, so index 0 holds the content nearest before this
   * one.
   */
  private final List<PathContent> contents = new ArrayList<>();

  public MergePathsContent(MergePaths mergePaths) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      throw new IllegalStateException("Merge paths are not supported pre-KitKat.");
    }
    name = mergePaths.getName();
    this.mergePaths = mergePaths;
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    // Forwards to each absorbed content, not to this object's siblings.
    for (int i = 0; i < contents.size(); i++) {
      contents.get(i).setContents(contentsBefore, contentsAfter);
    }
  }

  @Override
  public void absorbContent(ListIterator<Content> contents) {
    // Fast-forward the iterator until we get to the current item.
    while (contents.hasPrevious() && contents.previous() != this) {
      // Do nothing.
    }
    // Every PathContent before this one is taken and removed from the shared list; contents of
    // other kinds stay where they are.
    while (contents.hasPrevious()) {
      Content content = contents.previous();
      if (content instanceof PathContent) {
        this.contents.add((PathContent) content);
        contents.remove();
      }
    }
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Path getPath() {
    // Reset first, so a hidden merge, or a mode no case matches, returns an empty path.
    resultPath.reset();
    if (mergePaths.isHidden()) {
      return resultPath;
    }

    // firstPath is always the first operand and otherPaths the second. For example, SUBTRACT with
    // contents A, B, C gives (B plus C) minus A, and ADD gives A ∪ (B plus C).
    switch (mergePaths.getMode()) {
      case MERGE:
        mergeAllPaths();
        break;
      case ADD:
        combinePaths(Path.Op.UNION);
        break;
      case SUBTRACT:
        combinePaths(Path.Op.REVERSE_DIFFERENCE);
        break;
      case INTERSECT:
        combinePaths(Path.Op.INTERSECT);
        break;
      case EXCLUDE_INTERSECTIONS:
        combinePaths(Path.Op.XOR);
    }

    return resultPath;
  }

  private void mergeAllPaths() {
    for (int i = 0; i < contents.size(); i++) {
      // Appends each path unchanged, so overlapping areas are not resolved as they are in the op
      // modes.
      resultPath.addPath(contents.get(i).getPath());
    }
  }

  /**
   * Take all the content paths and perform a bitwise operation with them along the way
   * considering the transformation matrix.
   */
  @TargetApi(Build.VERSION_CODES.KITKAT)
  private void combinePaths(Path.Op op) {
    otherPaths.reset();
    firstPath.reset();

    // Collect every path except the first one, from last to first.
    for (int i = contents.size() - 1; i >= 1; i--) {
      PathContent content = contents.get(i);
      if (content instanceof ContentGroup) {
        ContentGroup group = (ContentGroup) content;
        List<PathContent> pathList = group.getPathList();

        for (int j = pathList.size() - 1; j >= 0; j--) {
          Path pathPart = pathList.get(j).getPath();
          pathPart.transform(group.getTransformationMatrix());
          otherPaths.addPath(pathPart);
        }
      } else {
        otherPaths.addPath(content.getPath());
      }
    }

    // Add the left-most path.
    PathContent movingPath = contents.get(0);
    if (movingPath instanceof ContentGroup) {
      ContentGroup group = (ContentGroup) movingPath;
      List<PathContent> pathList = group.getPathList();

      for (int i = 0; i < pathList.size(); i++) {
        Path pathPart = pathList.get(i).getPath();
        pathPart.transform(group.getTransformationMatrix());
        firstPath.addPath(pathPart);
      }
    } else {
      // set copies the single path instead of appending it.
      firstPath.set(movingPath.getPath());
    }
    resultPath.op(firstPath, otherPaths, op);
  }
}
