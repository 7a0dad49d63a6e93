package com.xckj.stat.sdk.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics SDK's StatAgent (not served): it only records the page and click
 * events it is given.
 */
public class StatAgent {
    public static final List<String> events = new ArrayList<>();

    public static void onEvent(Context context, String eventId, String label) {
        events.add("click:" + eventId + ":" + label);
    }

    public static void onPageStart(String pageName) {
        events.add("start:" + pageName);
    }

    public static void onPageEnd() {
        events.add("end");
    }
}
