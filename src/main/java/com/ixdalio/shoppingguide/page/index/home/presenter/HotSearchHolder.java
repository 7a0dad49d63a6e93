/*
 * Drives the home screen through an IndexHomeView: it loads the categories, hot words and float ad
 * from the server, builds the pager of the pick page plus one page per category, and opens search.
 * The categories and hot words live in static lists shared by all holders. They are stored even
 * when the view is gone, so a later holder or showShared can show them. The static current points
 * at the last holder made; reloadShared and showShared work through it and do nothing before one
 * exists. setupClassifyGrid needs the pager adapter that initTabs sets.
 */
package com.ixdalio.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.model.db.Goods_Search_Hot_New;
import com.ixdalio.shoppingguide.model.db.Today_Classify;
import com.ixdalio.shoppingguide.network.ApiClient;
import com.ixdalio.shoppingguide.network.ApiParams;
import com.ixdalio.shoppingguide.page.index.home.HomeCategoryFragment;
import com.ixdalio.shoppingguide.page.index.home.HomePickFragment;
import com.ixdalio.shoppingguide.page.index.home.IndexHomeFragment;
import com.ixdalio.shoppingguide.page.index.home.IndexHomeView;
import com.ixdalio.shoppingguide.page.search.GoodsSearchProActivity;
import com.ixdalio.shoppingguide.util.common.LogUtil;
import com.ixdalio.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Does the home screen's work for IndexHomeFragment: its categories and pages, the hot words, the
 * category pop, search and the float ad.
 */
public class HotSearchHolder {
    /**
     * Replaced as a whole by each categories answer; the pager works on its own copy made in
     * initTabs.
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();
    /**
     * Replaced as a whole by each hot words answer and read by assignedHotWord.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
    /** The holder of the home made last, for IndexActivity's refreshData and refreshView. */
    private static HotSearchHolder current;

    private final IndexHomeView view;
    private PagesAdapter pagesAdapter;

    public HotSearchHolder(IndexHomeView view) {
        this.view = view;
        current = this;
    }

