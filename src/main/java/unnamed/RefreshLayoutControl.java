package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayoutControl {

    /**
     * 指定刷新头视图
     *
     * @param header 刷新头
     */
    RefreshLayoutControl setRefreshHeader(@NonNull RefreshComponent header);

    /**
     * 指定刷新头视图
     *
     * @param header 刷新头
     * @param index  指定位置
     */
    RefreshLayoutControl setRefreshHeader(@NonNull RefreshComponent header, int index);

    /**
     * 获取刷新布局
     */
    @NonNull
    RefreshLayout getRefreshLayout();

    /**
     * 获取真实的内容视图
     *
     * @return 真实的内容视图
     */
    @NonNull
    RefreshContent getRefreshContent();

    /**
     * 设置刷新的时候高度
     */
    RefreshLayoutControl setHeaderHeight(final int height);

    /**
     * 弹性回弹
     *
     * @param end 弹回你想要到高度的位置
     */
    ValueAnimator animateSpring(int end);

    /**
     * 完成刷新
     */
    RefreshLayoutControl finishRefresh();

    /**
     * 延时完成刷新
     *
     * @param delayed 完成刷新延时
     */
    RefreshLayoutControl finishRefreshWithDelay(int delayed, boolean success);

    /**
     * 设置刷新状态
     *
     * @param state 要设置的刷新状态
     */
    RefreshLayoutControl setRefreshState(@NonNull RefreshState state);

    /**
     * 指定刷新头视图（带标记）
     *
     * @param header 刷新头
     */
    RefreshLayoutControl setRefreshHeaderWithFlag(@NonNull RefreshComponent header, boolean fixedHeaderView);

    /**
     * 更改刷新脚部视图（带标记）
     *
     * @param footer 刷新脚部
     */
    RefreshLayoutControl setRefreshFooterWithFlag(@NonNull RefreshComponent footer, boolean fixedFooterView);

    RefreshLayoutControl setEnableRefresh(boolean enabled);
}
