/*
 * Fans reporting calls out to two ReportListener handlers, a CoordinateStatistics then a
 * ListStatistics, which the constructor places in a list; getInstance shares one lazily built
 * dispatcher. Event and status calls reach both handlers in list order, findResult stops at the
 * first positive flag, and dispatchPayload hands each handler different arguments chosen by its
 * type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {

    //单例并发问题
    private  static  volatile  EventDispatcher instance;

    /**
     * List order matters: in findResult the first handler with a positive flag wins.
     */
    private  ArrayList<ReportListener> handlers=new ArrayList<ReportListener>();

    public EventDispatcher() {
        //点位统计
        handlers.add(new CoordinateStatistics());
        //列表统计
        handlers.add(new ListStatistics());
    }

    public static EventDispatcher getInstance() {
        // 对象只实例化一次
        EventDispatcher dispatcher = instance;
        // Reading the volatile field into a local once keeps the fast path to a single read; the
        // second check under the lock stops two threads that both saw null from each building a
        // dispatcher.
        if (dispatcher == null) {
            synchronized (EventDispatcher.class) {
                dispatcher = instance;
                if (dispatcher == null) {
                    instance = dispatcher = new EventDispatcher();
                }
            }
        }
        return dispatcher;
    }

    public void dispatchEvent(String type, String name, String maxId, int id, String status){
        for (ReportListener handler : this.handlers) {
            handler.recordEvent(type, name, maxId, id, status);
        }
    }

    public int findResult(String type, String name, String channel, boolean clickDis, boolean isDialog){
        int flag;
        for (ReportListener handler : this.handlers) {
            flag = handler.resolveFlag(type, name, channel,clickDis,isDialog);
            // Zero or negative means no answer from that handler; for example flags 0 then 3 give
            // 3, and if no handler is positive the result is 0.
            if(flag>0){
                return flag;
            }
        }
        return 0;
    }

    public void dispatchPayload(int position,int taskNum,int index, List<String> topApps){
        for (ReportListener handler : this.handlers) {
            if(handler instanceof CoordinateStatistics){
                ((CoordinateStatistics) handler).applyPayload(position, taskNum);
            }else if(handler instanceof ListStatistics){
                ((ListStatistics) handler).applyPayload(index, topApps);
            }
        }
    }

    public void dispatchStatus(String type, String name, String status){
        for (ReportListener handler : this.handlers) {
            handler.recordSimpleEvent(type, name, status);
        }
    }

    public void dispatchIdle(String name, String maxId){

    }
}
