package com.ixdalio.shoppingguide.util;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.ixdalio.shoppingguide.util.format.MoneyFormatUtil;

public class NumberAnimUtil {

    /**
     * Counts the view's text up from 0 to the target over the given time, in MoneyFormatUtil's
     * format.
     */
    public static void animateNumber(final TextView textView, float target, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(MoneyFormatUtil.format((Float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
