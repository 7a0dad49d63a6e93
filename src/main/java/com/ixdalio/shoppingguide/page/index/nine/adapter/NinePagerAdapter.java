/*
 * Makes one NineGoodsFragment per category, built from its cid, with the category's name as the
 * tab title.
 */
package com.ixdalio.shoppingguide.page.index.nine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixdalio.shoppingguide.page.index.nine.NineGoodsFragment;
import com.ixdalio.shoppingguide.page.index.nine.bean.NineIndexBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One goods page per 9.9 category, titled by the category's name. New data replaces every page,
 * so each loads again.
 */
public class NinePagerAdapter extends FragmentStatePagerAdapter {
    private List<NineIndexBean.CategoryBean> categories = new ArrayList<>();

    public NinePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<NineIndexBean.CategoryBean> categories) {
        // A null list becomes an empty pager rather than failing in getCount.
        this.categories = categories == null ? new ArrayList<NineIndexBean.CategoryBean>() : categories;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment each time, as FragmentStatePagerAdapter asks for pages it has no saved
        // fragment for.
        return NineGoodsFragment.newInstance(categories.get(position).getCid());
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getName();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop every page on notifyDataSetChanged, so each is
        // rebuilt through getItem with the new categories.
        return POSITION_NONE;
    }
}
