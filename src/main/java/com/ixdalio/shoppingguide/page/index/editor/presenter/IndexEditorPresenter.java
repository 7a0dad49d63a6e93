package com.ixdalio.shoppingguide.page.index.editor.presenter;

/**
 * The editor's page in the web view.
 */
public interface IndexEditorPresenter {
    void init();

    void loadData();

    void refresh();
}
