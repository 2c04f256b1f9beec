/*
 * Declares a callback receiving a value together with a long timestamp.
 */
package unnamed;

public interface TimestampedConsumer<T> {
	void accept(T value, long timestamp);
}
