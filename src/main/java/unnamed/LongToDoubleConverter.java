/*
 * Declares a single conversion from a long to a double.
 */
package unnamed;

public interface LongToDoubleConverter {
    double convertToDouble(long value);
}
