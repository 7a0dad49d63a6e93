package com.ixdalio.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A vertical column of checkable tabs from a TabDataSource.
 */
public class VerticalTabLayout extends ScrollView {

    public VerticalTabLayout(Context context) {
        super(context);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabHeight(int height) {
    }

    public void setTabAdapter(TabDataSource adapter) {
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
    }

    public void setTabSelected(int position) {
    }

    public interface OnTabSelectedListener {
        void onTabSelected(VerticalTabItem tab, int position);

        void onTabReselected(VerticalTabItem tab, int position);
    }

    public static class TabItem {
        private final String title;

        public TabItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class TabBadge {
    }
}
