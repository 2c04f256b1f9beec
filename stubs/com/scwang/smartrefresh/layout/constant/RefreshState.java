package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout 1.x's (not served) refresh state type.
 */
public enum RefreshState {
}
