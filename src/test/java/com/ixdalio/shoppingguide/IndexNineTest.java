/*
 * Robolectric tests for the nine tab, driven by a ShopServer. waitForSection checks the navigation
 * row, the category tabs and the first page's goods; every listed price is checked to be at most
 * 9.9. Other tests switch tabs and open a goods detail. One shows that collapsing the app bar
 * disables pull-to-refresh and that a full pull reloads the section. Another covers a failed first
 * load followed by a reload. showNine must run first, since it fills the activity and nine fields
 * that the helpers read.
 */
package com.ixdalio.shoppingguide;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.model.IntentGoodsDetailBean;
import com.ixdalio.shoppingguide.page.index.aindex.IndexActivity;
import com.ixdalio.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.ixdalio.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.ixdalio.shoppingguide.util.intent.GoodsDetailNavigator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import server.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexNineTest {
    // "全部" and the data file's categories that hold goods of 9.9 yuan or less
    private static final String[] TABS = {"全部", "女装", "男装", "美食", "数码"};

    private ShopServer server;
    private IndexActivity activity;
    private IndexNineNewFragment nine;

    @After
    public void stopServer() {
        // The failure test keeps no server until its reload step, so the field may still be null
        // here.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Opens the nine tab and idles the looper so its fragment is attached before it is taken from
     * the manager.
     */
    private void showNine() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tab_nine).performClick();
        shadowOf(activity.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexNineNewFragment) {
                nine = (IndexNineNewFragment) fragment;
            }
        }
    }

    /**
     * Matches a child page by its "cid" int argument, skipping null entries and pages without a
     * view. The tests pass 0 for the first tab and 2 after clicking the third.
     */
    private RecyclerView page(int cid) {
        for (Fragment page : nine.getChildFragmentManager().getFragments()) {
            if (page != null && page.getView() != null && page.getArguments().getInt("cid") == cid) {
                return (RecyclerView) page.getView();
            }
        }
        return null;
    }

    private RecyclerView waitForGoods(final int cid, final int count) {
        // Counts laid-out children rather than adapter items, so count must be the number of rows
        // that fit the list.
        ShopTestSupport.waitFor(() -> page(cid) != null && page(cid).getChildCount() == count);
        RecyclerView list = page(cid);
        for (int i = 0; i < count; i++) {
            // Drops the first character of the price text before parsing. A remainder of 9.90
            // passes; a remainder of 10 fails, with the full text as the message.
            String price = ((TextView) list.getChildAt(i).findViewById(R.id.tv_goods_price)).getText().toString();
            assertTrue(price, Double.parseDouble(price.substring(1)) <= 9.9);
        }
        return list;
    }

    private void waitForSection() {
        final RecyclerView navigation = nine.getNavigationRecycler();
        // Five navigation children and five tabs mean both parts of the section response are bound
        // before their texts are read.
        ShopTestSupport.waitFor(() -> navigation.getChildCount() == 5 && nine.getTabLayout().getTabCount() == TABS.length);
        assertEquals("9.9包邮", ((TextView) navigation.getChildAt(0).findViewById(R.id.tv_nine_navigation_name)).getText());
        for (int i = 0; i < TABS.length; i++) {
            assertEquals(TABS[i], nine.getTabLayout().getTabAt(i).getText());
        }
        waitForGoods(0, 4);
    }

    @Test
    public void sectionShowsNavigationTabsAndGoodsPages() throws Exception {
        server = ShopTestSupport.startServer();
        showNine();
        waitForSection();
        CustomTabLayout tabs = nine.getTabLayout();
        // The pager moves and the tab is selected as soon as the click returns; only the page's
        // goods are waited for.
        tabs.getTabAt(2).performClick();
        assertEquals(2, nine.getViewPager().getCurrentItem());
        assertTrue(tabs.getTabAt(2).isSelected());
        RecyclerView list = waitForGoods(2, 1);
        assertEquals("运动棉袜 10双装", ((TextView) list.getChildAt(0).findViewById(R.id.tv_goods_title)).getText());
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("2003", ((IntentGoodsDetailBean) intent.getSerializableExtra(GoodsDetailNavigator.EXTRA_GOODS)).getId());
    }

    @Test
    public void pullReloadsOnlyWithTheAppBarExpanded() throws Exception {
        server = ShopTestSupport.startServer();
        showNine();
        waitForSection();
        SwipeToLoadLayout swipe = nine.getSwipeLayout();
        AppBarLayout appBar = nine.getView().findViewById(R.id.app_bar_layout);
        // Collapsing without animation, then idling, lets the app bar's offset change reach the
        // swipe layout, which must disable itself. Expanding enables it again.
        appBar.setExpanded(false, false);
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(swipe.isEnabled());
        appBar.setExpanded(true, false);
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(swipe.isEnabled());

        // A snapshot of goods requests so far, so the refresh can be shown to send at least one
        // more.
        final int goodsRequests = Collections.frequency(server.requests, "nine/goods");
        long down = SystemClock.uptimeMillis();
        // A synthetic drag with one down time: press at y = 50, move from 60 to 650 in steps of 10
        // (the y value also sets the event time), release at 650 after 700 ms. The assertion below
        // shows the layout enters refreshing.
        swipe.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 60; y <= 650; y += 10) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(down, down + 700, MotionEvent.ACTION_UP, 100, 650, 0));
        assertTrue(swipe.isRefreshing());
        // the layout's spinner animation, which ends in the refresh listener, isn't drawn here
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // After the refresh, the section index must have been requested exactly twice in all
        // (first load plus refresh) and goods more often than before.
        ShopTestSupport.waitFor(() -> !swipe.isRefreshing() && Collections.frequency(server.requests, "nine/index") == 2
                && Collections.frequency(server.requests, "nine/goods") > goodsRequests);
        waitForGoods(0, 4);
    }

    @Test
    public void failedLoadShowsErrorPanelAndReloadRecovers() throws Exception {
        // A server is started and stopped at once, so the tab's first load fails.
        ShopTestSupport.startServer().stop();
        showNine();
        final View error = nine.getErrorReloadLayout();
        ShopTestSupport.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, nine.getLoadingLayout().getVisibility());

        server = ShopTestSupport.startServer();
        nine.getErrorReloadButton().performClick();
        // The reload must rebuild the whole section, including the navigation, the tabs and the
        // first page's four goods.
        waitForSection();
        assertEquals(View.GONE, error.getVisibility());
    }
}
