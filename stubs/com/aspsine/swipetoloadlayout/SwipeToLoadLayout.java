package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Stand-in for SwipeToLoadLayout, which no registry serves. The pull to refresh is handed on to the
 * support library's SwipeRefreshLayout; its one child is the scrolling target.
 */
public class SwipeToLoadLayout extends SwipeRefreshLayout {

    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final com.aspsine.swipetoloadlayout.OnRefreshListener listener) {
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    public void setRefreshEnabled(boolean enabled) {
        setEnabled(enabled);
    }
}
