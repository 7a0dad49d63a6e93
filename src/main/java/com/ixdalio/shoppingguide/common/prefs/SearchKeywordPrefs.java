package com.ixdalio.shoppingguide.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixdalio.shoppingguide.ShoppingGuideApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The last keyword taken from the clipboard, kept on the device so that it is offered only once,
 * and the search history: the searched words, newest first, each once.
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

    public static List<String> getHistory() {
        String history = prefs().getString("history", "");
        return history.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(history.split("\n")));
    }

    public static void addHistory(String keyword) {
        List<String> history = getHistory();
        history.remove(keyword);
        history.add(0, keyword);
        prefs().edit().putString("history", TextUtils.join("\n", history)).apply();
    }

    public static void clearHistory() {
        prefs().edit().remove("history").apply();
    }
}
