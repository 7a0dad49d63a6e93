/*
 * The view side of the in-shop search page. DtkSearchPresenter reads the opening word from
 * getIntent, wires the keyword field and search icon, and fills the hot, category and history
 * TagFlowLayouts. It also shows or hides the LinearLayout around each one, and swaps those panels
 * for the related-word list while a word is typed.
 */
package com.ixdalio.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdalio.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implemented by DtkSearchFragment; DtkSearchPresenter reaches its views through it.
 */
public interface IDtkSearchFragment {
    Activity getHostActivity();

    Intent getIntent();

    CleanableEditText getEditText();

    LinearLayout getSearchTvBackLayout();

    TextView getKeywordTextView();

    LinearLayout getRightIconLayout();

    /**
     * Each panel of this kind wraps the flow layout of the same name, and the presenter hides a
     * panel whose flow layout holds no child views.
     */
    LinearLayout getHotListLayout();

    LinearLayout getCategoryListLayout();

    LinearLayout getHistoryListLayout();

    TagFlowLayout getHotFlowLayout();

    TagFlowLayout getCategoryFlowLayout();

    TagFlowLayout getHistoryFlowLayout();

    /**
     * A tap clears the stored history and redraws the history tags.
     */
    LinearLayout getClearHistoryLayout();

    RelativeLayout getRelativeWordLayout();

    ListView getRelativeWordListView();
}
