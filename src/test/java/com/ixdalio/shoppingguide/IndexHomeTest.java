/*
 * Robolectric tests for the home tab, covering the category tabs, the hot word, the floating ad,
 * navigation to search and footprints, the pop grid, the back key, refreshed category data and a
 * push extra. setUp starts a ShopServer before each test and tearDown stops whatever the field
 * holds afterwards. startHome builds the activity and returns only once the tab layout holds five
 * tabs. shownTabs gives the names that the pop grid and the tab assertions compare against.
 */
package com.ixdalio.shoppingguide;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.model.db.Goods_Search_Hot_New;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.ixdalio.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.ixdalio.shoppingguide.page.index.aindex.IndexActivity;
import com.ixdalio.shoppingguide.page.index.home.HomeCategoryFragment;
import com.ixdalio.shoppingguide.page.index.home.HomePickFragment;
import com.ixdalio.shoppingguide.page.search.GoodsSearchProActivity;
import com.ixdalio.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeTest {
    /**
     * The failure test stops the first server and stores a new one here, so tearDown stops the
     * running instance.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Takes an Intent so the push test can add its extra. Waiting for five tabs means the category
     * data has loaded before any assertion runs.
     */
    private static IndexActivity startHome(Intent intent) {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        CustomTabLayout tabs = activity.findViewById(R.id.custom_smart_text_tab);
        ShopTestSupport.waitFor(() -> tabs.getTabCount() == 5);
        return activity;
    }

    /**
     * Reads the pick label from its own text view, then adds only the visible tabs of the tab
     * layout, so hidden tabs are left out of the list.
     */
    private static List<String> shownTabs(IndexActivity activity) {
        List<String> names = new ArrayList<>();
        names.add(((TextView) activity.findViewById(R.id.tv_tab_pick)).getText().toString());
        CustomTabLayout tabs = activity.findViewById(R.id.custom_smart_text_tab);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tabs.getTabAt(i).getVisibility() == View.VISIBLE) {
                names.add(tabs.getTabAt(i).getText().toString());
            }
        }
        return names;
    }

    @Test
    public void homeLoadsTabsHotWordAdSearchAndFootprint() {
        IndexActivity activity = startHome(new Intent());
        assertEquals(Arrays.asList("精选", "女装", "男装", "美食", "数码"), shownTabs(activity));
        ViewPager pager = activity.findViewById(R.id.viewpager);
        CustomTabLayout tabs = activity.findViewById(R.id.custom_smart_text_tab);
        // A tab click needs an idle looper before the pager shows page 2. The reverse step, moving
        // the pager to 4, selects tab 4 without idling.
        tabs.getTabAt(2).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(4);
        assertTrue(tabs.getTabAt(4).isSelected());
        TextView hotWord = activity.findViewById(R.id.tv_search_keyword);
        ShopTestSupport.waitFor(() -> hotWord.getText().toString().equals("连衣裙"));

        View ad = activity.findViewById(R.id.drag_float_view_index_ad);
        ShopTestSupport.waitFor(() -> ad.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.linear_float_close).performClick();
        assertEquals(View.GONE, ad.getVisibility());

        // The search bar passes the loaded hot word on to the search screen as a
        // Goods_Search_Hot_New extra.
        activity.findViewById(R.id.linear_title_search_bac).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchProActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("连衣裙", ((Goods_Search_Hot_New) search.getSerializableExtra("intent_search_data_from")).getName());
        activity.findViewById(R.id.linear_title_foot).performClick();
        assertEquals(BrowseGoodsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedLoadShowsErrorPanelAndReloadBringsTabs() throws Exception {
        // The server is stopped before the activity is built, so the home page's first load fails.
        server.stop();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The error panel is looked for only among the pager parent's direct children, so a view
        // elsewhere in the activity with the same id isn't picked up. If none matches, error stays
        // null.
        ViewGroup frame = (ViewGroup) activity.findViewById(R.id.viewpager).getParent();
        View error = null;
        for (int i = 0; i < frame.getChildCount(); i++) {
            error = frame.getChildAt(i).getId() == R.id.linear_error_reload ? frame.getChildAt(i) : error;
        }
        // The lambda needs an effectively final variable, and error is reassigned in the loop, so
        // it is copied here.
        View homeError = error;
        ShopTestSupport.waitFor(() -> homeError.getVisibility() == View.VISIBLE);
        server = ShopTestSupport.startServer();
        homeError.findViewById(R.id.btn_error_reload).performClick();
        CustomTabLayout tabs = activity.findViewById(R.id.custom_smart_text_tab);
        // Recovery means both that the tabs are back and that the panel is hidden again.
        ShopTestSupport.waitFor(() -> tabs.getTabCount() == 5 && homeError.getVisibility() == View.GONE);
    }

    @Test
    public void popGridSwitchesPageAndBackClosesItThenLeaves() {
        IndexActivity activity = startHome(new Intent());
        View pop = activity.findViewById(R.id.layout_today_pop);
        activity.findViewById(R.id.linear_today_deploy).performClick();
        assertEquals(View.VISIBLE, pop.getVisibility());
        GridView grid = activity.findViewById(R.id.grid_today_deploy_pop);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(grid.getAdapter().getItem(i).toString());
        }
        // The grid must list the same names in the same order as the shown tabs, so a grid
        // position maps to the pager page with the same index.
        assertEquals(shownTabs(activity), names);
        // Clicks grid position 2 (no view, id 2). Idling for two seconds lets delayed posts run
        // before the pager and the pop are checked.
        grid.performItemClick(null, 2, 2);
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(View.GONE, pop.getVisibility());

        activity.findViewById(R.id.linear_today_deploy).performClick();
        // isShown also requires every ancestor to be visible, so it checks the pop as actually on
        // screen.
        assertTrue(pop.isShown());
        // The first back press only closes the open pop; the second, with nothing open, finishes
        // the activity.
        pressBack(activity);
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(pop.isShown());
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    /** The cid of the home page shown now, or null for the pick page. */
    private static String shownPageCid(IndexActivity activity) {
        // The home fragment is found by its "index_tab_0" tag. Its current category page is the
        // child that has the user-visible hint set and is not detached.
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("index_tab_0");
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page.getUserVisibleHint() && !page.isDetached() && page instanceof HomeCategoryFragment) {
                return ((HomeCategoryFragment) page).getCategoryId();
            }
        }
        return null;
    }

    @Test
    public void afterCategoriesChangeAndAPullEachTabAndCellOpensItsOwnCategory() {
        IndexActivity activity = startHome(new Intent());
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Visits pages 1 to 4 so pages for the old category list exist before the list changes.
        for (int i = 1; i <= 4; i++) {
            pager.setCurrentItem(i);
            shadowOf(activity.getMainLooper()).idle();
        }
        // Edits the server's data in place. The first category is removed, renamed and appended,
        // and the second is dropped. So the old four visible tabs become the old third, the old
        // fourth and the renamed first, as the wait below expects.
        JsonArray categories = server.data.getAsJsonArray("categories");
        JsonElement women = categories.remove(0);
        categories.remove(0);
        women.getAsJsonObject().addProperty("name", "女士");
        categories.add(women);
        pager.setCurrentItem(0);
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("index_tab_0");
        ((HomePickFragment) home.getChildFragmentManager().getFragments().get(0)).onRefresh();
        ShopTestSupport.waitFor(() -> shownTabs(activity).equals(Arrays.asList("精选", "美食", "数码", "女士")));

        CustomTabLayout tabs = activity.findViewById(R.id.custom_smart_text_tab);
        GridView grid = activity.findViewById(R.id.grid_today_deploy_pop);
        // Index-aligned with tab positions. Entry 0 is null for the pick page, which the loop
        // skips, and the moved category keeps cid "1" at its new last position.
        String[] cids = {null, "3", "4", "1"};
        for (int i = 1; i < cids.length; i++) {
            // Each step starts from page 0, so opening a tab or grid cell always switches away
            // from the pick page.
            pager.setCurrentItem(0);
            tabs.getTabAt(i).performClick();
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(cids[i], shownPageCid(activity));
            pager.setCurrentItem(0);
            activity.findViewById(R.id.linear_today_deploy).performClick();
            grid.performItemClick(null, i, i);
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(cids[i], shownPageCid(activity));
        }
    }

    /**
     * A key-down then key-up pair, dispatched to the activity as one back press.
     */
    private static void pressBack(IndexActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void pushStartLandsOnItsCategoryPage() {
        // Cid "3" must land the pager on position 3, whose title is checked next. isFromPush must
        // then read false.
        Intent push = new Intent().putExtra(IndexActivity.EXTRA_PUSH_CATEGORY_ID, "3");
        IndexActivity activity = startHome(push);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        ShopTestSupport.waitFor(() -> pager.getCurrentItem() == 3);
        assertEquals("美食", pager.getAdapter().getPageTitle(3));
        assertFalse(IndexActivity.isFromPush);
    }
}
