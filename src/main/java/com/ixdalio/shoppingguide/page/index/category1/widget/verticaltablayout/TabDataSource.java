/*
 * Supplies a vertical tab layout with its tab count and, per index, an item, a badge and two
 * counts.
 */
package com.ixdalio.shoppingguide.page.index.category1.widget.verticaltablayout;

public interface TabDataSource {
    int getCount();
    VerticalTabLayout.TabItem getItem(int index);

    VerticalTabLayout.TabBadge getBadge(int index);

    int getCountAt(int index);

    int getChildCountAt(int index);
}
