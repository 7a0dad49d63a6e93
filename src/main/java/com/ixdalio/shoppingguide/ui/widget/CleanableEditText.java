package com.ixdalio.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CleanableEditText extends EditText {

    public CleanableEditText(Context context) {
        super(context);
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
