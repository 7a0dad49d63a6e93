package com.ixdalio.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DragFloatView extends FrameLayout {

    public DragFloatView(Context context) {
        super(context);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
