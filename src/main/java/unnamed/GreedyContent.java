package unnamed;

import com.airbnb.lottie.animation.content.Content;

import java.util.ListIterator;

/** Content that takes over the contents before it in its group (merge paths, repeaters). */
public interface GreedyContent {
  void absorbContent(ListIterator<Content> contents);
}
