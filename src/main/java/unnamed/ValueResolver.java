/*
 * Computes a value of type T from the animation frame information passed to resolve.
 */
package unnamed;

import com.airbnb.lottie.value.LottieFrameInfo;

public interface ValueResolver<T> {
  T resolve(LottieFrameInfo<T> frameInfo);
}
