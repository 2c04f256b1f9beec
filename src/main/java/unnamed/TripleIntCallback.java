/*
 * Contract for a callback that delivers one result as three int values.
 */
package unnamed;

public interface TripleIntCallback {
    void onResult(int first, int second, int third);
}
