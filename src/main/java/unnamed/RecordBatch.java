/*
 * Holds a list of names next to a list of record maps; both start empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class RecordBatch {
    public ArrayList<String> names = new ArrayList();
    public ArrayList<HashMap<String, Object>> records = new ArrayList();
}
