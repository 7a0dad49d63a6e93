package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for SwipeToLoadLayout's second listener under the shrunk name the fragments implement
 * (not served). Nothing in the app registers it with a layout.
 */
public interface b_2 {
    void f_();
}
