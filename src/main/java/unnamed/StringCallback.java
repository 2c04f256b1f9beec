/*
 * Reports either an error message, or success with an id and a path.
 */
package unnamed;

public interface StringCallback {
    void onFailure(String error);
    void onSuccess(String id, String path);
}
