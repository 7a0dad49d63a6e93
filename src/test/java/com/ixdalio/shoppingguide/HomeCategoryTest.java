/*
 * Robolectric tests of one home category page, run against a local ShopServer that setUp starts
 * and tearDown stops. Each test opens the index activity, waits for the five category tabs, and
 * then drives a page through the fragment's accessors. One test lists and reorders goods and then
 * refreshes. The other fails a load and then reloads. Lists are read by binding every adapter item
 * into a fresh holder, so the checks do not depend on which rows are laid out.
 */
package com.ixdalio.shoppingguide;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.page.index.aindex.IndexActivity;
import com.ixdalio.shoppingguide.page.index.home.HomeCategoryFragment;
import com.ixdalio.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.ShopServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeCategoryTest {
    private ShopServer server;
    private IndexActivity activity;

    @Before
    public void setUp() throws Exception {
        server = ShopTestSupport.startServer();
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        CustomTabLayout tabs = activity.findViewById(R.id.custom_smart_text_tab);
        // The tabs appear asynchronously, so the test waits for all five before any test taps one.
        ShopTestSupport.waitFor(() -> tabs.getTabCount() == 5);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Moves to the 美食 tab (cid 3) and returns its page. */
    private HomeCategoryFragment openFoodTab() {
        ((CustomTabLayout) activity.findViewById(R.id.custom_smart_text_tab)).getTabAt(3).performClick();
        // The home fragment is found by tag, and the category page is picked from its children by
        // category id rather than by index.
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("index_tab_0");
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof HomeCategoryFragment && ((HomeCategoryFragment) page).getCategoryId().equals("3")) {
                return (HomeCategoryFragment) page;
            }
        }
        throw new AssertionError("no page for cid 3");
    }

    @SuppressWarnings("unchecked")
    private static List<String> titles(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A holder created and bound for each index reads every item, including rows that are
            // off screen or not yet laid out.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.tv_goods_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void categoryPageListsItsGoodsReordersAndRefreshes() {
        HomeCategoryFragment page = openFoodTab();
        RecyclerView list = page.getRecyclerView();
        // Goods load in the background, so the test polls until the adapter has items.
        ShopTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("坚果零食大礼包", "冷泡乌龙茶 12瓶", "新鲜橙子 5斤装", "辣条小包装 30包"), titles(list));

        ((ViewGroup) page.getOrderView()).getChildAt(2).performClick();
        ShopTestSupport.waitFor(() -> titles(list).get(0).equals("辣条小包装 30包"));
        assertEquals(Arrays.asList("辣条小包装 30包", "新鲜橙子 5斤装", "冷泡乌龙茶 12瓶", "坚果零食大礼包"), titles(list));

        // Requests are counted by path before the refresh, so that exactly one new category-goods
        // request can be checked afterwards.
        int asked = Collections.frequency(server.requests, "home/category-goods");
        page.getSwipeToLoadLayout().setRefreshing(true);
        page.onRefresh();
        ShopTestSupport.waitFor(() -> !page.getSwipeToLoadLayout().isRefreshing());
        assertEquals(asked + 1, Collections.frequency(server.requests, "home/category-goods"));
        // The refresh keeps the order that was chosen.
        assertEquals("辣条小包装 30包", titles(list).get(0));
    }

    @Test
    public void failedLoadShowsErrorPanelAndReloadBringsGoods() throws Exception {
        // Stopping the server before the tab opens makes the page's first load fail.
        server.stop();
        HomeCategoryFragment page = openFoodTab();
        assertEquals(View.VISIBLE, page.getLinearLoading().getVisibility());
        ShopTestSupport.waitFor(() -> page.getLinearErrorReload().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.getLinearLoading().getVisibility());

        // The field is replaced with the new server, so tearDown stops this one.
        server = ShopTestSupport.startServer();
        page.getBtnErrorReload().performClick();
        RecyclerView list = page.getRecyclerView();
        ShopTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, page.getLinearErrorReload().getVisibility());
    }
}
