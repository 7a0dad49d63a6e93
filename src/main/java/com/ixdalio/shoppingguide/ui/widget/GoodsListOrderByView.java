package com.ixdalio.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class GoodsListOrderByView extends LinearLayout {

    public GoodsListOrderByView(Context context) {
        super(context);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
