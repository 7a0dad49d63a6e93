/*
 * Sends both of the all-platform page's triggers, the keyboard search key and the search icon,
 * down one path. searchTyped trims the typed text, wraps it with DtkSearchPresenter.word and hands
 * it to searchKeyword. searchKeyword drops an empty name, hides the keyboard and opens
 * SearchResultActivity with the all flag set; unlike the in-shop page, nothing goes into the
 * search history. searchClipboardKeyword puts the word into the field first and then searches it
 * the same way.
 */
package com.ixdalio.shoppingguide.page.search.presenter;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixdalio.shoppingguide.model.db.Goods_Search_Hot_New;
import com.ixdalio.shoppingguide.page.search.IAllSearchFragment;
import com.ixdalio.shoppingguide.page.search.SearchResultActivity;
import com.ixdalio.shoppingguide.util.common.KeyboardUtil;

/**
 * The all-platform search page: the keyword field's search key and the search icon search the
 * typed word over the whole platform.
 */
public class AllSearchPresenter implements IAllSearchPresenter {
    private final IAllSearchFragment view;

    public AllSearchPresenter(IAllSearchFragment view) {
        this.view = view;
    }

    private void searchTyped() {
        searchKeyword(DtkSearchPresenter.word(view.getEditText().getText().toString().trim()));
    }

    @Override
    public void initData() {
        view.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed here; returning false lets the
                // field handle every other action as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchTyped();
                    return true;
                }
                return false;
            }
        });
        view.getRightIconLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchTyped();
            }
        });
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New keyword) {
        // For example, a field holding only spaces trims to an empty name, so the search stops
        // here and the keyboard stays open.
        if (TextUtils.isEmpty(keyword.getName())) {
            return;
        }
        KeyboardUtil.hideKeyboard(view.getEditText(), 0);
        SearchResultActivity.start(view.getHostActivity(), keyword.getName(), true);
    }

    @Override
    public void searchClipboardKeyword(Goods_Search_Hot_New keyword) {
        view.getEditText().setText(keyword.getName());
        searchKeyword(keyword);
    }
}
