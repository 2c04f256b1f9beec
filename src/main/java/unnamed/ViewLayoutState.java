/*
 * Mutable holder of layout values with defaults; index is left at zero implicitly.
 */
package unnamed;

public class ViewLayoutState {
    public int index;
    public int offset = 0;
    public int retryCount = 0;
    public float scale = 1.0f;
    public int status = 0;
    public int level = 1;
}
