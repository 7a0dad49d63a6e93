/*
 * Tests of the search screen, GoodsSearchProActivity, opened from the home screen's search bar.
 * Its DtkSearchFragment shows the hot words, categories and history, and lists related words while
 * the user types. Its AllSearchFragment searches each word of a pasted title. Every search starts
 * SearchResultActivity, which the results helper builds and lays out to read the goods titles.
 * Each test runs against its own server, started before and stopped after it.
 */
package com.ixdalio.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.ShopTestSupport;
import com.ixdalio.shoppingguide.page.detail.GoodsDetailActivity;
import com.ixdalio.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The search screen as the home's search bar opens it, once the hot word is shown. */
    private GoodsSearchProActivity openSearch() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TextView hotWord = index.findViewById(R.id.tv_search_keyword);
        // The home screen's hot word comes from the server, and the search field later shows the
        // same word as its hint.
        ShopTestSupport.waitFor(() -> hotWord.getText().toString().equals("连衣裙"));
        index.findViewById(R.id.linear_title_search_bac).performClick();
        Intent intent = shadowOf(index).getNextStartedActivity();
        // The search screen is built from the intent the search bar started.
        GoodsSearchProActivity search = Robolectric.buildActivity(GoodsSearchProActivity.class, intent).setup().get();
        // The condition is always true, so this runs the main looper once and lets the screen's
        // posted work happen before the test goes on.
        ShopTestSupport.waitFor(() -> true);
        return search;
    }

    /**
     * Returns the view of the first fragment of the given type. If none exists, the AssertionError
     * names the type.
     */
    private static View page(GoodsSearchProActivity search, Class<?> type) {
        for (Fragment page : search.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.getView();
            }
        }
        throw new AssertionError(type);
    }

    /**
     * Every child of the group must be a TextView, or the cast fails.
     */
    private static List<String> texts(View page, int id) {
        List<String> texts = new ArrayList<>();
        ViewGroup group = page.findViewById(id);
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** The results screen the search opened, loaded: the titles it shows. */
    private static Activity results(Activity from, List<String> titles) {
        // Taking the intent removes it, so each search needs its own call.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
        Activity results = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        RecyclerView list = results.findViewById(R.id.recycler_search_result);
        // A search ends in one of three states: goods, the empty panel or the error panel. So the
        // helper also serves searches that fail.
        ShopTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0
                || results.findViewById(R.id.tv_search_result_empty).isShown()
                || results.findViewById(R.id.linear_error_reload).isShown());
        // A RecyclerView makes its item views only on layout, so without this the child count
        // would stay 0. The titles read are those that fit in 4000 pixels.
        list.measure(1000, 4000);
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_goods_title)).getText().toString());
        }
        return results;
    }

    @Test
    public void wordsLoadAndTagsSearchIntoTheHistory() {
        GoodsSearchProActivity search = openSearch();
        View dtk = page(search, DtkSearchFragment.class);
        ShopTestSupport.waitFor(() -> dtk.findViewById(R.id.linear_category_list).isShown());
        assertEquals("连衣裙", ((EditText) dtk.findViewById(R.id.edt_search_keyword)).getHint().toString());
        assertEquals(Arrays.asList("连衣裙", "蓝牙耳机", "零食", "T恤", "防晒", "充电宝"), texts(dtk, R.id.flowlayout_search_hot));
        assertTrue(texts(dtk, R.id.flowlayout_search_category).containsAll(Arrays.asList("连衣裙", "衬衫", "耳机")));
        // The history is empty at first, so its section is hidden.
        assertEquals(View.GONE, dtk.findViewById(R.id.linear_history_list).getVisibility());

        ViewGroup hot = dtk.findViewById(R.id.flowlayout_search_hot);
        // Hot word 1 is "蓝牙耳机", which matches one of the server's goods.
        hot.getChildAt(1).performClick();
        List<String> titles = new ArrayList<>();
        results(search, titles);
        assertEquals(Arrays.asList("蓝牙耳机 降噪"), titles);
        // The history puts the newest first and keeps no duplicates. [蓝牙耳机] becomes [连衣裙, 蓝牙耳机],
        // and searching 蓝牙耳机 again moves it back to the front.
        hot.getChildAt(0).performClick();
        hot.getChildAt(1).performClick();
        assertEquals(Arrays.asList("蓝牙耳机", "连衣裙"), texts(dtk, R.id.flowlayout_search_history));

        // Clearing empties the history list and hides its section.
        dtk.findViewById(R.id.linear_clear_history).performClick();
        assertEquals(View.GONE, dtk.findViewById(R.id.linear_history_list).getVisibility());
        assertEquals(0, texts(dtk, R.id.flowlayout_search_history).size());
    }

    @Test
    public void typingShowsRelatedWordsAndTheSearchOpensTheGoods() {
        GoodsSearchProActivity search = openSearch();
        View dtk = page(search, DtkSearchFragment.class);
        EditText edit = dtk.findViewById(R.id.edt_search_keyword);
        ListView related = dtk.findViewById(R.id.list_relative_search_word);
        // Typing asks the server for related words, which replace the hot list while they are
        // shown.
        edit.setText("耳");
        ShopTestSupport.waitFor(() -> related.getAdapter() != null);
        assertEquals("耳机", related.getAdapter().getItem(0));
        assertEquals("蓝牙耳机", related.getAdapter().getItem(1));
        assertTrue(dtk.findViewById(R.id.layout_search_word_relative).isShown());
        assertEquals(View.GONE, dtk.findViewById(R.id.linear_hot_list).getVisibility());

        edit.setText("数据线");
        // The search icon searches the typed text and adds it to the front of the history.
        dtk.findViewById(R.id.linear_right_icon_search).performClick();
        List<String> titles = new ArrayList<>();
        Activity results = results(search, titles);
        assertEquals(Arrays.asList("数据线 三合一"), titles);
        RecyclerView list = results.findViewById(R.id.recycler_search_result);
        list.getChildAt(0).performClick();
        assertEquals(GoodsDetailActivity.class.getName(),
                shadowOf(results).getNextStartedActivity().getComponent().getClassName());
        assertEquals("数据线", texts(dtk, R.id.flowlayout_search_history).get(0));

        // An empty field hides the related words and shows the history again.
        edit.setText("");
        assertEquals(View.GONE, dtk.findViewById(R.id.layout_search_word_relative).getVisibility());
        assertTrue(dtk.findViewById(R.id.linear_history_list).isShown());
    }

    @Test
    public void allPageSearchesAnyWordOfAPastedTitleAndShowsTheError() {
        GoodsSearchProActivity search = openSearch();
        search.findViewById(R.id.tv_search_tab_all).performClick();
        ShopTestSupport.waitFor(() -> true);
        View all = page(search, AllSearchFragment.class);
        ((EditText) all.findViewById(R.id.edt_search_keyword)).setText("冰丝 耳机");
        all.findViewById(R.id.linear_right_icon_search_all).performClick();
        List<String> titles = new ArrayList<>();
        results(search, titles);
        assertEquals(Arrays.asList("冰丝防晒衣", "蓝牙耳机 降噪"), titles);

        // With the server gone, the same search must end on the results screen's error panel.
        server.stop();
        all.findViewById(R.id.linear_right_icon_search_all).performClick();
        assertTrue(results(search, titles).findViewById(R.id.linear_error_reload).isShown());
    }
}
