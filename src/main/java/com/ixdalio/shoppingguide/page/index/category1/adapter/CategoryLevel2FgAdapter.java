/*
 * Pages level-2 fragments, each built from one CategoryLevel2Base by
 * CategoryLevel2Fragment.newInstance. setData swaps the list and notifies. Because getItemPosition
 * always returns POSITION_NONE, every existing page is then dropped and rebuilt from the new list.
 */
package com.ixdalio.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixdalio.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.ixdalio.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * The level-2 pages of the category page, one per CategoryLevel2Base.
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {
    private List<CategoryLevel2Base> list;

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel2Base> list) {
        super(fm);
        this.list = list;
    }

    public void setData(List<CategoryLevel2Base> list) {
        // Kept by reference, so the caller must call setData (or notify) after changing which
        // pages exist.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return CategoryLevel2Fragment.newInstance(list.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy each current fragment on notifyDataSetChanged, so
        // no page keeps rows from the old list.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
