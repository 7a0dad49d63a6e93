/*
 * Robolectric tests for the main index screen's bottom tabs and for the search screen. The first
 * test clicks the seven tabs in turn and checks that only the clicked tab's page is visible and
 * has its own layout. The second opens three tabs with a running ShopServer and waits until the
 * pages' static view references are set. It then destroys the activity and checks that those
 * references are null. The third builds the search activity and checks that its pager holds
 * exactly two pages, each with a keyword field.
 */
package com.ixdalio.shoppingguide;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.page.index.aindex.IndexActivity;
import com.ixdalio.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.ixdalio.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.ixdalio.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.ixdalio.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.ixdalio.shoppingguide.page.index.home.IndexHomeFragment;
import com.ixdalio.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.ixdalio.shoppingguide.page.index.personal.IndexPersonalFragment;
import com.ixdalio.shoppingguide.page.search.DtkSearchFragment;
import com.ixdalio.shoppingguide.page.search.GoodsSearchProActivity;
import com.ixdalio.shoppingguide.ui.fragment.base.BaseChildFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import server.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Test
    public void tabsShowTheirFragmentAndHideTheOthers() {
        // setup() drives the activity through create, start and resume, so the tab views exist
        // before they are clicked.
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The three arrays are index-aligned: entry i pairs a tab button, the fragment class it
        // must show and a view id inside that fragment's layout. Reordering one array means
        // reordering all three.
        int[] tabs = {R.id.tab_home, R.id.tab_category, R.id.tab_ddq, R.id.tab_nine, R.id.tab_editor,
                R.id.tab_collect, R.id.tab_personal};
        Class<?>[] pages = {IndexHomeFragment.class, IndexCategoryPro1Fg.class, IndexDdqNewFragment.class,
                IndexNineNewFragment.class, IndexEditorSayFragment.class, IndexCollectFragment.class,
                IndexPersonalFragment.class};
        // a view each page binds or looks up
        int[] views = {R.id.linear_title_search_bac, R.id.tab_layout_category_level1, R.id.recycler_indicator,
                R.id.recycler_nine_new_top_navigation, R.id.index_editor_tv_title, R.id.tv_goods_list_title,
                R.id.scroll_personal};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // Idling the main looper runs the fragment work the click posted, so the manager's
            // list reflects the switch before it is checked.
            shadowOf(activity.getMainLooper()).idle();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (!(fragment instanceof BaseChildFragment)) {
                    continue; // the category page's level-2 pages
                }
                // A fragment must be visible exactly when it has the clicked tab's class. For
                // example, at i = 2 only the IndexDdqNewFragment may be visible, and any home or
                // category fragment left from earlier clicks must report hidden.
                boolean shown = pages[i].isInstance(fragment);
                assertEquals(fragment + " shown", shown, fragment.isVisible());
                if (shown) {
                    // A non-null lookup shows that the visible page inflated its own layout, not
                    // merely that the fragment exists.
                    assertNotNull(fragment.getView().findViewById(views[i]));
                }
            }
        }
    }

    @Test
    public void destroyedTabsLetGoOfTheirViews() throws Exception {
        // The try/finally stops this server even when an assertion fails, so later tests don't
        // inherit it.
        ShopServer server = ShopTestSupport.startServer();
        try {
            // The controller is kept, rather than just the activity, so the test can drive pause,
            // stop and destroy afterwards.
            ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
            for (int tab : new int[]{R.id.tab_category, R.id.tab_ddq, R.id.tab_nine}) {
                controller.get().findViewById(tab).performClick();
                shadowOf(controller.get().getMainLooper()).idle();
            }
            // The checks after destroy mean something only if these static getters were non-null
            // first, so the test waits for both pages to set them.
            ShopTestSupport.waitFor(() -> IndexDdqNewFragment.getAppBarLayout() != null
                    && IndexNineNewFragment.getFloatBtnLayout() != null);
            // Pause, stop and destroy run in lifecycle order. After that, every static reference
            // must be null so nothing keeps the destroyed views alive.
            controller.pause().stop().destroy();
            assertNull(IndexDdqNewFragment.getAppBarLayout());
            assertNull(IndexDdqNewFragment.getFloatBtnLayout());
            assertNull(IndexNineNewFragment.swipeLayout);
            assertNull(IndexNineNewFragment.getFloatBtnLayout());
            // viewPager is a private static field, so it is read by reflection. get(null) works
            // only because the field is static.
            Field pager = IndexCategoryPro1Fg.class.getDeclaredField("viewPager");
            pager.setAccessible(true);
            assertNull(pager.get(null));
        } finally {
            server.stop();
        }
    }

    @Test
    public void searchScreenHoldsBothSearchPages() {
        GoodsSearchProActivity activity = Robolectric.buildActivity(GoodsSearchProActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager_search);
        // Instantiating position 0 through the adapter returns the first page's fragment, which
        // must be the DtkSearchFragment.
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof DtkSearchFragment);
        // Clicking this tab label moves the pager to page 1; the looper is idled so the resulting
        // fragment work is done before the checks.
        activity.findViewById(R.id.tv_search_tab_all).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        // Every fragment in the manager must contain the keyword field, and the next assertion
        // fixes the count at two, one per pager page.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            assertNotNull(page.getView().findViewById(R.id.edt_search_keyword));
        }
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
    }
}
