package com.ixdalio.shoppingguide.page.search.presenter;

import com.ixdalio.shoppingguide.page.search.IAllSearchFragment;
import com.ixdalio.shoppingguide.model.db.Goods_Search_Hot_New;

public class AllSearchPresenter implements IAllSearchPresenter {
    private final IAllSearchFragment view;

    public AllSearchPresenter(IAllSearchFragment view) {
        this.view = view;
    }

    @Override
    public void initData() {
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New keyword) {
    }

    @Override
    public void searchClipboardKeyword(Goods_Search_Hot_New keyword) {
    }
}
