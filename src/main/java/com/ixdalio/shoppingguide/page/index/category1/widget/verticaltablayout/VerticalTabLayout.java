/*
 * Shows a scrollable column of TextTabItem tabs inside a vertical LinearLayout. setTabAdapter
 * rebuilds the column from a TabDataSource, reading only getCount and each item's title, and
 * checks the first tab. A click updates the checked tab and reports to the listener as selected or
 * reselected, by comparing against the previously selected index. setTabSelected changes only the
 * checked state and scroll, so selecting in code gives no callback. setTabHeight affects only tabs
 * built by a later setTabAdapter.
 */
package com.ixdalio.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app745514.R;

/**
 * A vertical column of checkable tabs from a TabDataSource.
 */
public class VerticalTabLayout extends ScrollView {
    /**
     * The ScrollView's single child. Tabs are its children in adapter order, so a child's index is
     * the tab position.
     */
    private final LinearLayout tabStrip;
    /**
     * Height of each tab, read only while tabs are built, so set it before setTabAdapter.
     */
    private int tabHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Index of the selected tab, or -1 when there is none.
     */
    private int selected = -1;
    private OnTabSelectedListener listener;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabHeight(int height) {
        tabHeight = height;
    }

    public void setTabAdapter(TabDataSource adapter) {
        tabStrip.removeAllViews();
        // Stays -1 for an empty adapter, since setTabSelected(0) runs only when there is at least
        // one tab.
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy so each click listener keeps its own index rather than the loop
            // variable.
            final int position = i;
            TextTabItem tab = new TextTabItem(getContext(), adapter.getItem(i).getTitle());
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compared before setTabSelected overwrites selected. Example: with tab 2
                    // selected, a click on tab 2 is a reselect and a click on tab 3 a select.
                    boolean reselected = position == selected;
                    setTabSelected(position);
                    if (listener != null) {
                        if (reselected) {
                            listener.onTabReselected(getTabAt(position), position);
                        } else {
                            listener.onTabSelected(getTabAt(position), position);
                        }
                    }
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, tabHeight));
        }
        if (adapter.getCount() > 0) {
            // Checks tab 0 without calling the listener.
            setTabSelected(0);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /** Marks the tab at position checked and the others not; the listener is not told. */
    public void setTabSelected(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // Every tab is set, so exactly one is checked when position is in range and none
            // otherwise.
            getTabAt(i).setChecked(i == position);
        }
        selected = position;
        // getChildAt gives null for an index out of range, so no scroll happens then.
        VerticalTabItem tab = getTabAt(position);
        if (tab != null) {
            // Centres the tab: a 100-px tab at top 500 in an 800-px view scrolls to 500 - (800 -
            // 100) / 2 = 150. ScrollView clamps the target to its scroll range.
            smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
        }
    }

    public VerticalTabItem getTabAt(int position) {
        // The cast holds for every tab added by setTabAdapter, as each is a TextTabItem.
        return (VerticalTabItem) tabStrip.getChildAt(position);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(VerticalTabItem tab, int position);

        void onTabReselected(VerticalTabItem tab, int position);
    }

    /**
     * Only the title is used when a tab is built.
     */
    public static class TabItem {
        private final String title;

        public TabItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Carries no data; it is the type TabDataSource.getBadge returns.
     */
    public static class TabBadge {
    }

    /** A tab showing its title: checked, white with the theme colour; else grey with dark text. */
    static class TextTabItem extends VerticalTabItem {
        private final TextView title;
        private boolean checked;

        TextTabItem(Context context, String text) {
            super(context);
            title = new TextView(context);
            title.setText(text);
            // Size is in scaled pixels, the unit of setTextSize(float).
            title.setTextSize(14);
            title.setGravity(Gravity.CENTER);
            addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Applies the unchecked colours at once, so every new tab starts unchecked.
            setChecked(false);
        }

        @Override
        public void setChecked(boolean checked) {
            this.checked = checked;
            // Both text and background colour change on every call, so toggle and setChecked keep
            // the look in step with checked.
            title.setTextColor(getResources().getColor(checked ? R.color.color_theme : R.color.color_big_title));
            setBackgroundColor(getResources().getColor(checked ? R.color.color_white : R.color.color_page_background));
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
