package com.ixdalio.shoppingguide.page.search.presenter;

import com.ixdalio.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * The in-shop search page: hot, category and history words, related words, search.
 */
public interface IDtkSearchPresenter {
    void initData();

    void initViews();

    void refresh();

    void searchKeyword(Goods_Search_Hot_New keyword);
}
