package com.ixdalio.shoppingguide.page.index.home.presenter;

import com.ixdalio.shoppingguide.page.index.home.IndexGoodsPage;

public class CategoryPresenterImpl implements CategoryPresenter {
    private final IndexGoodsPage view;

    public CategoryPresenterImpl(IndexGoodsPage view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
    }

    @Override
    public void initListView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void loadData(int type) {
    }
}
