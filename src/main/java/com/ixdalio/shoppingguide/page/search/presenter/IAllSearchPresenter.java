/*
 * The calls AllSearchPresenter answers: initData wires the field and icon, searchKeyword opens the
 * results, and searchClipboardKeyword fills the field first.
 */
package com.ixdalio.shoppingguide.page.search.presenter;

import com.ixdalio.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * The all-platform search page.
 */
public interface IAllSearchPresenter {
    void initData();

    void searchKeyword(Goods_Search_Hot_New keyword);

    void searchClipboardKeyword(Goods_Search_Hot_New keyword);
}
