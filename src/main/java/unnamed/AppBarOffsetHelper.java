/*
 * When the root view is a CoordinatorLayout, turns off the refresh layout's dragging and adds an
 * offset listener to every AppBarLayout that is a direct child. Each listener reports expanded and
 * collapsed flags to the given ScrollStateListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarOffsetHelper {
    public static void attachToCoordinator(View vToBindRoot, RefreshLayoutControl control, ScrollStateListener listener) {
        // Any Throwable is swallowed, including a failed cast or a null control, and steps that
        // already ran stay in effect, such as drag being disabled.
        try {
            // 如果根视图是 CoordinatorLayout，关闭拖动机制
            if (vToBindRoot instanceof CoordinatorLayout) {
                control.getRefreshLayout().setDragEnabled(false);
                // 给 app bar 添加 listener
                addAppBarListeners((ViewGroup) vToBindRoot, listener);
            }
        } catch (Throwable throwable) {
            // 忽略所有异常
        }
    }

    private static void addAppBarListeners(final ViewGroup vgParent, final ScrollStateListener listener) {
        // Only direct children are checked, from last to first, and each app bar found gets its
        // own listener.
        for (int i = vgParent.getChildCount() - 1; i >= 0; --i) {
            View vAt = vgParent.getChildAt(i);
            if (vAt instanceof AppBarLayout) {
                ((AppBarLayout) vAt).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    // With totalScrollRange 300, offset 0 reports (true, false), offset -100
                    // reports (false, false) and offset -300 reports (false, true).
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // 完全展开时 offset >= 0，完全折叠时 offset + totalScrollRange <= 0
                        listener.onScrollStateChanged(verticalOffset >= 0, verticalOffset + appBarLayout.getTotalScrollRange() <= 0);
                    }
                });
            }
        }

    }
}
