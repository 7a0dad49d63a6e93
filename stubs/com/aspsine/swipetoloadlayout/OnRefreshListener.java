package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for SwipeToLoadLayout's refresh listener (not served).
 */
public interface OnRefreshListener {
    void onRefresh();
}
