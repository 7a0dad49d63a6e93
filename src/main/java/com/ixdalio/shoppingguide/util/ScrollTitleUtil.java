package com.ixdalio.shoppingguide.util;

import android.content.Context;
import android.view.View;

/**
 * Fades a title bar in as the page under it scrolls.
 */
public class ScrollTitleUtil {

    public static void updateTitle(Context context, int scrollY, int oldScrollY, View titleView) {
    }
}
