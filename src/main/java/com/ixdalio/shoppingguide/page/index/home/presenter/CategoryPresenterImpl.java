/*
 * Loads one category's goods from the server and shows them in the page's list, sorted by the
 * order the order view holds. initListView must run before any answer arrives, since the answer
 * fills the adapter it creates. Type 70002 first hides the error panel and shows the loading
 * panel; any other type, such as 70001 from a pull, only sends the request. When the swipe layout
 * is null the view is taken as gone, and the answer is dropped.
 */
package com.ixdalio.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixdalio.shoppingguide.network.ApiClient;
import com.ixdalio.shoppingguide.network.ApiParams;
import com.ixdalio.shoppingguide.page.index.home.IndexGoodsPage;
import com.ixdalio.shoppingguide.page.index.home.adapter.RecGoodsListAdapter;
import com.ixdalio.shoppingguide.util.common.LogUtil;
import com.ixdalio.shoppingguide.util.recycler.FloatBtnHelper;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A home category page's goods list: the goods of its category from the server, in the order the
 * order-by bar names; 70002 a first load (with the loading panel), 70001 a pull to refresh. An answer
 * that comes after the page's view is gone is dropped.
 */
public class CategoryPresenterImpl implements CategoryPresenter {
    private final IndexGoodsPage view;
    private RecGoodsListAdapter adapter;
    private FloatBtnHelper floatBtnHelper;
    /**
     * The list the current helper was built for, compared by identity.
     */
    private RecyclerView floatBtnList;

    public CategoryPresenterImpl(IndexGoodsPage view) {
        this.view = view;
    }

    private FloatBtnHelper floatBtn() {
        // A new helper is built the first time and whenever the page hands out a different
        // RecyclerView, so the helper never drives a list that has been replaced.
        if (floatBtnList != view.getRecyclerView()) {
            floatBtnList = view.getRecyclerView();
            floatBtnHelper = new FloatBtnHelper(view.getRecyclerView(), view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(),
                    view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop(),
                    view.getFloatBtnView());
        }
        return floatBtnHelper;
    }

    @Override
    public void updatePosition(int position) {
        floatBtn().updatePosition(position);
    }

    @Override
    public void initListView() {
        adapter = new RecGoodsListAdapter(view.getCurrentActivity());
        view.getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Changing the order and tapping reload both do a full first load.
        view.getOrderView().setOnOrderChangedListener(order -> loadData(70002));
        view.getBtnErrorReload().setOnClickListener(v -> loadData(70002));
    }

    @Override
    public void loadData(final int type) {
        if (type == 70002) {
            view.getLinearErrorReload().setVisibility(View.GONE);
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encodeValue("home/category-goods"));
        params.put("cid", ApiParams.encodeValue(view.getCategoryId()));
        // The order is read from the order view at request time, so a reload keeps the current
        // sort.
        params.put("sort", ApiParams.encodeValue(String.valueOf(view.getOrderView().getOrder())));
        ApiClient.getService(ApiClient.BASE_URL).getHomeCategoryGoods(ApiParams.buildParams(params, view.getCurrentActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view.getSwipeToLoadLayout() == null) {
                        return;
                    }
                    view.getLinearLoading().setVisibility(View.GONE);
                    view.getLinearErrorReload().setVisibility(View.GONE);
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    adapter.setData(response.getData());
                    // New data starts at the top, and the float button is given the new total, for
                    // example 20 for 20 goods.
                    view.getRecyclerView().scrollToPosition(0);
                    floatBtn().setTotal(adapter.getItemCount());
                }, throwable -> {
                    LogUtil.error("CategoryPresenterImpl-loadData-->" + throwable);
                    if (view.getSwipeToLoadLayout() == null) {
                        return;
                    }
                    view.getLinearLoading().setVisibility(View.GONE);
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    // The error panel is shown after a failed pull to refresh too, while the list
                    // keeps its old goods.
                    view.getLinearErrorReload().setVisibility(View.VISIBLE);
                });
    }
}
