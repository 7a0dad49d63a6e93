/*
 * Pairs a list of NormGoodsBean goods with a long saving value. The setters store what they
 * receive and the getters return it unchanged.
 */
package com.ixdalio.shoppingguide.page.index.home.bean;

import com.ixdalio.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {

    private List<NormGoodsBean> list;
    private long saving;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public long getSaving() {
        return saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }
}
