/*
 * Lists the views and handles that IndexHomeFragment exposes; the fragment implements it and
 * passes itself to HotSearchHolder when its presenter is created. The getters cover the pager, tab
 * strip, classify grid, floating ad, error view, child fragment manager and host activity.
 */
package com.ixdalio.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdalio.shoppingguide.ui.widget.DragFloatView;
import com.ixdalio.shoppingguide.ui.widget.HackyViewPager;
import com.ixdalio.shoppingguide.ui.widget.MyGridView;
import com.ixdalio.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeView {
    MyGridView getTodayDeployGrid();

    TextView getTvTitleSearchDesc();

    ImageView getImageFloatContent();

    DragFloatView getDragFloatViewBase();

    View getViewCutLineIndicator();

    Activity getHostActivity();

    FragmentManager getChildManager();

    HackyViewPager getViewPager();

    CustomTabLayout getCustomTabLayout();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearFloatClose();
}
