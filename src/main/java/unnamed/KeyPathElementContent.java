package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.KeyPath;

import java.util.List;

/** Content that a key path can reach and that takes value callbacks for its properties. */
public interface KeyPathElementContent extends Content {
  void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath);

  <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback);
}
