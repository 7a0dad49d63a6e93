package com.ixdalio.shoppingguide.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixdalio.shoppingguide.ShoppingGuideApplication;

/**
 * The last keyword taken from the clipboard, kept on the device so that it is offered only once.
 */
public class SearchKeywordPrefs {

    private static SharedPreferences prefs() {
        return ShoppingGuideApplication.getContext().getSharedPreferences("search_keyword", Context.MODE_PRIVATE);
    }

    public static String getLastKeyword() {
        return prefs().getString("last_keyword", "");
    }

    public static void setLastKeyword(String keyword) {
        prefs().edit().putString("last_keyword", keyword).apply();
    }
}
