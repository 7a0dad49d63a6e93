/*
 * Shows one web page in a WebView under a title bar. open puts the title and address into the
 * intent, and onCreate reads them back: it sets the title in the bar and loads the address. A
 * WebChromeClient passes load progress to a bar that hides at 100, and the back label finishes the
 * screen.
 */
package com.ixdalio.shoppingguide.page.personal.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dataoke.shoppingguide.app745514.R;

/**
 * A plain web page screen: the title and the page of the given address.
 */
public class WebPageActivity extends AppCompatActivity {
    /**
     * onCreate reads both values under these keys, and an absent extra comes back as null from
     * getStringExtra.
     */
    public static final String EXTRA_TITLE = "intent_web_title";
    public static final String EXTRA_URL = "intent_web_url";

    public static void open(Context context, String title, String url) {
        context.startActivity(new Intent(context, WebPageActivity.class).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        ((TextView) findViewById(R.id.tv_web_title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        findViewById(R.id.tv_web_back).setOnClickListener(v -> finish());
        final ProgressBar progress = (ProgressBar) findViewById(R.id.progress_web_page);
        WebView webView = (WebView) findViewById(R.id.web_page);
        // A plain WebViewClient keeps the links the page follows inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
                // For example, progress 40 shows the bar at 40 and 100 hides it. A later load that
                // reports less than 100 shows it again.
                progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
