/*
 * Single-method contract that maps a long value to an int.
 */
package unnamed;

public interface LongToIntMapper {

    int map(long value);
}
