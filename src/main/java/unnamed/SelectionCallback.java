/*
 * Callback receiving a boolean result plus package-name and task-id lists.
 */
package unnamed;

import java.util.List;

public interface SelectionCallback {

    void onSelected(boolean result, List<String> packageNames, List<String> adSourceTaskIds);
}
