package unnamed;

import com.airbnb.lottie.model.KeyPath;

import java.util.List;

class MathUtils {
  private MathUtils() {
  }

  /** Adds the content's own key path when {@code keyPath} ends at the content at this depth. */
  static void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
      KeyPath currentPartialKeyPath, KeyPathElementContent content) {
    if (keyPath.fullyResolvesTo(content.getName(), depth)) {
      accumulator.add(currentPartialKeyPath.addKey(content.getName()));
    }
  }
}
