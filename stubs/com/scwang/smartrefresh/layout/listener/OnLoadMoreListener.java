// Replacement for SmartRefreshLayout 1.x (not served): told when the list is scrolled to its end.
package com.scwang.smartrefresh.layout.listener;

import unnamed.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
