/*
 * Adds equal space around grid cells that take less than the full span count, and none around
 * full-width items. With any layout manager other than GridLayoutManager, every item gets zero.
 */
package com.ixdalio.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixdalio.shoppingguide.util.common.DensityUtil;

/**
 * Space around the goods of the home grid; module rows, which span the whole width, get none.
 */
public class HomeSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HomeSpaceItemDecoration(Context context, int spaceDp) {
        this.space = DensityUtil.dpToPx(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager
                && ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanSize() < ((GridLayoutManager) manager).getSpanCount()) {
            // Half the space on each side means two neighbours add up to the full gap. For
            // example, 8 dp at density 2 is 16 px, which gives 8 px per side.
            outRect.set(space / 2, space / 2, space / 2, space / 2);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
