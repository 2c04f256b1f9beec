/*
 * Holds the description of one subscriber method in package-visible final fields set once by the
 * constructor: its name, event type, thread mode, priority and sticky flag.
 */
package unnamed;

import org.greenrobot.eventbus.ThreadMode;

/**
 * One subscriber method of an EventBus index entry (IndexedSubscriberInfo).
 */
public class SubscriberMethodEntry {
    final String methodName;
    final Class<?> eventType;
    final ThreadMode threadMode;
    final int priority;
    final boolean sticky;

    public SubscriberMethodEntry(String methodName, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.methodName = methodName;
        this.eventType = eventType;
        this.threadMode = threadMode;
        this.priority = priority;
        this.sticky = sticky;
    }
}
