package unnamed;

/**
 * 任务请求所带的数据
 */
public class TaskData {
}
