package com.ixdalio.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The float buttons over a goods list: while the list scrolls the counter shows the position
 * against the total, at rest the to-top button shows and a tap on it scrolls the list to the top;
 * at the top the float buttons hide. The cut line, where there is one, shows once the list has left
 * its top.
 */
public class FloatBtnHelper {
    private final RecyclerView list;
    private final RelativeLayout floatBtn;
    private final LinearLayout numLayout;
    private final TextView current;
    private final TextView total;
    private final LinearLayout toTop;
    private final View cutLine;
    private int totalCount;

    public FloatBtnHelper(RecyclerView list, RelativeLayout floatBtn, LinearLayout numLayout, TextView current,
                          TextView total, LinearLayout toTop, View cutLine) {
        this.list = list;
        this.floatBtn = floatBtn;
        this.numLayout = numLayout;
        this.current = current;
        this.total = total;
        this.toTop = toTop;
        this.cutLine = cutLine;
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                boolean scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                numLayout.setVisibility(scrolling ? View.VISIBLE : View.GONE);
                toTop.setVisibility(scrolling ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updatePosition(((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 1);
            }
        });
    }

    public void setTotal(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Shows the position against the total, and the float buttons and the cut line unless the list
     * is at its top. The shared to-top button goes to this list.
     */
    public void updatePosition(int position) {
        current.setText(String.valueOf(position));
        total.setText(String.valueOf(totalCount));
        boolean atTop = !list.canScrollVertically(-1);
        floatBtn.setVisibility(atTop ? View.GONE : View.VISIBLE);
        if (cutLine != null) {
            cutLine.setVisibility(atTop ? View.GONE : View.VISIBLE);
        }
        toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.scrollToPosition(0);
                floatBtn.setVisibility(View.GONE);
                if (cutLine != null) {
                    cutLine.setVisibility(View.GONE);
                }
            }
        });
    }
}