    /**
     * Each request here carries only its route, encoded under r, and then goes through
     * ApiParams.buildParams with the context.
     */
    public static Map<String, String> params(Context context, String route) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encodeValue(route));
        return ApiParams.buildParams(params, context);
    }

    /** Loads the hot words and categories again. */
    public static void reloadShared() {
        if (current != null) {
            current.refreshList();
            current.loadContent();
        }
    }

    /** Shows the hot word and the category pages again. */
    public static void showShared() {
        if (current != null) {
            current.initTabs();
            current.showHotWord();
        }
    }

    /** The pager's pages (the pick page, then one per category) and their tabs. */
    public void initTabs() {
        if (pagesAdapter == null) {
            // The pick page's name comes from the text_pick string when the adapter is first made.
            pagesAdapter = new PagesAdapter(view.getChildManager(), view.getHostActivity().getString(R.string.text_pick));
            // The categories are copied into the adapter, so reassigning todayClassifyList changes
            // no page until initTabs runs again.
            pagesAdapter.classifies.addAll(todayClassifyList);
            view.getViewPager().setAdapter(pagesAdapter);
            view.getCustomTabLayout().setViewPager(view.getViewPager());
        } else {
            pagesAdapter.classifies.clear();
            pagesAdapter.classifies.addAll(todayClassifyList);
            // Both the pager and the tab strip are told about the new list; the pager then asks
            // getItemPosition for each page it holds.
            pagesAdapter.notifyDataSetChanged();
            view.getCustomTabLayout().notifyDataSetChanged();
        }
    }

    /** The home's categories from the server; the error panel when they can't be had. */
    public void refreshList() {
        final Activity activity = view.getHostActivity();
        // The listener is set again on every call, replacing the previous one; a tap hides the
        // panel and reloads both the categories and the hot words.
        view.getLinearErrorReload().findViewById(R.id.btn_error_reload).setOnClickListener(v -> {
            view.getLinearErrorReload().setVisibility(View.GONE);
            refreshList();
            loadContent();
        });
        ApiClient.getService(ApiClient.BASE_URL).getHomeClassify(params(activity, "home/classify"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Stored before the view check so the data survives the view being gone.
                    todayClassifyList = response.getData();
                    if (viewGone()) {
                        return;
                    }
                    view.getLinearErrorReload().setVisibility(View.GONE);
                    initTabs();
                    IndexHomeFragment.handlePushPage();
                }, throwable -> {
                    LogUtil.error("HotSearchHolder-refreshList-->" + throwable);
                    if (!viewGone()) {
                        view.getLinearErrorReload().setVisibility(View.VISIBLE);
                    }
                });
    }

    /** After IndexHomeFragment's onDestroyView, an answer only keeps its data. */
    private boolean viewGone() {
        return view.getLinearErrorReload() == null;
    }

    /** The hot words from the server. */
    public void loadContent() {
        ApiClient.getService(ApiClient.BASE_URL).getHotWords(params(view.getHostActivity(), "home/hot-words"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hotSearchList = response.getData();
                    if (!viewGone()) {
                        showHotWord();
                    }
                }, throwable -> LogUtil.error("HotSearchHolder-loadContent-->" + throwable));
    }

    /** The hot word with assign 1, or null. */
    private Goods_Search_Hot_New assignedHotWord() {
        Goods_Search_Hot_New assigned = null;
        for (Goods_Search_Hot_New hotWord : hotSearchList) {
            // There is no break, so the last hot word with assign 1 wins: if items 0 and 3 both
            // have it, item 3 is returned.
            if (hotWord.getAssign() == 1) {
                assigned = hotWord;
            }
        }
        return assigned;
    }

    private void showHotWord() {
        Goods_Search_Hot_New hotWord = assignedHotWord();
        // Without such a word, or when its name is empty, the title keeps whatever text it already
        // had.
        if (hotWord != null && !TextUtils.isEmpty(hotWord.getName())) {
            view.getTvTitleSearchDesc().setText(hotWord.getName());
        }
    }

    /** The shop's own float ad: its image in the draggable view, which the close button hides. */
    public void initFloatAd() {
        view.getLinearFloatClose().setOnClickListener(v -> view.getDragFloatViewBase().setVisibility(View.GONE));
        final Activity activity = view.getHostActivity();
        ApiClient.getService(ApiClient.BASE_URL).getHomeFloatAd(params(activity, "home/float-ad"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Nothing is shown when the view is gone, the answer has no data or the image
                    // is empty, so the float view keeps its earlier visibility.
                    if (viewGone() || response.getData() == null || TextUtils.isEmpty(response.getData().getImage())) {
                        return;
                    }
                    // The link is read once and captured, so a tap uses this answer's link; an
                    // empty link makes the tap do nothing.
                    final String link = response.getData().getLink();
                    PicLoader.load(activity, response.getData().getImage(), view.getImageFloatContent());
                    view.getImageFloatContent().setOnClickListener(v -> {
                        if (!TextUtils.isEmpty(link)) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                        }
                    });
                    view.getDragFloatViewBase().setVisibility(View.VISIBLE);
                }, throwable -> LogUtil.error("HotSearchHolder-initFloatAd-->" + throwable));
    }

    /** The pop grid: the pages' names in pager order. */
    public void setupClassifyGrid() {
        List<String> names = new ArrayList<>();
        // Titles come from the pager adapter, so this needs initTabs to have set it; its count is
        // at least 1, so index 0 always exists.
        for (int i = 0; i < view.getViewPager().getAdapter().getCount(); i++) {
            names.add(String.valueOf(view.getViewPager().getAdapter().getPageTitle(i)));
        }
        // The pick page's tab title is empty, so its name is put back here for the grid.
        names.set(0, view.getHostActivity().getString(R.string.text_pick));
        view.getTodayDeployGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                android.R.layout.simple_list_item_1, names));
    }

    /** The search screen, with the hot word shown in the title bar. */
    public void openSearch() {
        Intent intent = new Intent(view.getHostActivity(), GoodsSearchProActivity.class);
        Goods_Search_Hot_New hotWord = assignedHotWord();
        if (hotWord != null) {
            // The extra is added only when an assigned hot word exists; otherwise the search
            // screen opens without it.
            intent.putExtra("intent_search_data_from", hotWord);
        }
        view.getHostActivity().startActivity(intent);
    }

    /** The pick page first, then a page per category; the pick page's tab title is empty. */
    private static class PagesAdapter extends FragmentPagerAdapter {
        /**
         * Page positions are offset by one from this list: position 0 is the pick page, and
         * position p shows classifies.get(p - 1).
         */
        final List<Today_Classify> classifies = new ArrayList<>();
        final String pickName;

        PagesAdapter(FragmentManager manager, String pickName) {
            super(manager);
            this.pickName = pickName;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return HomePickFragment.newInstance(pickName);
            }
            Today_Classify classify = classifies.get(position - 1);
            return HomeCategoryFragment.newInstance(classify.getName(), classify.getCid());
        }

        @Override
        public int getCount() {
            return classifies.size() + 1;
        }

        /** A page's id is its category's cid (the pick page's is -1), so each page keeps its category. */
        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter looks up a fragment it made earlier by this id, so a category's
            // page is found again after the category moves to another index.
            return position == 0 ? -1 : classifies.get(position - 1).getCid();
        }

        /** A category page follows its category; one whose category is gone is dropped. */
        @Override
        public int getItemPosition(Object object) {
            if (object instanceof HomePickFragment) {
                return POSITION_UNCHANGED;
            }
            // Reads the category_id argument as a string and compares it with each cid as text;
            // for example, cid 12 found at index 2 returns position 3.
            String cid = ((Fragment) object).getArguments().getString("category_id");
            for (int i = 0; i < classifies.size(); i++) {
                if ((classifies.get(i).getCid() + "").equals(cid)) {
                    return i + 1;
                }
            }
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 gets an empty title, which setupClassifyGrid replaces with the pick name.
            return position == 0 ? "" : classifies.get(position - 1).getName();
        }
    }
}
