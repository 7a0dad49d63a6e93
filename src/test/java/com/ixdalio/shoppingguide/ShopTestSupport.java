package com.ixdalio.shoppingguide;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixdalio.shoppingguide.network.ApiClient;
import com.ixdalio.shoppingguide.page.index.aindex.IndexActivity;

import java.io.IOException;
import java.util.concurrent.Callable;

import server.ShopServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the server stand-in, reached through the app's own API setting, and a
 * wait for the app's requests, which run on background threads and answer on the main looper.
 */
public final class ShopTestSupport {

    private ShopTestSupport() {
    }

    /** Starts the server stand-in on a free port and points the app's API setting at it. */
    public static ShopServer startServer() throws IOException {
        ShopServer server = ShopServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("condition not met in time");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Taps an index tab and gives its page's view (the fragment tagged index_tab_N). */
    public static View openTab(IndexActivity activity, int tabId, int index) {
        activity.findViewById(tabId).performClick();
        shadowOf(activity.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("index_tab_" + index).getView();
    }

    public static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
