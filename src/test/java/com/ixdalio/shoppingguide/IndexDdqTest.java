/*
 * Robolectric tests for the ddq tab, driven by fixed data from a ShopServer. The main test finds
 * the round for the current hour and checks that the indicator and the pager both select it. It
 * then switches rounds in each direction, checks each round's goods list and checks that a goods
 * click opens the detail screen with the right id. showDdq fills the activity and ddq fields, and
 * the helpers read through ddq, so each test must call it first. A second test loads with no
 * server, expects the error panel, then starts a server and reloads.
 */
package com.ixdalio.shoppingguide;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.model.IntentGoodsDetailBean;
import com.ixdalio.shoppingguide.page.detail.GoodsDetailActivity;
import com.ixdalio.shoppingguide.page.index.aindex.IndexActivity;
import com.ixdalio.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.ixdalio.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.ixdalio.shoppingguide.util.intent.GoodsDetailNavigator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import server.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqTest {
    // the data file's rounds, the first goods of each and their counts
    private static final String[] ROUNDS = {"00:00", "08:00", "10:00", "13:00", "15:00", "20:00"};
    private static final String[] FIRST_TITLES = {"纯棉短袖T恤 宽松百搭", "碎花雪纺连衣裙 夏季新款", "冰丝防晒衣",
            "商务长袖衬衫 免烫", "蓝牙耳机 降噪", "辣条小包装 30包"};
    /**
     * FIRST_IDS[i] is the goods id the detail intent must carry when the first row of round i is
     * clicked.
     */
    private static final String[] FIRST_IDS = {"1002", "1001", "1004", "2001", "4001", "3004"};
    private static final int[] COUNTS = {3, 3, 3, 3, 2, 4};

    /**
     * Stays null in the failure test until its reload step starts a server, which is why
     * stopServer checks for null.
     */
    private ShopServer server;
    private IndexActivity activity;
    private IndexDdqNewFragment ddq;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Builds the activity, opens the ddq tab and idles the looper so the fragment is attached,
     * then takes it from the manager. If no IndexDdqNewFragment is found, ddq stays null and the
     * helpers throw.
     */
    private void showDdq() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tab_ddq).performClick();
        shadowOf(activity.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexDdqNewFragment) {
                ddq = (IndexDdqNewFragment) fragment;
            }
        }
    }

    /**
     * The generic return lets callers assign to any view type without a cast. Lookups stay inside
     * the ddq page, so ids shared with other tabs' layouts don't match.
     */
    private <T extends View> T view(int id) {
        return ddq.getView().findViewById(id);
    }

    /**
     * Child pages are matched by their "round" string argument, not by list position, and a page's
     * root view is its RecyclerView. Returns null until that round's page exists.
     */
    private RecyclerView roundList(int round) {
        for (Fragment page : ddq.getChildFragmentManager().getFragments()) {
            if (ROUNDS[round].equals(page.getArguments().getString("round"))) {
                return (RecyclerView) page.getView();
            }
        }
        return null;
    }

    private RecyclerView waitForGoods(final int round) {
        // Waits until the round's list exists and its adapter holds COUNTS[round] items, for
        // example 4 for round 5, then checks the first row's title.
        ShopTestSupport.waitFor(() -> roundList(round) != null && roundList(round).getAdapter().getItemCount() == COUNTS[round]);
        RecyclerView list = roundList(round);
        assertEquals(FIRST_TITLES[round], ((TextView) list.getChildAt(0).findViewById(R.id.tv_goods_title)).getText());
        return list;
    }

    @Test
    public void roundsShowWithTheCurrentSelectedAndFollowThePager() throws Exception {
        server = ShopTestSupport.startServer();
        showDdq();
        final RecyclerIndicatorView indicator = view(R.id.recycler_indicator);
        ViewPager pager = view(R.id.viewpager);
        ShopTestSupport.waitFor(() -> indicator.getAdapter().getItemCount() == ROUNDS.length);
        // The current round is the last one whose hour is at or before the current hour. At 14:xx,
        // rounds 0 to 3 qualify, so current = 3; before 08:00, current stays 0. Only the first two
        // characters of each round string are parsed.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int current = 0;
        for (int i = 0; i < ROUNDS.length; i++) {
            if (Integer.parseInt(ROUNDS[i].substring(0, 2)) <= hour) {
                current = i;
            }
        }
        assertEquals(current, indicator.getSelectedPosition());
        assertEquals(current, pager.getCurrentItem());
        waitForGoods(current);

        // Picks a neighbouring round that differs from current: the previous one, or round 1 when
        // current is 0. So current 3 gives 2, and current 0 gives 1.
        final int other = current == 0 ? 1 : current - 1;
        // The indicator binds its items asynchronously, so the test waits until it has a view
        // holder for that position.
        ShopTestSupport.waitFor(() -> indicator.findViewHolderForAdapterPosition(other) != null);
        View otherItem = indicator.findViewHolderForAdapterPosition(other).itemView;
        assertEquals(ROUNDS[other], ((TextView) otherItem.findViewById(R.id.tv_indicator_title)).getText());
        // The subtitle depends on whether the round lies before or after the current one. With
        // other chosen as above, the "coming" text is checked only when current is 0.
        assertEquals(activity.getString(other < current ? R.string.text_ddq_started : R.string.text_ddq_coming),
                ((TextView) otherItem.findViewById(R.id.tv_indicator_subtitle)).getText());
        otherItem.performClick();
        // The pager must follow the indicator click at once, with no looper idle in between.
        assertEquals(other, pager.getCurrentItem());
        RecyclerView list = waitForGoods(other);
        assertFalse(indicator.findViewHolderForAdapterPosition(current).itemView.isSelected());

        // The reverse direction: moving the pager must move the indicator's selection back.
        pager.setCurrentItem(current);
        assertEquals(current, indicator.getSelectedPosition());

        // The list still holds round other's goods, so its first row must open the detail screen
        // with FIRST_IDS[other].
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        IntentGoodsDetailBean bean = (IntentGoodsDetailBean) intent.getSerializableExtra(GoodsDetailNavigator.EXTRA_GOODS);
        assertEquals(FIRST_IDS[other], bean.getId());
    }

    @Test
    public void failedLoadShowsErrorPanelAndReloadRecovers() throws Exception {
        // A server is started and stopped at once with no reference kept, so the page's first load
        // fails.
        ShopTestSupport.startServer().stop();
        showDdq();
        final View error = view(R.id.linear_error_reload);
        ShopTestSupport.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.linear_loading).getVisibility());

        // Stored in the field so that stopServer shuts it down after the test.
        server = ShopTestSupport.startServer();
        view(R.id.btn_error_reload).performClick();
        final RecyclerIndicatorView indicator = view(R.id.recycler_indicator);
        ShopTestSupport.waitFor(() -> indicator.getAdapter().getItemCount() == ROUNDS.length);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.GONE, view(R.id.linear_loading).getVisibility());
    }
}
