/*
 * resolveFlag returns a report flag for an event. The two record methods log an event, one with an
 * id and extra data and one without.
 */
package unnamed;

/**
 * desc   : 统计事件监听
 */
public interface ReportListener {
    /**
     * 返回当前事件的上报标记
     */
    int resolveFlag(String type, String name, String channel, boolean cacheStatEvent, boolean debugFlag);

    void recordEvent(String type, String name, String maxId, int id, String extra);

    void recordSimpleEvent(String type, String name, String maxId);
}
