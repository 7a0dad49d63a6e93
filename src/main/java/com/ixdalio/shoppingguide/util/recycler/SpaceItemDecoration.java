package com.ixdalio.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixdalio.shoppingguide.util.common.DensityUtil;

/**
 * Space between a list's items: 10021 a horizontal row (space after each item), 10005 a grid
 * (half the space on every side of each item).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.type = type;
        this.space = DensityUtil.dpToPx(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (type == 10021) {
            outRect.set(0, 0, space, 0);
        } else {
            outRect.set(space / 2, space / 2, space / 2, space / 2);
        }
    }
}
