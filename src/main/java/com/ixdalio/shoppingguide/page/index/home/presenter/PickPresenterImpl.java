package com.ixdalio.shoppingguide.page.index.home.presenter;

import com.ixdalio.shoppingguide.page.index.home.IndexRecyclerPage;

public class PickPresenterImpl implements PickPresenter {
    private final IndexRecyclerPage view;

    public PickPresenterImpl(IndexRecyclerPage view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
    }

    @Override
    public void loadData() {
    }
}
