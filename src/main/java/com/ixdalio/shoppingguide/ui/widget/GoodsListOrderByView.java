/*
 * Builds three equal-width labels in code, one for each order constant, so a label's child index
 * equals its order value. setOrder colours the chosen label with the theme colour and the others
 * with the title colour. A tap on a label that isn't already chosen sets that order and tells the
 * listener. getOrder reports the current choice, which starts at ORDER_DEFAULT.
 */
package com.ixdalio.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app745514.R;

/**
 * The order-by bar over a goods list: 综合 (the server's order), 销量 and 价格, one chosen at a time.
 */
public class GoodsListOrderByView extends LinearLayout {
    /**
     * These values are also child indexes and indexes into NAMES, so the two must change together.
     */
    public static final int ORDER_DEFAULT = 0;
    public static final int ORDER_SALES = 1;
    public static final int ORDER_PRICE = 2;
    private static final int[] NAMES = {R.string.text_order_default, R.string.text_order_sales, R.string.text_order_price};

    private int order = ORDER_DEFAULT;
    private OnOrderChangedListener listener;

    public GoodsListOrderByView(Context context) {
        this(context, null);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NAMES.length; i++) {
            final int itemOrder = i;
            TextView item = new TextView(context);
            item.setText(NAMES[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(14);
            item.setOnClickListener(v -> {
                // A tap on the label already chosen does nothing, so the listener hears only real
                // changes.
                if (itemOrder != order) {
                    setOrder(itemOrder);
                    if (listener != null) {
                        listener.onOrderChanged(itemOrder);
                    }
                }
            });
            // A width of 0 with weight 1 splits the bar's width evenly among the labels.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // The labels get their colours only through setOrder, so setting the field alone would
        // leave them uncoloured.
        setOrder(ORDER_DEFAULT);
    }

    public int getOrder() {
        return order;
    }

    /**
     * This call does not notify the listener; only a tap does.
     */
    private void setOrder(int order) {
        this.order = order;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i == order ? R.color.color_theme : R.color.color_big_title));
        }
    }

    public void setOnOrderChangedListener(OnOrderChangedListener listener) {
        this.listener = listener;
    }

    public interface OnOrderChangedListener {
        void onOrderChanged(int order);
    }
}
