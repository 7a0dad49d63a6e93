/*
 * Gives the presenter the views and context it needs. These are the pager and indicator that show
 * rounds, the loading and error layouts with the reload button, the host activity for strings and
 * request parameters, and the fragment manager for the round pages.
 */
package com.ixdalio.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixdalio.shoppingguide.ui.widget.HackyViewPager;
import com.ixdalio.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * Implemented by IndexDdqNewFragment; IndexDdqPresenterImpl reaches its views through it.
 */
public interface IndexDdqView {
    RelativeLayout getTabBackgroundLayout();

    HackyViewPager getViewPager();

    Activity getHostActivity();

    /**
     * Manager the round pager's FragmentPagerAdapter is built with.
     */
    FragmentManager getPageFragmentManager();

    RecyclerIndicatorView getIndicatorView();

    /**
     * The presenter sets this button's click listener only after a failed load.
     */
    Button getErrorReloadButton();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();
}
