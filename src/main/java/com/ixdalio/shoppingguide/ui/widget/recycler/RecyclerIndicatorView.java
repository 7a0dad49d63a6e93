package com.ixdalio.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class RecyclerIndicatorView extends RecyclerView {

    public RecyclerIndicatorView(Context context) {
        super(context);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
