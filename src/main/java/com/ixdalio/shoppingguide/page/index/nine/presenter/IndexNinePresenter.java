package com.ixdalio.shoppingguide.page.index.nine.presenter;

/**
 * The 9.9 section: navigation row, tabs and pages; 70002 a first load, 70001 a refresh.
 */
public interface IndexNinePresenter {
    void loadData(int type);
}
