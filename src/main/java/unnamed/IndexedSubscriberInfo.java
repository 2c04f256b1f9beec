/*
 * Turns a table of SubscriberMethodEntry records into SubscriberMethod objects for EventBus.
 */
package unnamed;

import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.meta.AbstractSubscriberInfo;

public class IndexedSubscriberInfo extends AbstractSubscriberInfo {
    private final SubscriberMethodEntry[] methodInfos;

    public IndexedSubscriberInfo(Class subscriberClass, boolean shouldCheckSuperclass, SubscriberMethodEntry[] methodInfos) {
        // Passes no superclass info, so shouldCheckSuperclass alone tells EventBus whether to look
        // further up.
        super(subscriberClass, null, shouldCheckSuperclass);
        this.methodInfos = methodInfos;
    }

    @Override
    public synchronized SubscriberMethod[] getSubscriberMethods() {
        int length = methodInfos.length;

        SubscriberMethod[] result = new SubscriberMethod[length];
        for (int i = 0; i < length; i++) {
            SubscriberMethodEntry info = methodInfos[i];
            result[i] = createSubscriberMethod(info.methodName, info.eventType, info.threadMode, info.priority, info.sticky);
        }
        return result;
    }
}
