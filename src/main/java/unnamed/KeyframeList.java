package unnamed;

import java.util.List;

/**
 * A representation of a value that may be a static value or a list of keyframes.
 *
 */
public interface KeyframeList<K, A> {
	BaseKeyframeAnimation<K, A> createAnimation();

	List<Keyframe<K>> getKeyframes();

	boolean hasKeyframes();
}
