package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {

    //单例并发问题
    private  static  volatile  EventDispatcher instance;

    private  ArrayList<ReportListener> handlers=new ArrayList<ReportListener>();

    public EventDispatcher() {
        //点位统计
        handlers.add(new CoordinateStatistics());
        //列表统计
        handlers.add(new ListStatistics());
    }

    public static EventDispatcher getInstance() {
        // 对象只实例化一次
        EventDispatcher EventDispatcherInstance = instance;
        if (EventDispatcherInstance == null) {
            synchronized (EventDispatcher.class) {
                EventDispatcherInstance = instance;
                if (EventDispatcherInstance == null) {
                    instance = EventDispatcherInstance = new EventDispatcher();
                }
            }
        }
        return EventDispatcherInstance;
    }

    public void dispatchEvent(String ss, String sb, String so, int i, String status){
        for (ReportListener handler : this.handlers) {
            handler.recordEvent(ss, sb, so, i, status);
        }
    }

    public int findResult(String ss, String sb, String so, boolean clickDis, boolean isDialog){
        int r;
        for (ReportListener handler : this.handlers) {
            r = handler.resolveFlag(ss, sb, so,clickDis,isDialog);
            if(r>0){
                return r;
            }
        }
        return 0;
    }

    public void dispatchPayload(int i,int taskNum,int idx, List<String> topApps){
        for (ReportListener handler : this.handlers) {
            if(handler instanceof CoordinateStatistics){
                ((CoordinateStatistics) handler).applyPayload(i, taskNum);
            }else if(handler instanceof ListStatistics){
                ((ListStatistics) handler).applyPayload(idx, topApps);
            }
        }
    }

    public void dispatchStatus(String ss, String sb, String status){
        for (ReportListener handler : this.handlers) {
            handler.recordSimpleEvent(ss, sb, status);
        }
    }

    public void dispatchIdle(String sb, String so){

    }
}
