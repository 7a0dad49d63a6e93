/*
 * A RecyclerView subclass whose two constructors only pass their arguments on, so it lays out and
 * scrolls as a plain RecyclerView does.
 */
package com.ixdalio.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class BetterRecyclerView extends RecyclerView {

    public BetterRecyclerView(Context context) {
        super(context);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
