package com.ixdalio.shoppingguide.util;

import android.content.Context;

import com.ixdalio.shoppingguide.util.common.LogUtil;

/**
 * The app's own page statistics: each page shown goes to the log.
 */
public class PageStatUtil {

    public static void onPageShow(Context context, String pageName) {
        LogUtil.debug("PageStatUtil-onPageShow-->" + pageName);
    }
}
