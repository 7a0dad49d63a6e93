package com.ixdalio.shoppingguide.page.index.ddq.presenter;

import com.ixdalio.shoppingguide.page.index.ddq.IndexDdqView;

public class IndexDdqPresenterImpl implements IndexDdqPresenter {
    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }
}
