/*
 * Frame layout that holds an ad; Plan is an empty nested type for the view's display plan.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 承载广告的视图，状态变化通知 AdStateListener
 */
public class AdStateView extends FrameLayout {

    public AdStateView(Context context) {
        super(context);
    }

    /**
     * 视图绑定的展示方案
     */
    public static class Plan {
    }
}
