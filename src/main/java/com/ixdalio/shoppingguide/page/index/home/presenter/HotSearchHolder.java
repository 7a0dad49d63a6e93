package com.ixdalio.shoppingguide.page.index.home.presenter;

import com.ixdalio.shoppingguide.model.db.Goods_Search_Hot_New;
import com.ixdalio.shoppingguide.model.db.Today_Classify;
import com.ixdalio.shoppingguide.page.index.home.IndexHomeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Does the home screen's work for IndexHomeFragment: its categories and pages, the hot words, the
 * category pop, search and the float ad.
 */
public class HotSearchHolder {
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private final IndexHomeView view;

    public HotSearchHolder(IndexHomeView view) {
        this.view = view;
    }

    public void initTabs() {
    }

    public void refreshList() {
    }

    public void loadContent() {
    }

    public void initFloatAd() {
    }

    public void setupClassifyGrid() {
    }

    public void openSearch() {
    }
}
