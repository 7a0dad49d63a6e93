/*
 * Tests of the category tab, IndexCategoryPro1Fg. Its vertical tab list of level-1 categories
 * comes from the server, and its VerticalViewPager holds one level-2 page per tab. Tapping a tab
 * moves the pager, and swiping the pager moves the checked tab. With the server unreachable an
 * error panel replaces the content until a reload succeeds. The helpers find the visible category
 * fragment, run the pager's scroll animation against Robolectric's paused clock, make a finger
 * swipe from MotionEvents, and gather the texts that are shown.
 */
package com.ixdalio.shoppingguide.page.index.category1;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.ShopTestSupport;
import com.ixdalio.shoppingguide.page.index.aindex.IndexActivity;
import com.ixdalio.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.ixdalio.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabItem;
import com.ixdalio.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A fixed 360x720 dp screen gives the pager a real size, which swipeUp's coordinates are scaled
 * from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class CategoryPageTest {

    @Test
    public void tabsAndPagesFollowTheServerAndEachOther() throws Exception {
        ShopServer server = ShopTestSupport.startServer();
        try {
            View root = openCategoryTab();
            VerticalTabLayout tabs = root.findViewById(R.id.tab_layout_category_level1);
            VerticalViewPager pager = root.findViewById(R.id.vertical_viewpager_category_level1);
            // The tabs are built only after the server answers, so the test waits for the fourth
            // one.
            ShopTestSupport.waitFor(() -> tabs.getTabAt(3) != null);
            assertEquals(Arrays.asList("女装", "男装", "美食", "数码"), texts(tabs));
            assertTrue(tabs.getTabAt(0).isChecked());

            tabs.getTabAt(2).performClick();
            // The page's view exists only once the pager has created and attached its fragment.
            ShopTestSupport.waitFor(() -> page(pager, 2).getView() != null);
            assertEquals(2, pager.getCurrentItem());
            assertTrue(tabs.getTabAt(2).isChecked());
            assertFalse(tabs.getTabAt(0).isChecked());
            View page = page(pager, 2).getView();
            // Without the animation run to its end, scrollX would still sit between pages.
            settle(pager);
            assertEquals(page.getLeft(), pager.getScrollX());
            // The page's own request fills it, with "美食" first and then its three level-2 names.
            ShopTestSupport.waitFor(() -> texts(page).size() == 4);
            assertEquals(Arrays.asList("美食", "零食", "茶饮", "水果"), texts(page));
            assertNotNull(page.findViewById(R.id.img_category_level2_banner));

            // Swiping from page 2 must move to page 3 and leave tab 3 as the only checked tab.
            swipeUp(pager);
            ShopTestSupport.waitFor(() -> pager.getCurrentItem() == 3);
            for (int i = 0; i < 4; i++) {
                assertEquals(i == 3, tabs.getTabAt(i).isChecked());
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void errorPanelThenReloadShowsTheContent() throws Exception {
        // A closed port makes the first category request fail.
        ShopServer down = ShopTestSupport.startServer();
        down.stop();
        View root = openCategoryTab();
        View error = root.findViewById(R.id.linear_error_reload);
        ShopTestSupport.waitFor(() -> error.isShown());
        // While the error panel shows, the category content is hidden.
        assertFalse(root.findViewById(R.id.linear_category_base).isShown());

        ShopServer server = ShopTestSupport.startServer();
        try {
            // The reload goes to the new server, whose port startServer has just set.
            root.findViewById(R.id.btn_error_reload).performClick();
            VerticalTabLayout tabs = root.findViewById(R.id.tab_layout_category_level1);
            ShopTestSupport.waitFor(() -> tabs.getTabAt(3) != null);
            assertFalse(error.isShown());
            assertTrue(tabs.isShown());
            assertEquals("女装", texts(tabs).get(0));
        } finally {
            server.stop();
        }
    }

    /** IndexActivity started, switched to 超级分类: the category tab's view. */
    private static View openCategoryTab() {
        // The fragment may be added only after the main looper runs, hence the wait.
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tab_category).performClick();
        ShopTestSupport.waitFor(() -> category(activity) != null);
        return category(activity).getView();
    }

    /**
     * Returns the category fragment that is visible, or null. Null keeps waitFor polling.
     */
    private static Fragment category(IndexActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexCategoryPro1Fg && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /** Lets the pager's page animation run to its end, as the frames drawn on a device do. */
    private static void settle(VerticalViewPager pager) {
        // One second is longer than the page animation, so each computeScroll call, standing for
        // one drawn frame, finds the scroller at its end.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        pager.computeScroll();
        pager.computeScroll();
    }

    private static Fragment page(VerticalViewPager pager, int position) {
        // Asks the adapter for the fragment at the position, the same call the pager makes for its
        // pages.
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    /** A drag from low to high on the pager, as a finger pages to the next page. */
    private static void swipeUp(View pager) {
        // The drag starts at 90 percent of the height and makes eight moves 10 ms apart, each 10
        // percent higher; at i = 8 it reaches 0.9 - 0.8 = 0.1. It lifts there at t + 90, an upward
        // drag of 80 percent of the height in 90 ms.
        long t = SystemClock.uptimeMillis();
        float x = pager.getWidth() / 2f;
        float h = pager.getHeight();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, h * 0.9f, 0));
        for (int i = 1; i <= 8; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, h * (0.9f - i * 0.1f), 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, x, h * 0.1f, 0));
    }

    /**
     * Only TextViews that are shown are collected, in child order; groups are searched whatever
     * their own visibility.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
