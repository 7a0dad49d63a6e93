package com.ixdalio.shoppingguide.page.index.ddq.presenter;

/**
 * The day's rounds in the indicator and one page per round.
 */
public interface IndexDdqPresenter {
    void loadData();
}
