/*
 * Lets a finger drag the view by changing its translation while taps still reach its children.
 * onInterceptTouchEvent records the raw down point and takes the gesture once a move passes the
 * touch slop. From then on onTouchEvent adds each move's raw distance to the translation.
 */
package com.ixdalio.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A float view the finger drags around; a tap without a drag still reaches its children.
 */
public class DragFloatView extends FrameLayout {
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public DragFloatView(Context context) {
        this(context, null);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Raw screen coordinates are used because the view itself moves, and coordinates local
            // to the view would shift under the finger.
            downX = ev.getRawX();
            downY = ev.getRawY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // For example, with a slop of 24 px, a 10 px move leaves events with the children,
            // while a 30 px move intercepts and later events go to onTouchEvent.
            dragging = Math.abs(ev.getRawX() - downX) > touchSlop || Math.abs(ev.getRawY() - downY) > touchSlop;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // The down point moves after each step, so each move adds only its own distance: a
            // finger going from 100 to 130 and then to 150 adds 30 and then 20.
            setTranslationX(getTranslationX() + ev.getRawX() - downX);
            setTranslationY(getTranslationY() + ev.getRawY() - downY);
            downX = ev.getRawX();
            downY = ev.getRawY();
        }
        // Returning true keeps the gesture here, including a down on an empty area that no child
        // takes.
        return true;
    }
}
