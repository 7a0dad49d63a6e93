package com.ixdalio.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the helpers that are called without one (ClipboardUtil,
 * SearchKeywordPrefs).
 */
public class ShoppingGuideApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
