package com.ixdalio.shoppingguide.util;

import android.content.Context;
import android.view.View;

import com.ixdalio.shoppingguide.util.common.DensityUtil;

/**
 * Fades a title bar in as the page under it scrolls: its background is clear at the top and
 * solid once the page has scrolled by the fade distance.
 */
public class ScrollTitleUtil {
    private static final int FADE_DISTANCE_DP = 120;

    public static void updateTitle(Context context, int scrollY, int oldScrollY, View titleView) {
        float fraction = Math.min(1f, Math.max(0, scrollY) / (float) DensityUtil.dpToPx(FADE_DISTANCE_DP));
        titleView.getBackground().mutate().setAlpha((int) (fraction * 255));
    }
}
