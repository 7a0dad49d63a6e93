/*
 * Robolectric tests of the home pick page and the screens it leads to, each run against a local
 * ShopServer started in setUp and stopped in tearDown. setUp opens the index activity, takes the
 * home tab's first child fragment as the pick page and waits for its 16 list items. The tests
 * cover the grid's module rows and float buttons, and pull refresh with a countdown flag edited in
 * the server's data. They also cover opening goods detail and the browsing history, and the detail
 * screen's error panel and reload.
 */
package com.ixdalio.shoppingguide;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app745514.R;
import com.google.gson.JsonObject;
import com.ixdalio.shoppingguide.page.detail.GoodsDetailActivity;
import com.ixdalio.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.ixdalio.shoppingguide.page.index.aindex.IndexActivity;
import com.ixdalio.shoppingguide.page.index.home.HomePickFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

import server.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomePickTest {
    private ShopServer server;
    private IndexActivity activity;
    private HomePickFragment pick;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = ShopTestSupport.startServer();
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("index_tab_0");
        // Child fragments are added after the activity is set up, so the test waits for the first
        // one to exist.
        ShopTestSupport.waitFor(() -> home.getChildFragmentManager().getFragments().size() > 0);
        pick = (HomePickFragment) home.getChildFragmentManager().getFragments().get(0);
        list = pick.getRecyclerView();
        // Sixteen items is the complete first load, and the tests below rely on that count.
        ShopTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 16);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pickPageShowsModulesGoodsGridAndFloatCounter() {
        GridLayoutManager manager = (GridLayoutManager) list.getLayoutManager();
        // Positions 0 and 1 take two spans each, as the module rows do, and position 2 takes one,
        // as a goods cell does.
        assertEquals(2, manager.getSpanSizeLookup().getSpanSize(0));
        assertEquals(2, manager.getSpanSizeLookup().getSpanSize(1));
        assertEquals(1, manager.getSpanSizeLookup().getSpanSize(2));
        View brand = manager.findViewByPosition(0);
        assertEquals("品牌特卖", ((TextView) brand.findViewById(R.id.tv_super_brand_title)).getText().toString());
        assertEquals("大牌好券 每日上新", ((TextView) brand.findViewById(R.id.tv_super_brand_subtitle)).getText().toString());
        assertEquals(3, ((RecyclerView) brand.findViewById(R.id.recycler_super_bran_goods)).getAdapter().getItemCount());
        View title = manager.findViewByPosition(1);
        // The total text settles only after time passes on the main looper, so one second is run
        // first. The expected value uses MoneyFormatUtil's thousands grouping.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("5,758,100", ((TextView) title.findViewById(R.id.tv_modules_home_recommend_title_total)).getText().toString());

        View floatBtn = activity.findViewById(R.id.relative_float_btn);
        View counter = activity.findViewById(R.id.linear_float_btn_num);
        View toTop = activity.findViewById(R.id.linear_float_btn_to_top);
        // While the smooth scroll runs, the counter shows in place of the to-top button.
        list.smoothScrollBy(0, 1500);
        assertEquals(View.VISIBLE, counter.getVisibility());
        // Three seconds let the scroll end. At rest, FloatBtnHelper shows the to-top button and
        // hides the counter, and because the list has left its top, the float button and cut line
        // show.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, floatBtn.getVisibility());
        assertEquals(View.VISIBLE, toTop.getVisibility());
        assertEquals(View.GONE, counter.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_cut_line).getVisibility());
        View lastGoods = manager.findViewByPosition(manager.findLastVisibleItemPosition());
        assertEquals("¥", ((TextView) lastGoods.findViewById(R.id.tv_goods_price)).getText().toString().substring(0, 1));
        // The total is 16, and the current number is the last visible position plus one, as
        // FloatBtnHelper's scroll listener sets it.
        assertEquals("16", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        assertEquals(String.valueOf(manager.findLastVisibleItemPosition() + 1),
                ((TextView) activity.findViewById(R.id.tv_float_btn_num_current)).getText().toString());
        // The to-top tap jumps to item 0 and hides the float button, and idling the looper lets
        // the jump finish.
        toTop.performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(View.GONE, floatBtn.getVisibility());
        assertFalse(list.canScrollVertically(-1));
    }

    @Test
    public void pullReloadsTheListAndASubtitleHiddenForACountdownShowsAgain() {
        int asked = Collections.frequency(server.requests, "home/pick-goods");
        // The flag is set on the first entry of the first module in the server's data, which the
        // next refresh returns.
        JsonObject brand = server.data.getAsJsonArray("home_modules").get(0).getAsJsonObject()
                .getAsJsonArray("module_data").get(0).getAsJsonObject();
        // The subtitle is captured once, before the loop, so the checks assume the brand row keeps
        // the same view across refreshes.
        TextView subtitle = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_super_brand_subtitle);
        // Flag 1 must hide the subtitle and flag 0 must show it again. The order matters, so the
        // second pass proves that a hidden subtitle comes back.
        for (int countDown : new int[]{1, 0}) {
            brand.addProperty("show_count_down", countDown);
            pick.getSwipeToLoadLayout().setRefreshing(true);
            pick.onRefresh();
            ShopTestSupport.waitFor(() -> !pick.getSwipeToLoadLayout().isRefreshing());
            assertEquals(countDown == 1 ? View.GONE : View.VISIBLE, subtitle.getVisibility());
        }
        // Each pass makes exactly one pick-goods request, and the item count and subtitle text are
        // unchanged afterwards.
        assertEquals(asked + 2, Collections.frequency(server.requests, "home/pick-goods"));
        assertEquals(16, list.getAdapter().getItemCount());
        assertEquals("大牌好券 每日上新", subtitle.getText().toString());
    }

    @Test
    public void superBrandGoodsOpensItsDetailAndFootprintKeepsIt() {
        RecyclerView row = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.recycler_super_bran_goods);
        // A tap on the third brand goods starts no activity, while a tap on the first opens the
        // detail screen.
        row.getLayoutManager().findViewByPosition(2).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        row.getLayoutManager().findViewByPosition(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Robolectric only records the started intent, so the detail activity is built from that
        // intent by hand.
        GoodsDetailActivity detailActivity = Robolectric.buildActivity(GoodsDetailActivity.class, detail).setup().get();
        TextView title = detailActivity.findViewById(R.id.tv_goods_detail_title);
        ShopTestSupport.waitFor(() -> title.getText().toString().equals("充电宝 20000毫安"));

        // The history screen is built after the detail title has loaded, and it must list just
        // that one goods item.
        BrowseGoodsActivity footprint = Robolectric.buildActivity(BrowseGoodsActivity.class).setup().get();
        // The goods list is reached by position as the first child of the content frame.
        RecyclerView goods = (RecyclerView) ((ViewGroup) footprint.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, goods.getAdapter().getItemCount());
        assertEquals("充电宝 20000毫安", ((TextView) goods.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.tv_goods_title)).getText().toString());
    }

    @Test
    public void detailErrorPanelReloadsWhenTheServerIsBack() throws Exception {
        RecyclerView row = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.recycler_super_bran_goods);
        row.getLayoutManager().findViewByPosition(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // The server stops after the intent is recorded but before the detail screen loads, so its
        // first load fails.
        server.stop();
        GoodsDetailActivity detailActivity = Robolectric.buildActivity(GoodsDetailActivity.class, detail).setup().get();
        View error = detailActivity.findViewById(R.id.linear_error_reload);
        ShopTestSupport.waitFor(() -> error.getVisibility() == View.VISIBLE);
        // The panel is hidden by hand, so the wait after the tap sees it shown again by the failed
        // reload rather than left over from the first failure.
        error.setVisibility(View.GONE);
        detailActivity.findViewById(R.id.btn_error_reload).performClick();
        ShopTestSupport.waitFor(() -> error.getVisibility() == View.VISIBLE);
        // With a new server running, a second tap loads the title and hides the panel.
        server = ShopTestSupport.startServer();
        detailActivity.findViewById(R.id.btn_error_reload).performClick();
        TextView title = detailActivity.findViewById(R.id.tv_goods_detail_title);
        ShopTestSupport.waitFor(() -> title.getText().toString().equals("充电宝 20000毫安"));
        assertEquals(View.GONE, error.getVisibility());
    }
}
