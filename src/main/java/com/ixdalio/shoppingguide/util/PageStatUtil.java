package com.ixdalio.shoppingguide.util;

import android.content.Context;

import com.ixdalio.shoppingguide.util.common.LogUtil;

/**
 * The app's own page statistics: the name of the page last shown.
 */
public class PageStatUtil {
    private static String lastPage = "";

    public static void onPageShow(Context context, String pageName) {
        lastPage = pageName;
        LogUtil.debug("PageStatUtil-onPageShow-->" + pageName);
    }

    public static String getLastPage() {
        return lastPage;
    }
}
