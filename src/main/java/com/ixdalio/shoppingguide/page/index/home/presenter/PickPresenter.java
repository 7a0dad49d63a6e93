package com.ixdalio.shoppingguide.page.index.home.presenter;

/**
 * The pick page's list: modules and goods from the server, the float counter.
 */
public interface PickPresenter {
    void updatePosition(int position);

    void loadData();
}
