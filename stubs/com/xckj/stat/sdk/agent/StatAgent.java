package com.xckj.stat.sdk.agent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics SDK's StatAgent (not served): it only records the page events it is
 * given.
 */
public class StatAgent {
    public static final List<String> events = new ArrayList<>();

    public static void onPageStart(String pageName) {
        events.add("start:" + pageName);
    }

    public static void onPageEnd() {
        events.add("end");
    }
}
