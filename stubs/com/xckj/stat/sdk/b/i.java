package com.xckj.stat.sdk.b;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an analytics SDK class under its shrunk name (not served): it only records the page
 * and click events it is given.
 */
public class i {
    public static final List<String> events = new ArrayList<>();

    public static void a(Context context, String eventId, String label) {
        events.add("click:" + eventId + ":" + label);
    }

    public static void b(String pageName) {
        events.add("start:" + pageName);
    }

    public static void d() {
        events.add("end");
    }
}
