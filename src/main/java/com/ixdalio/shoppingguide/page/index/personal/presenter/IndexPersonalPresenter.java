package com.ixdalio.shoppingguide.page.index.personal.presenter;

/**
 * The personal page: user, saved money, its rows' pages, share and version checks.
 */
public interface IndexPersonalPresenter {
    void initView();

    void loadData();

    void onPageVisible();

    void openTradePage(int code);

    void openPage(int code);

    void shareApp();

    void checkUpdateOld();

    void checkUpdatePro();
}
