/*
 * Loads the pick list's two server answers together and shows them in one adapter, keeping the
 * float button counter in step with the list. loadData runs the modules and pick-goods requests on
 * the io scheduler and handles the answer on the main thread. Success fills the adapter and sets
 * the counter's total; failure shows an error panel whose button calls loadData again.
 * updatePosition and the total share one FloatBtnHelper, which floatBtn rebuilds whenever the view
 * hands out a different RecyclerView.
 */
package com.ixdalio.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.network.ApiClient;
import com.ixdalio.shoppingguide.network.ApiService;
import com.ixdalio.shoppingguide.page.index.home.IndexRecyclerPage;
import com.ixdalio.shoppingguide.page.index.home.adapter.RecHomePickAdapter;
import com.ixdalio.shoppingguide.util.common.LogUtil;
import com.ixdalio.shoppingguide.util.recycler.FloatBtnHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The pick page's list: its modules and goods from the server, in one adapter; the float counter.
 */
public class PickPresenterImpl implements PickPresenter {
    private final IndexRecyclerPage view;
    private RecHomePickAdapter adapter;
    private FloatBtnHelper floatBtnHelper;
    private RecyclerView floatBtnList;

    public PickPresenterImpl(IndexRecyclerPage view) {
        this.view = view;
    }

    private FloatBtnHelper floatBtn() {
        // Compared by reference. On the first call the field is null, so a helper is always built
        // before first use; later calls reuse it until the view's RecyclerView changes.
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
    public void loadData() {
        final Activity activity = view.getCurrentActivity();
        // The panel is found through the swipe layout's parent when loadData is called, so the
        // swipe layout must exist then; both callbacks reuse this reference.
        final View errorPanel = ((View) view.getSwipeToLoadLayout().getParent()).findViewById(R.id.linear_error_reload);
        ApiService service = ApiClient.getService(ApiClient.BASE_URL);
        // zip emits one Pair only after both requests answer, with modules first and goods second;
        // if either request fails, only the error callback runs.
        Observable.zip(service.getHomeModules(HotSearchHolder.params(activity, "home/modules")),
                service.getHomePickGoods(HotSearchHolder.params(activity, "home/pick-goods")), Pair::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answers -> {
                    // With no swipe layout the answer is dropped before any widget is touched.
                    if (view.getSwipeToLoadLayout() == null) {
                        return;
                    }
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    errorPanel.setVisibility(View.GONE);
                    // The adapter is made once, on the first success; later loads and retries
                    // reuse it and only replace its data.
                    if (view.getRecyclerView().getAdapter() == null) {
                        adapter = new RecHomePickAdapter(activity, view.getGridLayoutManager());
                        view.getRecyclerView().setAdapter(adapter);
                    }
                    adapter.setData(answers.first.getData(), answers.second.getData());
                    floatBtn().setTotal(adapter.getItemCount());
                }, throwable -> {
                    LogUtil.error("PickPresenterImpl-loadData-->" + throwable);
                    if (view.getSwipeToLoadLayout() == null) {
                        return;
                    }
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    errorPanel.setVisibility(View.VISIBLE);
                    // Retrying hides the panel first, then starts a fresh pair of requests.
                    errorPanel.findViewById(R.id.btn_error_reload).setOnClickListener(v -> {
                        errorPanel.setVisibility(View.GONE);
                        loadData();
                    });
                });
    }
}
