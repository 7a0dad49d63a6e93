package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for SwipeToLoadLayout's load-more listener (not served). Nothing in the app registers
 * it with a layout.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
