package com.ixdalio.shoppingguide.page.index.nine.presenter;

import com.ixdalio.shoppingguide.page.index.nine.IndexNineView;

public class IndexNinePresenterImpl implements IndexNinePresenter {
    private final IndexNineView view;

    public IndexNinePresenterImpl(IndexNineView view) {
        this.view = view;
    }

    @Override
    public void loadData(int type) {
    }
}
