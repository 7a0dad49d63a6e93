/*
 * Robolectric tests of the editor tab, index tab 4, whose WebView shows the server's
 * page/editor.html. A progress bar follows the load, a pull to refresh reloads the view, and an
 * error panel covers a failed load until a reload succeeds. Robolectric's WebView fetches and
 * renders nothing, so the tests call the page's WebViewClient and WebChromeClient callbacks by
 * hand through ShadowWebView. The load helper plays one page load in the order a WebView reports
 * it.
 */
package com.ixdalio.shoppingguide.page;

import android.view.View;
import android.webkit.WebView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.ShopTestSupport;
import com.ixdalio.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import server.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorSayTest {

    @Test
    public void loadsTheServersPageFollowsProgressAndReloadsOnPull() throws Exception {
        ShopServer server = ShopTestSupport.startServer();
        try {
            IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
            View page = ShopTestSupport.openTab(activity, R.id.tab_editor, 4);
            WebView web = page.findViewById(R.id.swipe_target);
            ShadowWebView shadow = shadowOf(web);
            // No URL is loaded until the tab's request has been answered on the main looper, so
            // the test polls instead of reading the URL at once.
            ShopTestSupport.waitFor(() -> shadow.getLastLoadedUrl() != null);
            assertEquals(server.baseUrl() + "page/editor.html", shadow.getLastLoadedUrl());
            View progress = page.findViewById(R.id.progress_webview_editor_say);
            // A page that has started and reached 40 percent must keep the progress bar visible.
            shadow.getWebViewClient().onPageStarted(web, shadow.getLastLoadedUrl(), null);
            shadow.getWebChromeClient().onProgressChanged(web, 40);
            assertEquals(View.VISIBLE, progress.getVisibility());
            // A full load reaches 100 percent and finishes, which hides the bar.
            load(shadow, web, false);
            assertEquals(View.GONE, progress.getVisibility());

            SwipeToLoadLayout swipe = page.findViewById(R.id.swipeToLoadLayout);
            // Refreshing is set first, so the check below proves that onRefresh turns it off
            // again.
            swipe.setRefreshing(true);
            ((OnRefreshListener) activity.getSupportFragmentManager().findFragmentByTag("index_tab_4")).onRefresh();
            // A pull reloads the current page through WebView.reload, counted once here.
            assertEquals(1, shadow.getReloadInvocations());
            assertEquals(false, swipe.isRefreshing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFailedLoadShowsTheErrorPanelUntilAReloadSucceeds() throws Exception {
        // Starting and then stopping leaves the API setting on a port that no longer answers, so
        // the tab's first request fails and shows the error panel.
        ShopServer down = ShopTestSupport.startServer();
        down.stop();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View page = ShopTestSupport.openTab(activity, R.id.tab_editor, 4);
        View error = page.findViewById(R.id.linear_error_reload);
        ShopTestSupport.waitFor(() -> error.getVisibility() == View.VISIBLE);

        // The new server takes a new free port, and startServer points the API setting at it
        // before the reload button is tapped.
        ShopServer server = ShopTestSupport.startServer();
        try {
            WebView web = page.findViewById(R.id.swipe_target);
            ShadowWebView shadow = shadowOf(web);
            page.findViewById(R.id.btn_error_reload).performClick();
            ShopTestSupport.waitFor(() -> shadow.getLastLoadedUrl() != null);
            load(shadow, web, false);
            assertEquals(View.GONE, error.getVisibility());

            // A load reporting onReceivedError must show the panel even though onPageFinished
            // follows. Its reload button then reloads the WebView rather than loading a new URL.
            load(shadow, web, true);
            assertEquals(View.VISIBLE, error.getVisibility());
            page.findViewById(R.id.btn_error_reload).performClick();
            assertEquals(1, shadow.getReloadInvocations());
            load(shadow, web, false);
            assertEquals(View.GONE, error.getVisibility());
        } finally {
            server.stop();
        }
    }

    /**
     * Calls run in this order: onPageStarted, then the optional error (-2 is
     * WebViewClient.ERROR_HOST_LOOKUP), then progress 100, then onPageFinished. The page must
     * therefore keep the error state through the finish callbacks.
     */
    private static void load(ShadowWebView shadow, WebView web, boolean fail) {
        String url = shadow.getLastLoadedUrl();
        shadow.getWebViewClient().onPageStarted(web, url, null);
        if (fail) {
            shadow.getWebViewClient().onReceivedError(web, -2, "host lookup", url);
        }
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        shadow.getWebViewClient().onPageFinished(web, url);
    }
}
