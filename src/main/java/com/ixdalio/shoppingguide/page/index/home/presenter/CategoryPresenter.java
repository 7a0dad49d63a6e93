package com.ixdalio.shoppingguide.page.index.home.presenter;

/**
 * A home category page's goods list: 70002 a first load, 70001 a pull to refresh.
 */
public interface CategoryPresenter {
    void updatePosition(int position);

    void initListView();

    void initListener();

    void loadData(int type);
}
