/*
 * Lets FavoritePresenter drive the favourites page without knowing its layout. Each method hands
 * back one view, and the presenter sets its text, visibility, check state or click listener.
 * getHostActivity supplies the context the presenter needs for the adapter, the login lookup,
 * starting the login screen and toasts.
 */
package com.ixdalio.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Implemented by IndexCollectFragment; FavoritePresenter reaches the favourites page's views
 * through it.
 */
public interface IFavoriteView {
    /**
     * Its text switches between the manage and save strings as manage mode changes.
     */
    TextView getCollectManageText();

    LinearLayout getInvalidBaseLayout();

    LinearLayout getInvalidCbxLayout();

    CheckBox getCheckboxCollectInvalid();

    TextView getCollectInvalidRemind();

    /**
     * Receives the count of invalid goods after each list is shown.
     */
    TextView getCollectInvalidNum();

    TextView getCollectInvalidBracket1();

    TextView getCollectInvalidBracket2();

    LinearLayout getAllBaseLayout();

    LinearLayout getAllCbxLayout();

    CheckBox getCheckboxCollectAll();

    TextView getCollectAllRemind();

    TextView getCollectAllBracket1();

    /**
     * Receives the count of all goods after each list is shown.
     */
    TextView getCollectAllNum();

    TextView getCollectAllBracket2();

    LinearLayout getCollectDeleteLayout();

    LinearLayout getCollectManageLayout();

    LinearLayout getNotLoginLayout();

    /**
     * The presenter stops this refresh indicator after every load outcome, including the
     * logged-out case.
     */
    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getRecyclerGoodsList();

    Button getErrorReloadButton();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    TextView getLoadingMessageView();

    Activity getHostActivity();
}
