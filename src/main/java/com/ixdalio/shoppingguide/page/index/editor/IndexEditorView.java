/*
 * Exposes the page's web view, progress bar, swipe layout, error panel, reload button and hosting
 * Activity to code that holds only this interface, such as the presenter the fragment creates with
 * itself; IndexEditorSayFragment meets getActivity through the Fragment method it inherits.
 */
package com.ixdalio.shoppingguide.page.index.editor;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

public interface IndexEditorView {

    LinearLayout getErrorReloadLayout();

    Activity getActivity();

    SwipeToLoadLayout getSwipeToLoadLayout();

    AdvancedWebView getWebView();

    ProgressBar getProgressBar();

    Button getReloadButton();

}
