/*
 * Pairs an int type with optional TaskData through KeyedValue; DEFAULT_TYPE names the type value
 * 0.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.KeyedValue;

public class TaskRequest extends KeyedValue<TaskData> {

    public static final int DEFAULT_TYPE = 0;

    public TaskRequest(int type) {
        super(type);
    }


    public TaskRequest() {
        super();
    }

    public TaskRequest(int type, TaskData data) {
        super(type, data);
    }
}
