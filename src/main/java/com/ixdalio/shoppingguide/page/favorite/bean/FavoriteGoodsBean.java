package com.ixdalio.shoppingguide.page.favorite.bean;

import com.ixdalio.shoppingguide.model.NormGoodsBean;

/**
 * A favourite goods: the goods, and whether it is no longer valid.
 */
public class FavoriteGoodsBean extends NormGoodsBean {
    private boolean invalid;

    public boolean isInvalid() {
        return invalid;
    }
}
