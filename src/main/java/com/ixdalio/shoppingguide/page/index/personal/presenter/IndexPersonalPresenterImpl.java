package com.ixdalio.shoppingguide.page.index.personal.presenter;

import com.ixdalio.shoppingguide.page.index.personal.IndexPersonalView;

public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {
    private final IndexPersonalView view;

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    @Override
    public void initView() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onPageVisible() {
    }

    @Override
    public void openTradePage(int code) {
    }

    @Override
    public void openPage(int code) {
    }

    @Override
    public void shareApp() {
    }

    @Override
    public void checkUpdateOld() {
    }

    @Override
    public void checkUpdatePro() {
    }
}
