/*
 * Loads nine/index and spreads its answer over the 9.9 page: navigation entries in a five-column
 * grid, categories as pager pages with their tabs. Each call hides the error layout, then requests
 * on the io scheduler and answers on the main thread; both outcomes hide the loading layout and
 * stop the swipe spinner. On failure the error layout's button starts a first-style load again.
 * Adapters are made on the first success and reused after.
 */
package com.ixdalio.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.ixdalio.shoppingguide.model.response.ResponseData;
import com.ixdalio.shoppingguide.network.ApiClient;
import com.ixdalio.shoppingguide.network.ApiParams;
import com.ixdalio.shoppingguide.page.index.nine.IndexNineView;
import com.ixdalio.shoppingguide.page.index.nine.adapter.NineNavigationAdapter;
import com.ixdalio.shoppingguide.page.index.nine.adapter.NinePagerAdapter;
import com.ixdalio.shoppingguide.page.index.nine.bean.NineIndexBean;
import com.ixdalio.shoppingguide.util.common.LogUtil;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IndexNinePresenterImpl implements IndexNinePresenter {
    /**
     * Only this type shows the loading layout; any other value leaves just the swipe spinner
     * showing progress.
     */
    private static final int TYPE_FIRST_LOAD = 70002;

    private final IndexNineView view;
    private NineNavigationAdapter navigationAdapter;
    private NinePagerAdapter pagerAdapter;

    public IndexNinePresenterImpl(IndexNineView view) {
        this.view = view;
    }

    @Override
    public void loadData(int type) {
        // Cleared at the start so a retry or refresh does not keep a stale error on screen.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        if (type == TYPE_FIRST_LOAD) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encodeValue("nine/index"));
        ApiClient.getService(ApiClient.BASE_URL).getNineIndex(ApiParams.buildParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseData<NineIndexBean>>() {
                    @Override
                    public void call(ResponseData<NineIndexBean> response) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getSwipeLayout().setRefreshing(false);
                        showData(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("IndexNinePresenter-error-->" + throwable.toString());
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getSwipeLayout().setRefreshing(false);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A retry always counts as a first load, so the loading layout
                                // covers the page while it waits.
                                loadData(TYPE_FIRST_LOAD);
                            }
                        });
                    }
                });
    }

    /**
     * The navigation entries in their row; the categories as the pager's pages and the tabs. A
     * reload replaces the pages, so each loads its goods again.
     */
    private void showData(NineIndexBean data) {
        // Layout manager and adapter are set once; later answers only swap the list.
        if (navigationAdapter == null) {
            navigationAdapter = new NineNavigationAdapter(view.getHostActivity());
            view.getNavigationRecycler().setLayoutManager(new GridLayoutManager(view.getHostActivity(), 5));
            view.getNavigationRecycler().setAdapter(navigationAdapter);
        }
        navigationAdapter.setData(data.getNavigation());
        if (pagerAdapter == null) {
            pagerAdapter = new NinePagerAdapter(view.getPageFragmentManager());
            // Data goes in before setAdapter, so the tabs are built from the real page count and
            // titles.
            pagerAdapter.setData(data.getCategories());
            view.getViewPager().setAdapter(pagerAdapter);
            view.getTabLayout().setViewPager(view.getViewPager());
        } else {
            pagerAdapter.setData(data.getCategories());
            // The tabs learn of the replaced pages only through this call, since the pager is
            // already bound to them.
            view.getTabLayout().notifyDataSetChanged();
        }
    }
}
