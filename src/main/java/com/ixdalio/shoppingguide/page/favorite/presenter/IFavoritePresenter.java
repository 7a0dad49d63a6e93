package com.ixdalio.shoppingguide.page.favorite.presenter;

/**
 * The logged-in user's favourites: 70002 a first load, 70001 a reload.
 */
public interface IFavoritePresenter {
    void init();

    void loadData(int type);
}
