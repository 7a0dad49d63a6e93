/*
 * Declares what a goods-list page must hand out so other code can drive it: its host activity and
 * category id, the recycler list with its grid layout manager and pull-to-refresh container, the
 * floating button with its position counter and back-to-top views, the loading and error-reload
 * views, and the sort-order bar.
 */
package com.ixdalio.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixdalio.shoppingguide.ui.widget.GoodsListOrderByView;
import com.ixdalio.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexGoodsPage {
    Activity getCurrentActivity();

    String getCategoryId();

    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    GoodsListOrderByView getOrderView();

    Button getBtnErrorReload();

    View getFloatBtnView();
}
