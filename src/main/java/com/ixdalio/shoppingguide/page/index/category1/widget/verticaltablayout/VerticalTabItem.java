/*
 * Abstract frame-layout base for a vertical tab that declares Checkable but implements none of its
 * checked-state methods, so concrete subclasses must.
 */
package com.ixdalio.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class VerticalTabItem extends FrameLayout implements Checkable {
    public VerticalTabItem(Context context) {
        super(context);
    }
}
