/*
 * The view side of the all-platform search page: AllSearchPresenter gets the host activity for
 * starting result screens, and the keyword field and search icon it wires up.
 */
package com.ixdalio.shoppingguide.page.search;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdalio.shoppingguide.ui.widget.CleanableEditText;

/**
 * Implemented by AllSearchFragment; AllSearchPresenter reaches its views through it.
 */
public interface IAllSearchFragment {
    Activity getHostActivity();

    CleanableEditText getEditText();

    LinearLayout getSearchTvBackLayout();

    TextView getKeywordTextView();

    LinearLayout getRightIconLayout();
}
