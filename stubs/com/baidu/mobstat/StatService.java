package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu analytics SDK (not served): it only records the page events it is given.
 */
public class StatService {
    public static final List<String> events = new ArrayList<>();

    public static void onPageStart(Context context, String pageName) {
        events.add("start:" + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        events.add("end:" + pageName);
    }
}
