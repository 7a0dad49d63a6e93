/*
 * Feeds VerticalTabLayout one text tab per CategoryLevel1, titled with its title. It supplies no
 * badges and reports zero for both per-tab counts.
 */
package com.ixdalio.shoppingguide.page.index.category1.adapter;

import android.app.Activity;

import com.ixdalio.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.ixdalio.shoppingguide.page.index.category1.widget.verticaltablayout.TabDataSource;
import com.ixdalio.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;

import java.util.List;

/**
 * The level-1 tabs of the category page, one per CategoryLevel1.
 */
public class CategoryLevel1Adapter implements TabDataSource {
    /**
     * Kept by reference; VerticalTabLayout reads it only inside setTabAdapter, so later changes
     * show only after that is called again.
     */
    private final List<CategoryLevel1> list;

    public CategoryLevel1Adapter(Activity activity, List<CategoryLevel1> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public VerticalTabLayout.TabItem getItem(int index) {
        // A new TabItem is built on every call, holding only the title.
        return new VerticalTabLayout.TabItem(list.get(index).getTitle());
    }

    @Override
    public VerticalTabLayout.TabBadge getBadge(int index) {
        // No tab has a badge.
        return null;
    }

    @Override
    public int getCountAt(int index) {
        return 0;
    }

    @Override
    public int getChildCountAt(int index) {
        return 0;
    }
}
