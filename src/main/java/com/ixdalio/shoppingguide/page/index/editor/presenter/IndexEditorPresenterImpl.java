/*
 * Loads a web page whose address the server returns, and keeps the progress bar and the error
 * panel in step with the web view's load. init must run first: it installs the clients whose
 * callbacks drive both widgets through the shared failed flag, and wires the reload button.
 * loadData fetches the address into url. reload and refresh then either fetch the address again,
 * while url is still null, or reload the page already in the web view.
 */
package com.ixdalio.shoppingguide.page.index.editor.presenter;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixdalio.shoppingguide.model.response.ResponseData;
import com.ixdalio.shoppingguide.network.ApiClient;
import com.ixdalio.shoppingguide.network.ApiParams;
import com.ixdalio.shoppingguide.page.index.editor.IndexEditorView;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The editor's page: its address from the server (page/url), loaded into the web view, with the
 * progress bar following the load and the error panel shown while the last load failed.
 */
public class IndexEditorPresenterImpl implements IndexEditorPresenter {
    private final IndexEditorView view;
    private String url;
    /**
     * Set by onReceivedError and cleared by onPageStarted, so it describes only the load in
     * progress; onPageFinished reads it to decide whether the error panel stays.
     */
    private boolean failed;

    public IndexEditorPresenterImpl(IndexEditorView view) {
        this.view = view;
    }

    @Override
    public void init() {
        WebView webView = view.getWebView();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                failed = false;
                view.getProgressBar().setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                failed = true;
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                view.getProgressBar().setVisibility(View.GONE);
                // The panel is not hidden when a new load starts, only here, so it stays visible
                // through a reload until that reload finishes without an error.
                view.getErrorReloadLayout().setVisibility(failed ? View.VISIBLE : View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                view.getProgressBar().setProgress(progress);
                // Hides the bar once progress reaches 100, possibly before onPageFinished; for
                // example 60 keeps it shown and 100 hides it.
                view.getProgressBar().setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        view.getReloadButton().setOnClickListener(v -> reload());
    }

    @Override
    public void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encodeValue("page/url"));
        params.put("name", ApiParams.encodeValue("editor"));
        ApiClient.getService(ApiClient.BASE_URL).getPageUrl(ApiParams.buildParams(params, view.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ResponseData<String> response) -> {
                    // Keeping the address lets later reloads skip the server call.
                    url = response.getData();
                    view.getWebView().loadUrl(url);
                }, throwable -> view.getErrorReloadLayout().setVisibility(View.VISIBLE));
    }

    @Override
    public void refresh() {
        reload();
        // The swipe spinner is stopped at once rather than when the page or the address request
        // finishes; the progress bar shows the load instead.
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    private void reload() {
        if (url == null) {
            loadData();
        } else {
            view.getWebView().reload();
        }
    }
}
