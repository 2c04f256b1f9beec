/*
 * Contract for receivers that take JSON events by id, with a separate flush step.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonEventSink {
    void write(String id, JSONObject event);

    void flush();
}
