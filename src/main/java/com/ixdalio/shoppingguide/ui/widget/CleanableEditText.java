/*
 * Adds a clear control to EditText without an image resource. init draws a 16dp grey oval, and a
 * text watcher sets it as the right compound drawable while there is text and removes it when the
 * field is empty. onTouchEvent treats a finger lift within the oval's width from the right padding
 * edge as a tap on it and empties the text. That fires the watcher again, which hides the oval.
 */
package com.ixdalio.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An edit box with a clear button (a grey dot) at its right end while it holds text; a tap on it
 * empties the box.
 */
public class CleanableEditText extends EditText {
    private GradientDrawable clearIcon;

    public CleanableEditText(Context context) {
        super(context);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // For example, density 3.0 gives 48 px. The bounds below are required because
        // setCompoundDrawables draws with the bounds as set.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        clearIcon = new GradientDrawable();
        clearIcon.setShape(GradientDrawable.OVAL);
        clearIcon.setColor(0xFFBBBBBB);
        clearIcon.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setCompoundDrawables(null, null, s.length() > 0 ? clearIcon : null, null);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift counts, and index 2 is the right drawable, which is null while the field
        // is empty. For example, with width 600, padding 20 and a 48 px oval, x of 532 or more
        // clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
