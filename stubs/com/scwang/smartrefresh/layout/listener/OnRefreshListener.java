// Replacement for SmartRefreshLayout 1.x (not served): told when the user pulls to refresh.
package com.scwang.smartrefresh.layout.listener;

import unnamed.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
