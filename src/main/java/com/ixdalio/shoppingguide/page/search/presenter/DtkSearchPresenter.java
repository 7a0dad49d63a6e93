package com.ixdalio.shoppingguide.page.search.presenter;

import com.ixdalio.shoppingguide.page.search.IDtkSearchFragment;
import com.ixdalio.shoppingguide.model.db.Goods_Search_Hot_New;

public class DtkSearchPresenter implements IDtkSearchPresenter {
    private final IDtkSearchFragment view;

    public DtkSearchPresenter(IDtkSearchFragment view) {
        this.view = view;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New keyword) {
    }
}
