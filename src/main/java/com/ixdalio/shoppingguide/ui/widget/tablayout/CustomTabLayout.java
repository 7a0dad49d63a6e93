/*
 * Keeps a row of TextView tabs inside a horizontal scroll view in step with a ViewPager.
 * setViewPager must come first, because notifyDataSetChanged reads the pager's adapter. The link
 * works both ways: a tab click sets the pager's current item, and each selected page restyles
 * every tab. This makes the pager the single holder of the current position. Text sizes and the
 * scroll offset take effect at the next selection, not when they are set.
 */
package com.ixdalio.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of text tabs, one per page of a ViewPager, named by the adapter's page titles
 * (a page with an empty title gets no visible tab).
 * A tap on a tab shows its page; a page shown selects its tab and scrolls it to scrollOffset from
 * the left edge.
 */
public class CustomTabLayout extends HorizontalScrollView {
    private static final int COLOR_SELECTED = Color.parseColor("#E53935");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private final LinearLayout tabStrip;
    private ViewPager viewPager;
    private float selectedTextSize = 14;
    private float normalTextSize = 14;
    private int scrollOffset;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the strip to the view's full width when the tabs are narrower
        // than it.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabTextSizes(float selectedSp, float normalSp) {
        selectedTextSize = selectedSp;
        normalTextSize = normalSp;
    }

    public void setTextSizes(float selectedSp, float normalSp) {
        setTabTextSizes(selectedSp, normalSp);
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The tabs are built at once. If the pager has no adapter yet, the strip stays empty.
        notifyDataSetChanged();
    }

    /**
     * Builds the tabs again from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // 12 dp of side padding converted to pixels for the current density, for example 36 px at
        // density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // A tab with an empty or null title stays in the strip as a child but is hidden, so
            // tab indices still match page indices.
            tab.setVisibility(TextUtils.isEmpty(tab.getText()) ? GONE : VISIBLE);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position, true);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Styles the new tabs, which start with no selection.
        selectTab(viewPager.getCurrentItem());
    }

    public int getTabCount() {
        return tabStrip.getChildCount();
    }

    public TextView getTabAt(int position) {
        return (TextView) tabStrip.getChildAt(position);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) tabStrip.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : normalTextSize);
        }
        // getChildAt gives null for a position outside the strip, for example item 0 of a pager
        // with no pages, and then no scroll is posted.
        final View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // The scroll is posted so that it runs after layout, when getLeft holds the tab's real
            // offset. Tabs that were just rebuilt have not been laid out yet.
            post(new Runnable() {
                @Override
                public void run() {
                    // With a scrollOffset of -100, a tab at x=350 gives a target of 250, while a
                    // tab at x=60 gives -40, which is clamped to 0.
                    smoothScrollTo(Math.max(0, tab.getLeft() + scrollOffset), 0);
                }
            });
        }
    }
}
