package com.ixdalio.shoppingguide.page.favorite.presenter;

import com.ixdalio.shoppingguide.page.favorite.IFavoriteView;

public class FavoritePresenter implements IFavoritePresenter {
    private final IFavoriteView view;

    public FavoritePresenter(IFavoriteView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int type) {
    }
}
