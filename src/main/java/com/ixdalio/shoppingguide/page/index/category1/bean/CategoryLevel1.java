/*
 * Plain mutable holder for one level-1 tab; CategoryLevel1Adapter reads only its title.
 */
package com.ixdalio.shoppingguide.page.index.category1.bean;

/**
 * One level-1 tab: its category id and title.
 */
public class CategoryLevel1 {
    private int c_id;
    private String title;

    public int getC_id() {
        return c_id;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
