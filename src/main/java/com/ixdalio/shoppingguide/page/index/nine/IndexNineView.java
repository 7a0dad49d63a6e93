/*
 * Gives the 9.9 presenter the page's widgets: the navigation row, tabs and pager it fills, and the
 * loading, error and swipe views it shows or hides around each request.
 */
package com.ixdalio.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixdalio.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Implemented by IndexNineNewFragment; IndexNinePresenterImpl reaches its views through it.
 */
public interface IndexNineView {
    RecyclerView getNavigationRecycler();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    LinearLayout getErrorReloadLayout();

    Activity getHostActivity();

    /**
     * The manager the pager adapter uses to host each category's goods fragment.
     */
    FragmentManager getPageFragmentManager();

    SwipeToLoadLayout getSwipeLayout();

    FrameLayout getIndicatorBase();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
