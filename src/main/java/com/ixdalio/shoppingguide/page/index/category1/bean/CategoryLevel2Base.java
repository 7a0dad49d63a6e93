/*
 * Plain mutable holder for one level-2 page. CategoryLevel2Fragment.newInstance copies
 * categoryLevel2 into its arguments, so later changes to that list do not reach an already created
 * fragment.
 */
package com.ixdalio.shoppingguide.page.index.category1.bean;

import com.ixdalio.shoppingguide.page.index.category.bean.CategoryLevel2;

import java.util.List;

/**
 * One level-2 page: the level-1 category it belongs to and its rows.
 */
public class CategoryLevel2Base {
    private int c_id;
    private String c_name;
    /**
     * Must be non-null before a fragment is built from this page, since newInstance copies it.
     */
    private List<CategoryLevel2> categoryLevel2;

    public int getC_id() {
        return c_id;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public List<CategoryLevel2> getCategoryLevel2() {
        return categoryLevel2;
    }

    public void setCategoryLevel2(List<CategoryLevel2> categoryLevel2) {
        this.categoryLevel2 = categoryLevel2;
    }
}
