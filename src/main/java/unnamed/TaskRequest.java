package unnamed;

import com.obraren.sceneadsdk.base.common.TypedPayload;

public class TaskRequest extends TypedPayload<TaskData> {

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
